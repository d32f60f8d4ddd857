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
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import shareserver.ShareServer;

/**
 * The README's start: launches main under Robolectric, lets the starter service come up and the screen
 * settle, prints the app's log and writes target/main-screen.png (or into -Dbuild.dir). Its name is outside surefire's test
 * patterns, so it runs only when named: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	private static final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();

	/** The remote-config backend of the start: the stand-in's setting names the file. */
	static void useStartBackend() {
		System.setProperty("firebase.remoteconfig", new File(StartApp.class.getResource("/firebase/remoteconfig.properties").getPath()).getPath());
	}

	/** Does what the system would: creates and starts each service the app started, runs the main looper, for about ms milliseconds. */
	static void settle(int ms) throws Exception {
		services.clear();
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			for (Intent in; (in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
				String name = in.getComponent().getClassName();
				ServiceController<? extends Service> sc = services.get(name);
				if (sc == null) {
					@SuppressWarnings("unchecked")
					Class<? extends Service> c = (Class<? extends Service>) Class.forName(name);
					services.put(name, sc = Robolectric.buildService(c, in).create());
				}
				sc.withIntent(in).startCommand(0, 1);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
	}

	@Test
	public void start() throws Exception {
		useStartBackend();
		ShareServer share = new ShareServer(0);
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		settle(3000);
		starter._option_shareurl = share.url();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println(item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
		View screen = c.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("build.dir", "target"), "main-screen.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "), share server: " + share.url());
	}
}
