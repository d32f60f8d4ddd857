package belraRa;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import belraRa.ObjectCoverter.ObjectConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The converters as searchlogdb and share2social call them. */
@RunWith(RobolectricTestRunner.class)
public class ObjectConverterTest {
    @Test
    public void convertsAndFallsBackWithLastException() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "belraRa", "t.module");
        assertEquals(95000L, ObjectConverter._tolong(ba, "95000"));
        assertEquals("95000", ObjectConverter._tostring(ba, 95000L));
        // Nothing is recorded after successful conversions, so the exception checked below comes
        // only from the null input.
        assertNull(ba.getLastException());
        // a play position with no row comes back as null: 0, and the error is kept for LastException
        assertEquals(0L, ObjectConverter._tolong(ba, null));
        assertTrue(ba.getLastException() instanceof NumberFormatException);
        // The true branch returns the second argument and false the third, for example to pick a
        // dialog theme name.
        assertEquals("MyDialog_Light", ObjectConverter._iif2string(ba, true, "MyDialog_Light", "MyDialog_Dark"));
        assertEquals("MyDialog_Dark", ObjectConverter._iif2string(ba, false, "MyDialog_Light", "MyDialog_Dark"));
    }
}
