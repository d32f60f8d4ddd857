// Replacement of the B4A runtime (written from its callers in this repo): ProgressBarWrapper, a ViewWrapper around a ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
