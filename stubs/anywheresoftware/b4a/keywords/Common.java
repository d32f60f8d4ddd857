// Replacement of the B4A runtime (written from its callers in this repo): the static keywords of the language.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Exposes the language's keywords as static members. Sizes come from the system display metrics or
 * the module's panel, Msgbox2Async reports the pressed button through msgbox_result, and the
 * WaitFor, CallSub and ReturnFromResumableSub keywords only forward to BA.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = metrics().density;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = null; // its members are static
	public static final Regex Regex = new Regex();
	public static final Application Application = new Application();
	public static final DialogResponse DialogResponse = new DialogResponse();
	private static final Random random = new Random();

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public static String getLabelName() {
			Context c = BA.applicationContext;
			return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
		}

		public static int getVersionCode() {
			try {
				PackageInfo pi = BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
				return pi.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The value a resumable sub returns, as the caller waits for its "complete" event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	private static DisplayMetrics metrics() {
		return android.content.res.Resources.getSystem().getDisplayMetrics();
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
		return (int) (w * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels;
		return (int) (h * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static Object IIf(boolean condition, Object ifTrue, Object ifFalse) {
		return condition ? ifTrue : ifFalse;
	}

	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored in this stub, so the value is always converted as by
		// ObjectToString, unlike B4A, which applies the smart string's format, such as number
		// formatting.
		return BA.ObjectToString(value);
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and color arguments are ignored in this stub, unlike B4A, which shows the message
		// in the IDE logs in that color.
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new java.util.ArrayList<>(Arrays.asList(items)));
		return l;
	}

	/** A Map from key, value, key, value, ... */
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bw.setObject(BitmapFactory.decodeStream(in));
		}
		if (bw.getObjectOrNull() == null) throw new java.io.IOException("Not a bitmap: " + fileName);
		return bw;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a dialog; the button pressed (a DialogResponse value) is raised as msgbox_result on ba. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(null, "msgbox_result", which);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0) b.setPositiveButton(positive, click);
		if (cancel.length() > 0) b.setNeutralButton(cancel, click);
		if (negative.length() > 0) b.setNegativeButton(negative, click);
		if (icon != null && icon.getObjectOrNull() != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		b.setOnCancelListener(d -> ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL));
		b.show();
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		BA.waitFor(event, ba, rsub, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.returnFromResumableSub(rsub, value);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return BA.callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return BA.callSub(ba, component, sub, arg);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.callSubDelayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		BA.callSubDelayed(ba, component, sub, arg);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(intentOf(ba, service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(intentOf(ba, service));
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent in = intentOf(ba, activity);
		if (!(ba.context instanceof Activity)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(in);
	}

	private static Intent intentOf(BA ba, Object o) {
		return o instanceof Intent ? (Intent) o : new Intent(ba.context, (Class<?>) o);
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
