// Replacement of the B4A runtime (written from its callers in this repo): colour constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK;
	public static final int White = Color.WHITE;
	public static final int Gray = Color.GRAY;
	public static final int DarkGray = Color.DKGRAY;
	public static final int Red = Color.RED;
	public static final int Transparent = Color.TRANSPARENT;

	public static int ARGB(int alpha, int r, int g, int b) {
		return (alpha << 24) | (r << 16) | (g << 8) | b;
	}

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}
}
