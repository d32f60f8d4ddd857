/*
 * Turns a long press on an overlay view into a named event: onLongClick builds the name from the
 * window's tag prefix plus a suffix decoded once in the static block, and raises it through the
 * window's BA with the view as the sender.
 */
package jalveNex;

import android.view.View;

class OverlayLongClickListener implements android.view.View.OnLongClickListener {

   private static final String eventSuffix;
   final OverlayWindow window;

   // Decodes the event name suffix when the class is loaded.
   static {
      // Each character is XORed in place with a key chosen by its position modulo 7, and the
      // result is interned so every instance shares one suffix string.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      if (length <= 1 || length > index) {
         do {
            int position = index;
            char[] buffer = chars;
            while (true) {
               char current = buffer[index];
               int key;
               switch (position % 7) {
                  case 0:
                     key = 126;
                     break;
                  case 1:
                     key = 48;
                     break;
                  case 2:
                     key = 37;
                     break;
                  case 3:
                     key = 11;
                     break;
                  case 4:
                     key = 60;
                     break;
                  case 5:
                     key = 39;
                     break;
                  default:
                     key = 64;
                     break;
               }
               buffer[index] = (char) (key ^ current);
               index = position + 1;
               if (length != 0) {
                  break;
               }
               buffer = chars;
               position = index;
               index = length;
            }
         } while (length > index);
      }
      eventSuffix = new String(chars).intern();
   }

   OverlayLongClickListener(OverlayWindow window) {
      this.window = window;
   }

   @Override
   public boolean onLongClick(View view) {
      OverlayWindow.getBa(this.window).raiseEvent(view, new StringBuilder(String.valueOf(OverlayWindow.getTagPrefix(this.window))).append(eventSuffix).toString());
      // Returning true marks the long press as consumed, so Android runs no further long-click
      // handling for this view.
      return true;
   }
}
