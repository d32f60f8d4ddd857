// Replacement of the B4A runtime (written from its callers in this repo): ImageViewWrapper, a ViewWrapper around an ImageView.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
