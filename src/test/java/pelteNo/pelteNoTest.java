package pelteNo;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading spinner: placed, shown, hidden. */
@RunWith(RobolectricTestRunner.class)
public class pelteNoTest {
    @Test
    public void showsAndHidesAtItsLayout() {
        pelteNo_2 p = new pelteNo_2();
        p.Initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "pelteNo", "t.module"), "Loading");
        p.SetLayout(10, 20, 48, 64);
        assertEquals(48, p.getObject().getLayoutParams().width);
        assertEquals(64, p.getObject().getLayoutParams().height);
        p.hideLoading();
        assertEquals(View.INVISIBLE, p.getObject().getVisibility());
        p.showLoading();
        assertEquals(View.VISIBLE, p.getObject().getVisibility());
    }
}
