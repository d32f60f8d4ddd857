package gartalia.musicvideo;

import static adtest.AdCaller.views;
import static gartalia.musicvideo.StartApp.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** adsmanager as the app joins it: created and initialized by starter, provider, ads flag and preload count from the remote config. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
	/**
	 * Both are set again by every open, so a test reads the ads manager and main of the latest
	 * start.
	 */
	adsmanager am;
	main m;

	/** Brings the app up with the start's remote config, its ad option set to provider p and ads flag on (1) or off (0). */
	void up(int p, int on) throws Exception {
		// the process outlives a test: the kept ads manager starts again as Service_Create starts it
		if (starter._adsmanager != null) starter._adsmanager._initialize(starter.processBA);
		open(p, on);
	}

	/** Opens main with that remote config. */
	void open(int p, int on) throws Exception {
		String cfg = new String(Files.readAllBytes(StartApp.startBackend().toPath()));
		File f = File.createTempFile("remoteconfig", ".properties");
		f.deleteOnExit();
		// ".*" stops at the line end, so only that line changes: p = 1, on = 0 gives
		// "_adoption=1,0,3,0,2".
		Files.write(f.toPath(), cfg.replaceFirst("_adoption=.*", "_adoption=" + p + ",0,3," + on + ",2").getBytes());
		// Set before main is built, since the start reads the remote config from this file.
		System.setProperty("firebase.remoteconfig", f.getPath());
		m = Robolectric.buildActivity(main.class).setup().get();
		StartApp.settle(1000);
		am = starter._adsmanager;
		// Confirms the edited line reached the starter before any ad is shown.
		assertEquals(p, starter._option_adprovider);
	}

	PanelWrapper panel(int w, int h) {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(m.activityBA, "");
		m._activity.AddView(p.getObject(), 0, 0, w, h);
		return p;
	}

	/**
	 * Moves the main looper's clock forward s seconds and runs everything due by then, such as
	 * refresh timers.
	 */
	static void idleFor(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

	static TextView find(View v, String text) {
		// The first TextView whose text equals the given text exactly, or null if none does.
		return (TextView) views(v).stream().filter(t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text)).findFirst().orElse(null);
	}

	static int[] bounds(View v) {
		// Only views placed through a B4A layout have BALayout.LayoutParams; any other view throws
		// ClassCastException here.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		return new int[] {lp.left, lp.top, lp.width, lp.height};
	}

	/** The panel holds the provider's native ad laid out by the table: its title row in place, every drawable of the table shown. */
	void assertNative(int p, PanelWrapper panel, List table, int imageWidth, int layoutWidth) {
		int row = p == 0 ? 3 : 1; // AdMob: header + adchoices, ad label, headline...; Audience: options, title...
		TextView title = find(panel.getObject(), p == 0 ? "YOUR_ADMOB_NATIVE_UNIT_ID headline" : "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID advertiser");
		assertNotNull(title);
		Object[] r = (Object[]) table.Get(row);
		// Columns 1 to 4 of a table row are left, top, width and height.
		assertArrayEquals(new int[] {(int) r[1], (int) r[2], (int) r[3], (int) r[4]}, bounds(title));
		// the table is built from the item scale: text right of the image, up to 35dip from the right edge
		assertEquals(Common.DipToCurrent(2) + imageWidth, (int) r[1]);
		// The 37dip is the 2dip gap left of the text plus the 35dip right margin: at scale 1, a
		// 300 wide layout with an 80 wide image leaves 300 - 37 - 80 = 183.
		assertEquals(layoutWidth - Common.DipToCurrent(37) - imageWidth, (int) r[3]);
		for (int i = 0; i < table.getSize(); i++) {
			Object[] a = (Object[]) table.Get(i);
			// Only 20-column rows with column 0 true are checked, and the view must hold the very
			// same drawable instance.
			if (a.length == 20 && (boolean) a[0] && a[9] instanceof Drawable) assertTrue(views(panel.getObject()).stream().anyMatch(v -> v.getBackground() == a[9]));
		}
		assertEquals(starter._c_background, ((android.graphics.drawable.ColorDrawable) panel.getObject().getBackground()).getColor());
	}

	@Test
	public void nativeAdsPreloadTheRemoteCountAndFillBothMainAndPlayerPanelsByTheirTables() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 1);
			// Must run before the player panels are filled, since their tables use the player item
			// scale.
			starter._prepare_playeritemscale(); // as the player screen does
			PanelWrapper main1 = panel(300, 150), main2 = panel(280, 150), player1 = panel(300, 150), player2 = panel(300, 150);
			// two ads were preloaded (remote config's count): two panels fill at once, the third waits for a load
			am._show_mainnativead(main1);
			am._show_mainnativead2(main2);
			am._show_playernativead(player1);
			assertTrue(main1.getObject().getChildCount() > 0 && main2.getObject().getChildCount() > 0);
			// The third call found no preloaded ad, so its panel stays empty until a load
			// completes.
			assertEquals(0, player1.getObject().getChildCount());
			idle();
			am._show_playernativead2(player2);
			idle();
			int w = (int) starter._main_listviewitemsscale.width, screen = Common.GetDeviceLayoutValues(m.activityBA).Width;
			assertNative(p, main1, p == 0 ? am._adtemplaterows : am._mainnativelist, w, screen);
			// main2 is 280 wide, and its image is 0.8 of the item width.
			assertNative(p, main2, p == 0 ? am._adlayoutrows : am._adstatuslist, (int) (starter._main_listviewitemsscale.width * 0.8), 280);
			assertNative(p, player1, p == 0 ? am._adplayernativelist : am._auplayernativeids, w, am._layoutwidth);
			assertNative(p, player2, p == 0 ? am._adplayernativelist2 : am._auplayernativeids2, w, am._layoutwidth);
		}
	}

	/** The banner the wrapper put last into the group. */
	static TextView lastView(ViewGroup g) { return (TextView) g.getChildAt(g.getChildCount() - 1); }

	/** Shows the main banner (the height first, as main does) and a player banner in a panel; returns both views, loaded. */
	TextView[] showBanners() throws Exception {
		am._calcbannerheight(m._activity.getWidth());
		am._show_mainbannerad(m._activity);
		// The wrapper adds the banner last, so it is the activity's last child.
		TextView main = lastView(m._activity.getObject());
		PanelWrapper player = panel(300, 60);
		am._show_playerbannerad(player);
		idle();
		return new TextView[] {main, lastView(player.getObject())};
	}

	@Test
	public void mainBannerSitsAtTheBottomOfTheActivityAndPlayerBannerFillsItsPanel() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 1);
			TextView[] b = showBanners();
			int h = Common.DipToCurrent(50); // a 320x470dp screen
			// The main banner takes the full device width and the bottom 50dip of the activity.
			assertArrayEquals(new int[] {0, m._activity.getHeight() - h, Common.GetDeviceLayoutValues(m.activityBA).Width, h}, bounds(b[0]));
			assertEquals(p == 0 ? "YOUR_ADMOB_BANNER_UNIT_ID_1 headline" : "YOUR_AUDIENCE_PLACEMENT_ID_1 headline", b[0].getText().toString());
			int d = Common.DipToCurrent(1);
			// The player banner sits 1dip inside each edge: at scale 1, 298x58 in the 300x60
			// panel.
			assertArrayEquals(new int[] {d, d, 300 - 2 * d, 60 - 2 * d}, bounds(b[1]));
			assertEquals(p == 0 ? "YOUR_ADMOB_BANNER_UNIT_ID_2 headline" : "YOUR_AUDIENCE_PLACEMENT_ID_2 headline", b[1].getText().toString());
		}
	}

	@Test
	public void mainInterstitialShowsAfterEveryNCallsWithoutOneAndHidesThePlayerWhileItShows() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 1);
			// The player service must exist for _showplayer to be set.
			Robolectric.buildService(playservice.class).create(); // the player is running
			int n = starter._option_maxbackforshowads;
			for (int call = 1; call <= 2 * (n + 1); call++) {
				am._show_maininterstitialad();
				// With n = 3, calls 4 and 8 show the ad and hide the player, the rest keep it
				// shown; two full rounds check that the count starts over.
				assertEquals("call " + call, call % (n + 1) != 0, playservice._showplayer);
				idle(); // the ad loads, or is shown and closed
				// Whether it was shown or not, the player is back once the ad is closed.
				assertTrue(playservice._showplayer);
			}
		}
	}

	@Test
	public void pauseAndResumeStopAndStartTheBannerRefreshTimers() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 1);
			TextView[] b = showBanners();
			// With full screen off, the player banner is not reloaded by the app.
			videoplayer._fullscreen = false;
			// Texts are cleared so a reload shows up as non-empty text.
			b[0].setText("");
			b[1].setText("");
			idleFor(60);
			// Audience banners are reloaded every 60 s by the app (the player's only while it is full screen); AdMob reloads its own
			assertEquals(p == 1, b[0].length() > 0);
			assertEquals(0, b[1].length());
			videoplayer._fullscreen = true;
			idleFor(60);
			assertEquals(p == 1, b[1].length() > 0);
			am._pause_mainbannerad(true);
			am._pause_playerbannerad(true);
			b[0].setText("");
			b[1].setText("");
			// Two 60 s periods pass while paused without any reload.
			idleFor(120);
			assertEquals(0, b[0].length() + b[1].length());
			if (p == 1) am._aumainbannerad.destroyAd(); // invalidated while paused: reloaded on resume
			am._pause_mainbannerad(false);
			am._pause_playerbannerad(false);
			idle();
			assertEquals(p == 1, b[0].length() > 0);
			assertEquals(0, b[1].length());
			idleFor(60);
			assertEquals(p == 1, b[1].length() > 0);
			// No exception from adsmanager reached crashlog during all the pausing and resuming.
			assertFalse(logged("[adsmanager/"));
		}
	}

	@Test
	public void aRemoteConfigWithTheOtherProviderSwitchesTheNextAds() throws Exception {
		up(0, 1);
		PanelWrapper a = panel(300, 150);
		am._show_mainnativead(a);
		assertNotNull(find(a.getObject(), "YOUR_ADMOB_NATIVE_UNIT_ID headline"));
		open(1, 1); // main opens again; its remote config now names Audience Network
		am._show_mainnativead(a);
		assertNotNull(find(a.getObject(), "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID advertiser"));
		// The AdMob view was replaced, not kept beside the new ad.
		assertNull(find(a.getObject(), "YOUR_ADMOB_NATIVE_UNIT_ID headline"));
	}

	@Test
	public void withAdsOffNothingIsPreloadedAndEachPanelWaitsForItsOwnLoad() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 0);
			assertFalse(am._adsenabled2);
			PanelWrapper a = panel(300, 150);
			am._show_mainnativead(a);
			// Nothing was preloaded, so the panel stays empty until idle lets its own load finish.
			assertEquals(0, a.getObject().getChildCount());
			idle();
			assertNotNull(find(a.getObject(), p == 0 ? "YOUR_ADMOB_NATIVE_UNIT_ID headline" : "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID advertiser"));
		}
	}

	/** Whether crashlog reported an exception whose text starts so. */
	static boolean logged(String start) {
		return StartApp.crashReports().stream().anyMatch(l -> l.startsWith(start));
	}

	/** Records the events of the ads manager's BA (as a Wait For that waits again). */
	static ArrayList<String> events(BA ba, String... names) {
		ArrayList<String> seen = new ArrayList<>();
		for (String e : names)
			BA.waitFor(e, ba, new BA.ResumableSub() {
				public void resume(BA b, Object[] r) {
					seen.add(e);
					// A Wait For resumes once; waiting again catches the next raise of the same
					// event.
					BA.waitFor(e, ba, this, null);
				}
			}, null);
		return seen;
	}

	@Test
	public void loadErrorsReachTheErrorSubsAndTheNextCallTriesAgain() throws Exception {
		for (int p = 0; p < 2; p++) {
			up(p, 1);
			Robolectric.buildService(playservice.class).create();
			String banner = p == 0 ? "adbannerad_adfailedtoload" : "aubannerad_error", inter = p == 0 ? "adinterstitialad_adfailedtoload" : "auinterstitialad_error";
			assertTrue(am.getBA().subExists(banner) && am.getBA().subExists(inter));
			ArrayList<String> seen = events(am.getBA(), banner, inter);
			if (p == 1) {
				// an Audience banner before its height is known: the error is logged through crashlog
				am._show_mainbannerad(m._activity);
				assertTrue(logged("[adsmanager/show_aumainbannerad]-"));
			}
			(p == 0 ? am._adplayerbannerids : am._audienceplacementids)[0] = "";
			(p == 0 ? am._admobinterstitialids : am._audienceinterstitialids)[0] = "";
			// With the first banner and interstitial ids emptied just above, these loads fail and
			// the main banner gets no text.
			TextView b = showBanners()[0];
			assertEquals(0, b.length());
			int n = starter._option_maxbackforshowads;
			for (int call = 1; call <= n + 1; call++) {
				am._show_maininterstitialad();
				// No interstitial ever loads, so even call n + 1 leaves the player shown.
				assertTrue(playservice._showplayer);
				idle();
			}
			ArrayList<String> expected = new ArrayList<>();
			expected.add(banner);
			for (int call = 1; call <= n + 1; call++) expected.add(inter);
			// One banner error, and one interstitial error per call: each call tries to load
			// again.
			assertEquals(expected, seen);
		}
	}
}
