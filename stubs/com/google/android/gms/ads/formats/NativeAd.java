// Stand-in for the Mobile Ads SDK: a plain local native ad; its texts are taken from the unit id,
// its images are plain colour drawables (main image blue, icon/logo orange), its rating 4.5, no video.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
	private final String unitId;

	NativeAd(String unitId) { this.unitId = unitId; }

	public String getHeadline() { return unitId + " headline"; }
	public String getBody() { return unitId + " body"; }
	public String getPrice() { return unitId + " price"; }
	public String getStore() { return unitId + " store"; }
	public String getAdvertiser() { return unitId + " advertiser"; }
	public String getCallToAction() { return unitId + " action"; }
	public Double getStarRating() { return 4.5; }
	public VideoController getVideoController() { return new VideoController(); }
	public List<Image> getImages() { return Collections.singletonList(new Image(new ColorDrawable(0xFF3366CC))); }
	public Image getIcon() { return new Image(new ColorDrawable(0xFFCC6633)); }
	public Image getLogo() { return getIcon(); }

	public static class Image {
		private final Drawable drawable;

		Image(Drawable drawable) { this.drawable = drawable; }
		public Drawable getDrawable() { return drawable; }
	}
}
