// Stand-in for the Mobile Ads SDK: show() plays the local video through at once: opened, started,
// completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LocalAd;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

	/**
	 * The request is ignored here; the SDK sends its targeting with the load.
	 */
	public void loadAd(String unitId, AdRequest request) {
		LocalAd.answer(unitId, () -> { loaded = true; listener.onRewardedVideoAdLoaded(); }, listener::onRewardedVideoAdFailedToLoad);
	}

	public boolean isLoaded() { return loaded; }

	public void show() {
		if (!loaded) return;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			listener.onRewarded(new RewardItem());
			listener.onRewardedVideoAdClosed();
		});
	}
}
