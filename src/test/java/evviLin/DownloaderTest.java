/*
 * Serves 200,000 seeded random bytes from a loopback HttpServer on a free port and downloads them
 * with a Downloader mission into the app's localplay folder. The mission map is polled until it
 * reports finished. The test then compares the file's bytes and the mission count, deletes the
 * files and the missions, and checks how file extensions map to types.
 */
package evviLin;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloader as localplay and favouritedb use it: a mission downloads a URL from 127.0.0.1 into the folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Test
    public void downloadsIntoTheFolderThenDeletesFilesAndMissions() throws Exception {
        // The fixed seed makes the body the same on every run, so a byte-for-byte comparison is
        // repeatable.
        byte[] body = new byte[200_000];
        new Random(7).nextBytes(body);
        // Port 0 lets the system choose a free port, and the URL below reads the port back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The content length is sent before the body, and the exchange is closed after one write.
        server.createContext("/v.mp4", x -> { x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        server.start();
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "localplay").getPath();
        try {
            Downloader d = new Downloader();
            d.initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "evviLin", "t.localplay"), null, "Downloader", dir, "Downloading", false);
            int before = d.getAllMissions().getSize(); // the download service keeps the missions of earlier tests in this process
            d.startMission("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4", "7.vid", "7", 3);
            Map m = d.getMissionByLocation(dir, "7.vid");
            // Polls up to 500 times at 10 ms each, about five seconds, fetching the mission map
            // again on each pass. If it times out, the finished assertion below fails.
            for (int i = 0; i < 500 && !(Boolean) m.Get("finished"); i++) { Thread.sleep(10); m = d.getMissionByLocation(dir, "7.vid"); }
            assertEquals("", m.Get("error"));
            assertEquals(true, m.Get("finished"));
            assertEquals("7", m.Get("tag"));
            assertArrayEquals(body, Files.readAllBytes(new File(dir, "7.vid").toPath()));
            assertEquals(before + 1, d.getAllMissions().getSize());
            d.deleteAllFilesInMissions();
            assertFalse(new File(dir, "7.vid").exists());
            d.deleteAllMissions();
            assertEquals(0, d.getAllMissions().getSize());
            // The extension match ignores case here: .MP4 gives 0, .m4a gives 1, .jpg gives 2, and
            // an extension that is not recognised gives -1.
            assertEquals(0, d.getFileType("a.MP4"));
            assertEquals(1, d.getFileType("a.m4a"));
            assertEquals(2, d.getFileType("a.jpg"));
            assertEquals(-1, d.getFileType("7.vid"));
        } finally {
            // Stopping with a delay of 0 releases the port even when an assertion failed.
            server.stop(0);
        }
    }
}
