// Replacement of the B4A runtime (written from its callers in this repo): CompoundButtonWrapper with its CheckBox, RadioButton and ToggleButton wrappers.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends ViewWrapper<CheckBox> {
	}

	public static class RadioButtonWrapper extends ViewWrapper<RadioButton> {
	}

	public static class ToggleButtonWrapper extends ViewWrapper<ToggleButton> {
	}
}
