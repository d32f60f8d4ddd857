/*
 * Wraps Crashlytics for B4A code. One static Crashlytics instance is shared by every
 * CrashReporter, and initialize registers it with Fabric using the app context. The other methods
 * forward log lines, exceptions, custom keys and user details to that instance.
 */
package ralraRex;

import anywheresoftware.b4a.BA;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

@BA.ShortName("ralraRex")
@BA.Version(1.0F)
public class CrashReporter {
    /**
     * Static, so every wrapper object logs into the same kit instance that was passed to Fabric.
     */
    private static Crashlytics crashlytics = new Crashlytics();

    public CrashReporter() {

    }

    public void initialize(final BA ba)
    {
        Fabric.with(ba.context, crashlytics);
    }

    public void DebugMode(final boolean status)
    {
        crashlytics.setDebugMode(status);
    }

    public void Log(final String msg)
    {
        crashlytics.log(msg);
    }

    public void Log(int priority, String tag, String msg)
    {
        crashlytics.log(priority, tag, msg);
    }

    /**
     * The message is wrapped in a new RuntimeException here, or in a plain Exception in the next
     * method, because logException takes a Throwable; the two differ only in that type.
     */
    public void LogExceptionByRuntimeEx(final String exception)
    {
        crashlytics.logException(new RuntimeException(exception));
    }

    public void LogExceptionByNewException(final String exception)
    {
        crashlytics.logException(new Exception(exception));
    }

    public void LogExceptionByThrowable(final Object exception)
    {
        // The argument is cast to Throwable, so any other object throws ClassCastException here.
        crashlytics.logException((Throwable)exception);
    }

    public void SetString(final String key, final String value)
    {
        crashlytics.setString(key, value);
    }

    public void SetInt(final String key, final int value)
    {
        crashlytics.setInt(key, value);
    }

    public void SetFloat(final String key, final float value)
    {
        crashlytics.setFloat(key, value);
    }

    public void SetBoolean(final String key, final boolean value)
    {
        crashlytics.setBool(key, value);
    }

    public void SetDouble(final String key, final double value)
    {
        crashlytics.setDouble(key, value);
    }

    public void SetLong(final String key, final long value)
    {
        crashlytics.setLong(key, value);
    }

    public void SetUserInfo(final String username, String email, String identifier)
    {
        crashlytics.setUserName(username);
        crashlytics.setUserEmail(email);
        crashlytics.setUserIdentifier(identifier);
    }

    public void testCrash()
    {
        // Triggers the crash through Crashlytics.getInstance() rather than through the static
        // field.
        Crashlytics.getInstance().crash();
    }



}
