/*
 * Runs topchannel inside an app launched through StartApp. Before each test, the saved index is
 * emptied and a fresh temporary directory is named by the firebase.storage system property. Stats
 * files written by stats() act as cached files in starter._externaldir or as files in that storage
 * directory. Each test calls _gettopchannel, then polls with until() for main's list view, read
 * through shown(), to fill. A stats file missing from the cache is expected to be fetched from
 * storage, copied into the cache and added to the index, and the index is expected to keep at most
 * 200 names.
 */
package gartalia.musicvideo;

import static java.util.Arrays.asList;
import static gartalia.musicvideo.StartApp.until;
import static org.junit.Assert.*;

import android.widget.ListAdapter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** topchannel with the app started from main: cached stats files, downloads through remoteconfig, main shows the list. */
@RunWith(RobolectricTestRunner.class)
public class TopChannelTest {
	/**
	 * The activity BA of the launched app, passed to every topchannel call.
	 */
	BA ba;
	File storage;

	@Before
	public void start() throws Exception {
		ba = StartApp.launch().activityBA;
		// A new temporary directory per test, so files one test places in storage are not found by
		// another.
		storage = Files.createTempDirectory("storage").toFile();
		// end() clears the property again, so it does not carry over to later tests in the same
		// JVM.
		System.setProperty("firebase.storage", storage.getPath());
		// Saving the emptied index means _initialize cannot read back an index saved by an earlier
		// test.
		topchannel._topchannellist.Clear();
		topchannel._savechannellist(ba);
	}

	@After
	public void end() {
		System.clearProperty("firebase.storage");
	}

	/** A stats file as the storage holds it: channel name to subscribers. */
	static void stats(File dir, String name, String... entries) throws Exception {
		Map m = new Map();
		m.Initialize();
		// Entries alternate name and count, so the array needs an even length: stats(d, n, "A",
		// "1") writes the map {A=1}.
		for (int i = 0; i < entries.length; i += 2)
			m.Put(entries[i], entries[i + 1]);
		dir.mkdirs();
		RandomAccessFile f = new RandomAccessFile();
		f.Initialize(dir.getPath(), name, false);
		// The whole map is written from position 0 in the B4X object format, which the code under
		// test reads back.
		f.WriteB4XObject(m, 0);
		f.Close();
	}

	static ArrayList<Object> shown() {
		// Rows come from the adapter, not the child views, so rows off screen count too; a null
		// adapter before main is filled gives an empty list.
		ListAdapter a = main.mostCurrent._lvcontent.getAdapter();
		ArrayList<Object> rows = new ArrayList<>();
		for (int i = 0; a != null && i < a.getCount(); i++)
			rows.add(a.getItem(i));
		return rows;
	}

	@Test
	public void aCachedStatsFileIsLoadedAndShownByMain() throws Exception {
		stats(new File(starter._externaldir), "tsTH7.txt", "Channel A", "1000", "Channel B", "900");
		// The index maps file names to an empty value, and only its keys are checked.
		topchannel._topchannellist.Put("tsTH7.txt", "");
		topchannel._savechannellist(ba);
		// Taken before the clear, to compare with the index _initialize reads back.
		Map copy = topchannel._copychannellist(ba);
		topchannel._topchannellist.Clear();
		topchannel._initialize(ba); // reads the saved index
		assertEquals(asList("tsTH7.txt"), new ArrayList<>(topchannel._topchannellist.getObject().keySet()));
		assertEquals(copy.getObject(), topchannel._topchannellist.getObject());
		// The contents are equal but the maps are distinct objects, so a change to one does not
		// show in the other.
		assertNotSame(copy.getObject(), topchannel._topchannellist.getObject());

		// tsTH7.txt is already indexed and cached, so no download is needed; each row is expected
		// as the name, two spaces, then the count.
		topchannel._gettopchannel(ba, 0, 0, 7, "th");
		until(() -> shown().size() == 2);
		assertEquals(asList("Channel A  1000", "Channel B  900"), shown());
		assertEquals("Top music channels", String.valueOf(main.mostCurrent._lbltitle.getText()));
	}

	@Test
	public void aMissingStatsFileIsDownloadedThenShownOrReportedNotFound() throws Exception {
		stats(new File(storage, "ts/language"), "tsen30.txt", "Channel C", "50");
		// Nothing for "en" and 30 is cached, so the file has to come from the storage's
		// ts/language folder.
		topchannel._gettopchannel(ba, 1, 1, 30, "en");
		until(() -> shown().size() == 1);
		assertEquals(asList("Channel C  50"), shown());
		assertEquals("Top music channels", String.valueOf(main.mostCurrent._lbltitle.getText()));
		assertTrue(topchannel._topchannellist.ContainsKey("tsen30.txt"));
		assertTrue(new File(starter._externaldir, "tsen30.txt").exists());

		topchannel._gettopchannel(ba, 1, 1, 30, "xx"); // not in the storage either
		until(() -> "No top channel list was found.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals("No top channel list was found.", ShadowToast.getTextOfLatestToast());
		// A failed download shows the toast and adds no entry to the index.
		assertFalse(topchannel._topchannellist.ContainsKey("tsxx30.txt"));
	}

	@Test
	public void moreThan200CachedFilesDropTheOldest() throws Exception {
		File dir = new File(starter._externaldir);
		// These 200 entries fill the index, and adding tsTH7.txt makes 201.
		for (int i = 0; i < 200; i++)
			topchannel._topchannellist.Put("old" + i + ".txt", "");
		// Only old0.txt gets a real file, to check that the dropped entry's file is deleted as
		// well.
		stats(dir, "old0.txt", "Channel Z", "1");
		stats(dir, "tsTH7.txt", "Channel A", "1000");
		topchannel._topchannellist.Put("tsTH7.txt", "");
		topchannel._gettopchannel(ba, 0, 0, 7, "th");
		assertFalse(new File(dir, "old0.txt").exists());
		// Reading the index back shows the trimmed index was saved, not only changed in memory.
		topchannel._initialize(ba);
		assertEquals(200, topchannel._topchannellist.getSize());
		assertFalse(topchannel._topchannellist.ContainsKey("old0.txt"));
		// The first key inserted is the one dropped, and insertion order is kept: old1 now comes
		// first.
		assertEquals("old1.txt", topchannel._topchannellist.GetKeyAt(0));
	}
}
