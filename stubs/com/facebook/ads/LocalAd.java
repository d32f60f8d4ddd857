// Stand-in for the Audience Network SDK: answers a load on the main looper - a plain local ad for a
// non-empty placement id, an error for an empty one. Clicks and impressions are not reported.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class LocalAd {
	static void answer(String placementId, Runnable onLoaded, Consumer<AdError> onError) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (placementId == null || placementId.isEmpty()) onError.accept(new AdError("No placement id"));
			else onLoaded.run();
		});
	}
}
