// Replacement of the Android support library (written from its callers in this repo): DrawableCompat, delegating to the platform Drawable.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

	public static void setTint(Drawable drawable, int tint) {
		drawable.setTint(tint);
	}
}
