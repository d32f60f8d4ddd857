/*
 * Runs searchlogdb against the database the starter copies from its assets. It checks search keys
 * (saved once, matched without regard to case), play positions that read back as 0 near the end,
 * the caps that drop the oldest row, and what a failed insert does. Both tables are emptied before
 * each test because the database lives on in static fields from test to test.
 */
package gartalia.musicvideo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** searchlogdb on the database the app copies from its assets: search history and play positions. */
@RunWith(RobolectricTestRunner.class)
public class SearchLogDbTest {
	BA ba;

	@Before
	public void start() {
		ba = StartApp.up();
		searchlogdb._sqldb.ExecNonQuery("DELETE FROM search");
		searchlogdb._sqldb.ExecNonQuery("DELETE FROM playpos");
	}

	/**
	 * The map must be initialized before _getmatchedkeys fills it; an empty text matches every
	 * saved key.
	 */
	static Map matches(BA ba, String text) throws Exception {
		Map keys = new Map();
		keys.Initialize();
		searchlogdb._getmatchedkeys(ba, text, keys);
		return keys;
	}

	@Test
	public void searchKeysAndPlayPositions() throws Exception {
		assertTrue(searchlogdb._savesearchkey(ba, "lofi beats"));
		searchlogdb._savesearchkey(ba, "rock ballads");
		searchlogdb._savesearchkey(ba, "lofi beats"); // saved again: one entry
		assertEquals(new ArrayList<Object>(java.util.List.of("lofi beats")), new ArrayList<>(matches(ba, "BEAT").getObject().keySet()));
		assertEquals(2, matches(ba, "").getSize());

		assertTrue(searchlogdb._saveplayposition(ba, "v1", 60000, 240000));
		searchlogdb._saveplayposition(ba, "v2", 210000, 240000); // exactly 30 s left
		searchlogdb._saveplayposition(ba, "v3", 209000, 240000);
		// v2 leaves 240,000 less 210,000 = 30,000 ms and reads back as 0, while v3 leaves 31,000
		// and keeps its position, so 30 s or less left counts as finished.
		assertEquals(60000, searchlogdb._getplayposition(ba, "v1"));
		assertEquals(0, searchlogdb._getplayposition(ba, "v2"));
		assertEquals(209000, searchlogdb._getplayposition(ba, "v3"));
		assertEquals(0, searchlogdb._getplayposition(ba, "unknown"));
		searchlogdb._saveplayposition(ba, "v1", 230000, 240000); // the newest position counts
		assertEquals(0, searchlogdb._getplayposition(ba, "v1"));
	}

	@Test
	public void historyKeepsThe50NewestKeysAndThe500NewestPositions() throws Exception {
		for (int i = 0; i < 50; i++)
			searchlogdb._savesearchkey(ba, "key " + i);
		// Moving every date back by 60 makes the next save the newest even within the same clock
		// tick. Giving key 7 the date 1 makes it the oldest even though it was not saved first, so
		// its removal shows that the cap goes by date.
		searchlogdb._sqldb.ExecNonQuery("UPDATE search SET savedate = savedate - 60");
		searchlogdb._sqldb.ExecNonQuery("UPDATE search SET savedate = 1 WHERE searchkey = 'key 7'");
		searchlogdb._savesearchkey(ba, "newest");
		Map all = matches(ba, "");
		assertEquals(50, all.getSize());
		// Matches come back newest first.
		assertEquals("newest", all.GetKeyAt(0));
		assertFalse(all.ContainsKey("key 7"));

		for (int i = 0; i < 500; i++)
			searchlogdb._saveplayposition(ba, "p" + i, 1000, 100000);
		searchlogdb._sqldb.ExecNonQuery("UPDATE playpos SET savedate = savedate - 60");
		searchlogdb._sqldb.ExecNonQuery("UPDATE playpos SET savedate = 1 WHERE id = 'p9'");
		searchlogdb._saveplayposition(ba, "newest", 1000, 100000);
		assertEquals("500", searchlogdb._sqldb.ExecQuerySingleResult("SELECT count(*) FROM playpos"));
		// p9 had the oldest date, so its row was dropped and it reads 0 like an unknown id.
		assertEquals(0, searchlogdb._getplayposition(ba, "p9"));
		assertEquals(1000, searchlogdb._getplayposition(ba, "newest"));
	}

	@Test
	public void aFullDiskClearsTheTableItCouldNotWrite() throws Exception {
		searchlogdb._savesearchkey(ba, "kept");
		searchlogdb._saveplayposition(ba, "v1", 1000, 100000);
		StartApp.full(searchlogdb._sqldb, "search", true);
		StartApp.full(searchlogdb._sqldb, "playpos", true);
		try {
			assertFalse(searchlogdb._savesearchkey(ba, "new"));
			assertEquals("Not enough storage space. Please free some space and try again.", ShadowToast.getTextOfLatestToast());
			// The failed key save emptied the search table, including the kept key, while play
			// positions stay until a position save fails too.
			assertEquals(0, matches(ba, "").getSize());
			assertEquals(1000, searchlogdb._getplayposition(ba, "v1"));
			assertFalse(searchlogdb._saveplayposition(ba, "v2", 1000, 100000));
			assertEquals(0, searchlogdb._getplayposition(ba, "v1"));
		} finally {
			// The triggers live in the shared database, so they are dropped even when a check
			// fails; otherwise later tests could not insert.
			StartApp.full(searchlogdb._sqldb, "search", false);
			StartApp.full(searchlogdb._sqldb, "playpos", false);
		}
		ArrayList<String> reports = StartApp.crashReports();
		// The last report comes from the failed position save.
		assertTrue(reports.toString(), reports.get(reports.size() - 1).startsWith("[searchlogdb/saveplayposition/2]-"));
	}
}
