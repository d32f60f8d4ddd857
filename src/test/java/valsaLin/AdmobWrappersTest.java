/*
 * Exercises the Mobile Ads wrappers through AdCaller. Each test builds an ad with the "Ad" event
 * prefix, loads it, runs idle() so the callbacks fire, then checks the events list and the views
 * placed in the panel. Unit id "unit" is expected to give texts beginning with "unit", and an
 * empty id the ERROR_CODE_INVALID_REQUEST failure. Native ad views are found by integer tags, and
 * assertAdViewHolds checks that the tagged asset views sit inside the NativeAdView. The
 * admob_nativeunified2 tests follow its preload queue and its limit on failed retries.
 */
package valsaLin;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static adtest.AdCaller.idle;
import static adtest.AdCaller.layout;
import static adtest.AdCaller.views;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adtest.AdCaller;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeAdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mobile Ads wrappers as a B4A module uses them: events reach the caller's subs, ads land in its panels. */
@RunWith(RobolectricTestRunner.class)
public class AdmobWrappersTest {
    AdCaller c;
    PanelWrapper panel;

    @Before
    public void setUp() {
        c = new AdCaller();
        panel = c.panel();
    }

    /**
     * The int tag is boxed to an Integer, and findViewWithTag compares tags with equals, so a view
     * tagged with the Integer 3 matches 3.
     */
    static String text(ViewGroup g, int tag) { return ((TextView) g.findViewWithTag(tag)).getText().toString(); }

    /**
     * The image assets are expected to hold ColorDrawables, whose colours tell the images apart.
     */
    static int color(ViewGroup g, int tag) { return ((ColorDrawable) ((ImageView) g.findViewWithTag(tag)).getDrawable()).getColor(); }

    /**
     * Checks the texts by tag: attribution 2, headline 3, body 4, advertiser 7 and action 9, with
     * the action text red, then compares the images tagged 10 and 11.
     */
    static void assertUnifiedAd(ViewGroup g) {
        assertEquals("Ad", text(g, 2));
        assertEquals("unit headline", text(g, 3));
        assertEquals("unit body", text(g, 4));
        assertEquals("unit advertiser", text(g, 7));
        assertEquals("unit action", text(g, 9));
        assertEquals(Color.RED, ((TextView) g.findViewWithTag(9)).getCurrentTextColor());
        assertNotEquals(color(g, 10), color(g, 11)); // main image and icon
    }

    /** The panel's native ad view, which holds the asset views tagged first to last, so the SDK can track them. */
    static ViewGroup assertAdViewHolds(ViewGroup panel, int first, int last) {
        // A null here turns into the assertNotNull message instead of a cast or lookup failure.
        ViewGroup adView = (ViewGroup) views(panel).stream().filter(v -> v instanceof NativeAdView).findFirst().orElse(null);
        assertNotNull("no ad view in the panel", adView);
        // Searches only the ad view's subtree, so a tagged view found elsewhere in the panel fails
        // the check.
        for (int tag = first; tag <= last; tag++) assertNotNull("view " + tag + " outside the ad view", adView.findViewWithTag(tag));
        return adView;
    }

    @Test
    public void bannersOfEverySizeLoadIntoThePanel() {
        // Mobile Ads is initialized before any banner is created.
        new admob_MobileAds().initializeMobileAds(c.ba, "app");
        ArrayList<admob_banner> banners = new ArrayList<>();
        // Eight fixed sizes, plus b2 below with a 320 width and AUTO_HEIGHT, make nine banners.
        for (AdSize size : asList(admob_banner.SIZE_BANNER_320X50, admob_banner.SIZE_LARGE_BANNER_320X100, admob_banner.SIZE_FULL_BANNER_468X60,
                admob_banner.SIZE_LEADERBOARD_728X90, admob_banner.SIZE_MEDIUMRECT_300X250, admob_banner.SIZE_SMART_BANNER,
                admob_banner.SIZE_WIDE_SKYSCRAPER_160X600, admob_banner.SIZE_FLUID)) {
            admob_banner b = new admob_banner();
            b.initializeAd(c.ba, "Ad", "unit", size);
            banners.add(b);
        }
        admob_banner b2 = new admob_banner();
        b2.initializeAd2(c.ba, "Ad", "unit", 320, admob_banner.AUTO_HEIGHT);
        banners.add(b2);
        for (admob_banner b : banners) {
            // Every banner is added at 0,0 in the same box, so the panel's children stay in the
            // order they were added.
            panel.AddView(b.getObject(), 0, 0, 320, 50);
            b.loadAd();
            // Pause and Resume right after loadAd do not stop the load: all nine banners still
            // raise adloaded.
            b.Pause();
            b.Resume();
        }
        idle();
        assertEquals(9, frequency(c.events, "adloaded"));
        // Nine events in all, so no event besides adloaded fires.
        assertEquals(9, c.events.size());
        // Child 8 is b2, the ninth view added.
        assertEquals("unit headline", ((TextView) panel.getObject().getChildAt(8)).getText().toString());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        admob_interstitial ad = new admob_interstitial();
        ad.initializeAd(c.ba, "Ad", "unit");
        ad.loadAd();
        // Loading completes only after idle(), so isLoaded is still false here.
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
        ad.ShowAd();
        idle();
        // Showing the ad uses it up.
        assertFalse(ad.isLoaded());
        assertEquals(asList("adloaded", "adopened", "adclosed"), c.events);
    }

