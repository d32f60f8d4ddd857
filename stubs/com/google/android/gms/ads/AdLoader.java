// Stand-in for the Mobile Ads SDK: a load reports a local native ad of the first format asked for
// (unified, else app install, else content), then onAdLoaded; an empty unit id reports error 1.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
	private final Builder b;

	private AdLoader(Builder b) { this.b = b; }

	public void loadAd(AdRequest request) {
		LocalAd.answer(b.unitId, () -> {
			// Only the first format asked for is delivered; the SDK may answer with any requested
			// format.
			if (b.unified != null) b.unified.onUnifiedNativeAdLoaded(new UnifiedNativeAd(b.unitId));
			else if (b.install != null) b.install.onAppInstallAdLoaded(new NativeAppInstallAd(b.unitId));
			else if (b.content != null) b.content.onContentAdLoaded(new NativeContentAd(b.unitId));
			b.listener.onAdLoaded();
		}, b.listener::onAdFailedToLoad);
	}

	public static class Builder {
		private final String unitId;
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unified;
		private NativeAppInstallAd.OnAppInstallAdLoadedListener install;
		private NativeContentAd.OnContentAdLoadedListener content;
		private AdListener listener;

		public Builder(Context context, String unitId) { this.unitId = unitId; }
		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) { unified = l; return this; }
		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener l) { install = l; return this; }
		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener l) { content = l; return this; }
		public Builder withAdListener(AdListener l) { listener = l; return this; }
		/**
		 * Options are ignored here; the SDK applies them to loaded ads.
		 */
		public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
		public AdLoader build() { return new AdLoader(this); }
	}
}
