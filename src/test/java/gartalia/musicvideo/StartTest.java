package gartalia.musicvideo;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as the system runs it: main, then starter's Service_Create, main's layout, the remote config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchingMainStartsStarterLoadsLayoutAndAppliesRemoteConfig() throws Exception {
		main m = StartApp.launch();

		// starter's Service_Create, step by step
		assertTrue(crashlog.globalMap.IsInitialized());
		// A localized text that differs from its key shows that the localizer's strings were
		// loaded.
		assertNotEquals("button_ok", starter._ttslanguage._localize("button_ok"));
		assertNotNull(starter._adsmanager.getBA());
		assertNotNull(starter._socialshare.getBA());
		assertTrue(FirebaseNotificationsService.topics.contains("gartalia.musicvideo"));
		assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/localplay", starter._localplaydir);
		// WHERE 0 matches no rows, so "0" shows that the favourite table exists, whatever it
		// holds.
		assertEquals("0", favouritedb._db.ExecQuerySingleResult("SELECT count(*) FROM favourite WHERE 0"));
		assertNotNull(searchlogdb._sqldb.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master"));
		assertNotNull(data.database.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master"));
		assertTrue(starter._settings.IsInitialized() && starter._cache.IsInitialized() && starter._session.IsInitialized());
		assertTrue(topchannel._topchannellist.IsInitialized());

		// main's layout, placed by its designer script: three square icons from the right, centred in the header
		View header = m.findViewById(android.R.id.content).findViewWithTag("pnlheader");
		int width = m._activity.getWidth();
		String[] icons = {"imgsearchfilter", "imgvoicerecognition", "imgsearchaction"};
		// Distances in dip from the right edge to each icon's right side; the icons are 28 dip
		// apart.
		int[] offsets = {2, 30, 58};
		for (int i = 0; i < icons.length; i++) {
			View v = header.findViewWithTag(icons[i]);
			// Left edge = screen width − offset × density − icon width, cut to whole pixels as the
			// layout does.
			assertEquals(icons[i], (int) (width - offsets[i] * Common.Density - v.getWidth()), v.getLeft());
			assertEquals(v.getWidth(), v.getHeight());
			// Integer division, as in the layout, so an odd leftover height rounds down.
			assertEquals((header.getHeight() - v.getHeight()) / 2, v.getTop());
		}
		assertEquals(m._activity.getHeight(), main._activityheight);

		// the remote config from the local backend (src/test/resources/firebase/remoteconfig.properties)
		assertEquals("ts", starter._option_prefixstat);
		assertEquals(2, starter._adsmanager._preloadcount);
		assertTrue(starter._option_enablefloatingwindow);
		// offline is on: localplay was started and its downloader set up in starter's folder
		assertTrue(starter._option_enableoffline);
		// The folder exists only once localplay has set up its downloader.
		assertTrue(new File(starter._localplaydir).isDirectory());
	}
}
