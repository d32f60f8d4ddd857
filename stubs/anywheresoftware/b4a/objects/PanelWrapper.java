// Replacement of the B4A runtime (written from its callers in this repo): PanelWrapper, a ViewGroup (a BALayout when created here) holding views at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {

	@BA.Hide
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** Every view below this panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		java.util.List<View> all = new java.util.ArrayList<>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, java.util.List<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			all.add(g.getChildAt(i));
			if (g.getChildAt(i) instanceof ViewGroup)
				collect((ViewGroup) g.getChildAt(i), all);
		}
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
	}
}
