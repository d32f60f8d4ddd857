// Replacement of the B4A runtime (written from its callers in this repo): CanvasWrapper (used as a type) and its BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
