package ttsClearCache;

import anywheresoftware.b4a.BA;

import java.io.File;

@BA.Version(1.0f)
@BA.ShortName("ttsClearCache")
public class ClearCache {

	/** Deletes the app's cache folder with everything in it; Android makes it again when it is needed. */
	public void deleteAppCache(BA ba) {
		deleteDir(ba.context.getCacheDir());
	}

	/**
	 * Deletes depth first, because File.delete fails on a folder that is not empty. listFiles
	 * gives null for a plain file or an unreadable folder, which ends the recursion. The
	 * children's results are ignored, so this returns only whether dir itself went.
	 */
	private static boolean deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null)
			for (File f : children)
				deleteDir(f);
		return dir.delete();
	}
}
