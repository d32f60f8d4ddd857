// Replacement of the B4A runtime (written from its callers in this repo): SpinnerWrapper around its B4ASpinner.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		public B4ASpinner(Context context) {
			super(context);
		}
	}
}
