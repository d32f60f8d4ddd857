/*
 * Robolectric tests that drive the menu and auto-link wrappers through a BA whose subs come from
 * the nested module class. Raised events land in its static method and are recorded in clicks. The
 * menu test checks state names. The link test checks the spans found, their click events as mode
 * and text, the URL colour, and that the plain text stays unchanged.
 */
package anywheresoftware.b4a.objects;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import anywheresoftware.b4a.BA;
import com.talnorix.materialmenu.MSMaterialMenu;
import velreRo.velreRoWrapper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The material menu and auto-link text libraries as a B4A module uses them. */
@RunWith(RobolectricTestRunner.class)
public class ViewLibrariesTest {
    /**
     * Static because the module's static sub appends to it; it is cleared before the spans are
     * clicked.
     */
    static final ArrayList<String> clicks = new ArrayList<>();

    public static class module {
        public static void _links_click(String mode, String text) { clicks.add(mode + ":" + text); }
    }

    static BA ba() {
        // Each call builds a fresh BA, and loadHtSubs on module makes _links_click reachable for
        // the event name "Links".
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "gartalia.musicvideo", "t.module");
        ba.loadHtSubs(module.class);
        return ba;
    }

    @Test
    public void materialMenuStatesByName() {
        MSMaterialMenu m = new MSMaterialMenu();
        m.Initialize(ba(), "menu");
        assertEquals("BURGER", m.getState());
        m.setState("X");
        m.setState("nonsense"); // ignored by setState
        assertEquals("X", m.getState());
        m.setTransformationDuration(0);
        m.animateState("nonsense"); // animate falls back to BURGER
        assertEquals("BURGER", m.getState());
        m.animateState("CHECK");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("CHECK", m.getState());
    }

    @Test
    public void autoLinkTextRaisesClickWithModeAndText() {
        velreRoWrapper v = new velreRoWrapper();
        v.Initialize(ba(), "Links");
        v.addMode(new String[] {velreRoWrapper.MODE_URL, velreRoWrapper.MODE_HASHTAG, velreRoWrapper.MODE_EMAIL, "url", velreRoWrapper.MODE_MENTION});
        v.setUrlModeColor(Color.RED);
        v.setAutoLinkText("Watch www.example.org/v?id=1, #music or mail me@x.org @bob");
        // The wrapper's view holds the linked text as a Spanned, with each link as a
        // ClickableSpan.
        Spanned s = (Spanned) v.getObject().getText();
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        assertEquals(4, spans.length); // the mail's "@x" is no mention
        clicks.clear();
        for (ClickableSpan c : spans)
            c.onClick(v.getObject());
        // Sorting makes the check independent of the order in which the spans were returned.
        java.util.Collections.sort(clicks);
        assertEquals("[Email:me@x.org, Hashtag:#music, Mention:@bob, Url:www.example.org/v?id=1]", clicks.toString());
        android.text.TextPaint tp = new android.text.TextPaint();
        spans[0].updateDrawState(tp); // the URL, found first
        assertEquals(Color.RED, tp.getColor());
        assertEquals("Watch www.example.org/v?id=1, #music or mail me@x.org @bob", v.getText());
    }
}
