/*
 * Tests OnlineCheck against local servers. Each check raises <name>_finished with a boolean, which
 * the nested module records in the static list, and result waits for it. One test answers HEAD
 * requests for a single image path. The other points the TCP check at an open and then a closed
 * loopback port, and expects the ping check to fail.
 */
package briveVel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online checks as share2social uses them, against servers on 127.0.0.1 only. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCheckTest {
    static final ArrayList<Boolean> finished = new ArrayList<>();

    public static class module {
        public static void _onlinestatus_finished(boolean online) { finished.add(online); }
    }

    @After
    public void restore() { OnlineCheck.onlineHost = "8.8.8.8"; OnlineCheck.onlinePort = 53; finished.clear(); }

    static OnlineCheck check() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "briveVel", "t.module");
        ba.loadHtSubs(module.class);
        OnlineCheck c = new OnlineCheck();
        c.initialize(ba, "onlineStatus");
        return c;
    }

    static boolean result() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so posted events
        // run; if nothing arrives, remove(0) throws.
        for (int i = 0; i < 500 && finished.isEmpty(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        return finished.remove(0);
    }

    @Test
    public void imageExistsOnlyWithStatus200() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            boolean found = x.getRequestMethod().equals("HEAD") && x.getRequestURI().getPath().equals("/vi/1/maxresdefault.jpg");
            // A length of -1 sends no body, and only the matching HEAD path gets 200.
            x.sendResponseHeaders(found ? 200 : 404, -1);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/vi/1/";
        try {
            check().isExistOnNet(base + "maxresdefault.jpg");
            assertTrue(result());
            check().isExistOnNet(base + "hqdefault.jpg");
            assertFalse(result());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void onlineWhenTheConfiguredHostAnswersElseOffline() throws Exception {
        OnlineCheck.onlineHost = "127.0.0.1";
        // Port 0 picks a free port, and the connect is answered from the backlog without accept
        // being called.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            OnlineCheck.onlinePort = s.getLocalPort();
            check().isOnlineWithTCP();
            assertTrue(result());
        }
        check().isOnlineWithTCP(); // the port is closed now
        assertFalse(result());
        // there is no /system/bin/ping off a device: reported as offline, too
        assertFalse(check().isOnlineWithPing());
        assertFalse(result());
    }
}
