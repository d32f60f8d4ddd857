/*
 * Wraps one shared DownloadManagerService for B4A code. initialize stores the BA, event name,
 * service object and notification settings in static fields, sets the download folder and calls
 * preparing on the manager; after that the mission methods pass straight through to it. All state
 * is static, so every instance shares one manager, folder and BA, and the last initialize wins.
 * The delete helpers read the manager's missions as Maps with "name" and "location" entries and
 * resolve files against the shared folder.
 */
package evviLin;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;

import us.shandian.giga.service.DownloadManagerService;
import us.shandian.giga.util.Utility;

@BA.ShortName("evviLin")
@BA.Version(1.0f)
public class Downloader {
	public static Object downloadService;
	public static BA ba;
	public static String eventName;
	private static DownloadManagerService downloadManager = new DownloadManagerService();
	public static boolean isStartForeground = false;
	public static String notifText;

	/**
	 * Must run before startMission, which reads ba.context, and before the file helpers, which
	 * resolve names against the folder set here. The event name is kept lowercased.
	 */
	public void initialize(final BA ba2, Object downloadservice, String EventName, String downloadDir,
			String notiftext, boolean isstartForeground) {
eventName = EventName.toLowerCase(BA.cul);
ba = ba2;
downloadService = downloadservice;
notifText = notiftext;
isStartForeground = isstartForeground;
DownloadManagerService.DownloadPaths = downloadDir;
downloadManager.preparing();
return;
}
public void setNotificationText(String notiftext) {
notifText = notiftext;
return;
}
public void startMission(String location, String saveName, String tag, int threadNum) {
downloadManager.startMission(ba.context, location, DownloadManagerService.DownloadPaths, saveName, tag, threadNum);
return;
}
public void pauseMission(String location, String saveName) {
downloadManager.pauseMission(location, saveName);
return;
}
public void resumeMission(String location, String saveName) {
downloadManager.resumeMission(location, saveName);
return;
}
public void deleteMission(String location, String saveName) {
downloadManager.deleteMission(location, saveName);
return;
}
/**
 * Returns false when the file is absent or cannot be removed, and also when an exception is
 * swallowed.
 */
public boolean deleteFileInMission(String saveName) {
boolean _deleted = false;
File _file = null;
try {
_file = new File(DownloadManagerService.DownloadPaths, saveName);
_deleted = _file.delete();
} 
       catch (Exception e) {
};
return _deleted;
}
/**
 * Removes only the files on disk, so the missions stay registered with the manager. An exception
 * silently ends the loop and leaves the later files in place.
 */
public void deleteAllFilesInMissions() {
int _i = 0;
Map _curmission = null;
File _file = null;
try {
Map _allmissions = downloadManager.getAllMissions();
for (_i = 0; _i < _allmissions.getSize(); _i++) {
_curmission = (Map) (_allmissions.GetValueAt(_i));
_file = new File(DownloadManagerService.DownloadPaths, (String) _curmission.Get("name"));
_file.delete();
 }
} 
       catch (Exception e) {
};
return;
}
/**
 * Asks the manager to delete each mission by its "location" and "name" entries. An exception ends
 * the loop without being reported.
 */
public void deleteAllMissions() {
int _i = 0;
Map _curmission = null;
try {
Map _allmissions = downloadManager.getAllMissions();
for (_i = 0; _i < _allmissions.getSize(); _i++) {
_curmission = (Map) (_allmissions.GetValueAt(_i));
downloadManager.deleteMission((String) _curmission.Get("location"), (String) _curmission.Get("name"));
 }
} 
       catch (Exception e) {
};
return;
}
public Map getAllMissions() {
return downloadManager.getAllMissions();
}
public Map getMissionByLocation(String location, String name) {
return downloadManager.getMissionBylocation(location, name);
}
public void showNotification() {
downloadManager.showNotification();
return;
}
public void cancelNotification() {
downloadManager.cancelNotification();
return;
}
public int getFileType(String filename) {
Utility.FileType fileType = Utility.getFileType(filename);
// 0 = video, 1 = audio, 2 = image, -1 = anything else
return fileType == Utility.FileType.VIDEO ? 0
		: fileType == Utility.FileType.AUDIO ? 1 : fileType == Utility.FileType.IMAGE ? 2 : -1;
}
}
