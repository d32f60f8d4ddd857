// Stand-in for the Audience Network SDK: renders a native ad as a template.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
	public enum Type { HEIGHT_300, HEIGHT_400 }

	/**
	 * The type is ignored here.
	 */
	public static View render(Context context, NativeAd ad, Type type) { return ad.render(context, null); }
	public static View render(Context context, NativeAd ad, Type type, NativeAdViewAttributes attributes) { return ad.render(context, attributes); }
}
