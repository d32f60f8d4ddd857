// Stand-in for Firebase Remote Config (de.donmanfred FirebaseRemoteConfigwrapper): the backend is a properties file on
// this machine, named by the system property "firebase.remoteconfig" (default <files dir>/firebase/remoteconfig.properties).
// fetch reads it; its values are then the remote ones (source 2).
package de.donmanfred;

import android.content.res.XmlResourceParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseRemoteConfigwrapper {
	private static final int VALUE_SOURCE_STATIC = 0, VALUE_SOURCE_DEFAULT = 1, VALUE_SOURCE_REMOTE = 2;
	private final HashMap<String, String> defaults = new HashMap<String, String>();
	private final HashMap<String, String> fetched = new HashMap<String, String>();
	private BA ba;
	private String eventName;

	/** A value and where it came from. */
	public static class Value {
		final String value;
		final int source;

		Value(String value, int source) {
			this.value = value;
			this.source = source;
		}
	}

	/** Developer mode changes nothing here: every fetch reads the backend. */
	public static class Settings {
	}

	public static class FirebaseRemoteConfigSettingsBuilder {
		public FirebaseRemoteConfigSettingsBuilder Initialize() {
			return this;
		}

		public FirebaseRemoteConfigSettingsBuilder setDeveloperModeEnabled(boolean enabled) {
			return this;
		}

		public Settings build() {
			return new Settings();
		}
	}

	private static File backend() {
		String file = System.getProperty("firebase.remoteconfig");
		return file != null ? new File(file) : new File(BA.applicationContext.getFilesDir(), "firebase/remoteconfig.properties");
	}

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		this.eventName = EventName.toLowerCase(BA.cul);
	}

	public void setConfigSettings(Settings settings) {
	}

	/** Defaults from an xml resource (<entry><key/><value/></entry> ...); a missing resource leaves them as they are. */
	public void setDefaults3(int resourceId) {
		try (XmlResourceParser p = ba.context.getResources().getXml(resourceId)) {
			String key = null, tag = null;
			for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
				if (event == XmlPullParser.START_TAG) tag = p.getName();
				else if (event == XmlPullParser.END_TAG) tag = null;
				else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText();
				else if (event == XmlPullParser.TEXT && "value".equals(tag)) defaults.put(key, p.getText());
			}
		} catch (Exception e) {
			BA.LogInfo("FirebaseRemoteConfig: no defaults resource " + resourceId + " (" + e + ")");
		}
	}

	/**
	 * Like setDefaults3, this adds to the earlier defaults, while Firebase replaces them all.
	 */
	public void setDefaults(Map values) {
		for (int i = 0; i < values.getSize(); i++)
			defaults.put(String.valueOf(values.GetKeyAt(i)), String.valueOf(values.GetValueAt(i)));
	}

	/**
	 * Reads the backend on a background thread and raises <prefix>_onfetchcomplete(success): false when
	 * the backend has no values (the fetched values stay as they were). The cache time is not used: every
	 * fetch reads the backend.
	 */
	public void fetch2(long cacheExpirationSeconds) {
		BA.submitRunnable(new Runnable() {
			public void run() {
				Properties p = new Properties();
				File f = backend();
				if (f.isFile()) {
					try (InputStream in = new FileInputStream(f)) {
						p.load(in);
					} catch (Exception e) {
						BA.LogInfo("FirebaseRemoteConfig: " + e);
					}
				}
				boolean success = !p.isEmpty();
				// The fetched values apply at once here; Firebase holds them back until
				// activateFetched is called.
				if (success) {
					synchronized (fetched) {
						fetched.clear();
						for (String k : p.stringPropertyNames())
							fetched.put(k, p.getProperty(k));
					}
				}
				ba.raiseEventFromDifferentThread(FirebaseRemoteConfigwrapper.this, null, 0, eventName + "_onfetchcomplete", false,
						new Object[] {success});
			}
		}, this, 0);
	}

	public Value getValue(String key) {
		synchronized (fetched) {
			if (fetched.containsKey(key))
				return new Value(fetched.get(key), VALUE_SOURCE_REMOTE);
		}
		if (defaults.containsKey(key))
			return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
		return new Value("", VALUE_SOURCE_STATIC);
	}

	public String getString(String key) {
		return getValue(key).value;
	}
}
