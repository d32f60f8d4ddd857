package gartalia.musicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import shareserver.ShareServer;

/**
 * The README's start: launches main under Robolectric, lets the starter service come up and the screen
 * settle, prints the app's log and writes target/main-screen.png (into -Dbuild.dir when given). Its name
 * is outside surefire's test patterns, so it runs only when named: mvn -B -q test -Dtest=StartApp
 * It also holds the start helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	/**
	 * One controller per service class, for the current Application only.
	 */
	private static final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
	/**
	 * The Application the controllers in services belong to.
	 */
	private static Object app;

	/**
	 * A new process for the app: the JVM (and so every static) lives on from test to test, while the
	 * system gives each test a new Application. Clears what a process start would find empty.
	 */
	static void newProcess() throws Exception {
		// Null processBA and mostCurrent make the app take the next launch as a process start.
		for (Class<?> c : new Class<?>[] {main.class, starter.class, firebasemessaging.class, playservice.class, localplay.class})
			for (String f : new String[] {"processBA", "mostCurrent"})
				set(c, f, null);
		set(main.class, "processGlobalsRun", false);
		set(main.class, "isFirst", true);
		set(ServiceHelper.StarterHelper.class, "starterReady", false);
		for (String f : new String[] {"waiting", "createDeferred"})
			((Collection<?>) get(ServiceHelper.StarterHelper.class, f)).clear();
		((Map<?, ?>) get(BA.class, "pendingCalls")).clear();
		BA.applicationContext = null;
		// Without this, a subscription from an earlier test would satisfy StartTest's topic check.
		FirebaseNotificationsService.topics.clear();
	}

	/**
	 * Static fields only: the value is read with a null target.
	 */
	private static Object get(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts the app as the system does (new process, launcher activity, services) with the start's remote-config backend. */
	static main launch() throws Exception {
		return launch(startBackend());
	}

	/** The same with this Remote Config backend file. */
	static main launch(File remoteConfig) throws Exception {
		newProcess();
		// Set before the activity is built, since the start reads the backend.
		System.setProperty("firebase.remoteconfig", remoteConfig.getPath());
		main m = Robolectric.buildActivity(main.class).setup().get();
		// Gives the services started during the launch and the posted work time to run.
		settle(1500);
		return m;
	}

	/** The remote-config backend of the start: the stand-in's setting names the file. */
	static File startBackend() throws Exception {
		return new File(StartApp.class.getResource("/firebase/remoteconfig.properties").toURI());
	}

	static void useStartBackend() throws Exception {
		System.setProperty("firebase.remoteconfig", startBackend().getPath());
	}

	/** Starts only the starter service, once per process, as the app does: Process_Globals of every module, then its
	 *  Service_Create (crash log, settings, localizer, databases copied from the assets, top channels). For the code modules. */
	static BA up() {
		// Builds the starter only when no process BA exists, so repeated calls return the same BA.
		if (starter.processBA == null)
			Robolectric.buildService(starter.class).create();
		idle();
		return starter.processBA;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the app (main looper, started services) until done, at most a minute. */
	static void until(BooleanSupplier done) throws Exception {
		// Stops at done or after 60000 ms without failing, so callers assert the outcome
		// themselves.
		for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end;)
			settle(100);
	}

	/** Does what the system would: creates and starts each service the app started, runs the main looper, for about ms milliseconds. */
	static void settle(int ms) throws Exception {
		// Each test has a new Application; controllers of the old one would deliver start commands
		// to services of the previous test.
		if (app != RuntimeEnvironment.getApplication()) {
			services.clear();
			app = RuntimeEnvironment.getApplication();
		}
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			for (Intent in; (in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
				String name = in.getComponent().getClassName();
				ServiceController<? extends Service> sc = services.get(name);
				// A service is created once and later starts only get startCommand, as with a
				// running service.
				if (sc == null) {
					@SuppressWarnings("unchecked")
					Class<? extends Service> c = (Class<? extends Service>) Class.forName(name);
					services.put(name, sc = Robolectric.buildService(c, in).create());
				}
				sc.withIntent(in).startCommand(0, 1);
			}
			// idleFor moves the looper clock 10 ms, and the sleep lets background threads run in
			// real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
	}

	/** What reached the crash-reporting stand-in: each non-fatal's message and each log line. */
	static ArrayList<String> crashReports() {
		ArrayList<String> r = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Crashlytics"))
			r.add(i.throwable != null ? i.throwable.getMessage() : i.msg);
		return r;
	}

	/** Makes each insert into the table fail as on a full disk, with SQLite's words, or lets inserts work again. */
	static void full(SQL db, String table, boolean full) {
		// Only inserts are aborted; updates and deletes still work. Calls must alternate true and
		// false: a second create, or a drop with no trigger, fails.
		db.ExecNonQuery(full ? "CREATE TRIGGER full_" + table + " BEFORE INSERT ON " + table + " BEGIN SELECT RAISE(ABORT, 'database or disk is full'); END"
				: "DROP TRIGGER full_" + table);
	}

	/** What is on disk: the query's single result read through a new connection to the app's database file. */
	static String onDisk(String db, String query) {
		// A separate connection reads what is in the file, not through the app's open connection.
		SQL disk = new SQL();
		disk.Initialize(starter._externaldir, starter._defaultlocalplaytag + "_" + db, false);
		try {
			return disk.ExecQuerySingleResult(query);
		} finally {
			disk.Close();
		}
	}

	static ArrayList<Object> keys(anywheresoftware.b4a.objects.collections.Map m) {
		return new ArrayList<>(m.getObject().keySet());
	}

	@Test
	public void start() throws Exception {
		ShareServer share = new ShareServer(0);
		main m = launch();
		// the app's share URL (a hidden string, empty here) points at the local share server
		starter._option_shareurl = share.url();
		settle(1500);
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println(item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
		View screen = m.getWindow().getDecorView();
		// With this class's qualifiers, 360×640 dp at xhdpi (2 px per dp) is a 720×1280 pixel
		// screen.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Written to target unless -Dbuild.dir is given.
		File png = new File(System.getProperty("build.dir", "target"), "main-screen.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "), share server: " + share.url());
	}
}
