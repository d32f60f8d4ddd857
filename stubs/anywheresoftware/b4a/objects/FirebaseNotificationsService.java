// Stand-in for Firebase Cloud Messaging (B4A FirebaseNotificationsService): a message is an intent whose extras are
// its data; HandleIntent hands it to the app as <prefix>_messagearrived. Topics are only recorded on this device.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	/** The topics this device subscribed to. */
	public static final Set<String> topics = new LinkedHashSet<String>();

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String EventName) {
			this.ba = ba;
			this.eventName = EventName.toLowerCase(BA.cul);
		}

		/** Raises <prefix>_messagearrived with the intent's extras as the message data; false for an intent without extras. */
		public boolean HandleIntent(Intent intent) {
			Bundle extras = intent == null ? null : intent.getExtras();
			if (extras == null || extras.isEmpty())
				return false;
			RemoteMessageWrapper message = new RemoteMessageWrapper();
			message.data.Initialize();
			for (String key : extras.keySet())
				message.data.Put(key, String.valueOf(extras.get(key)));
			ba.raiseEvent(this, eventName + "_messagearrived", message);
			return true;
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
			Log.i("FirebaseMessaging", "subscribed to topic " + topic);
		}
	}

	public static class RemoteMessageWrapper {
		final Map data = new Map();

		public Map GetData() {
			return data;
		}
	}
}
