// Replacement of the B4A runtime (written from its callers in this repo): the device's screen values.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	/** The screen diagonal in inches. */
	public double getApproximateScreenSize() {
		return Math.sqrt((double) Width * Width + (double) Height * Height) / (DisplayMetrics.DENSITY_DEFAULT * Scale);
	}
}
