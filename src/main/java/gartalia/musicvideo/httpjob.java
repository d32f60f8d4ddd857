/*
 * Wraps one form POST as a B4A class instance. _initialize records the module that gets the
 * result, and _send encodes the pairs into _postdata and hands the job to httputils2service. Its
 * background run sets _success and _response through _complete, which then queues JobDone on the
 * target. _close only clears the response text.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;

/** One HTTP request; when it is done the target's JobDone(job) runs (sender: the job). */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA once per instance and loads the sub table once per process; later instances
	 * reuse the static htSubs.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "gartalia.musicvideo.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public Common __c = null;
	public boolean _success = false;
	public Object _target = null;
	public String _url = "";
	public String _postdata = "";
	public String _response = "";

	public String _class_globals() throws Exception {
		_success = false;
		_url = "";
		_postdata = "";
		_response = "";
		return "";
	}

	public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
		innerInitialize(_ba);
		_target = _targetmodule;
		return "";
	}

	/** Sends the name/value pairs (name, value, name, value, ...) as a form POST to _link. */
	public String _send(String _link, String[] _namevalues) throws Exception {
		StringBuilder _sb = new StringBuilder();
		// Pairs are read two at a time, and a trailing name with no value is dropped, e.g. three
		// entries give one pair.
		for (int _i = 0; _i + 1 < _namevalues.length; _i += 2) {
			if (_sb.length() > 0)
				_sb.append('&');
			_sb.append(URLEncoder.encode(_namevalues[_i], "UTF-8")).append('=').append(URLEncoder.encode(_namevalues[_i + 1], "UTF-8"));
		}
		_url = _link;
		_postdata = _sb.toString();
		httputils2service._submitjob(ba, this);
		return "";
	}

	/** Called by httputils2service when the request ended (on its thread). */
	public String _complete(boolean _ok, String _text) throws Exception {
		_success = _ok;
		_response = _text;
		// CallSubDelayed2 queues JobDone instead of calling it directly from the worker thread
		// that runs _complete.
		Common.CallSubDelayed2(ba, _target, "JobDone", this);
		return "";
	}

	public String _getresponse() throws Exception {
		return _response;
	}

	public String _close() throws Exception {
		_response = "";
		return "";
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
