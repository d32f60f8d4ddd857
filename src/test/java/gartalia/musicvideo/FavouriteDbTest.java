package gartalia.musicvideo;

import static gartalia.musicvideo.DataStart.item;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** favouritedb on the database the app copies from its assets, called as the app's screens call it. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteDbTest {
	static final String LATER = "L7y0ZAm5PkI1";
	BA ba;

	@Before
	public void start() {
		ba = DataStart.up();
		for (String t : new String[] {"favourite", "history", "localplay", "playlist"})
			favouritedb._db.ExecNonQuery("DELETE FROM " + t);
	}

	static Map row(Map items, String id) {
		Map m = new Map();
		m.setObject((Map.MyMap) items.Get(id));
		return m;
	}

	static ArrayList<Object> keys(Map m) {
		return new ArrayList<>(m.getObject().keySet());
	}

	@Test
	public void favouritesSaveListAndDeleteWithChannelIds() throws Exception {
		assertTrue(favouritedb._savefavourite(ba, item("#channel", "/channel/UC1", "One")));
		assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
		favouritedb._savefavourite(ba, item("#playlist", "PL1", "List"));
		favouritedb._savefavourite(ba, item("#channel", "/channel/UC1", "One again")); // saved again: replaces the row
		assertTrue(favouritedb._isinfavourite(ba, "/channel/UC1") && favouritedb._isinfavourite(ba, "UC1"));
		assertFalse(favouritedb._isinfavourite(ba, "UC9"));
		Map counts = favouritedb._countfavouritetypes(ba);
		assertEquals(asList("1", "1"), asList(counts.Get("#channel"), counts.Get("#playlist")));
		List ids = favouritedb._getchannelidsinfavourite(ba);
		assertEquals(1, ids.getSize());
		assertArrayEquals(new String[] {"#channel", "UC1"}, (String[]) ids.Get(0));
		Map channels = favouritedb._getitemsinfavourite(ba, "#channel");
		assertEquals(asList("UC1"), keys(channels));
		Map one = row(channels, "UC1");
		assertEquals(asList((Object[]) DataStart.FIELDS), keys(one)); // no save time
		assertEquals("One again", one.Get("title"));
		assertEquals("", one.Get("definition"));
		assertTrue(favouritedb._deletefavourite(ba, "UC1"));
		assertEquals("Removed from favourites.", ShadowToast.getTextOfLatestToast());
		assertFalse(favouritedb._isinfavourite(ba, "UC1"));
		assertEquals("0", favouritedb._countfavouritetypes(ba).Get("#channel"));
	}

	@Test
	public void historyKeepsThe300NewestAndChannelIdsThe15Newest() throws Exception {
		for (int i = 0; i < 300; i++)
			favouritedb._savehistory(ba, item("#video", "v" + i, "Video " + i));
		favouritedb._savehistory(ba, item("#video", "v1", "Video 1 again"));
		assertEquals(300, favouritedb._counthistory(ba));
		favouritedb._db.ExecNonQuery("UPDATE history SET savedate = savedate - 60");
		favouritedb._db.ExecNonQuery("UPDATE history SET savedate = 1 WHERE id = 'v7'");
		assertTrue(favouritedb._savehistory(ba, item("#video", "new", "New")));
		Map history = favouritedb._getitemsinhistory(ba);
		assertEquals(300, history.getSize());
		assertEquals("new", history.GetKeyAt(0));
		assertFalse(history.ContainsKey("v7"));
		assertEquals("Video 1 again", row(history, "v1").Get("title"));
		assertTrue(favouritedb._deletehistory(ba, "new"));
		assertEquals("Removed.", ShadowToast.getTextOfLatestToast());
		assertEquals(299, favouritedb._counthistory(ba));

		for (int i = 0; i < 16; i++)
			favouritedb._savefavourite(ba, item("#channel", "/channel/C" + i, "Channel " + i));
		favouritedb._db.ExecNonQuery("UPDATE favourite SET savedate = 1 WHERE id = 'C3'");
		List ids = favouritedb._getchannelidsinfavourite(ba);
		assertEquals(15, ids.getSize());
		for (int i = 0; i < 15; i++)
			assertNotEquals("C3", ((String[]) ids.Get(i))[1]);
	}

	@Test
	public void offlineItemsAndTheDownloaderMissionsTheyOwn() throws Exception {
		Robolectric.buildService(localplay.class).create(); // as the app starts it when offline is on
		assertTrue(favouritedb._saveoffline(ba, item("#video", "o1", "Song", "mp4", "m4a"), "o1.jpg", "o1.mp4", ""));
		favouritedb._saveoffline(ba, item("#video", "o2", "Other", "mp4", "m4a"), "o2.jpg", "", "o2.m4a");
		assertTrue(favouritedb._existinoffline(ba, "o1"));
		assertEquals(2, favouritedb._countoffline(ba));
		Map o1 = row(favouritedb._getitemsinoffline(ba), "o1");
		assertEquals(asList("#offline", "Song", "0", "0", "-2"), asList(o1.Get("kind"), o1.Get("title"), o1.Get("cov"), o1.Get("vid"), o1.Get("aud")));
		assertFalse(o1.ContainsKey("description"));
		assertEquals(o1.Get("savedate"), favouritedb._getsavedateinoffline(ba, "o1"));
		favouritedb._updateoffline(ba, new String[] {"o2", "cov"}, true);
		favouritedb._updateoffline(ba, new String[] {"o2", "aud"}, true);
		favouritedb._updateoffline(ba, new String[] {"o1", "vid"}, false);
		Map o2 = row(favouritedb._getitemsinoffline(ba), "o2");
		assertEquals(asList("1", "-2", "1"), asList(o2.Get("cov"), o2.Get("vid"), o2.Get("aud")));
		assertEquals("-1", row(favouritedb._getitemsinoffline(ba), "o1").Get("vid"));

		// o1's parts being downloaded and waiting: deleting the item removes them from the downloader
		File src = File.createTempFile("part", ".bin");
		Files.write(src.toPath(), new byte[] {1, 2, 3});
		localplay._downloader.startMission(src.toURI().toString(), "o1.cov", "o1", 1);
		localplay._downloader.startMission(src.toURI().toString(), "o2.cov", "o2", 1);
		localplay._pendingmissions.Put("o1.vid", "o1");
		assertTrue(localplay._downloader.getMissionByLocation(starter._localplaydir, "o1.cov").IsInitialized());
		assertTrue(favouritedb._deleteallunfinishedoffline(ba)); // o1 has a pending cover and a failed video
		assertFalse(favouritedb._existinoffline(ba, "o1"));
		assertFalse(localplay._downloader.getMissionByLocation(starter._localplaydir, "o1.cov").IsInitialized());
		assertFalse(localplay._pendingmissions.ContainsKey("o1.vid"));
		assertTrue(favouritedb._existinoffline(ba, "o2"));
		assertTrue(favouritedb._deleteoffline(ba, "o2", true));
		assertEquals("Removed.", ShadowToast.getTextOfLatestToast());
		assertFalse(localplay._downloader.getMissionByLocation(starter._localplaydir, "o2.cov").IsInitialized());
		assertEquals(0, favouritedb._countoffline(ba));
		assertNull(favouritedb._getsavedateinoffline(ba, "o2"));
	}

	@Test
	public void playlistsCreateAddRenameSwapRemoveAndDelete() throws Exception {
		for (String id : new String[] {"v1", "v2", "v3"})
			assertTrue(favouritedb._savePlaylist(ba, "Mix", item("#video", id, "Video " + id)));
		assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
		favouritedb._savePlaylist(ba, "Other", item("#video", "v1", "Video v1"));
		// already in the list: not added again, but its details are refreshed in every playlist
		assertTrue(favouritedb._savePlaylist(ba, "Mix", item("#video", "v1", "Renamed v1")));
		assertEquals("Already in this list.", ShadowToast.getTextOfLatestToast());
		Map mix = favouritedb._getitemsinplaylist(ba, "Mix", false);
		assertEquals(asList("v3", "v2", "v1"), keys(mix));
		assertFalse(row(mix, "v1").ContainsKey("pointer"));
		assertEquals("Renamed v1", row(mix, "v1").Get("title"));
		assertEquals("Renamed v1", row(favouritedb._getitemsinplaylist(ba, "Other", false), "v1").Get("title"));
		assertEquals(2, favouritedb._countplaylists(ba));
		assertEquals(asList("Other", "Mix"), asList(favouritedb._getplaylistnames4popup(ba)));
		Map names = favouritedb._getplaylistnames(ba);
		assertEquals("#customplaylist", row(names, "Mix").Get("kind"));
		assertEquals("3", row(names, "Mix").Get("videocount"));

		assertTrue(favouritedb._editplaylistname(ba, "Mix", "Best"));
		assertEquals("Changes saved.", ShadowToast.getTextOfLatestToast());
		assertFalse(favouritedb._isexistplaylist(ba, "Mix"));
		assertTrue(favouritedb._isexistplaylist(ba, "Best"));
		assertTrue(favouritedb._swapiteminplaylist(ba, "Best", 0, 2));
		assertEquals(asList("v2", "v1", "v3"), keys(favouritedb._getitemsinplaylist(ba, "Best", false)));
		favouritedb._swapiteminplaylist(ba, "Best", 2, 1);
		Map best = favouritedb._getitemsinplaylist(ba, "Best", true);
		assertEquals(asList("v2", "v3", "v1"), keys(best));
		assertEquals("Video v3", row(best, "v3").Get("title"));
		assertEquals("Renamed v1", row(best, "v1").Get("title"));

		assertTrue(favouritedb._deleteplaylistitem(ba, "Best", "v3"));
		assertEquals(asList("v2", "v1"), keys(favouritedb._getitemsinplaylist(ba, "Best", false)));
		assertTrue(favouritedb._deleteplaylist(ba, "Best"));
		assertFalse(favouritedb._isexistplaylist(ba, "Best"));
		assertEquals(1, favouritedb._countplaylists(ba));
	}

	@Test
	public void watchLaterIsAPlaylistKeptApartFromTheOthers() throws Exception {
		assertEquals(0, favouritedb._countwatchlater(ba));
		assertEquals(0, favouritedb._getwatchlatersummary(ba).getSize());
		favouritedb._savePlaylist(ba, LATER, item("#video", "w1", "Later 1"));
		favouritedb._savePlaylist(ba, LATER, item("#video", "w2", "Later 2"));
		favouritedb._savePlaylist(ba, "Mine", item("#video", "m1", "Mine 1"));
		assertEquals(2, favouritedb._countwatchlater(ba));
		Map later = row(favouritedb._getwatchlatersummary(ba), LATER);
		assertEquals("2", later.Get("videocount"));
		assertEquals(1, favouritedb._countplaylists(ba));
		assertEquals(asList("Mine"), keys(favouritedb._getplaylistnames(ba)));
		assertEquals(asList("Mine"), asList(favouritedb._getplaylistnames4popup(ba)));
		assertEquals(asList("w2", "w1"), keys(favouritedb._getitemsinplaylist(ba, LATER, false)));
	}

	@Test
	public void aFullDiskShowsItsMessageAndFreesTheHistory() throws Exception {
		favouritedb._savefavourite(ba, item("#channel", "UC1", "One"));
		favouritedb._savehistory(ba, item("#video", "v1", "One"));
		DataStart.full(favouritedb._db, "favourite", true);
		DataStart.full(favouritedb._db, "history", true);
		try {
			assertFalse(favouritedb._savefavourite(ba, item("#channel", "UC2", "Two")));
			assertEquals("Not enough storage space. Please free some space and try again.", ShadowToast.getTextOfLatestToast());
			assertTrue(favouritedb._isinfavourite(ba, "UC1"));
			assertFalse(favouritedb._savehistory(ba, item("#video", "v2", "Two")));
			assertEquals("Not enough storage space. Please free some space and try again.", ShadowToast.getTextOfLatestToast());
			assertEquals(0, favouritedb._counthistory(ba));
		} finally {
			DataStart.full(favouritedb._db, "favourite", false);
			DataStart.full(favouritedb._db, "history", false);
		}
		ArrayList<String> reports = DataStart.crashReports();
		assertTrue(reports.toString(), reports.get(reports.size() - 1).startsWith("[favouritedb/savehistory/2]-"));
		assertTrue(reports.get(reports.size() - 1).contains("database or disk is full"));
	}
}
