// Stand-in for the Mobile Ads SDK: the view a native ad is bound to. The caller fills the asset
// views itself; the SDK would track clicks and impressions on them, which local ads do not report.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
	public NativeAdView(Context context) { super(context); }
	public void setAdChoicesView(AdChoicesView v) {}
	public void setHeadlineView(View v) {}
	public void setBodyView(View v) {}
	public void setPriceView(View v) {}
	public void setStoreView(View v) {}
	public void setAdvertiserView(View v) {}
	public void setStarRatingView(View v) {}
	public void setCallToActionView(View v) {}
	public void setImageView(View v) {}
	public void setIconView(View v) {}
	public void setLogoView(View v) {}
	public void setMediaView(MediaView v) {}
	public void setNativeAd(NativeAd ad) {}
}
