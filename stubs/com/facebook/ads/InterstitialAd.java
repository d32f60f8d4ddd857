// Stand-in for the Audience Network SDK: show() reports displayed then dismissed, as if the user closed the ad at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded, destroyed;

	public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }
	public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

	public void loadAd() {
		LocalAd.answer(placementId, () -> { loaded = true; listener.onAdLoaded(this); }, e -> listener.onError(this, e));
	}

	public boolean isAdLoaded() { return loaded; }
	public boolean isAdInvalidated() { return destroyed; }

	public boolean show() {
		if (!loaded || destroyed) return false;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> { listener.onInterstitialDisplayed(this); listener.onInterstitialDismissed(this); });
		return true;
	}

	public void destroy() { destroyed = true; loaded = false; }
}
