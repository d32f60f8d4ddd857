/*
 * Runs an Android service that receives push messages and turns their data into app settings,
 * update checks or a notification. A broadcast receiver forwards each incoming intent to the
 * service, wrapped under an extra. onCreate builds the process-level BA once and loads the subs,
 * and onStartCommand runs handleStart either at once or after the starter is ready. handleStart
 * raises service_start, which hands the intent to the shared message wrapper, and incoming
 * messages then reach _fm_messagearrived. That handler writes option flags shared through the
 * starter module and passes update packets to the main activity.
 */
package gartalia.musicvideo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

import java.lang.reflect.Method;

import belraRa.ObjectCoverter.ObjectConverter;

import us.shandian.giga.service.DownloadManagerService;

public class firebasemessaging extends Service {
	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			Intent in = new Intent(context, firebasemessaging.class);
			// A null incoming intent is not attached, so the service starts with only its own
			// component intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
	static firebasemessaging mostCurrent;
	public static FirebaseNotificationsService.FirebaseMessageWrapper messageWrapper = null;
	private ServiceHelper _service;
	public static BA processBA;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Only the first creation in the process builds the BA, runs main's process globals
		// through reflection and loads the subs; later creations reuse them. A reflection failure
		// is rethrown, which aborts creation.
		if (processBA == null) {
			processBA = new BA(this, null, null, "gartalia.musicvideo", "gartalia.musicvideo.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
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
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "gartalia.musicvideo.firebasemessaging", processBA, _service, Common.Density);
		}
		// When the starter is ready, service_create is raised here; otherwise the deferred
		// runnable in onStartCommand raises it before the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (firebasemessaging) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start path passes zero flags and a zero start id and goes through the same
		// start logic.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		})) {
			// the starter service is not ready yet; create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (firebasemessaging) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not recreated until a new
		// start intent arrives.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (firebasemessaging) Start **");
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// The wrapped start intent is passed only when the resolved service_start sub declares
			// a parameter; _service_start here takes one.
			if (startEvent.getParameterTypes().length > 0) {
				IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// Clearing the service and the current instance, then pausing, leaves the process BA idle
		// until a new instance is created.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	public Common __c = null;
	public dateutils _dateutils = null;
	public DownloadManagerService _downloadmanagerservice = null;
	public ObjectConverter _objectconverter = null;
	public main _main = null;
	public videoplayer _videoplayer = null;
	public playservice _playservice = null;
	public starter _starter = null;
	public localplay _localplay = null;
	public favouritedb _favouritedb = null;
	public searchlogdb _searchlogdb = null;
	public crashlog _crashlog = null;
	public data _data = null;
	public language _language = null;
	public topchannel _topchannel = null;
	public articledb _articledb = null;
	public httputils2service _httputils2service = null;

	public static String _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception {
		try {
			if (_message.GetData().Get("keyoption") != null) {
				String[] _vpackets = Common.Regex.Split(",", BA.ObjectToString(_message.GetData().Get("keyoption")));
				// A keyoption payload has four comma-separated fields: provider id, stream mode, a
				// flag where "0" turns off fetching the key from the server, and a preloaded key.
				// Numbers are parsed as Double before the int cast, so "2" and "2.0" both give 2.
				// Fewer than four fields throws, and the catch below logs it.
				mostCurrent._starter._option_providerid = (int) (Double.parseDouble(_vpackets[0]));
				mostCurrent._starter._option_streammode = (int) (Double.parseDouble(_vpackets[1]));
				if (_vpackets[2].equals("0")) {
					mostCurrent._starter._option_getkeyfromserver = Common.False;
				} else {
					mostCurrent._starter._option_getkeyfromserver = Common.True;
				}
				mostCurrent._starter._preloadkey = _vpackets[3];
			} else if (_message.GetData().Get("checkupdate") != null) {
				String[] _vpackets = Common.Regex.Split(",", BA.ObjectToString(_message.GetData().Get("checkupdate")));
				// restricted mode: field 3 is "0" and this is the given version, or field 4 is "0" and it is another version
				if ((_vpackets[3].equals("0")
						&& Common.Application.getVersionCode() == Double.parseDouble(_vpackets[0]))
						|| (_vpackets[4].equals("0")
								&& Common.Application.getVersionCode() != Double.parseDouble(_vpackets[0]))) {
					mostCurrent._starter._option_enablefloatingwindow = Common.False;
					mostCurrent._starter._option_autoplay = Common.False;
					mostCurrent._starter._option_playonscreenoff = Common.False;
					mostCurrent._starter._option_enableoffline = Common.False;
					mostCurrent._starter._option_showinfoandrelated = Common.False;
					mostCurrent._starter._option_forcelandscapemode = Common.True;
				}
				// With field 3 set to "-1" and a matching version code, only screen-off play and
				// offline mode are turned off. For version code 15, "15,a,b,0,1" takes the
				// restricted branch above, while "15,a,b,-1,1" reaches only this one.
				if (_vpackets[3].equals("-1")) {
					if (Common.Application.getVersionCode() == Double.parseDouble(_vpackets[0])) {
						mostCurrent._starter._option_playonscreenoff = Common.False;
						mostCurrent._starter._option_enableoffline = Common.False;
					}
				}
				// The whole packet then goes to remoteconfig's update check on main, after the flags above are set.
				remoteconfig _rconfig = new remoteconfig();
				_rconfig._initialize(main.mostCurrent.activityBA);
				_rconfig._checkupdate(main.mostCurrent._activity, _vpackets);
			} else if (_message.GetData().Get("title") != null) {
				// A message with a title becomes a notification with the body text and targets
				// main. The fixed id 1 means every later title message uses the same notification
				// id.
				NotificationWrapper _notification = new NotificationWrapper();
				_notification.Initialize();
				_notification.setIcon("icon");
				_notification.SetInfoNew(processBA, BA.ObjectToCharSequence(_message.GetData().Get("title")), BA.ObjectToCharSequence(_message.GetData().Get("body")), mostCurrent._main.getObject());
				_notification.Notify(1);
			}
		} catch (Exception e) {
			// Any failure, such as a missing field or a non-numeric value, is stored as the last
			// exception and reported through crashlog under this handler's tag.
			processBA.setLastException(e);
			mostCurrent._crashlog._logException(processBA, "firebasemessaging/fm_messagearrived", Common.LastException(processBA));
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		messageWrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
		return "";
	}

	public static String _service_create() throws Exception {
		// The "fm" event prefix matches the name of the _fm_messagearrived handler.
		messageWrapper.Initialize(processBA, "fm");
		return "";
	}

	public static String _service_destroy() throws Exception {
		return "";
	}

	public static String _service_start(IntentWrapper _startingintent) throws Exception {
		// Only an initialized start intent is handed to the wrapper for processing.
		if (_startingintent.IsInitialized()) {
			messageWrapper.HandleIntent(_startingintent.getObject());
		}
		return "";
	}

	public static String _subscribetotopics() throws Exception {
		// The topic name is the app's package name.
		messageWrapper.SubscribeToTopic(Common.Application.getPackageName());
		return "";
	}
}
