// Replacement of the B4A runtime (written from its callers in this repo): ViewWrapper, the base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Left/Top/Width/Height live in the view's LayoutParams (BALayout.LayoutParams, or the margins of
 * other MarginLayoutParams); a width or height of match_parent/wrap_content reads as the laid-out size.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view unless keepOldObject; here the events are hooked: <event>_click and <event>_longclick. */
	@BA.Hide
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		final T v = getObject();
		if (eventName.length() == 0)
			return;
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(v, eventName + "_longclick");
				return true;
			});
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams(0, 0, 0, 0);
			getObject().setLayoutParams(p);
		}
		return p;
	}

	private void apply(ViewGroup.LayoutParams p) {
		getObject().setLayoutParams(p);
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) p).left;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).left = left;
		else if (p instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) p).leftMargin = left;
		apply(p);
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) p).top;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).top = top;
		else if (p instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) p).topMargin = top;
		apply(p);
	}

	public int getWidth() {
		int w = lp().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams p = lp();
		p.width = width;
		apply(p);
	}

	public int getHeight() {
		int h = lp().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams p = lp();
		p.height = height;
		apply(p);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** left, top, right, bottom */
	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}
}
