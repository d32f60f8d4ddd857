package anywheresoftware.b4a.keywords;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutBuilderTest {

    /** main's layout: views found by tag, autoscaled (rate 0.3 -> factor 1.1 on 720x1280 at density 2), icons placed by LS_main_layout_x7v. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loadLayoutPlacesViewsByTheDesignerScript() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(a, null, null, "gartalia.musicvideo", "gartalia.musicvideo.main");
        ActivityWrapper act = new ActivityWrapper(ba, "activity");
        assertEquals(720, act.getWidth());
        assertEquals(1280, act.getHeight());
        act.LoadLayout("main_layout_x7v", ba);

        View filter = a.getWindow().getDecorView().findViewWithTag("imgsearchfilter");
        View header = a.getWindow().getDecorView().findViewWithTag("pnlheader");
        View root = act.getObject();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        assertEquals(123, header.getHeight()); // 56dip = 112 px x 1.1
        assertEquals(53, filter.getWidth()); // 24dip = 48 px x 1.1
        assertEquals(53, filter.getHeight()); // square
        assertEquals(720 - 4 - 53, filter.getLeft()); // 2 scaled units from the right edge
        assertEquals((123 - 53) / 2, filter.getTop()); // centred in the header
        assertEquals(720 - 116 - 53, header.findViewWithTag("imgsearchaction").getLeft());
        assertThrows(RuntimeException.class, () -> act.LoadLayout("no_such_layout", ba));
    }
}