    @Test
    public void rewardedVideoRewardsTheCaller() {
        admob_rewardvideo ad = new admob_rewardvideo();
        ad.initializeAd(c.ba, "Ad");
        ad.loadAd("unit");
        idle();
        assertTrue(ad.isLoaded());
        ad.ShowAd();
        idle();
        // The reward arrives before adclosed, and all events come in this order.
        assertEquals(asList("adloaded", "adopened", "rewardedvideostarted", "rewardedvideocompleted", "rewarded", "adclosed"), c.events);
    }

    @Test
    public void requestBuilderServesEveryLoad() {
        // One builder, reused by a banner, an interstitial and a rewarded video.
        admob_adrequestbuilder rb = new admob_adrequestbuilder().Initialize().AddTestDevice("device").NonPersonalizedAds();
        admob_banner banner = new admob_banner();
        banner.initializeAd(c.ba, "Ad", "unit", admob_banner.SIZE_BANNER_320X50);
        banner.loadAdWithBuilder(rb);
        // A second load on the same banner: four loads in all, each raising adloaded.
        banner.loadAdWithTestDevice("device");
        admob_interstitial inter = new admob_interstitial();
        inter.initializeAd(c.ba, "Ad", "unit");
        inter.loadAdWithBuilder(rb);
        admob_rewardvideo reward = new admob_rewardvideo();
        reward.initializeAd(c.ba, "Ad");
        reward.loadAdWithBuilder("unit", rb);
        idle();
        assertEquals(asList("adloaded", "adloaded", "adloaded", "adloaded"), c.events);
    }

    @Test
    public void nativeUnifiedFillsItsPanel() {
        admob_nativeunified ad = new admob_nativeunified();
        ad.initializeAd(c.ba, "Ad", "unit", panel.getObject());
        ad.SetLayout(0, 0, 320, 200); // the wrapped ad view is there from initializeAd on
        ad.loadAd(layout(11, "Ad"));
        idle();
        // unifiednativeadloaded is raised before the general adloaded.
        assertEquals(asList("unifiednativeadloaded", "adloaded"), c.events);
        assertUnifiedAd(panel.getObject());
        // The wrapper's object is the NativeAdView itself, and it holds tags 1 to 11.
        assertSame(ad.getObject(), assertAdViewHolds(panel.getObject(), 1, 11));
    }

    @Test
    public void nativeUnified2LoadsPreloadsAndServesItsQueue() {
        admob_nativeunified2 ad = new admob_nativeunified2();
        // At most one ad is loaded ahead.
        ad.maxPreloadNum = 1;
        ad.initializeAd(c.ba, "Ad", "unit");
        ad.loadAd(panel.getObject(), layout(11, "Ad"));
        ad.prepareAds2List();
        idle();
        assertUnifiedAd(panel.getObject());
        assertEquals(asList("unifiednativeadloaded", "adloaded", "adloaded"), c.events); // the shown ad, the preloaded one
        // the preloaded ad is shown at once; the next panel waits in the queue for a new load
        PanelWrapper p1 = c.panel(), p2 = c.panel();
        ad.loadAdFromList(p1.getObject(), layout(11, "Ad"));
        // Filled at once from the preloaded ad, with no idle.
        assertUnifiedAd(p1.getObject());
        ad.loadAdFromList(p2.getObject(), layout(11, "Ad"));
        // Queued, so p2 stays empty until the next load finishes.
        assertEquals(0, p2.getObject().getChildCount());
        idle();
        assertUnifiedAd(p2.getObject());
        assertEquals(3, frequency(c.events, "unifiednativeadloaded"));
    }

