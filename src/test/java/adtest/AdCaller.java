package adtest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/** A B4A class module as the ad wrappers' callers are: its subs _ad_* receive the events of wrappers initialized with
 *  the event name "Ad" (both SDKs' event names) and record them; its panels take the ads. */
public class AdCaller {
    public final BA ba;
    public final ArrayList<String> events = new ArrayList<>();

    public AdCaller() {
        // The outer BA wraps a process-level BA and has this instance as its event target, the way
        // a class module's BA is set up.
        ba = new BA(new BA(RuntimeEnvironment.getApplication(), null, null, "adtest", "adtest.main"), this, null, "adtest.caller");
        // Registers the public _ad_* subs, so events raised as "ad_..." reach them. An event
        // without a sub here goes unrecorded, and the test sees nothing.
        ba.loadHtSubs(getClass());
    }
    public void _ad_adloaded() { events.add("adloaded"); }
    public void _ad_adfailedtoload(String error) { events.add("adfailedtoload " + error); }
    public void _ad_adopened() { events.add("adopened"); }
    public void _ad_adclosed() { events.add("adclosed"); }
    public void _ad_unifiednativeadloaded() { events.add("unifiednativeadloaded"); }
    public void _ad_appinstalladloaded() { events.add("appinstalladloaded"); }
    /**
     * Records whether a RewardItem came with the event, so tests can tell a missing item from a
     * delivered one.
     */
    public void _ad_rewarded(Object reward) { events.add(reward instanceof RewardItem ? "rewarded" : "rewarded without item"); }
    public void _ad_rewardedvideostarted() { events.add("rewardedvideostarted"); }
    public void _ad_rewardedvideocompleted() { events.add("rewardedvideocompleted"); }
    public void _ad_error(String message) { events.add("error " + message); }
    public void _ad_mediadownloaded() { events.add("mediadownloaded"); }
    public void _ad_interstitialdisplayed() { events.add("interstitialdisplayed"); }
    public void _ad_interstitialdismissed() { events.add("interstitialdismissed"); }

    public PanelWrapper panel() {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        return p;
    }

    /**
     * Runs every task queued on the main looper, so events posted there are recorded before a test
     * asserts.
     */
    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** The view and all views below it, depth first. */
    public static ArrayList<View> views(View v) {
        ArrayList<View> all = new ArrayList<>();
        all.add(v);
        // The condition is checked each round, so a plain View adds only itself.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    /** A layout list as the app builds it: the head entries (if any), then one 20-field row per view (shown, bounds, text colour red). */
    public static List layout(int rows, Object... head) {
        List l = new List();
        l.Initialize();
        if (head.length > 0) l.Add(head);
        // Rows differ only in the second field, 10 * i; for example, row 2 starts 20, 0, 100, 20.
        for (int i = 0; i < rows; i++)
            l.Add(new Object[]{true, 10 * i, 0, 100, 20, 0, 0, 0, 0, null, null, Color.RED, 12, null, null, true, null, null, null, false});
        return l;
    }
}
