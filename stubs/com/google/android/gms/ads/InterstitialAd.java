// Stand-in for the Mobile Ads SDK: show() reports opened then closed, as if the user closed the ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private String unitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String unitId) { this.unitId = unitId; }
	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request) {
		// This throws when no listener is set, unlike the SDK.
		LocalAd.answer(unitId, () -> { loaded = true; listener.onAdLoaded(); }, listener::onAdFailedToLoad);
	}

	public boolean isLoaded() { return loaded; }

	public void show() {
		if (!loaded) return;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> { listener.onAdOpened(); listener.onAdClosed(); });
	}
}
