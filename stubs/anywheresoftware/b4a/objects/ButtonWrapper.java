// Replacement of the B4A runtime (written from its callers in this repo): ButtonWrapper, a ViewWrapper around a Button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
