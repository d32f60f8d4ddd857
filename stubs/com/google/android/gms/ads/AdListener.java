// Stand-in for the Mobile Ads SDK: load results of banners, interstitials and ad loaders.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdLoaded() {}
	public void onAdClosed() {}
	public void onAdLeftApplication() {}
	public void onAdOpened() {}
	public void onAdClicked() {}
}
