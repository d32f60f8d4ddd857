// Stand-in for the Mobile Ads SDK: a request carries nothing; every load is answered locally.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	public static class Builder {
		/**
		 * Both adders drop their argument, unlike the SDK, which keeps them on the request.
		 */
		public Builder addTestDevice(String deviceId) { return this; }
		public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
