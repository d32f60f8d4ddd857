package gartalia.musicvideo;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** crashlog, set up by the starter, passes exceptions, messages and keys to the crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
	@Test
	public void exceptionsMessagesAndKeysReachTheCrashReporting() throws Exception {
		BA ba = StartApp.up();
		// Only reports after this count are checked; the start may already have logged some.
		int n = StartApp.crashReports().size();
		// Set so Common.LastException(ba) returns this exception.
		ba.setLastException(new IllegalStateException("boom"));
		crashlog._logException(ba, "test/where", Common.LastException(ba)); // as every catch block does
		crashlog._logException(ba, "test/none", new B4AException()); // no exception: nothing is reported
		starter.processBA.raiseEvent(null, "preloadandpreventkey_failed", "https://key.example/1"); // the starter's log
		crashlog._setCustomKey(ba, "theme", "dark");
		java.util.List<String> reports = StartApp.crashReports().subList(n, StartApp.crashReports().size());
		// Four reports: the exception, the event's text twice (once plainly, once as "LOG AT"),
		// and the key; the empty B4AException adds none.
		assertEquals(4, reports.size());
		assertEquals(asList("[test/where]-java.lang.IllegalStateException: boom", "[starter/preloadandpreventkey_failed]-https://key.example/1"),
				reports.subList(0, 2));
		// Only the prefix is fixed; the rest of this line is not checked.
		assertTrue(reports.get(2).startsWith("[starter/preloadandpreventkey_failed]-LOG AT "));
		assertEquals("key theme=dark", reports.get(3));
	}
}
