// Stand-in for the Mobile Ads SDK: a unified native ad (texts and images from NativeAd).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd extends NativeAd {
	public UnifiedNativeAd(String unitId) { super(unitId); }
	/** A local ad holds nothing to release. */
	public void destroy() {}

	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}
}
