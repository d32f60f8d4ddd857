/*
 * Wraps a crash reporter behind static helpers that add a bracketed tag to each logged text and
 * record custom keys. _process_globals must run before _initialize, because it creates the
 * reporter and the map that _initialize then sets up. Every other method calls that shared
 * reporter. The logging and key methods catch any exception from the reporter and store it as the
 * last exception of the process-level BA, so a reporting failure does not reach the caller.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import belraRa.ObjectCoverter.ObjectConverter;

import ralraRex.CrashReporter;

import us.shandian.giga.service.DownloadManagerService;

public class crashlog {
	private static crashlog mostCurrent = new crashlog();
	public static CrashReporter crashlytics = null;
	public static Map globalMap = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public DownloadManagerService _downloadmanagerservice = null;
	public ObjectConverter _objectconverter = null;
	public main _main = null;
	public videoplayer _videoplayer = null;
	public playservice _playservice = null;
	public starter _starter = null;
	public localplay _localplay = null;
	public firebasemessaging _firebasemessaging = null;
	public favouritedb _favouritedb = null;
	public searchlogdb _searchlogdb = null;
	public data _data = null;
	public language _language = null;
	public topchannel _topchannel = null;
	public articledb _articledb = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _initialize(BA ba) throws Exception {
		// Uses the process-wide BA when the passed one has it, and otherwise the passed BA itself;
		// the catch blocks below make the same choice.
		crashlytics.initialize(ba.processBA != null ? ba.processBA : ba);
		globalMap.Initialize();
		return "";
	}

	public static String _logException(BA ba, String _text, B4AException _ex) throws Exception {
		try {
			// An uninitialized exception wrapper is skipped and nothing is reported. A text of
			// "play" with the message "timeout" is sent as "[play]-timeout".
			if (_ex.IsInitialized()) {
				crashlytics.LogExceptionByNewException("[" + _text + "]-" + _ex.getMessage());
			}
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
		}
		return "";
	}

	public static String _logMessage(BA ba, String _text, String _message) throws Exception {
		try {
			crashlytics.Log("[" + _text + "]-" + _message);
			// also report the message as a non-fatal event stamped with the current date and time
			crashlytics.LogExceptionByNewException("[" + _text + "]-LOG AT " + DateTime.Date(DateTime.getNow()) + " "
					+ DateTime.Time(DateTime.getNow()));
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		crashlytics = new CrashReporter();
		globalMap = new Map();
		return "";
	}

	public static String _setCustomKey(BA ba, String _key, String _value) throws Exception {
		try {
			crashlytics.SetString(_key, _value);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
		}
		return "";
	}
}
