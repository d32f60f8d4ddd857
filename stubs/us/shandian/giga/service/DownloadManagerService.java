// Replacement of the us.shandian.giga download service (written from its callers in this repo): each mission
// downloads a URL into location/name on a background thread; missions are keyed by folder (location) and name.
package us.shandian.giga.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;

public class DownloadManagerService {
	public static String DownloadPaths;

	private final LinkedHashMap<String, Mission> missions = new LinkedHashMap<>();
	private Context context;

	private static class Mission {
		String url, location, name, tag;
		volatile long length = -1, done;
		volatile boolean running, finished;
		volatile String error = "";
	}

	public void preparing() {
		new File(DownloadPaths).mkdirs();
	}

	/** threadNum is accepted for the callers; each mission uses one thread. */
	public void startMission(Context ctx, String url, String location, String name, String tag, int threadNum) {
		context = ctx;
		Mission m = new Mission();
		m.url = url; m.location = location; m.name = name; m.tag = tag;
		Mission old;
		synchronized (missions) { old = missions.put(location + "/" + name, m); }
		if (old != null) old.running = false;
		run(m);
	}

	public void pauseMission(String location, String name) {
		Mission m = find(location, name);
		if (m != null) m.running = false;
	}

	public void resumeMission(String location, String name) {
		Mission m = find(location, name);
		if (m != null && !m.running && !m.finished) run(m);
	}

	public void deleteMission(String location, String name) {
		Mission m;
		synchronized (missions) { m = missions.remove(location + "/" + name); }
		if (m != null) m.running = false;
	}

	/** Each value is a Map with url, location, name, tag, length, done, finished, error. */
	public Map getAllMissions() {
		Map all = new Map();
		all.Initialize();
		synchronized (missions) {
			for (java.util.Map.Entry<String, Mission> e : missions.entrySet()) all.Put(e.getKey(), toMap(e.getValue()));
		}
		return all;
	}

	/** An uninitialized Map when no such mission exists. */
	public Map getMissionBylocation(String location, String name) {
		Mission m = find(location, name);
		return m == null ? new Map() : toMap(m);
	}

	public void showNotification() {
		if (context == null) return;
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
		int active = 0;
		synchronized (missions) { for (Mission m : missions.values()) if (m.running) active++; }
		nm.notify(4711, new Notification.Builder(context, "downloads").setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle("Downloads").setContentText(active + " running").build());
	}

	public void cancelNotification() {
		if (context != null) ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(4711);
	}

	private Mission find(String location, String name) {
		synchronized (missions) { return missions.get(location + "/" + name); }
	}

	private static Map toMap(Mission m) {
		Map map = new Map();
		map.Initialize();
		map.Put("url", m.url); map.Put("location", m.location); map.Put("name", m.name); map.Put("tag", m.tag);
		map.Put("length", m.length); map.Put("done", m.done); map.Put("finished", m.finished); map.Put("error", m.error);
		return map;
	}

	/** Downloads on a new thread; a paused mission continues with a Range request where the server allows it. */
	private static void run(final Mission m) {
		m.running = true;
		new Thread(() -> {
			try {
				URLConnection c = new URL(m.url).openConnection();
				if (m.done > 0) c.setRequestProperty("Range", "bytes=" + m.done + "-");
				boolean append = c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
				if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
					throw new java.io.IOException("HTTP " + ((HttpURLConnection) c).getResponseCode());
				if (!append) m.done = 0;
				if (m.length < 0 || !append) m.length = c.getContentLengthLong();
				byte[] buf = new byte[16384];
				try (InputStream in = c.getInputStream();
						OutputStream out = new FileOutputStream(new File(m.location, m.name), append)) {
					for (int n; m.running && (n = in.read(buf)) > 0; m.done += n) out.write(buf, 0, n);
				}
				if (m.running) { m.finished = true; if (m.length < 0) m.length = m.done; }
			} catch (Exception e) {
				m.error = String.valueOf(e);
			}
			m.running = false;
		}, "giga-" + m.name).start();
	}
}
