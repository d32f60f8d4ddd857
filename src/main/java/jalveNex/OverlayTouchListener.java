/*
 * Handles touches on the overlay. A horizontal swipe switches the full-screen layout once, and a
 * vertical swipe steps the volume and shows it as a percentage. Every event is then raised by name
 * to the window's BA. The last finger position and a running vertical total live in the window
 * behind its static accessors, while gestureState here locks a swipe to one kind until the finger
 * lifts.
 */
package jalveNex;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements android.view.View.OnTouchListener {

   private static final String eventSuffix;
   final OverlayWindow window;
   /**
    * 0 means no swipe kind decided yet, 1 a horizontal swipe already acted on, and 2 a vertical
    * volume swipe; only ACTION_UP resets it to 0.
    */
   int gestureState;

   // Decodes the event name suffix when the class is loaded.
   static {
      // Uses the same in-place XOR decoding as the long-click listener, but with its own seven
      // keys.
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
                     key = 27;
                     break;
                  case 1:
                     key = 81;
                     break;
                  case 2:
                     key = 78;
                     break;
                  case 3:
                     key = 92;
                     break;
                  case 4:
                     key = 70;
                     break;
                  case 5:
                     key = 79;
                     break;
                  default:
                     key = 45;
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

   OverlayTouchListener(OverlayWindow window) {
      this.window = window;
      this.gestureState = 0;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean flowFlag = RtmpDataSource$RtmpDataSourceFactory.b;
      actions: {
         // ACTION_DOWN stores the start X and Y, clears the window's vertical total and shows the
         // volume as an integer percentage, e.g. volume 7 of 15 shows 46.
         if (event.getAction() == 0) {
            OverlayWindow.setDragStartY(this.window, event.getX());
            OverlayWindow.setDragOffsetY(this.window, event.getY());
            OverlayWindow.setGestureState(this.window, 0);
            OverlayWindow.getCenterLabel(this.window)
                  .setText(String.valueOf(new StringBuilder(String.valueOf(this.window.getVolume() * 100
                  / OverlayWindow.getMaxVolume2(this.window))).append("").toString()));
            // When flowFlag is false, the first matching action ends the block; otherwise the
            // later checks run too, but each tests a different action code.
            if (!flowFlag) {
               break actions;
            }
         }
         if (event.getAction() == 1) {
            this.gestureState = 0;
            OverlayWindow.getCenterPanel(this.window).setVisible(false);
            OverlayWindow.getCenterIconBack(this.window).setVisible(false);
            if (!flowFlag) {
               break actions;
            }
         }
         if (event.getAction() == 2) {
            // Deltas are measured from the previous MOVE, not from the touch-down point, because
            // the stored X and Y are overwritten at the end of every MOVE.
            float deltaX = event.getX() - OverlayWindow.getDragStartY(this.window);
            float deltaY = event.getY() - OverlayWindow.getDragOffsetY(this.window);
            gesture: {
               // A horizontal move of more than 10 pixels, made before any swipe kind is fixed,
               // calls setFullScreenLayout once: leftward with true and 1, rightward with false
               // and -1. State 1 then blocks both branches until the finger lifts.
               if (Math.abs(deltaX) >= Math.abs(deltaY) && this.gestureState == 0) {
                  if (deltaX < -10.0F) {
                     this.gestureState = 1;
                     OverlayWindow.setFullScreenLayout(this.window, true, 1);
                     if (!flowFlag) {
                        break gesture;
                     }
                  }
                  if (!(deltaX > 10.0F)) {
                     break gesture;
                  }
                  this.gestureState = 1;
                  OverlayWindow.setFullScreenLayout(this.window, false, -1);
                  if (!flowFlag) {
                     break gesture;
                  }
               }
               if (Math.abs(deltaX) < Math.abs(deltaY) && (this.gestureState == 0 || this.gestureState == 2)) {
                  this.gestureState = 2;
                  // A step larger than the volume panel's width or height is ignored, though the
                  // state has already become 2.
                  if (Math.abs(deltaX) <= OverlayWindow.getVolumePanel(this.window).getWidth()
                        && Math.abs(deltaY) <= OverlayWindow.getVolumePanel(this.window).getHeight()) {
                     OverlayWindow.getCenterIconBack(this.window).setVisible(true);
                     OverlayWindow.getCenterPanel(this.window).setVisible(true);
                     OverlayWindow overlay = this.window;
                     // Vertical pixels are summed as ints; once the total reaches 3 either way,
                     // the volume moves by exactly one step, down for a downward finger, and the
                     // total is cleared. E.g. total 4, volume 7, max 15 gives 6, shown as 40.
                     OverlayWindow.setGestureState(overlay, OverlayWindow.getGestureState(overlay) + (int) deltaY);
                     if (Math.abs(OverlayWindow.getGestureState(this.window)) >= 3) {
                        int volume = this.window.getVolume() - OverlayWindow.getGestureState(this.window) / Math.abs(OverlayWindow.getGestureState(this.window));
                        if (volume < 0) {
                           volume = 0;
                        }
                        if (volume > OverlayWindow.getMaxVolume2(this.window)) {
                           volume = OverlayWindow.getMaxVolume2(this.window);
                        }
                        this.window.setVolume(volume);
                        OverlayWindow.getCenterLabel(this.window)
                              .setText(String.valueOf(new StringBuilder(String.valueOf(volume * 100
                              / OverlayWindow.getMaxVolume2(this.window))).append("").toString()));
                        OverlayWindow.setGestureState(this.window, 0);
                     }
                  }
               }
            }
            OverlayWindow.setDragStartY(this.window, event.getX());
            OverlayWindow.setDragOffsetY(this.window, event.getY());
         }
      }
      // Every action is raised, including ones not handled above, with its code plus local and raw
      // coordinates; returning true consumes it so this view keeps receiving the gesture.
      OverlayWindow.getBa(this.window)
            .raiseEvent(view, new StringBuilder(String.valueOf(OverlayWindow.getTagPrefix(this.window))).append(eventSuffix).toString(),
            event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
      return true;
   }
}
