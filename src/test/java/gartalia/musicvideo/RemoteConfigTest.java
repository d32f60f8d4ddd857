/*
 * Launches main with a Remote Config backend file, either the start's or one built in a temporary
 * folder with extra key=value lines. It then calls main's remoteconfig module directly and checks
 * the starter options it sets, the dialogs it raises and what each button does. Tests that need
 * Storage point the firebase.storage property at a fresh temporary folder before launching. Every
 * test ends by requiring that remoteconfig sent nothing to the crash log.
 */
package gartalia.musicvideo;

import static adtest.AdCaller.views;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** remoteconfig run by main, the activity that runs it, on the local Remote Config and Storage backends. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void backToTheStartBackend() throws Exception {
		// System properties are JVM-wide and outlive the test, so both are reset here; otherwise
		// the next launch would read this test's backend or storage folder.
		StartApp.useStartBackend();
		System.clearProperty("firebase.storage");
	}

	/** The start's backend values, then these lines (key=value) over them. */
	File backend(String... lines) throws Exception {
		File f = tmp.newFile();
		List<String> all = new ArrayList<>(Files.readAllLines(StartApp.startBackend().toPath()));
		all.addAll(List.of(lines));
		Files.write(f.toPath(), all);
		return f;
	}

	static String loc(String key) throws Exception {
		return starter._ttslanguage._localize(key);
	}

	/** What the module reported to the crash log (the modules log every error they catch). */
	static List<String> errors(String module) {
		// crashReports builds a new list on each call, so removing from it leaves the log alone;
		// only entries that begin with a bracket and the module name are kept.
		List<String> r = StartApp.crashReports();
		r.removeIf(e -> !e.startsWith("[" + module));
		return r;
	}

	static AlertDialog box() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog d, int button) throws Exception {
		d.getButton(button).performClick();
		// Settling after the click lets the button's handler, and any service it starts, run
		// before the caller asserts.
		StartApp.settle(100);
	}

	static WebView webView(Dialog d) {
		return (WebView) views(d.getWindow().getDecorView()).stream().filter(v -> v instanceof WebView).findFirst().orElse(null);
	}

	@Test
	public void mainRemoteConfigWritesTheOptionsRestrictsThisVersionAndOffersTheUpdate() throws Exception {
		// The distinct numbers let each option be traced: 5 backs before ads and preload count 4
		// come from _adoption, 3 openings before background play from _option, keyoption 2,2,1,pk
		// gives provider 2, stream mode 2, key from server and preload key pk, and the API keys
		// are split on commas.
		main m = StartApp.launch(backend("_checkupdate=2,0,gartalia.musicvideo,1,0", "_adoption=1,0,5,0,4", "_option=1,1,1,1,1,1,0,3",
				"ytdata_apikey=k1,k2", "keyoption=2,2,1,pk", "prefixstat=px"));
		assertEquals("px", starter._option_prefixstat);
		assertEquals(1, starter._option_adprovider);
		assertEquals(5, starter._option_maxbackforshowads);
		assertFalse(starter._adsmanager._adsenabled2);
		assertEquals(4, starter._adsmanager._preloadcount);
		assertTrue(starter._option_showadsatfirst);
		assertEquals(3, starter._option_minopenbeforebgplay);
		assertEquals(2, starter._option_providerid);
		assertEquals(2, starter._option_streammode);
		assertTrue(starter._option_getkeyfromserver);
		assertEquals("pk", starter._preloadkey);
		assertArrayEquals(new String[] {"k1", "k2"}, starter._arrpreventkey);
		// restricted mode: field 4 is 0 and this version (1) is not the one named (2)
		assertFalse(starter._option_enablefloatingwindow || starter._option_autoplay || starter._option_playonscreenoff
				|| starter._option_enableoffline || starter._option_showinfoandrelated);
		assertTrue(starter._option_forcelandscapemode);
		// the ad lists are prepared with the preload count; offline is off, so localplay is not started
		assertEquals(4, starter._adsmanager._aunativead.maxPreloadNum);
		// newProcess cleared mostCurrent, and with offline off nothing created the localplay
		// service again, so it stays null.
		assertNull(localplay.mostCurrent);
		// version 2 is out: an optional update is offered on main; later leaves the app open
		AlertDialog d = box();
		assertEquals(loc("app_new_version_msg"), shadowOf(d).getMessage().toString());
		press(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(m.isFinishing());
		assertNull(shadowOf(m).getNextStartedActivity());
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void checkUpdateAsksOnlyForANewerVersionAndAForcedOneHasNoLater() throws Exception {
		main m = StartApp.launch();
		// the start's backend names this version: nothing asked
		assertNull(box());
		// With -1 in the second field nothing is asked, even though version 2 is newer than this
		// one (1); below, 1 there gives the forced prompt.
		m._rconfig._checkupdate(m._activity, "2,-1,gartalia.musicvideo,1,1".split(","));
		assertNull(box());
		// A third field that is a URL is opened as given: the forced prompt hides its negative
		// button, and accepting views the URL and finishes main.
		m._rconfig._checkupdate(m._activity, "2,1,http://127.0.0.1/app,1,1".split(","));
		AlertDialog d = box();
		assertEquals(loc("app_new_version_title"), shadowOf(d).getTitle().toString());
		assertFalse(d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
		press(d, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://127.0.0.1/app", store.getDataString());
		assertTrue(m.isFinishing());
		// a package name is opened in the store
		m._rconfig._checkupdate(m._activity, "3,0,gartalia.musicvideo,1,1".split(","));
		press(box(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=gartalia.musicvideo", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void aBackendWithoutValuesAsksToRetryOrCloseTheApp() throws Exception {
		// An empty backend file gives no values at all, which brings up the remote-config error
		// dialog with retry and close.
		main m = StartApp.launch(tmp.newFile());
		AlertDialog d = box();
		assertEquals(loc("error_remoteconfig"), shadowOf(d).getMessage().toString());
		// retry fetches again: still nothing, asked again
		press(d, DialogInterface.BUTTON_POSITIVE);
		// The retry fetches from the same empty file, so once the fetch has had time to finish, a
		// new dialog instance is expected rather than the same one.
		StartApp.settle(300);
		assertNotSame(d, box());
		// close: the services stop, main finishes and the process ends
		press(box(), DialogInterface.BUTTON_NEGATIVE);
		HashSet<String> stopped = new HashSet<>();
		// Drains every stop request recorded for the application; short class names are relative
		// to the package, so each begins with a dot.
		for (Intent in; (in = shadowOf(m.getApplication()).getNextStoppedService()) != null;)
			stopped.add(in.getComponent().getShortClassName());
		assertEquals(new HashSet<>(List.of(".firebasemessaging", ".playservice", ".localplay", ".starter")), stopped);
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void playerRemoteConfigAsksFirstThenRestartsOrReadsTheKeyOption() throws Exception {
		// The backend's keyoption 4,2,1,pk2 differs from the start's, and provider 0 is set by
		// hand so that reading the option visibly changes it to 4.
		main m = StartApp.launch(backend("keyoption=4,2,1,pk2"));
		starter._option_providerid = 0;
		m._rconfig._playerremoteconfig();
		AlertDialog d = box();
		assertEquals(loc("error_unknown_occur"), shadowOf(d).getMessage().toString());
		press(d, DialogInterface.BUTTON_NEGATIVE);
		StartApp.settle(300);
		assertEquals(4, starter._option_providerid);
		assertEquals(2, starter._option_streammode);
		assertTrue(starter._option_getkeyfromserver);
		assertEquals("pk2", starter._preloadkey);
		// restart app: main is finished and launched again
		m._rconfig._playerremoteconfig();
		press(box(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
		assertEquals(main.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void theOpeningCountAsksForARatingAndClearsTheCacheEveryTenth() throws Exception {
		main m = StartApp.launch();
		// Each case is {stored count, asked}: the count is raised by one for this opening, so a
		// rating is asked at openings 5, 15, 30, 50 and 200 and not at 6.
		int[][] cases = {{4, 1}, {14, 1}, {29, 1}, {49, 1}, {199, 1}, {5, 0}};
		for (int[] c : cases) {
			starter._statemanager._setsetting("thankyou", "" + c[0]);
			// The flag is raised again each round so every call counts as the first of its run;
			// without it only the first case would raise the count.
			starter._firstthankyou_status = true;
			AlertDialog before = box();
			m._rconfig._showapprate();
			StartApp.settle(50);
			assertEquals(c[0] + 1, starter._option_currentopennum);
			assertEquals("asked at " + (c[0] + 1), c[1] == 1, box() != before);
			if (c[1] == 1) press(box(), DialogInterface.BUTTON_NEGATIVE);
		}
		// counted once a run only
		m._rconfig._showapprate();
		// The flag was cleared by the last counted call, so this call leaves the count at 6, the
		// value the {5, 0} case stored.
		assertEquals("6", starter._statemanager._getsetting("thankyou"));
		// Reset to 4 with the flag raised, the next call counts opening 5 and asks; the positive
		// button opens the app's store page.
		starter._statemanager._setsetting("thankyou", "4");
		starter._firstthankyou_status = true;
		m._rconfig._showapprate();
		StartApp.settle(50);
		press(box(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=gartalia.musicvideo", shadowOf(m).getNextStartedActivity().getDataString());
		// the cache is cleared at openings 10, 20, ... only
		File cached = new File(m.getCacheDir(), "c.tmp");
		// The file is made again before each count, and the stored count is used as it is: 5 and
		// 11 keep the file, and 10 removes it.
		for (String count : new String[] {"5", "11", "10"}) {
			cached.getParentFile().mkdirs();
			cached.createNewFile();
			starter._statemanager._setsetting("thankyou", count);
			m._rconfig._clearappcache();
			assertEquals(count, count.equals("10"), !cached.exists());
		}
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void privacyPolicyOnceAndTheManuals() throws Exception {
		main m = StartApp.launch();
		// Policy 0 means not yet shown: the first call shows the dialog and stores 1, so the
		// second call shows nothing new.
		starter._statemanager._setsetting("policy", "0");
		starter._developername = "Dev";
		m._rconfig._showpolicy();
		StartApp.settle(50);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(loc("privacy_title"), shadowOf((AlertDialog) d).getTitle().toString());
		assertSame(m, ((ContextWrapper) d.getContext()).getBaseContext());
		// The policy page is loaded as data with a base URL, and the developer name set above
		// appears in its text.
		String html = shadowOf(webView(d)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Dev built the Music Video app"));
		assertEquals("1", starter._statemanager._getsetting("policy"));
		m._rconfig._showpolicy();
		StartApp.settle(50);
		assertSame(d, ShadowDialog.getLatestDialog());
		// the manual (English unless the app language is th) returns the button pressed
		starter._applanguage = "";
		final Object[] result = {null};
		// WaitFor resumes the anonymous sub when the manual's resumable sub raises complete; the
		// one-element array carries the pressed button out of it.
		Common.WaitFor("complete", m.activityBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] r) {
				result[0] = r[0];
			}
		}, m._rconfig._showmanualdialog());
		StartApp.settle(50);
		AlertDialog manual = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(loc("menu_manual"), shadowOf(manual).getTitle().toString());
		assertEquals("file:///android_asset/manual/manual_en.html", shadowOf(webView(manual)).getLastLoadedUrl());
		press(manual, DialogInterface.BUTTON_POSITIVE);
		assertEquals(DialogInterface.BUTTON_POSITIVE, result[0]);
		starter._applanguage = "th";
		// The landscape manual hands back its WebView wrapper at once; with th as the app
		// language, it loads the _th page.
		assertEquals("file:///android_asset/manual/landscape_th.html", shadowOf(m._rconfig._loadlandscapemanual().getObject()).getLastLoadedUrl());
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void topChannelFilesComeFromStorageAndTheOldFileIsDeleted() throws Exception {
		File store = tmp.newFolder();
		System.setProperty("firebase.storage", store.getPath());
		main m = StartApp.launch();
		// The file name matches the statistics prefix (ts in the start's backend), the country and
		// the number passed below: ts + US + 7 gives tsUS7.txt, and it lists two channels.
		TopChannelTest.stats(new File(store, "ts/country"), "tsUS7.txt", "channel a", "1", "channel b", "1");
		m._rconfig._downloadtopchannelfile(1, 0, 7, "US");
		StartApp.settle(300);
		assertTrue(topchannel._topchannellist.ContainsKey("tsUS7.txt"));
		assertEquals(loc("text_top_music_channel"), m._lbltitle.getText());
		assertEquals(2, m._lvcontent.getAdapter().getCount());
		File old = new File(store, "20190530");
		old.createNewFile();
		m._rconfig._deleteoldstoragefile();
		assertFalse(old.exists());
		assertEquals(List.of(), errors("remoteconfig"));
	}

	@Test
	public void articleLinksComeFromStorageAndTheDialogShowsEachOnce() throws Exception {
		File store = tmp.newFolder();
		System.setProperty("firebase.storage", store.getPath());
		main m = StartApp.launch();
		starter._sharetext = "articles.txt";
		new File(store, "Article").mkdirs();
		Files.write(new File(store, "Article/articles.txt").toPath(), List.of("http://127.0.0.1/a1", "http://127.0.0.1/a2"));
		m._rconfig._downloadarticlefile();
		StartApp.settle(300);
		assertEquals("2", articledb._database.ExecQuerySingleResult2("SELECT count(*) FROM article WHERE name = ?", new String[] {"articles.txt"}));
		HashSet<String> shown = new HashSet<>();
		// Each call shows an article not shown before, so two calls cover both links and a third
		// reports that none is left.
		for (int i = 0; i < 2; i++) {
			m._rconfig._showarticledialog();
			StartApp.settle(50);
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(loc("menu_interesting_article"), shadowOf(d).getTitle().toString());
			WebView wv = webView(d);
			shown.add(shadowOf(wv).getLastLoadedUrl());
			assertEquals(java.util.Map.of("Referer", ""), shadowOf(wv).getLastAdditionalHttpHeaders());
			press(d, DialogInterface.BUTTON_POSITIVE);
		}
		assertEquals(new HashSet<>(List.of("http://127.0.0.1/a1", "http://127.0.0.1/a2")), shown);
		m._rconfig._showarticledialog();
		assertEquals(loc("error_no_article"), shadowOf(box()).getMessage().toString());
		// already in the database: not downloaded again
		Files.write(new File(store, "Article/articles.txt").toPath(), List.of("http://127.0.0.1/b1", "http://127.0.0.1/b2", "http://127.0.0.1/b3"));
		m._rconfig._downloadarticlefile();
		StartApp.settle(300);
		assertEquals("2", articledb._database.ExecQuerySingleResult("SELECT count(*) FROM article"));
		assertEquals(List.of(), errors("remoteconfig"));
	}
}
