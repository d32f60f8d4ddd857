package anywheresoftware.b4a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the B4A runtime that the compiled modules rest on. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {
    /** A code module as B4A compiles it: static subs named _xxx. */
    public static class module {
        public static String _greet(String name) { return "hi " + name; }
        public static void _boom() { throw new IllegalStateException("bad"); }
        public static void _tick_event(int v) { fail("a parked Wait For takes the event instead of the sub"); }
    }

    /** Wait For (Tick_Event(v)); Return v * 2 */
    static class Doubler extends BA.ResumableSub {
        public void resume(BA ba, Object[] result) {
            if (state == 0) { state = 1; Common.WaitFor("tick_event", ba, this, null); return; }
            Common.ReturnFromResumableSub(this, (Integer) result[0] * 2);
        }
    }

    /** Wait For (Doubler) Complete (r); got = r */
    static class Caller extends BA.ResumableSub {
        Object got;
        public void resume(BA ba, Object[] result) {
            if (state == 0) {
                Doubler d = new Doubler();
                d.resume(ba, null);
                state = 1;
                Common.WaitFor("complete", ba, this, AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), d));
                return;
            }
            got = result[0];
        }
    }

    @Test
    public void eventsRunSubsAnyCaseAndResumeWaitingSubs() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "t", "t.module");
        ba.loadHtSubs(module.class);
        assertEquals("hi x", ba.raiseEvent(null, "GREET", "x"));
        assertNull(ba.raiseEvent(null, "nosuchsub"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> ba.raiseEvent(null, "Boom"));
        assertEquals("bad", e.getMessage());

        Caller c = new Caller();
        c.resume(ba, null);
        ba.raiseEvent(null, "Tick_Event", 21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, c.got);
    }

    @Test
    public void mapKeepsInsertionOrderAndB4XObjectsReadBack() throws Exception {
        Map m = new Map();
        m.Initialize();
        m.Put("b", 1);
        m.Put("a", Common.ArrayToList(new Object[]{"x", "y"}).getObject());
        m.Put("b", 3);
        assertEquals("b", m.GetKeyAt(0));
        assertEquals(3, m.GetValueAt(0));

        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        RandomAccessFile raf = new RandomAccessFile();
        raf.Initialize(dir, "x.db", false);
        raf.WriteB4XObject(m.getObject(), 0);
        raf.Close();
        raf.Initialize(dir, "x.db", true);
        Map back = new Map();
        back.setObject((Map.MyMap) raf.ReadB4XObject(raf.CurrentPosition));
        assertEquals(m.getObject(), back.getObject());
        assertEquals("a", back.GetKeyAt(1));
    }
}
