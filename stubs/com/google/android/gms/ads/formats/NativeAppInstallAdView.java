// Stand-in for the Mobile Ads SDK: see NativeAdView.
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeAppInstallAdView extends NativeAdView {
	public NativeAppInstallAdView(Context context) { super(context); }
}
