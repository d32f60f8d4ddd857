// Stand-in for the Mobile Ads SDK: answers a load on the main looper - a plain local ad
// for a non-empty unit id, error 1 (invalid request) for an empty one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LocalAd {
	private static final int ERROR_INVALID_REQUEST = 1;

	/** Posts onLoaded, or onFailed with the error code when the unit id is empty. */
	public static void answer(String unitId, Runnable onLoaded, java.util.function.IntConsumer onFailed) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (unitId == null || unitId.isEmpty()) onFailed.accept(ERROR_INVALID_REQUEST);
			else onLoaded.run();
		});
	}
}
