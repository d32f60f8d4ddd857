// Stand-in for the Audience Network SDK: renders a native banner ad as a template.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
	public enum Type { HEIGHT_100, HEIGHT_120 }

	/**
	 * The type is ignored here.
	 */
	public static View render(Context context, NativeBannerAd ad, Type type) { return ad.render(context, null); }
	public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) { return ad.render(context, attributes); }
}
