// Replacement of the B4A runtime (written from its callers in this repo): LayoutBuilder, loads res/layout/<name>.xml into a panel and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A layout is res/layout/<name>.xml; each view's B4A name is its android:tag. Its children go into
 * the target panel (absolute positions from layout_marginLeft/Top and layout_width/height), then
 * <package>.designerscripts.LS_<name>.LS_general(views, width, height, density) runs, if it exists.
 */
public class LayoutBuilder {
	/** Reference screen of the autoscale rule, in dip (width + height). */
	private static final double REFERENCE_DIP = 320 + 430;
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;
	private static float layoutScale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Loads the layout into parent (sized width x height) and returns the named views. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		name = name.toLowerCase(BA.cul);
		// This stub looks the layout up in res/layout. B4A loads the designer's .bal file from the
		// assets instead.
		int id = ba.context.getResources().getIdentifier(name, "layout", BA.packageName);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		View root = LayoutInflater.from(ba.context).inflate(id, null);
		int first = parent.getChildCount();
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			if (g.getBackground() != null) {
				android.graphics.drawable.Drawable bg = g.getBackground();
				g.setBackground(null);
				parent.setBackground(bg);
			}
			while (g.getChildCount() > 0) {
				View v = g.getChildAt(0);
				g.removeViewAt(0);
				parent.addView(v, v.getLayoutParams());
			}
		} else
			parent.addView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < parent.getChildCount(); i++)
			collect(parent.getChildAt(i), views);
		// sizes of match_parent/wrap_content views are known after a layout pass
		parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		parent.layout(parent.getLeft(), parent.getTop(), parent.getLeft() + width, parent.getTop() + height);
		layoutWidth = width;
		layoutHeight = height;
		layoutScale = ba.context.getResources().getDisplayMetrics().density;
		scaleRate = 0;
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return views;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, layoutScale);
		return views;
	}

	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getTag() instanceof String) {
			ConcreteViewWrapper w = new ConcreteViewWrapper();
			w.setObject(v);
			views.put(((String) v.getTag()).toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * The autoscale factor: 1 + rate * (screen size / reference size - 1), where the screen size is
	 * (width + height) in dip of the layout being loaded and the reference is 320 + 430 dip. E.g.
	 * 720x1280 px at density 2 with rate 0.3 gives 1 + 0.3 * (1000 / 750 - 1) = 1.1.
	 */
	private static double getScaleFactor() {
		return 1 + scaleRate * ((layoutWidth + layoutHeight) / layoutScale / REFERENCE_DIP - 1);
	}

	/** Multiplies left, top, fixed width and height, and text size of every view by getScaleFactor(). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = getScaleFactor();
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) Math.round(w.getLeft() * f));
			w.setTop((int) Math.round(w.getTop() * f));
			ViewGroup.LayoutParams p = w.getObject().getLayoutParams();
			if (p.width >= 0)
				w.setWidth((int) Math.round(p.width * f));
			if (p.height >= 0)
				w.setHeight((int) Math.round(p.height * f));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}
}
