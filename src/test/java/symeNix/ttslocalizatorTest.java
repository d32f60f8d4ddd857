package symeNix;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import symeNix.symeNix.ttslocalizator;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The localizer as starter starts it: strings.db from the assets, the device language, then a forced one. */
@RunWith(RobolectricTestRunner.class)
public class ttslocalizatorTest {
    /**
     * JUnit builds a new instance per test, so this holds the default locale as it was before the
     * test.
     */
    final Locale saved = Locale.getDefault();

    @After
    public void restore() { Locale.setDefault(saved); }

    static ttslocalizator start(String deviceLanguage) throws Exception {
        // The default locale is set before _initialize, which reads the device language from it.
        Locale.setDefault(new Locale(deviceLanguage));
        ttslocalizator t = new ttslocalizator();
        t._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "symeNix", "t.starter"), File.getDirAssets(), "strings.db");
        return t;
    }

    @Test
    public void localizesByDeviceLanguageWithFallbackAndForcedLanguage() throws Exception {
        ttslocalizator th = start("th");
        assertEquals("th", th._getlanguage());
        // A key given in mixed case still matches, because keys are looked up in lower case.
        assertEquals("\u0e15\u0e01\u0e25\u0e07", th._localize("Button_OK")); // keys are looked up in lower case

        ttslocalizator fr = start("fr"); // no rows for "fr": it switches to the rows of "en"
        assertEquals("en", fr._getlanguage());
        assertEquals("Close", fr._localize("button_close"));
        // An unknown key comes back unchanged.
        assertEquals("not_a_key", fr._localize("not_a_key"));
        // Forcing a language changes later lookups without a new _initialize.
        fr._forcelocale("th");
        assertEquals("\u0e1b\u0e34\u0e14", fr._localize("button_close"));
    }
}
