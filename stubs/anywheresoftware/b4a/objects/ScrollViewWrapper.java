// Replacement of the B4A runtime (written from its callers in this repo): ScrollViewWrapper, a ViewWrapper around a ScrollView.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
}
