/*
 * Drives CrashReporter through a non-fatal report, a log message and a key, then reads back what
 * reached the Crashlytics log tag through Robolectric's ShadowLog. Each log item is joined with
 * its throwable's message, if it has one, so all three calls can be checked as plain strings.
 */
package ralraRex;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Crash reports as crashlog sends them reach the crash reporter (its stand-in writes them to the log). */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    @Test
    public void exceptionMessageAndKeyAreReported() {
        CrashReporter r = new CrashReporter();
        r.initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "ralraRex", "t.crashlog"));
        r.LogExceptionByNewException("starter/service_create: boom");
        r.Log("opened player");
        r.SetString("theme", "1");
        ArrayList<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Crashlytics"))
            logged.add(i.msg + (i.throwable == null ? "" : " " + i.throwable.getMessage()));
        // The collected list is the failure message, so a mismatch shows everything that was
        // logged.
        assertTrue(logged.toString(), logged.contains("non-fatal starter/service_create: boom"));
        assertTrue(logged.contains("opened player"));
        assertTrue(logged.contains("key theme=1"));
    }
}
