// Replacement of the B4A runtime (written from its callers in this repo): service plumbing (foreground state, starter ordering).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	/** Other services wait until the starter service has run its Service_Create. */
	public static class StarterHelper {
		private static boolean starterReady;
		private static final ArrayList<Runnable> waiting = new ArrayList<>();
		private static final HashSet<BA> createDeferred = new HashSet<>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean keepAlive, Class<?> baClass) {
			context.startService(intent);
		}

		/** Called by the starter when its Service_Create is done: runs what waited for it. */
		public static void runWaitForLayouts() {
			starterReady = true;
			ArrayList<Runnable> rs = new ArrayList<>(waiting);
			waiting.clear();
			for (Runnable r : rs) r.run();
		}

		/** True if the service may raise Service_Create now; else it is raised once the starter is ready. */
		public static boolean startFromServiceCreate(BA ba, boolean notUsed) {
			if (!starterReady) createDeferred.add(ba);
			return starterReady;
		}

		/** Runs the start handler now and returns true if the service was created with the starter ready;
		 *  on false the caller queues (addWaitForLayout) the deferred Service_Create with the start. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			boolean deferred = createDeferred.remove(ba);
			if (!starterReady || deferred) return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			if (starterReady) {
				r.run();
				return;
			}
			waiting.add(r);
			try {
				Context c = BA.applicationContext;
				c.startService(new Intent(c, Class.forName(c.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		public static void removeWaitForLayout() {
		}

		/** The intent the service was started with (the receiver's intent when it came through one). */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}
	}
}
