// Stand-in for the Mobile Ads SDK: no options apply to local ads.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
	public static class Builder {
		public NativeAdOptions build() { return new NativeAdOptions(); }
	}
}
