/*
 * Exercises the Audience Network wrappers through AdCaller, which supplies the BA, fresh panels
 * and an events list filled by the subs for the "Ad" prefix. idle() lets ad callbacks run before
 * events and views are checked. Placement id "unit" is expected to give ads whose texts begin with
 * "unit", and an empty id the "No placement id" error. The audience_native2 tests follow its
 * preload queue: ads are loaded ahead up to maxPreloadNum, loadAdFromList fills a panel at once
 * from a stored ad or queues it, and failures in a row stop the retries.
 */
package telriTec;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static adtest.AdCaller.idle;
import static adtest.AdCaller.layout;
import static adtest.AdCaller.views;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adtest.AdCaller;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Audience Network wrappers as a B4A module uses them: events reach the caller's subs, ads land in its panels. */
@RunWith(RobolectricTestRunner.class)
public class AudienceWrappersTest {
    /**
     * Built anew per test, so its events list starts empty.
     */
    AdCaller c;
    PanelWrapper panel;

    @Before
    public void setUp() {
        c = new AdCaller();
        panel = c.panel();
    }

    static java.util.List<String> texts(PanelWrapper p) {
        // Every TextView text in the panel's view tree, in the order views() returns them.
        return views(p.getObject()).stream().filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString()).toList();
    }

    static View textView(PanelWrapper p, String text) {
        // The first TextView with exactly this text; get() throws when none matches, which fails
        // the test.
        return views(p.getObject()).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).findFirst().get();
    }

    static int image(PanelWrapper p, Class<? extends ViewGroup> holder) {
        ViewGroup g = (ViewGroup) views(p.getObject()).stream().filter(holder::isInstance).findFirst().get();
        // The holder's first child is expected to be an ImageView with a ColorDrawable, whose
        // colour tells one image from another.
        return ((ColorDrawable) ((ImageView) g.getChildAt(0)).getDrawable()).getColor();
    }

    /** The custom native layout: every text of the ad, the cover in the media view and the icon. */
    static void assertCustomAd(PanelWrapper p, boolean withMedia) {
        // Only membership is checked, so the layout may place the texts in any order.
        assertTrue(texts(p).containsAll(asList("unit advertiser", "unit social", "unit sponsored", "unit action", "unit headline", "unit ad", "unit body")));
        // Different colours show that the media view and the icon received different images.
        if (withMedia) assertNotEquals(image(p, MediaView.class), image(p, AdIconView.class));
        else image(p, AdIconView.class); // fails unless the icon view holds an image
    }

    @Test
    public void bannerAndMediumRectangleLoadIntoThePanel() {
        audience_banner b50 = new audience_banner(), b90 = new audience_banner();
        // Two banners of different heights, to check that both heights load.
        b50.initializeAd(c.ba, "Ad", "unit", b50.BANNER_HEIGHT_50);
        b90.initializeAd(c.ba, "Ad", "unit", b90.BANNER_HEIGHT_90);
        audience_mediumRectBanner rect = new audience_mediumRectBanner();
        rect.initializeAd(c.ba, "Ad", "unit");
        // Stacked at y 0, 50 and 140, since 50 plus 90 is 140.
        panel.AddView(b50.getObject(), 0, 0, 320, 50);
        panel.AddView(b90.getObject(), 0, 50, 320, 90);
        panel.AddView(rect.getObject(), 0, 140, 300, 250);
        b50.loadAd();
        b90.loadAd();
        rect.loadAd();
        idle();
        // One adloaded per ad, three in all, and no other event.
        assertEquals(asList("adloaded", "adloaded", "adloaded"), c.events);
        assertEquals(asList("unit headline", "unit headline", "unit headline"), texts(panel));
        // Not invalidated while alive; destroyAd is expected to set it for both.
        assertFalse(b50.isAdInvalidated() || rect.isAdInvalidated());
        b50.destroyAd();
        rect.destroyAd();
        assertTrue(b50.isAdInvalidated() && rect.isAdInvalidated());
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        audience_interstitial ad = new audience_interstitial();
        ad.initializeAd(c.ba, "Ad", "unit");
        // The load completes only when idle() runs the callbacks.
        ad.loadAd();
        idle();
        assertTrue(ad.isAdLoaded());
        assertFalse(ad.isAdInvalidated());
        // true means the loaded ad was shown.
        assertTrue(ad.showAd());
        idle();
        assertFalse(ad.showAd()); // shown once
        // The dismissal arrives during the idle after showing.
        assertEquals(asList("adloaded", "interstitialdisplayed", "interstitialdismissed"), c.events);
    }

    @Test
    public void nativeAdAsTemplateAndAsCustomLayout() {
        audience_native template = new audience_native(), custom = new audience_native();
        PanelWrapper p2 = c.panel();
        // The template ad goes into panel and the custom one into p2, so their views can be
        // checked apart.
        template.initializeAd(c.ba, "Ad", "unit", panel.getObject());
        template.loadAd(audience_native.TemplateAd_HEIGHT_300, audience_native.Ad_noAttribute);
        custom.initializeAd(c.ba, "Ad", "unit", p2.getObject());
        custom.loadAd(audience_native.CustomizedAd, layout(10));
        idle();
        // Each ad raises mediadownloaded before adloaded, in the order the loads were started.
        assertEquals(asList("mediadownloaded", "adloaded", "mediadownloaded", "adloaded"), c.events);
        // The template shows only headline, body and action, while the custom layout shows every
        // text.
        assertEquals(asList("unit headline", "unit body", "unit action"), texts(panel));
        assertCustomAd(p2, true);
        assertTrue(template.isAdLoaded() && custom.isAdLoaded());
    }

    @Test
    public void nativeBannerAsTemplateAndAsCustomLayout() {
        audience_nativebanner template = new audience_nativebanner(), custom = new audience_nativebanner();
        PanelWrapper p2 = c.panel();
        List attributes = new List();
        attributes.Initialize();
        // One attribute row: five colours, a typeface and two false flags.
        attributes.Add(new Object[]{Color.WHITE, Color.BLACK, Color.BLUE, Color.GRAY, Color.WHITE, Typeface.DEFAULT, false, false});
        template.initializeAd(c.ba, "Ad", "unit", panel.getObject());
        template.loadAd(audience_nativebanner.TemplateAd_HEIGHT_100, attributes);
        custom.initializeAd(c.ba, "Ad", "unit", p2.getObject());
        List rows = layout(9);
        ((Object[]) rows.Get(1))[17] = 0.5f; // the title half transparent
        custom.loadAd(audience_nativebanner.CustomizedAd, rows);
        idle();
        // Only the count of adloaded events is checked here.
        assertEquals(2, frequency(c.events, "adloaded"));
        assertEquals(asList("unit headline", "unit body", "unit action"), texts(panel));
        assertCustomAd(p2, false);
        // The 0.5 placed at index 17 of row 1 appears as the alpha of the advertiser text.
        assertEquals(0.5f, textView(p2, "unit advertiser").getAlpha(), 0f);
        // a reload to refresh the ad replaces the one shown
        template.loadAd(audience_nativebanner.TemplateAd_HEIGHT_100, attributes);
        idle();
        // Still three texts, so the reloaded template replaced the old one instead of being added
        // beside it.
        assertEquals(asList("unit headline", "unit body", "unit action"), texts(panel));
    }

    @Test
    public void native2TemplateFillsThePanelWidth() {
        audience_native2 ad = new audience_native2();
        ad.initializeAd(c.ba, "Ad", "unit");
        // native2 gets its panel at load time rather than at initializeAd.
        ad.loadAd(panel.getObject(), audience_native2.TemplateAd_HEIGHT_300, audience_native2.Ad_noAttribute);
        idle();
        ViewGroup g = panel.getObject();
        // An exact 320 width, so the template's width can be compared with the panel's.
        g.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        g.layout(0, 0, 320, 1000);
        // The headline's parent is the template view, which is expected to take the full 320.
        assertEquals(320, ((View) textView(panel, "unit headline").getParent()).getWidth()); // the template view
    }

    @Test
    public void native2LoadsPreloadsAndServesItsQueue() {
        audience_native2 ad = new audience_native2();
        // At most one ad is loaded ahead.
        ad.maxPreloadNum = 1;
        ad.initializeAd(c.ba, "Ad", "unit");
        ad.loadAd(panel.getObject(), audience_native2.CustomizedAd, layout(10));
        // Fills the preload list after the shown ad.
        ad.prepareAds2List(audience_native2.CustomizedAd);
        idle();
        assertCustomAd(panel, true);
        // A single adloaded covers the shown ad and the preload together.
        assertEquals(1, frequency(c.events, "adloaded"));
        // the preloaded ad is shown at once; the next panel waits in the queue for a new load
        PanelWrapper p1 = c.panel(), p2 = c.panel();
        // p1 is filled from the preloaded ad with no idle in between.
        ad.loadAdFromList(p1.getObject(), audience_native2.CustomizedAd, layout(10));
        assertCustomAd(p1, true);
        ad.loadAdFromList(p2.getObject(), audience_native2.CustomizedAd, layout(10));
        // No stored ad is left, so p2 stays empty until the next load completes.
        assertEquals(0, p2.getObject().getChildCount());
        idle();
        assertCustomAd(p2, true);
        assertEquals(3, frequency(c.events, "adloaded"));
        assertEquals(4, frequency(c.events, "mediadownloaded")); // shown, preloaded, refilled, queued
    }

    @Test
    public void emptyPlacementIdRaisesTheErrorEvent() {
        audience_banner banner = new audience_banner();
        // An empty placement id makes every load fail.
        banner.initializeAd(c.ba, "Ad", "", banner.BANNER_HEIGHT_50);
        banner.loadAd();
        audience_interstitial inter = new audience_interstitial();
        inter.initializeAd(c.ba, "Ad", "");
        inter.loadAd();
        idle();
        // Nothing loaded, so showAd returns false and adds no event, leaving only the two errors.
        assertFalse(inter.isAdLoaded());
        assertFalse(inter.showAd());
        assertEquals(asList("error No placement id", "error No placement id"), c.events);
    }

    @Test
    public void native2StopsRetryingAtTheErrorLimit() {
        audience_native2 ad = new audience_native2();
        // Two ads may be preloaded.
        ad.maxPreloadNum = 2;
        ad.initializeAd(c.ba, "Ad", "");
        ad.loadAd(panel.getObject(), audience_native2.CustomizedAd, layout(10));
        idle();
        assertEquals(3, c.events.size()); // maxErrorNum failures in a row, then no more retries
        ad.prepareAds2List(audience_native2.CustomizedAd);
        idle();
        // prepareAds2List makes three more failed attempts: 3 plus 3 gives 6.
        assertEquals(6, c.events.size());
        ad.loadAdFromList(panel.getObject(), audience_native2.CustomizedAd, layout(10)); // queued; the failure count is still at the limit, so it is dropped
        idle();
        // One error more than the 6 before, from the queued request.
        assertEquals(7, frequency(c.events, "error No placement id"));
        // The dropped request leaves the panel empty.
        assertEquals(0, panel.getObject().getChildCount());
        // the dropped queue is empty again, so a new request starts a load
        ad.initializeAd(c.ba, "Ad", "unit");
        // With a valid id, the queued request now loads into the panel.
        ad.loadAdFromList(panel.getObject(), audience_native2.CustomizedAd, layout(10));
        idle();
        assertCustomAd(panel, true);
    }

    @Test
    public void native2PreloadsNoMoreThanMaxWhenAFailureFollowsClearAdsList() {
        audience_native2 ad = new audience_native2();
        ad.maxPreloadNum = 1;
        ad.initializeAd(c.ba, "Ad", "");
        ad.prepareAds2List(audience_native2.CustomizedAd); // this request will fail
        // Cleared while the failing preload is still pending.
        ad.clearAdsList();
        // A valid id is set before idle() runs the pending callbacks.
        ad.initializeAd(c.ba, "Ad", "unit");
        idle();
        // Exactly one ad was loaded, within the maxPreloadNum of 1.
        assertEquals(1, frequency(c.events, "mediadownloaded"));
    }
}
