// Replacement of the B4A runtime (written from its callers in this repo): ActivityWrapper, the root view of an activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel that fills the activity: AddView, LoadLayout and the rest come from PanelWrapper. */
public class ActivityWrapper extends PanelWrapper {

	public ActivityWrapper() {
	}

	/**
	 * Wraps ba.vg, the activity's root layout; without one, the BALayout that is the activity's
	 * content, setting a new one as content when there is none.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		View root = ba.vg;
		if (root == null) {
			Activity a = activity(ba.context);
			ViewGroup content = a.findViewById(android.R.id.content);
			root = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
			if (!(root instanceof BALayout)) {
				root = new BALayout(a);
				a.setContentView(root);
			}
		}
		setObject((ViewGroup) root);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	private static Activity activity(Context c) {
		while (!(c instanceof Activity) && c instanceof ContextWrapper)
			c = ((ContextWrapper) c).getBaseContext();
		return (Activity) c;
	}

	/** The laid-out width, or the screen's before the first layout pass. */
	@Override
	public int getWidth() {
		int w = getObject().getWidth();
		return w > 0 ? w : getObject().getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getHeight() {
		int h = getObject().getHeight();
		return h > 0 ? h : getObject().getResources().getDisplayMetrics().heightPixels;
	}

	public void Finish() {
		activity(getObject().getContext()).finish();
	}
}
