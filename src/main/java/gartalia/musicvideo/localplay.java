/*
 * An Android service hosting the download module. Its first creation in the process builds the
 * process BA, runs every module's Process_Globals through main and loads its subs. Service_Create
 * then starts the shared Downloader, which writes into starter's localplay folder. A start command
 * either raises Service_Start at once or, when the starter is not ready, waits for it and raises
 * Service_Create first.
 */
package gartalia.musicvideo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;

public class localplay extends Service {
	static localplay mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return localplay.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is static, so this branch runs once per process and a recreated service reuses
		// it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "gartalia.musicvideo", "gartalia.musicvideo.localplay");
			try {
				// Called reflectively through the package name, and an exception here aborts the
				// service creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		// Service_Create is raised here only when the helper reports the starter ready; otherwise
		// the deferred runnable in onStartCommand raises it.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (localplay) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (localplay) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service with a null intent after
		// killing it.
		return Service.START_NOT_STICKY;
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (localplay) Start **");
		// Service_Start is raised only if the module defines it, and only then is the intent
		// wrapper built.
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
			processBA.raiseEvent(null, "service_start", iw);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (localplay) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static evviLin.Downloader _downloader = null;
	// missions waiting to be downloaded, by file name
	public static Map _pendingmissions = null;

	public static String _process_globals() throws Exception {
		_downloader = new evviLin.Downloader();
		// Initialize is needed before any Put or Get on the B4A Map.
		_pendingmissions = new Map();
		_pendingmissions.Initialize();
		return "";
	}

	/** The downloader saves the offline items into starter's localplay folder. */
	public static String _service_create() throws Exception {
		_downloader.initialize(processBA, getObject(), "downloader", starter._localplaydir, Common.Application.getLabelName(), Common.False);
		return "";
	}
}
