/*
 * Checks ProgressView's view. SetLayout gives it size and position, and hideLoading and
 * showLoading switch it between invisible and visible. Inside a BALayout panel, the layout set
 * after the view is added wins over the params it was added with.
 */
package pelteNo;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading spinner: placed, shown, hidden. */
@RunWith(RobolectricTestRunner.class)
public class ProgressViewTest {
    @Test
    public void showsAndHidesAtItsLayout() {
        ProgressView p = new ProgressView();
        // A BA built on the test application, with no activity.
        p.Initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "pelteNo", "t.module"), "Loading");
        p.SetLayout(10, 20, 48, 64);
        assertEquals(48, p.getObject().getLayoutParams().width);
        assertEquals(64, p.getObject().getLayoutParams().height);
        // Hidden as INVISIBLE rather than GONE, so the view keeps its space in the layout.
        p.hideLoading();
        assertEquals(View.INVISIBLE, p.getObject().getVisibility());
        p.showLoading();
        assertEquals(View.VISIBLE, p.getObject().getVisibility());
    }

    @Test
    public void keepsItsPlaceInsideAPanel() {
        ProgressView p = new ProgressView();
        p.Initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "pelteNo", "t.module"), "Loading");
        BALayout panel = new BALayout(RuntimeEnvironment.getApplication());
        // First added at 0,0, sized 10 by 10.
        panel.addView(p.getObject(), new BALayout.LayoutParams(0, 0, 10, 10));
        p.SetLayout(10, 20, 48, 64); // moved after it was added, as a B4A layout does
        // An exact 320 by 480 measure and layout, as the system would run them, so getLeft,
        // getTop, getWidth and getHeight report the applied params.
        panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 320, 480);
        assertEquals(10, p.getObject().getLeft());
        assertEquals(20, p.getObject().getTop());
        assertEquals(48, p.getObject().getWidth());
        assertEquals(64, p.getObject().getHeight());
    }
}
