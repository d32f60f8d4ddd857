/*
 * Writes a 64x36 PNG to the cache folder and loads it through UniversalImageLoader set up with an
 * empty event prefix. Each result reaches a static sub of the nested module class, and that sub
 * appends a line to the shared events list. await takes those lines off one at a time while it
 * idles the main looper. The loader is initialized and used, then reconfigured with fresh options
 * and config. After that it loads the image at a smaller size and then tries a file that does not
 * exist.
 */
package galneTo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image loader set up as starter sets it up (event prefix ""), then set up again with new options. */
@RunWith(RobolectricTestRunner.class)
public class UniversalImageLoaderTest {
    /**
     * Static because the static subs write to it; setUp empties it before each test.
     */
    static final ArrayList<String> events = new ArrayList<>();

    /** starter's prefix "" makes the event names "_onloading..."; B4A names such subs with one more "_". */
    public static class module {
        /**
         * Records the tag and the width of the decoded bitmap, so the first load can be checked
         * against 64.
         */
        public static void __onloadingcomplete(String uri, Object view, Bitmap bmp, Object tag) { events.add("complete " + tag + " " + bmp.getWidth()); }
        public static void __onloadingfailed(String uri, Object view, String reason, Object tag) { events.add("failed " + tag); }
    }

    /** A new process: the loader is a singleton that an earlier test's start may have set up. */
    @Before
    public void setUp() { ImageLoader.getInstance().destroy(); events.clear(); }

    /**
     * Builds a new option set on each call: RGB_565 bitmaps, memory and disk caching, no delay
     * before loading, and exact scaling.
     */
    static uilOptions options(BA ba) {
        uilOptions o = new uilOptions();
        o.Initialize(ba);
        return o.bitmapConfig565().cacheInMemory(true).cacheOnDisc(true).delayBeforeLoading(0).imageScaleTypeEXACTLY();
    }

    /**
     * Three worker threads, one cached size per image in memory, extra cache options bounded at
     * 320x180, a 10 MiB memory cache and a 20 MiB disk cache.
     */
    static imageLoaderConfig config(BA ba) {
        imageLoaderConfig c = new imageLoaderConfig();
        c.Initialize(ba);
        return c.ThreadPoolSize(3).denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(320, 180).memoryCacheSize(10 * 1024 * 1024)
                .diskCacheExtraOptions(320, 180).diskCacheSize(20 * 1024 * 1024);
    }

    /**
     * Waits about five seconds at most, idling the main looper on each pass so that callbacks
     * posted there can run. If no event arrives, remove(0) throws IndexOutOfBoundsException and
     * the test fails.
     */
    static String await() throws InterruptedException {
        for (int i = 0; i < 500 && events.isEmpty(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        return events.remove(0);
    }

    @Test
    public void loadsImagesBeforeAndAfterTheConfigIsUpdated() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "galneTo", "t.starter");
        // Registers the module's subs so the BA can find the event handlers by name.
        ba.loadHtSubs(module.class);
        UniversalImageLoader uil = new UniversalImageLoader();
        // Before Initialize the loader reports that it is not initialized, because setUp destroyed
        // any earlier singleton setup.
        assertFalse(uil.IsInited());
        uil.Initialize(ba, "", options(ba), config(ba));
        uil.loadImage_Event("file://" + png, "a");
        assertEquals("complete a 64", await());

        uil.UpdateOptionsAndConfig(options(ba), config(ba)); // as starter does on a theme change
        assertTrue(uil.IsInited());
        // Loads at a 32x18 target; only the tag is checked because the delivered width depends on
        // the sizing.
        uil.loadImage_Size_Options_Event("file://" + png, 32, 18, "b");
        assertTrue(await().startsWith("complete b"));
        // A file URI with nothing behind it has to raise the failed event and not the complete
        // one.
        uil.loadImage_Options_Event("file://" + png + ".missing", "c");
        assertEquals("failed c", await());
    }
}
