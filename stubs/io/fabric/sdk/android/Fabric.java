// Stand-in for Fabric (starts Crashlytics): a plain stand-in that only logs which kits were started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {
	public static Fabric with(Context context, Crashlytics... kits) {
		Log.i("Fabric", "initialized with " + kits.length + " kit(s) for " + context.getPackageName());
		return new Fabric();
	}
}
