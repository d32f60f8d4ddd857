/*
 * Launches the app with offline on, serves seeded random bytes for one URL from a local socket
 * server, and has localplay's downloader fetch that URL and a second one the server answers with
 * no content. Once both missions settle, it checks the written file and its byte count. It then
 * creates the service again to see that the missions and the pending map come back.
 */
package gartalia.musicvideo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** localplay's downloader as the app sets it up (offline on: remote config starts localplay), fed by a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayTest {
	private static Map mission(String name) {
		return localplay._downloader.getMissionByLocation(starter._localplaydir, name);
	}

	@Test
	public void downloadsIntoTheLocalPlayFolderAndKeepsPendingMissions() throws Exception {
		StartApp.launch();
		// Seed 1 gives the same 200,000 bytes on every run, and random content makes a truncated
		// or shuffled file fail the byte comparison.
		byte[] video = new byte[200_000];
		new Random(1).nextBytes(video);
		List<String> asked = Collections.synchronizedList(new ArrayList<>());
		ServerSocket server = ShareTest.serve(asked, line -> line.startsWith("GET /v1.mp4 ") ? video : null);
		String base = "http://127.0.0.1:" + server.getLocalPort();
		localplay._downloader.startMission(base + "/v1.mp4", "v1.vid", "v1", 1);
		localplay._downloader.startMission(base + "/gone.mp4", "v2.vid", "v2", 1);
		localplay._pendingmissions.Put("v1.aud", base + "/v1.m4a");
		// until gives up after a minute, so a stuck download makes the checks below fail instead
		// of hanging the run.
		StartApp.until(() -> (Boolean) mission("v1.vid").Get("finished") && !"".equals(mission("v2.vid").Get("error")));
		server.close();

		assertArrayEquals(video, Files.readAllBytes(new File(starter._localplaydir, "v1.vid").toPath()));
		assertEquals((long) video.length, mission("v1.vid").Get("done"));
		assertFalse((Boolean) mission("v2.vid").Get("finished"));
		// the system creates the service again: the missions and the pending ones are still there
		Robolectric.buildService(localplay.class).create();
		assertTrue((Boolean) mission("v1.vid").Get("finished"));
		assertEquals(base + "/v1.m4a", localplay._pendingmissions.Get("v1.aud"));
	}
}
