// Replacement of the material-menu library (written from its callers in this repo): MaterialMenuView, a view showing a MaterialMenuDrawable.
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import com.balysv.materialmenu.MaterialMenuDrawable.IconState;

public class MaterialMenuView extends android.view.View {
	private MaterialMenuDrawable drawable;
	private int color = Color.WHITE;

	public MaterialMenuView(Context context) {
		super(context);
		setScaleAndStroke(context, 1, 2);
	}

	/** The icon is 24dip x scale square, its lines stroke dip wide; the state and colour stay. */
	public void setScaleAndStroke(Context context, int scale, int stroke) {
		float density = context.getResources().getDisplayMetrics().density;
		MaterialMenuDrawable d = new MaterialMenuDrawable(color, Math.round(24 * scale * density), stroke * density);
		if (drawable != null)
			d.setIconState(drawable.getIconState());
		drawable = d;
		drawable.setCallback(this);
		requestLayout();
		invalidate();
	}

	public MaterialMenuDrawable getDrawable() {
		return drawable;
	}

	public void setState(IconState state) {
		drawable.setIconState(state);
	}

	public IconState getState() {
		return drawable.getIconState();
	}

	public void animateState(IconState state) {
		drawable.animateIconState(state, false);
	}

	public void animatePressedState(IconState state) {
		drawable.animateIconState(state, true);
	}

	public void setColor(int color) {
		this.color = color;
		drawable.setColor(color);
	}

	public void setTransformationDuration(int duration) {
		drawable.setTransformationDuration(duration);
	}

	public void setPressedDuration(int duration) {
		drawable.setPressedDuration(duration);
	}

	public void setInterpolator(Interpolator interpolator) {
		drawable.setInterpolator(interpolator);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(drawable.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(drawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		drawable.draw(canvas);
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == drawable || super.verifyDrawable(who);
	}
}
