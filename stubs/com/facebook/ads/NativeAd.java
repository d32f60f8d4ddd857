// Stand-in for the Audience Network SDK: a native ad with a cover image (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
	public NativeAd(Context context, String placementId) { super(placementId); }

	public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
		fill(media, 0xFF3366CC);
		fill(icon, 0xFFCC6633);
	}
}
