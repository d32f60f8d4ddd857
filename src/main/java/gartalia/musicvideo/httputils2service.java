/*
 * Runs each httpjob's request off the caller's thread. The queued runnable posts _postdata as a
 * form body to _url, reads the reply and reports back through the job's _complete whether the
 * request worked or threw.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs the HTTP requests of httpjob on a background thread. */
public class httputils2service {
	private static final int _timeoutms = 30000;

	public static String _submitjob(BA _ba, final httpjob _job) throws Exception {
		BA.submitRunnable(new Runnable() {
			public void run() {
				boolean _ok = false;
				String _text = "";
				try {
					HttpURLConnection _con = (HttpURLConnection) new URL(_job._url).openConnection();
					_con.setConnectTimeout(_timeoutms);
					_con.setReadTimeout(_timeoutms);
					_con.setDoOutput(true);
					_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream _out = _con.getOutputStream()) {
						_out.write(_job._postdata.getBytes("UTF-8"));
					}
					int _code = _con.getResponseCode();
					// Only 2xx counts as success, but other codes still read the error body, e.g.
					// a 404 gives _ok false with the server's text.
					_ok = _code >= 200 && _code < 300;
					try (InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream()) {
						ByteArrayOutputStream _b = new ByteArrayOutputStream();
						byte[] _buf = new byte[8192];
						for (int _n; _in != null && (_n = _in.read(_buf)) > 0;)
							_b.write(_buf, 0, _n);
						_text = _b.toString("UTF-8");
					}
					_con.disconnect();
				} catch (Exception e) {
					BA.LogInfo("httpjob " + _job._url + ": " + e);
				}
				try {
					// Runs after the catch, so a failed connection still completes the job with
					// _ok false and empty text.
					_job._complete(_ok, _text);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, _job, 0);
		return "";
	}
}
