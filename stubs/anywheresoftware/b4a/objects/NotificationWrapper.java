// Replacement of the B4A runtime (written from its callers in this repo): a status bar notification.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Notification.Builder builder;
	private int importance;
	private boolean light = true, sound = true, vibrate = true;

	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}

	public void Initialize2(int importance) {
		this.importance = importance;
		builder = new Notification.Builder(BA.applicationContext, "").setAutoCancel(true);
	}

	public void setIcon(String drawableName) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName()));
	}

	public void setLight(boolean b) {
		light = b;
	}

	public void setSound(boolean b) {
		sound = b;
	}

	public void setVibrate(boolean b) {
		vibrate = b;
	}

	public void setOnGoingEvent(boolean b) {
		builder.setOngoing(b).setAutoCancel(!b);
	}

	/** Title, body and the activity (its Class) that a tap opens. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Intent in = new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		builder.setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public void Notify(int id) {
		manager().notify(id, getObject());
	}

	/** The notification, on a channel made for its importance, light, sound and vibration. */
	public Notification getObject() {
		String id = "b4a_" + importance + (light ? "L" : "") + (sound ? "S" : "") + (vibrate ? "V" : "");
		NotificationChannel ch = new NotificationChannel(id, "Notifications", importance);
		ch.enableLights(light);
		ch.enableVibration(vibrate);
		if (!sound) ch.setSound(null, null);
		manager().createNotificationChannel(ch);
		return builder.setChannelId(id).build();
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
