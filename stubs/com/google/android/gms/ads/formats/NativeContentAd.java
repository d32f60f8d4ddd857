// Stand-in for the Mobile Ads SDK: a content native ad (texts and images from NativeAd).
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
	public NativeContentAd(String unitId) { super(unitId); }

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
