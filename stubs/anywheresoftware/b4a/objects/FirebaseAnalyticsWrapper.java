// Stand-in for Firebase Analytics (B4A FirebaseAnalyticsWrapper): nothing is sent anywhere; it logs that it started.
package anywheresoftware.b4a.objects;

import android.util.Log;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
		Log.i("FirebaseAnalytics", "analytics stand-in initialized (no data leaves the device)");
	}
}
