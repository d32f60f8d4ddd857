/*
 * An Android service whose static state tells the app whether the player may be shown. _showplayer
 * starts True from Process_Globals, and _showwhileads sets it around ads. Its first creation in
 * the process builds processBA, runs every module's Process_Globals through main and loads the
 * subs. Create and Start events are raised at once or deferred until the starter service is ready.
 */
package gartalia.musicvideo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class playservice extends Service {
	static playservice mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return playservice.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Runs once per process; later creations reuse the static BA and sub table.
		if (processBA == null) {
			processBA = new BA(this, null, null, "gartalia.musicvideo", "gartalia.musicvideo.playservice");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (playservice) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The old onStart entry is routed into onStartCommand with zero flags and id, so both
		// paths behave the same.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		})) {
			// When the starter is not ready, this runnable waits for it, raises Service_Create and
			// then Service_Start, and finally removes itself from the wait list.
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (playservice) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return Service.START_NOT_STICKY;
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (playservice) Start **");
		// Without a Service_Start sub, the start intent is not unwrapped at all.
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
			processBA.raiseEvent(null, "service_start", iw);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (playservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// service and mostCurrent are cleared after Service_Destroy has run, so that sub still
		// sees the live service.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static boolean _showplayer = false;
	// the player screen (its module is reached through here)
	public static videoplayer _videoplayer = null;

	public static String _process_globals() throws Exception {
		_showplayer = Common.True;
		return "";
	}

	/** Called around an interstitial ad: False keeps the player out of sight while the ad shows, True brings it back. */
	public static String _showwhileads(boolean _show) throws Exception {
		_showplayer = _show;
		return "";
	}
}
