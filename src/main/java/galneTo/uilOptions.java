/*
 * Builds per-display image options on one DisplayImageOptions.Builder and exposes them to B4A as
 * ttsuilOptions. Initialize creates and wraps the builder. Each setter then passes one choice to
 * it and returns this for chaining. build turns the collected choices into DisplayImageOptions,
 * which imageLoaderConfig can take as its default options.
 */
package galneTo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

@BA.ShortName("ttsuilOptions")

public class uilOptions extends
		AbsObjectWrapper<DisplayImageOptions.Builder> {
	private BA ba;

	public void Initialize(final BA ba) {
		this.ba = ba;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		setObject(builder);
	}

	/**
	 * RGB_565 stores 2 bytes per pixel with no alpha, half of the 4 bytes that ARGB_8888 uses in
	 * the next method.
	 */
	public uilOptions bitmapConfig565() {
		getObject().bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	public uilOptions bitmapConfig8888() {
		getObject().bitmapConfig(Bitmap.Config.ARGB_8888);
		return this;
	}
	
	public uilOptions imageScaleTypeEXACTLY() {
		getObject().imageScaleType(ImageScaleType.EXACTLY);
		return this;
	}
	public uilOptions imageScaleTypeEXACTLY_STRETCHED() {
		getObject().imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		return this;
	}
	public uilOptions imageScaleTypeIN_SAMPLE_INT() {
		getObject().imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		return this;
	}
	public uilOptions imageScaleTypeIN_SAMPLE_POWER_OF_2() {
		getObject().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		return this;
	}
	public uilOptions imageScaleTypeNONE() {
		getObject().imageScaleType(ImageScaleType.NONE);
		return this;
	}
	public uilOptions imageScaleTypeNONE_SAFE() {
		getObject().imageScaleType(ImageScaleType.NONE_SAFE);
		return this;
	}

	/**
	 * The text goes to Enum.valueOf, so it must match a constant name exactly, for example
	 * "EXACTLY" or "NONE_SAFE". A lowercase or unknown name throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public uilOptions imageScaleType(String imageScaleType) {
		getObject().imageScaleType(
				ImageScaleType.valueOf(imageScaleType));
		return this;
	}

	public uilOptions cacheOnDisc(boolean cacheOnDisc) {
		// The B4A-facing name keeps the spelling cacheOnDisc, while the builder call it maps to is
		// cacheOnDisk.
		getObject().cacheOnDisk(cacheOnDisc);
		return this;
	}

	public uilOptions cacheInMemory(boolean cacheInMemory) {
		getObject().cacheInMemory(cacheInMemory);
		return this;
	}

	public uilOptions delayBeforeLoading(int delayInMillis) {
		getObject().delayBeforeLoading(delayInMillis);
		return this;
	}

	public uilOptions resetViewBeforeLoading(boolean resetViewBeforeLoading) {
		getObject().resetViewBeforeLoading(resetViewBeforeLoading);
		return this;
	}

	public uilOptions showImageForEmptyUri(
			Drawable imageForEmptyUri) {
		getObject().showImageForEmptyUri(imageForEmptyUri);
		return this;
	}

	public uilOptions showImageOnLoading(
			Drawable imageOnLoading) {
		getObject().showImageOnLoading(imageOnLoading);
		return this;
	}

	public uilOptions showImageOnFail( Drawable imageOnFail) {
		getObject().showImageOnFail(imageOnFail);
		return this;
	}

	/**
	 * Uses whatever has been set so far; the builder stays wrapped, so later setters still change
	 * it.
	 */
	public DisplayImageOptions build() {
		return getObject().build();
	}

	/**
	 * This method and CircleBitmapDisplayer both go through the same displayer setter, each with a
	 * newly made displayer object.
	 */
	public uilOptions RoundedBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
		getObject().displayer(new RoundedBitmapDisplayer(cornerRadiusPixels, marginPixels));
		return this;
	}

	public uilOptions CircleBitmapDisplayer( int strokeColor, float strokeWidth) {
		getObject().displayer(new CircleBitmapDisplayer(strokeColor, strokeWidth));
		return this;
	}
}
