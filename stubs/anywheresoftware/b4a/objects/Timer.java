// Replacement of the B4A runtime (written from its callers in this repo): a timer raising <event>_tick on the main looper.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled) return;
			handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, event + "_tick");
		}
	};

	public void Initialize(BA ba, String eventName, long intervalMs) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		this.interval = intervalMs;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public void setEnabled(boolean enabled) {
		handler.removeCallbacks(tick);
		this.enabled = enabled;
		if (enabled) handler.postDelayed(tick, interval);
	}
}
