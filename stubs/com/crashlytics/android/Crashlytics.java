// Stand-in for Crashlytics (crash reporting): a plain stand-in that writes every report to android.util.Log, tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	private static final String TAG = "Crashlytics";
	private static Crashlytics instance;

	public Crashlytics() {
		instance = this;
	}

	public static Crashlytics getInstance() {
		// Makes an instance when none exists, where Fabric's Crashlytics needs Fabric.with first.
		return instance != null ? instance : new Crashlytics();
	}

	public void setDebugMode(boolean debug) { Log.d(TAG, "debug mode " + debug); }

	/**
	 * Goes to Logcat; Crashlytics keeps it for the next crash report instead.
	 */
	public void log(String msg) { Log.i(TAG, msg); }

	public void log(int priority, String tag, String msg) { Log.println(priority, tag, msg); Log.i(TAG, tag + ": " + msg); }

	public void logException(Throwable t) { Log.e(TAG, "non-fatal", t); }

	public void setString(String key, String value) { Log.i(TAG, "key " + key + "=" + value); }

	public void setInt(String key, int value) { setString(key, String.valueOf(value)); }

	public void setFloat(String key, float value) { setString(key, String.valueOf(value)); }

	public void setBool(String key, boolean value) { setString(key, String.valueOf(value)); }

	public void setDouble(String key, double value) { setString(key, String.valueOf(value)); }

	public void setLong(String key, long value) { setString(key, String.valueOf(value)); }

	public void setUserName(String name) { setString("user name", name); }

	public void setUserEmail(String email) { setString("user email", email); }

	public void setUserIdentifier(String id) { setString("user id", id); }

	public void crash() { throw new RuntimeException("Crashlytics test crash"); }
}
