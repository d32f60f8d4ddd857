// Replacement of the B4A runtime (written from its callers in this repo): BitmapDrawable, a drawable of a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {

	public void Initialize(Bitmap bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(Resources.getSystem(), bitmap));
	}
}
