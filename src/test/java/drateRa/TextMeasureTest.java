/*
 * Checks TextMeasure on a TextView 300 pixels wide with 10 pixels of padding on each side, using
 * three rows split by newlines. It covers the row count, the total height, the per-row list and
 * the height up to a given row.
 */
package drateRa;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Measuring multi-line text at the label's set width. */
@RunWith(RobolectricTestRunner.class)
public class TextMeasureTest {
    @Test
    public void measuresRowsAndHeights() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(10, 0, 10, 0);
        String text = "first\nsecond\nthird";
        TextMeasure measure = new TextMeasure();
        assertEquals(3, measure.MultilineTextRowCount(tv, text));
        int total = measure.MultilineTextHeight(tv, text);
        assertTrue(total > 0);
        assertEquals(3, measure.ListMultilineTextEachRowHeight(tv, text).getSize());
        // Entry i of the list equals MultilineTextHeightAtRowNum for row i, so the first row's
        // entry is 0.
        assertEquals(0, measure.ListMultilineTextEachRowHeight(tv, text).Get(0));
        int second = measure.MultilineTextHeightAtRowNum(tv, text, 1);
        // Row 1's value lies strictly between zero and the total because one row's height comes
        // before it.
        assertTrue(second > 0 && second < total);
        assertEquals(second, measure.ListMultilineTextEachRowHeight(tv, text).Get(1));
        assertEquals(total, measure.MultilineTextHeightAtRowNum(tv, text, 9)); // past the last row: the whole height
    }
}
