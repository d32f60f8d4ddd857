// Replacement of the material-menu library (written from its callers in this repo): MaterialMenuDrawable, a menu icon of three lines that moves between its states.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/**
 * Each state is three line segments in a unit square (a zero-length segment is not drawn); a
 * transformation moves every end point linearly from the old state's to the new state's. A pressed
 * transformation first shows a translucent circle for the pressed duration.
 */
public class MaterialMenuDrawable extends Drawable {

	public enum IconState {
		BURGER(.1f, .25f, .9f, .25f, .1f, .5f, .9f, .5f, .1f, .75f, .9f, .75f),
		ARROW(.1f, .5f, .5f, .1f, .1f, .5f, .9f, .5f, .1f, .5f, .5f, .9f),
		X(.2f, .2f, .8f, .8f, .5f, .5f, .5f, .5f, .2f, .8f, .8f, .2f),
		CHECK(.15f, .55f, .4f, .8f, .4f, .8f, .4f, .8f, .4f, .8f, .9f, .25f);

		final float[] lines;

		IconState(float... lines) {
			this.lines = lines;
		}
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private IconState from = IconState.BURGER, state = IconState.BURGER;
	private float fraction = 1;
	private boolean pressed;
	private int transformationDuration = 800, pressedDuration = 400;
	private Interpolator interpolator;
	private ValueAnimator animator;

	/** size: width and height in pixels; strokeWidth in pixels. */
	public MaterialMenuDrawable(int color, int size, float strokeWidth) {
		this.size = size;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		setColor(color);
	}

	public void setColor(int color) {
		paint.setColor(color);
		pressedPaint.setColor(color);
		pressedPaint.setAlpha(60);
		invalidateSelf();
	}

	public void setTransformationDuration(int duration) {
		transformationDuration = duration;
	}

	public void setPressedDuration(int duration) {
		pressedDuration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public IconState getIconState() {
		return state;
	}

	public void setIconState(IconState s) {
		if (animator != null)
			animator.cancel();
		from = state = s;
		fraction = 1;
		pressed = false;
		invalidateSelf();
	}

	public void animateIconState(IconState s, boolean withPress) {
		if (animator != null)
			animator.cancel();
		from = state;
		state = s;
		pressed = withPress;
		fraction = 0;
		animator = ValueAnimator.ofFloat(0, 1);
		animator.setStartDelay(withPress ? pressedDuration : 0);
		animator.setDuration(transformationDuration);
		if (interpolator != null)
			animator.setInterpolator(interpolator);
		animator.addUpdateListener(a -> {
			fraction = (Float) a.getAnimatedValue();
			pressed = false;
			invalidateSelf();
		});
		animator.start();
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float w = b.width(), h = b.height();
		if (pressed)
			canvas.drawCircle(b.left + w / 2, b.top + h / 2, Math.min(w, h) / 2, pressedPaint);
		float[] p = new float[12];
		for (int i = 0; i < 12; i++)
			p[i] = from.lines[i] + (state.lines[i] - from.lines[i]) * fraction;
		for (int i = 0; i < 12; i += 4)
			if (p[i] != p[i + 2] || p[i + 1] != p[i + 3])
				canvas.drawLine(b.left + p[i] * w, b.top + p[i + 1] * h, b.left + p[i + 2] * w, b.top + p[i + 3] * h, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
