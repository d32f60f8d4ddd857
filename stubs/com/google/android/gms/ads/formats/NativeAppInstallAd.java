// Stand-in for the Mobile Ads SDK: an app-install native ad (texts and images from NativeAd).
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
	public NativeAppInstallAd(String unitId) { super(unitId); }

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}