    @Test
    public void nativeUnified2AttachesItsAdViewWithoutTheAdChoicesView() {
        admob_nativeunified2 ad = new admob_nativeunified2();
        ad.initializeAd(c.ba, "Ad", "unit");
        List l = layout(11, "Ad");
        ((Object[]) l.Get(1))[0] = false; // no AdChoices view
        // With no AdChoices view, tag 1 is absent, so the check below starts at tag 2.
        ad.loadAd(panel.getObject(), l);
        idle();
        assertAdViewHolds(panel.getObject(), 2, 11);
    }

    @Test
    public void nativeAdvancedFillsItsPanelWithAnAppInstallAd() {
        admob_nativeadvanced ad = new admob_nativeadvanced();
        ad.initializeAd(c.ba, "Ad", "unit", panel.getObject());
        List install = layout(10, "Ad");
        // Row 3 sets up the headline view, tag 3; its elements 3 and 4 hold width 100 and height
        // 20.
        Object[] headline = (Object[]) install.Get(3);
        headline[19] = true; // shrink the headline's box to its text
        ad.loadAd(install, layout(8, "Ad"));
        idle();
        // The ad that loads is an app install ad, laid out with the first list.
        assertEquals(asList("appinstalladloaded", "adloaded"), c.events);
        ViewGroup g = panel.getObject();
        assertEquals("unit headline", text(g, 3));
        // Tag 6 holds the store text of the app install ad.
        assertEquals("unit store", text(g, 6));
        assertEquals("unit action", text(g, 8));
        assertNotEquals(color(g, 9), color(g, 10));
        assertAdViewHolds(g, 1, 10);
        // the box shrinks for this ad; the caller's box stays as given for the next, maybe longer, headline
        assertTrue(g.findViewWithTag(3).getLayoutParams().width < 100);
        // The caller's row still holds width 100 and height 20.
        assertEquals(asList(100, 20), asList(headline[3], headline[4]));
    }

    @Test
    public void emptyUnitIdRaisesTheErrorEvent() {
        admob_banner banner = new admob_banner();
        banner.initializeAd(c.ba, "Ad", "", admob_banner.SIZE_BANNER_320X50);
        banner.loadAd();
        admob_interstitial inter = new admob_interstitial();
        inter.initializeAd(c.ba, "Ad", "");
        inter.loadAd();
        idle();
        // Nothing loaded, so ShowAd raises no event.
        assertFalse(inter.isLoaded());
        inter.ShowAd();
        idle();
        // One failure per ad, two in all.
        assertEquals(asList("adfailedtoload ERROR_CODE_INVALID_REQUEST", "adfailedtoload ERROR_CODE_INVALID_REQUEST"), c.events);
    }

    @Test
    public void nativeUnified2StopsRetryingAtTheErrorLimit() {
        admob_nativeunified2 ad = new admob_nativeunified2();
        // Two ads may be preloaded.
        ad.maxPreloadNum = 2;
        // An empty unit id makes every load fail.
        ad.initializeAd(c.ba, "Ad", "");
        ad.loadAd(panel.getObject(), layout(11, "Ad"));
        idle();
        assertEquals(3, c.events.size()); // maxErrorNum failures in a row, then no more retries
        ad.prepareAds2List();
        idle();
        // prepareAds2List adds three more failures: 3 plus 3 gives 6.
        assertEquals(6, c.events.size());
        ad.loadAdFromList(panel.getObject(), layout(11, "Ad")); // queued; the failure count is still at the limit, so it is dropped
        idle();
        // The 6 earlier failures plus one for the queued request.
        assertEquals(7, frequency(c.events, "adfailedtoload ERROR_CODE_INVALID_REQUEST"));
        // The dropped request leaves the panel empty.
        assertEquals(0, panel.getObject().getChildCount());
        // the dropped queue is empty again, so a new request starts a load
        ad.initializeAd(c.ba, "Ad", "unit");
        // With a valid id, the queued request now fills the panel.
        ad.loadAdFromList(panel.getObject(), layout(11, "Ad"));
        idle();
        assertUnifiedAd(panel.getObject());
    }
}
