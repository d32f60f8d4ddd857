// Stand-in for Firebase Storage (B4X FirebaseStorageWrapper): the bucket is a folder on this machine, named by the
// system property "firebase.storage" (default <files dir>/firebase/storage); a server path is a file below it.
package anywheresoftware.b4x.objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class FirebaseStorageWrapper {
	private String eventName;

	private static File backend() {
		String dir = System.getProperty("firebase.storage");
		return dir != null ? new File(dir) : new File(BA.applicationContext.getFilesDir(), "firebase/storage");
	}

	public void Initialize(String EventName, String bucket) {
		// The bucket is ignored here. Every instance shares the one folder that backend() names.
		this.eventName = EventName.toLowerCase(BA.cul);
	}

	/** Copies the file on a background thread, then raises <prefix>_downloadcompleted(serverPath, success). */
	public void DownloadFile(final BA ba, final String serverPath, final String dir, final String fileName) {
		BA.submitRunnable(new Runnable() {
			public void run() {
				boolean success = true;
				try (InputStream in = new FileInputStream(new File(backend(), serverPath));
						OutputStream out = new FileOutputStream(new File(dir, fileName))) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
				} catch (IOException e) {
					BA.LogInfo("FirebaseStorage: " + e);
					success = false;
				}
				ba.raiseEventFromDifferentThread(FirebaseStorageWrapper.this, null, 0, eventName + "_downloadcompleted", false,
						new Object[] {serverPath, success});
			}
		}, this, 0);
	}

	/** Deletes the file, then raises <prefix>_deletecompleted(serverPath, success). */
	public void DeleteFile(BA ba, String serverPath) {
		boolean success = new File(backend(), serverPath).delete();
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_deletecompleted", false, new Object[] {serverPath, success});
	}
}
