// Replacement of the StateManager B4A module (written from its callers in this repo): the settings store, kept in a file in the internal folder.
package anywheresoftware.b4a.samples.statemanager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class statemanager {
	private final Properties settings = new Properties();
	private java.io.File file;

	public String _initialize(BA ba) throws IOException {
		file = new java.io.File(File.getDirInternal(), "settings.properties");
		settings.clear();
		if (file.exists())
			try (FileInputStream in = new FileInputStream(file)) {
				settings.load(in);
			}
		return "";
	}

	public String _getsetting(String key) {
		return _getsetting2(key, "");
	}

	public String _getsetting2(String key, String defaultValue) {
		return settings.getProperty(key.toLowerCase(BA.cul), defaultValue);
	}

	public String _setsetting(String key, String value) {
		settings.setProperty(key.toLowerCase(BA.cul), value);
		return "";
	}

	public String _savesettings() throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			settings.store(out, null);
		}
		return "";
	}
}
