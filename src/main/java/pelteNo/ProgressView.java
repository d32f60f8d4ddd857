/*
 * Exposes an Android ProgressBar as a B4A view. Initialize creates the bar on the BA context,
 * showLoading and hideLoading toggle its visibility, and SetLayout places it through BALayout
 * parameters.
 */
package pelteNo;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("pelteNo")
@BA.Version(1.00f)
public class ProgressView extends ViewWrapper<ProgressBar> {

	private BA ba;
	private String eventName;

	ProgressBar progressBar;

	@Override
	public void Initialize(final BA ba2, String EventName) {
eventName = EventName.toLowerCase(BA.cul);
ba = ba2;
setObject(new ProgressBar(ba.context));
return;
}
public void showLoading() {
getObject().setVisibility(View.VISIBLE);
return;
}
public void hideLoading() {
getObject().setVisibility(View.INVISIBLE);
return;
}
@Override
public void SetLayout(int Left, int Top, int Width, int Height) {
getObject().setLeft(Left);
getObject().setTop(Top);
getObject().setLayoutParams(new BALayout.LayoutParams(Left,Top,Width,Height));
return;
}
public void setForegroundColor(int Color) {
// MULTIPLY tints only the indeterminate spinner, so the color mixes with the drawable's own
// colors.
getObject().getIndeterminateDrawable().setColorFilter(Color, PorterDuff.Mode.MULTIPLY);
return;
}
public void setBackgroundColor(int Color) {
getObject().setBackgroundColor(Color);
return;
}
}
