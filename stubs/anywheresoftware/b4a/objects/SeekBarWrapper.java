// Replacement of the B4A runtime (written from its callers in this repo): SeekBarWrapper, a ViewWrapper around a SeekBar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
}
