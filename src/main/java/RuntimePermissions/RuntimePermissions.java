package RuntimePermissions;

import anywheresoftware.b4a.BA;

import java.io.File;

@BA.Version(1.0f)
@BA.ShortName("RuntimePermissions")
public class RuntimePermissions {

	/**
	 * The app's own folder on the external storage (no permission needed), or the internal files
	 * folder when no external storage is mounted. A non-empty subFolder is created inside it.
	 */
	public String GetSafeDirDefaultExternal(String subFolder) {
		// Passing null asks for the app's root external files folder rather than a typed one such
		// as Music.
		File dir = BA.applicationContext.getExternalFilesDir(null);
		if (dir == null)
			dir = BA.applicationContext.getFilesDir();
		dir = new File(dir, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
