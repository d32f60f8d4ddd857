// Replacement of the B4A runtime (written from its callers in this repo): HorizontalScrollViewWrapper, a ViewWrapper around a HorizontalScrollView.
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
}
