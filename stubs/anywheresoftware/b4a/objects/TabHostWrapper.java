// Replacement of the B4A runtime (written from its callers in this repo): TabHostWrapper, a ViewWrapper around a TabHost.
package anywheresoftware.b4a.objects;

import android.widget.TabHost;

public class TabHostWrapper extends ViewWrapper<TabHost> {
}
