// Replacement of the B4A runtime (written from its callers in this repo): ConcreteViewWrapper, a ViewWrapper around any View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
