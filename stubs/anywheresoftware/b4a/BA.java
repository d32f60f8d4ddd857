// Replacement of the B4A runtime (written from its callers in this repo): the per-module context that dispatches subs and events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one module's or class instance's context and dispatches subs by name. loadHtSubs maps each
 * method whose name starts with an underscore to its name without the underscore, lowercased.
 * raiseEvent2 first resumes a resumable sub waiting for that event, then calls the mapped sub,
 * then asks a SubDelegator target. CallSub reaches a module class through its static mostCurrent
 * and processBA fields. When that module is not running, CallSubDelayed queues the call, starts
 * the module, and posts the queue once the module raises service_create or activity_resume.
 */
public class BA {
	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
	@Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }

	/** Implemented by class modules: subs not found in htSubs are asked for here. */
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can wait for events (Wait For); the compiled code is a state machine in resume. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		BA completeTarget; // the BA where a caller waits for this sub's "complete"

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** A read-only indexed collection (views of a panel). */
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	private static final class Wait {
		final String event; final ResumableSub rsub; final BA ba; final Object filter;
		Wait(String event, ResumableSub rsub, BA ba, Object filter) { this.event = event; this.rsub = rsub; this.ba = ba; this.filter = filter; }
	}

	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final ExecutorService pool = Executors.newCachedThreadPool();
	// CallSubDelayed calls for modules that were not running yet, keyed by module class name
	private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<>();

	public final Context context;
	/** The process BA this one belongs to (null for a process BA itself). */
	public final BA processBA;
	private final String className;
	public Service service;
	public Activity activity;
	public ViewGroup vg;
	public HashMap<String, Method> htSubs;
	private final Object target; // the instance whose subs run; null for modules with static subs
	private final ArrayList<Wait> waits = new ArrayList<>();
	private Exception lastException;

	/** A module's BA (service or activity). */
	public BA(Context context, ViewGroup vg, BA sharedProcessBA, String notUsedPackage, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = sharedProcessBA;
		this.className = className;
		this.target = null;
		if (context instanceof Activity) activity = (Activity) context;
		if (applicationContext == null && context != null) {
			applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			packageName = applicationContext.getPackageName();
		}
	}

	/** A class instance's BA. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.vg = parent.vg;
		this.activity = parent.activity;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.className = className;
		this.target = target;
		this.htSubs = htSubs;
	}

	public static String __b(byte[] data, int n) {
		return ""; // the hidden strings are empty in this copy; nothing is decoded
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static void Log(String msg) {
		Log.i("B4A", String.valueOf(msg));
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a resumable sub waiting for the event, or else runs the sub of that name (any case) and returns its result. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause is ignored in this stub, so an event is dispatched even while its
		// activity is paused, unlike B4A, which drops such events unless allowDuringPause is true.
		String key = event.toLowerCase(cul);
		try {
			Wait w = takeWait(key, sender);
			if (w != null) {
				w.rsub.resume(w.ba, params);
				return null;
			}
			senderHolder.set(sender);
			Method m = htSubs == null ? null : htSubs.get(key);
			if (m != null)
				return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(key, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (key.equals("service_create") || key.equals("activity_resume")) flushPendingCalls(className);
		}
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params == null ? new Object[0] : params));
	}

	public static void submitRunnable(Runnable r, Object container, int taskId) {
		pool.execute(r);
	}

	public void setActivityPaused(boolean paused) {
		// events are not held back while a module is paused
	}

	public void runHook(String hook, Object target, Object[] args) {
	}

	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	// ---- resumable subs (used by Common.WaitFor / ReturnFromResumableSub)

	public static void waitFor(String event, BA ba, ResumableSub rsub, Object senderFilter) {
		Object f = unwrap(senderFilter);
		synchronized (ba.waits) {
			ba.waits.add(new Wait(event.toLowerCase(cul), rsub, ba, f));
		}
		if (f instanceof ResumableSub && event.equalsIgnoreCase("complete"))
			((ResumableSub) f).completeTarget = ba;
	}

	public static void returnFromResumableSub(final ResumableSub rsub, final Object value) {
		handler.post(() -> {
			if (rsub.completeTarget != null)
				rsub.completeTarget.raiseEvent2(rsub, true, "complete", false, value);
		});
	}

	private Wait takeWait(String key, Object sender) {
		Object s = unwrap(sender);
		synchronized (waits) {
			for (int i = 0; i < waits.size(); i++) {
				Wait w = waits.get(i);
				if (w.event.equals(key) && (w.filter == null || w.filter == s)) return waits.remove(i);
			}
		}
		return null;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	// ---- CallSub* (used by Common)

	/** Calls a sub of a module (given as its Class, reached through its static processBA) or of a class instance. */
	public static Object callSub(BA caller, Object component, String sub, Object... args) {
		BA t = targetBA(component);
		if (t == null) {
			LogInfo("CallSub: " + component + " is not running (" + sub + ")");
			return null;
		}
		return t.raiseEvent2(caller == null ? null : caller.target, true, sub, false, args);
	}

	public static void callSubDelayed(final BA caller, final Object component, final String sub, final Object... args) {
		handler.post(() -> {
			if (targetBA(component) != null) {
				callSub(caller, component, sub, args);
				return;
			}
			Class<?> cls = (Class<?>) component; // a class instance always has its BA
			synchronized (pendingCalls) {
				pendingCalls.computeIfAbsent(cls.getName(), k -> new ArrayList<>()).add(() -> callSub(caller, component, sub, args));
			}
			startComponent(cls);
		});
	}

	private static void flushPendingCalls(String className) {
		final ArrayList<Runnable> calls;
		synchronized (pendingCalls) {
			calls = pendingCalls.remove(className);
		}
		if (calls != null)
			for (Runnable r : calls) handler.post(r);
	}

	static void startComponent(Class<?> cls) {
		Intent in = new Intent(applicationContext, cls);
		if (Service.class.isAssignableFrom(cls)) {
			applicationContext.startService(in);
		} else {
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			applicationContext.startActivity(in);
		}
	}

	private static BA targetBA(Object component) {
		if (component instanceof B4AClass) return ((B4AClass) component).getBA();
		if (!(component instanceof Class)) return null;
		Class<?> cls = (Class<?>) component;
		try {
			Field mc = cls.getDeclaredField("mostCurrent");
			mc.setAccessible(true);
			if (mc.get(null) == null) return null;
			Field pba = cls.getDeclaredField("processBA");
			pba.setAccessible(true);
			return (BA) pba.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- conversions

	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		return Long.parseLong(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character) return (Character) o;
		String s = String.valueOf(o);
		return s.isEmpty() ? '\0' : s.charAt(0);
	}

	/** The text of a B4A type: its public fields, e.g. [IsInitialized=true, height=0.0]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
