/*
 * Reads Firebase Remote Config into the starter module's option fields, then drives the app's
 * web-view dialogs (privacy policy, manual, article), a rating prompt, an update prompt, and
 * downloads of stats and article files from Firebase Storage. Each asynchronous routine is a
 * BA.ResumableSub whose resume method steps through numbered states. A Wait For registers an event
 * name and returns; the framework later calls resume again with the event's arguments in result.
 * Most shared state lives in starterPage, whose fields and settings store are read and written
 * here. downloadTopChannelFile does nothing until option_prefixstat is non-empty, and
 * mainRemoteConfig fills that field from the prefixstat key.
 */
package gartalia.musicvideo;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4x.objects.FirebaseStorageWrapper;

import b4a.example.dateutils;

import de.donmanfred.FirebaseRemoteConfigwrapper;
import de.donmanfred.RemoteConfigValuewrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import ttsClearCache.ClearCache;

import belraRa.ObjectCoverter.ObjectConverter;

import renlaNex.Dialogs;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

import us.shandian.giga.service.DownloadManagerService;

/**
 * Module class whose public subs each either run inline or start one of the resumable subs below.
 * callSub only records the sender and answers SubNotFound; the htSubs method table loaded in
 * innerInitialize is what maps sub names to methods.
 */
public class remoteconfig extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	/**
	 * Shows a custom-layout dialog sized for the orientation and waits for dialog_ready to get its
	 * panel. It then fills the panel with a WebView rendering assets/privacy.html, with %1%
	 * replaced by the developer and %2% by the app name. It has no catch state, so an exception
	 * such as an unreadable privacy.html leaves resume.
	 */
	public static class ResumableSub_showPrivacyPolicy extends BA.ResumableSub {
		public ResumableSub_showPrivacyPolicy(gartalia.musicvideo.remoteconfig parent,
			String _developer, String _appname) {
			this.parent = parent;
			this._developer = _developer;
			this._appname = _appname;
		}
		/**
		 * The sub's locals are fields so they keep their values between resume calls.
		 */
		gartalia.musicvideo.remoteconfig parent;
		String _developer;
		String _appname;
		InputDialog.CustomLayoutDialog _cld = null;
		PanelWrapper _dialogpanel = null;
		WebViewWrapper _wv = null;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		// Each pass runs one state; every case sets the next state before breaking, and the loop
		// ends only through a return.
		while (true) {
			switch (state) {
				// Terminal state; this sub hands no value back to a caller.
				case -1:
					return;
				case 0:
					this.state = 1;
					_cld = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
					_cld.ShowAsync(parent.starterPage._ttslanguage._localize("privacy_title"),parent.starterPage._ttslanguage._localize("button_accept"),"",parent.starterPage._ttslanguage._localize(""),ba,(Bitmap) parent.__c.Null,parent.__c.True);
					if (true) break;

				case 1:
					this.state = 8;
					// orientagionmode 0 gives a dialog of full width and 80% height; any other
					// value gives 60% width and full height.
					if (parent.starterPage._orientagionmode==0) { 
						this.state = 3;
					}else 
						{this.state = 5;
						}if (true) break;

				case 3:
					this.state = 8;
					_cld.SetSize(parent.__c.PerXToCurrent(100f,ba),parent.__c.PerYToCurrent(80f,ba));
					if (true) break;

				case 5:
					this.state = 8;
					_cld.SetSize(parent.__c.PerXToCurrent(60f,ba),parent.__c.PerYToCurrent(100f,ba));
					if (true) break;

				case 8:
					this.state = -1;
					// The state becomes 9 after registering, so the resume triggered by
					// dialog_ready continues at case 9 with the dialog's panel in result[0].
					anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
					this.state = 9;
					return;
				case 9:
					this.state = -1;
					_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
					_dialogpanel.setColor(parent.starterPage._c_background);
					_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
					_wv.Initialize(ba,"wv");
					_wv.setZoomEnabled(parent.__c.False);
					// The panel's size is only known once dialog_ready has fired, which is why the
					// WebView is built here and not before ShowAsync.
					_dialogpanel.AddView(_wv.getObject(),parent.__c.DipToCurrent(0),parent.__c.DipToCurrent(0),_dialogpanel.getWidth(),_dialogpanel.getHeight());
					// String.replace substitutes every match, so each %1% and each %2% in the HTML
					// is filled.
					_wv.LoadHtml(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"privacy.html").replace("%1%",_developer).replace("%2%",_appname));
					if (true) break;

			}
		}
		}
	}
/**
 * Uses the same dialog setup as the privacy policy, but loads manual_en.html or manual_th.html
 * through getasseturl into a WebViewExtras. It then waits for dialog_result and returns that
 * integer to whoever awaits it. Any exception makes it return 0 instead.
 */
public static class ResumableSub_showManualDialog extends BA.ResumableSub {
		public ResumableSub_showManualDialog(gartalia.musicvideo.remoteconfig parent) {
			this.parent = parent;
		}
		gartalia.musicvideo.remoteconfig parent;
		InputDialog.CustomLayoutDialog _cld = null;
		PanelWrapper _dialogpanel = null;
		WebViewWrapper _wv = null;
		uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras1 = null;
		int _result = 0;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					// Reached only if no other ReturnFromResumableSub ran first; an awaiting
					// caller would then get null.
					Common.ReturnFromResumableSub(this,null);return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					// Setting 20 and then 3 makes 20 the exit after the try block and 19 the catch
					// handler for every state entered from here on.
					this.state = 20;
					this.catchState = 19;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 19;
					_cld = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
					_cld.ShowAsync(parent.starterPage._ttslanguage._localize("menu_manual"),parent.starterPage._ttslanguage._localize("button_ok"),"",parent.starterPage._ttslanguage._localize(""),ba,(Bitmap) parent.__c.Null,parent.__c.True);
					if (true) break;

				case 4:
					this.state = 11;
					if (parent.starterPage._orientagionmode==0) { 
						this.state = 6;
					}else 
						{this.state = 8;
						}if (true) break;

				case 6:
					this.state = 11;
					_cld.SetSize(parent.__c.PerXToCurrent(100f,ba),parent.__c.PerYToCurrent(80f,ba));
					if (true) break;

				case 8:
					this.state = 11;
					_cld.SetSize(parent.__c.PerXToCurrent(60f,ba),parent.__c.PerYToCurrent(100f,ba));
					if (true) break;

				case 11:
					this.state = 12;
					anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
					// The state becomes 21, which builds the WebView and then moves to 12 to load
					// the page, so the page always loads after the view exists.
					this.state = 21;
					return;
				case 12:
					this.state = 17;
					// Any language other than "th", including an empty one, gets the English
					// manual.
					if (parent.starterPage._applanguage.equals("th")==parent.__c.False) { 
						this.state = 14;
					}else {
						this.state = 16;
					}if (true) break;

				case 14:
					this.state = 17;
					_webviewextras1.LoadUrl(parent._getasseturl("manual/manual_en.html"));
					if (true) break;

				case 16:
					this.state = 17;
					_webviewextras1.LoadUrl(parent._getasseturl("manual/manual_th.html"));
					if (true) break;

				case 17:
					this.state = 20;
					// Waits for the dialog to close; case 22 passes its button code back to the
					// caller.
					anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", ba, this, null);
					this.state = 22;
					return;
				case 19:
					this.state = 20;
					this.catchState = 0;
					// Catch path: the awaiting caller receives 0 instead of a dialog result.
					Common.ReturnFromResumableSub(this,0);return;
				case 20:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 21:
					this.state = 12;
					_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
					_dialogpanel.setColor(parent.starterPage._c_background);
					_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
					_wv.Initialize(ba,"wv");
					_wv.setZoomEnabled(parent.__c.False);
					_dialogpanel.AddView(_wv.getObject(),parent.__c.DipToCurrent(0),parent.__c.DipToCurrent(0),_dialogpanel.getWidth(),_dialogpanel.getHeight());
					// WebViewExtras wraps the same WebView so LoadUrl can open the file URLs built
					// by getasseturl.
					_webviewextras1 = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
					_webviewextras1.Initialize(_wv.getObject());
					if (true) break;

				case 22:
					this.state = 20;
					_result = (Integer) result[0];
					Common.ReturnFromResumableSub(this,_result);return;

			}
		
			} 
			catch (Exception e) {
				// catchState 0 means no handler is active, so the exception leaves resume.
				// Otherwise execution continues at the handler state, and LastException holds the
				// error for it.
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Picks a random article link from articleDb and opens it in a dialog's WebView. When the link is
 * the empty string, it shows a warning message box instead. Errors are logged through crashLogger
 * rather than rethrown, and nothing is returned.
 */
public static class ResumableSub_showArticleDialog extends BA.ResumableSub {
		public ResumableSub_showArticleDialog(gartalia.musicvideo.remoteconfig parent) {
			this.parent = parent;
		}
		gartalia.musicvideo.remoteconfig parent;
		String _getnewarticle = "";
		InputDialog.CustomLayoutDialog _cld = null;
		PanelWrapper _dialogpanel = null;
		WebViewWrapper _wv = null;
		uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras1 = null;
		String _rndreferer = "";

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 20;
					this.catchState = 19;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 19;
					_getnewarticle = parent.articleDb._getrandomarticlelink(ba);
					if (true) break;

				case 4:
					this.state = 17;
					// An empty link skips the dialog entirely and jumps to the warning in state
					// 16.
					if (_getnewarticle.equals("")==parent.__c.False) { 
						this.state = 6;
					}else {
						this.state = 16;
					}if (true) break;

				case 6:
					this.state = 7;
					_cld = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
					_cld.ShowAsync(parent.starterPage._ttslanguage._localize("menu_interesting_article"),parent.starterPage._ttslanguage._localize("button_ok"),"",parent.starterPage._ttslanguage._localize(""),ba,(Bitmap) parent.__c.Null,parent.__c.False);
					if (true) break;

				case 7:
					this.state = 14;
					if (parent.starterPage._orientagionmode==0) { 
						this.state = 9;
					}else 
						{this.state = 11;
						}if (true) break;

				case 9:
					this.state = 14;
					_cld.SetSize(parent.__c.PerXToCurrent(100f,ba),parent.__c.PerYToCurrent(80f,ba));
					if (true) break;

				case 11:
					this.state = 14;
					_cld.SetSize(parent.__c.PerXToCurrent(60f,ba),parent.__c.PerYToCurrent(100f,ba));
					if (true) break;

				case 14:
					this.state = 17;
					anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", ba, this, null);
					this.state = 21;
					return;
				case 16:
					this.state = 17;
					// The warning is not awaited, so the sub finishes right after showing it.
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("error_no_article")),BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("error_msg_warning")),parent.starterPage._ttslanguage._localize("button_ok"),"","",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent.__c.Null),ba,parent.__c.True);
					if (true) break;

				case 17:
					this.state = 20;
					if (true) break;

				case 19:
					this.state = 20;
					this.catchState = 0;
					// Logged under its own tag so crash reports show which routine failed.
					parent.crashLogger._logException(ba,"remoteconfig/showarticledialog",parent.__c.LastException(ba));
					if (true) break;

				case 20:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 21:
					this.state = 17;
					_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
					_dialogpanel.setColor(parent.starterPage._c_background);
					_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
					_wv.Initialize(ba,"wv");
					_wv.setZoomEnabled(parent.__c.False);
					_dialogpanel.AddView(_wv.getObject(),parent.__c.DipToCurrent(0),parent.__c.DipToCurrent(0),_dialogpanel.getWidth(),_dialogpanel.getHeight());
					_webviewextras1 = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
					_webviewextras1.Initialize(_wv.getObject());
					// The header map always sends an empty Referer, because _rndreferer is reset
					// just before the request.
					_rndreferer = "";
					_webviewextras1.LoadUrl2(_getnewarticle,parent.__c.createMap(new Object[] {"Referer",_rndreferer}));
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Counts app openings in the "thankyou" setting once per process, guarded by firstthankyou_status.
 * On certain counts it asks the user to rate the app. A positive answer opens the store listing
 * for this package.
 */
public static class ResumableSub_showAppRate extends BA.ResumableSub {
		public ResumableSub_showAppRate(gartalia.musicvideo.remoteconfig parent) {
			this.parent = parent;
		}
		gartalia.musicvideo.remoteconfig parent;
		int _result = 0;
		IntentWrapper _market = null;
		String _uri = "";

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 18;
					this.catchState = 17;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 17;
					if (true) break;

				case 4:
					this.state = 15;
					// If the flag is already false, the sub skips straight to the end, so only the
					// first call in a run counts or prompts.
					if (parent.starterPage._firstthankyou_status) { 
						this.state = 6;
					};
					if (true) break;

				case 6:
					this.state = 7;
					// Cleared before counting so a second call in the same run cannot count the
					// opening twice.
					parent.starterPage._firstthankyou_status = parent.__c.False;
					// count the openings of the app
					parent.starterPage._statemanager._setsetting("thankyou",BA.NumberToString(Double.parseDouble(parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)))+1));
					// Saved immediately so the count persists even if the app ends before another
					// save.
					parent.starterPage._statemanager._savesettings();
					// Mirrors the new count into option_currentopennum for other code to read.
					parent.starterPage._option_currentopennum = (int) (Double.parseDouble(parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0))));
					if (true) break;

				case 7:
					this.state = 14;
					// Prompts on counts 5, 15, 30 and 50, matched as strings, and on every
					// multiple of 100, tested numerically. For example, 200 % 100 == 0 prompts and
					// 250 does not.
					if (parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)).equals(BA.NumberToString(5)) || parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)).equals(BA.NumberToString(15)) || parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)).equals(BA.NumberToString(30)) || parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)).equals(BA.NumberToString(50)) || Double.parseDouble(parent.starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)))%100==0) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					// OK is the positive button and later is the cancel button. The answer arrives
					// through msgbox_result at state 19, which stores it and continues at 10.
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("app_give_rate_msg")),BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("app_give_rate_title")),parent.starterPage._ttslanguage._localize("button_ok"),parent.starterPage._ttslanguage._localize("button_later"),"",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent.__c.Null),ba,parent.__c.False);
					parent.__c.WaitFor("msgbox_result", ba, this, null);
					this.state = 19;
					return;
				case 10:
					this.state = 13;
					// Only POSITIVE opens the store; choosing later ends the sub.
					if (_result==parent.__c.DialogResponse.POSITIVE) { 
						this.state = 12;
					}if (true) break;

				case 12:
					this.state = 13;
					_market = new anywheresoftware.b4a.objects.IntentWrapper();
					_uri = "";
					// If no installed app handles the market URI, StartActivity throws, and state
					// 17 logs the error.
					_uri = "market://details?id="+parent.__c.Application.getPackageName();
					_market.Initialize(_market.ACTION_VIEW,_uri);
					parent.__c.StartActivity(ba,_market.getObject());
					if (true) break;

				case 13:
					this.state = 14;
					if (true) break;

				case 14:
					this.state = 15;
					if (true) break;

				case 15:
					this.state = 18;
					if (true) break;

				case 17:
					this.state = 18;
					this.catchState = 0;
					parent.crashLogger._logException(ba,"remoteconfig/showapprate",parent.__c.LastException(ba));
					if (true) break;

				case 18:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 19:
					this.state = 10;
					_result = (Integer) result[0];
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Shows an error dialog offering a restart. A positive answer asks mainPage to run restartApp. Any
 * other answer refetches the keyoption remote value and updates provider id, stream mode,
 * option_getkeyfromserver and preloadkey. It always returns True to the caller, including after a
 * logged exception.
 */
public static class ResumableSub_playerRemoteConfig extends BA.ResumableSub {
		public ResumableSub_playerRemoteConfig(gartalia.musicvideo.remoteconfig parent) {
			this.parent = parent;
		}
		gartalia.musicvideo.remoteconfig parent;
		Dialogs _msg = null;
		int _status = 0;
		FirebaseRemoteConfigwrapper _cfg = null;
		FirebaseRemoteConfigwrapper.FirebaseRemoteConfigSettingsBuilder _setting = null;
		boolean _success = false;
		String[] _cfg_keyoption = null;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 20;
					this.catchState = 19;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 19;
					_msg = new Dialogs();
					// The dialog theme is MyDialog_Light when option_apptheme is "0", otherwise
					// MyDialog_Dark. The button pressed arrives as msg_response at state 21.
					_msg.showMessageBox(ba,"msg",parent.objectConverter._iif2string(ba,parent.starterPage._option_apptheme.equals(BA.NumberToString(0)),"MyDialog_Light","MyDialog_Dark"),parent.starterPage._ttslanguage._localize("error_unknown_occur"),parent.starterPage._ttslanguage._localize("error_msg_error"),"restart app","cancel","",parent.__c.False);
					parent.__c.WaitFor("msg_response", ba, this, null);
					this.state = 21;
					return;
				case 4:
					this.state = 17;
					if (_status==parent.__c.DialogResponse.POSITIVE) { 
						this.state = 6;
					}else {
						this.state = 8;
					}if (true) break;

				case 6:
					this.state = 17;
					// CallSubDelayed queues restartApp instead of calling it from inside this
					// dialog callback.
					parent.__c.CallSubDelayed(ba,parent.mainPage.getObject(),"restartApp");
					if (true) break;

				case 8:
					this.state = 9;
					_cfg = new de.donmanfred.FirebaseRemoteConfigwrapper();
					_cfg.Initialize(ba,"Config");
					_setting = new de.donmanfred.FirebaseRemoteConfigwrapper.FirebaseRemoteConfigSettingsBuilder();
					// Developer mode is off for this fetch.
					_setting.Initialize().setDeveloperModeEnabled(parent.__c.False);
					_cfg.setConfigSettings(_setting.build());
					_cfg.setDefaults3(2);
					// The default has four comma fields, so the indexes 0 to 3 read below exist
					// when only the default is available.
					_cfg.setDefaults(parent.__c.createMap(new Object[] {"keyoption","0,1,0,x"}));
					// Fetch timeout comes from option_remoteconfigtimeout; completion arrives as
					// config_onfetchcomplete at state 22.
					_cfg.fetch2(parent.starterPage._option_remoteconfigtimeout);
					parent.__c.WaitFor("config_onfetchcomplete", ba, this, null);
					this.state = 22;
					return;
				case 9:
					this.state = 16;
					// Any value other than the exact string "0" turns option_getkeyfromserver on.
					if (_cfg_keyoption[2].equals("0")) { 
						this.state = 11;
					}else {
						this.state = 13;
					}if (true) break;

				case 11:
					this.state = 16;
					parent.starterPage._option_getkeyfromserver = parent.__c.False;
					if (true) break;

				case 13:
					this.state = 16;
					parent.starterPage._option_getkeyfromserver = parent.__c.True;
					if (true) break;

				case 16:
					this.state = 17;
					parent.starterPage._preloadkey = _cfg_keyoption[3];
					if (true) break;

				case 17:
					this.state = 20;
					if (true) break;

				case 19:
					this.state = 20;
					this.catchState = 0;
					parent.crashLogger._logException(ba,"remoteconfig/playerremoteconfig",parent.__c.LastException(ba));
					if (true) break;

				case 20:
					this.state = -1;
					this.catchState = 0;
					Common.ReturnFromResumableSub(this,parent.__c.True);return;
				case 21:
					this.state = 4;
					_status = (Integer) result[0];
					if (true) break;

				case 22:
					this.state = 9;
					_success = (Boolean) result[0];
					// The fields are read as [0] provider id, [1] stream mode, [2] the
					// getkeyfromserver flag and [3] preload key. A remote value with fewer fields
					// throws on the missing index, and state 19 logs it.
					_cfg_keyoption = parent.__c.Regex.Split(",",_cfg.getString("keyoption"));
					// Parsed as a double and then truncated, so both "2" and "2.9" give 2; a
					// non-numeric field throws into state 19.
					parent.starterPage._option_providerid = (int) (Double.parseDouble(_cfg_keyoption[0]));
					parent.starterPage._option_streammode = (int) (Double.parseDouble(_cfg_keyoption[1]));
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Fetches Remote Config until the tagged option value reports source 2, offering Retry or Close
 * after each failed attempt; Close stops the app's services and exits. It then splits five keys
 * into starterPage flags and applies version-based overrides. Next it runs checkupdate, triggers
 * key preloading and ad list preparation, and starts the local play service when offline mode is
 * on. It returns True, also after a logged exception.
 */
public static class ResumableSub_mainRemoteConfig extends BA.ResumableSub {
		public ResumableSub_mainRemoteConfig(gartalia.musicvideo.remoteconfig parent,anywheresoftware.b4a.objects.ActivityWrapper _callingactivity) {
			this.parent = parent;
			this._callingactivity = _callingactivity;
		}
		gartalia.musicvideo.remoteconfig parent;
		ActivityWrapper _callingactivity;
		FirebaseRemoteConfigwrapper _cfg = null;
		FirebaseRemoteConfigwrapper.FirebaseRemoteConfigSettingsBuilder _setting = null;
		int _getsource = 0;
		boolean _success = false;
		RemoteConfigValuewrapper _sourceinfo = null;
		int _result = 0;
		String[] _cfg_checkupdate = null;
		String[] _cfg_adoption = null;
		String[] _cfg_option = null;
		String[] _cfg_keyoption = null;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 109;
					this.catchState = 108;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 108;
					_cfg = new de.donmanfred.FirebaseRemoteConfigwrapper();
					_cfg.Initialize(ba,"Config");
					_setting = new de.donmanfred.FirebaseRemoteConfigwrapper.FirebaseRemoteConfigSettingsBuilder();
					_setting.Initialize().setDeveloperModeEnabled(parent.__c.False);
					_cfg.setConfigSettings(_setting.build());
					_cfg.setDefaults3(2);
					// Defaults are keyed by defaultlocalplaytag. The checkupdate default is this
					// build's version code, 0, the package name, 0, 0; for example, version 42 of
					// package p gives "42,0,p,0,0". Each default has enough fields for every index
					// read below.
					_cfg.setDefaults(parent.__c.createMap(new Object[] {parent.starterPage._defaultlocalplaytag+"_checkupdate",BA.NumberToString(parent.__c.Application.getVersionCode())+",0,"+parent.__c.Application.getPackageName()+",0,0",parent.starterPage._defaultlocalplaytag+"_adoption","0,0,3,1,3",parent.starterPage._defaultlocalplaytag+"_option","0,0,0,0,0,0,1,0","ytdata_apikey","","keyoption","0,0,0,x","prefixstat",""}));
					// _getsource starts at 0, so the fetch loop always runs at least once.
					_getsource = 0;
					if (true) break;

				case 4:
					// fetch again until the values come from the remote source
					this.state = 21;
					if (_getsource!=2) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					// Each pass issues a new fetch; its completion lands at state 110, which reads
					// the source.
					_cfg.fetch2(parent.starterPage._option_remoteconfigtimeout);
					parent.__c.WaitFor("config_onfetchcomplete", ba, this, null);
					this.state = 110;
					return;
				case 7:
					this.state = 20;
					// A fetch that still did not yield source 2 prompts the user; Retry goes
					// through 19 and 20 back to state 4 for another fetch.
					if (_getsource!=2) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					// Retry is the positive button and Close the negative one; the dialog cannot
					// be cancelled.
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("error_remoteconfig")),BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("error_msg_error")),parent.starterPage._ttslanguage._localize("button_retry"),"",parent.starterPage._ttslanguage._localize("button_close"),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent.__c.Null),ba,parent.__c.False);
					parent.__c.WaitFor("msgbox_result", ba, this, null);
					this.state = 111;
					return;
				case 10:
					this.state = 19;
					// Only Close leaves the loop, by shutting the app down; any other response
					// retries.
					if (_result==parent.__c.DialogResponse.NEGATIVE) { 
						this.state = 12;
					}if (true) break;

				case 12:
					this.state = 13;
					if (true) break;

				case 13:
					this.state = 18;
					// Shutdown has its own handler, state 17, which swallows the error and
					// restores 108 as the outer handler. The flow then returns to state 4 and
					// fetches again.
					this.catchState = 17;
					this.state = 15;
					if (true) break;

				case 15:
					this.state = 18;
					this.catchState = 17;
					// The foreground notification is removed first, then each service is stopped,
					// then the calling activity is finished and the process ended.
					parent.__c.CallSubNew(ba,parent.starterPage.getObject(),"killForegroundNotification");
					parent.__c.StopService(ba,parent.firebaseMessaging.getObject());
					parent.__c.StopService(ba,parent.playService.getObject());
					parent.__c.StopService(ba,parent.localPlayPage.getObject());
					parent.__c.StopService(ba,parent.starterPage.getObject());
					_callingactivity.Finish();
					parent.__c.ExitApplication();
					if (true) break;

				case 17:
					this.state = 18;
					this.catchState = 108;
					if (true) break;

				case 18:
					this.state = 19;
					this.catchState = 108;
					if (true) break;

				case 19:
					this.state = 20;
					if (true) break;

				case 20:
					this.state = 4;
					if (true) break;

				case 21:
					this.state = 22;
					// Each key is split on commas; Regex.Split takes a pattern, and a comma
					// matches itself.
					_cfg_checkupdate = parent.__c.Regex.Split(",",_cfg.getString(parent.starterPage._defaultlocalplaytag+"_checkupdate"));
					_cfg_adoption = parent.__c.Regex.Split(",",_cfg.getString(parent.starterPage._defaultlocalplaytag+"_adoption"));
					_cfg_option = parent.__c.Regex.Split(",",_cfg.getString(parent.starterPage._defaultlocalplaytag+"_option"));
					parent.starterPage._arrpreventkey = parent.__c.Regex.Split(",",_cfg.getString("ytdata_apikey"));
					_cfg_keyoption = parent.__c.Regex.Split(",",_cfg.getString("keyoption"));
					parent.starterPage._option_prefixstat = _cfg.getString("prefixstat");
					// The adoption fields are read as [0] option_adprovider, [2]
					// option_maxbackforshowads, [3] the ads-enabled flag and [4] preloadcount;
					// field [1] is not read here.
					parent.starterPage._option_adprovider = (int) (Double.parseDouble(_cfg_adoption[0]));
					parent.starterPage._option_maxbackforshowads = (int) (Double.parseDouble(_cfg_adoption[2]));
					if (true) break;

				case 22:
					this.state = 29;
					// Ads stay enabled for any value other than the exact string "0".
					if (_cfg_adoption[3].equals("0")) { 
						this.state = 24;
					}else {
						this.state = 26;
					}if (true) break;

				case 24:
					this.state = 29;
					parent.starterPage._adsmanager._adsenabled2 = parent.__c.False;
					if (true) break;

				case 26:
					this.state = 29;
					parent.starterPage._adsmanager._adsenabled2 = parent.__c.True;
					if (true) break;

				case 29:
					this.state = 30;
					parent.starterPage._adsmanager._preloadcount = (int) (Double.parseDouble(_cfg_adoption[4]));
					if (true) break;

				case 30:
					this.state = 37;
					// The option key holds eight fields in order: floating window, autoplay, play
					// on screen off, offline, ads at first, info and related, force landscape, and
					// minimum openings before background play. Each of the first seven is false
					// only for the exact string "0".
					if (_cfg_option[0].equals("0")) { 
						this.state = 32;
					}else {
						this.state = 34;
					}if (true) break;

				case 32:
					this.state = 37;
					parent.starterPage._option_enablefloatingwindow = parent.__c.False;
					if (true) break;

				case 34:
					this.state = 37;
					parent.starterPage._option_enablefloatingwindow = parent.__c.True;
					if (true) break;

				case 37:
					this.state = 38;
					if (true) break;

				case 38:
					this.state = 45;
					if (_cfg_option[1].equals("0")) { 
						this.state = 40;
					}else {
						this.state = 42;
					}if (true) break;

				case 40:
					this.state = 45;
					parent.starterPage._option_autoplay = parent.__c.False;
					if (true) break;

				case 42:
					this.state = 45;
					parent.starterPage._option_autoplay = parent.__c.True;
					if (true) break;

				case 45:
					this.state = 46;
					if (true) break;

				case 46:
					this.state = 53;
					if (_cfg_option[2].equals("0")) { 
						this.state = 48;
					}else {
						this.state = 50;
					}if (true) break;

				case 48:
					this.state = 53;
					parent.starterPage._option_playonscreenoff = parent.__c.False;
					if (true) break;

				case 50:
					this.state = 53;
					parent.starterPage._option_playonscreenoff = parent.__c.True;
					if (true) break;

				case 53:
					this.state = 54;
					if (true) break;

				case 54:
					this.state = 61;
					if (_cfg_option[3].equals("0")) { 
						this.state = 56;
					}else {
						this.state = 58;
					}if (true) break;

				case 56:
					this.state = 61;
					parent.starterPage._option_enableoffline = parent.__c.False;
					if (true) break;

				case 58:
					this.state = 61;
					parent.starterPage._option_enableoffline = parent.__c.True;
					if (true) break;

				case 61:
					this.state = 62;
					if (true) break;

				case 62:
					this.state = 69;
					if (_cfg_option[4].equals("0")) { 
						this.state = 64;
					}else {
						this.state = 66;
					}if (true) break;

				case 64:
					this.state = 69;
					parent.starterPage._option_showadsatfirst = parent.__c.False;
					if (true) break;

				case 66:
					this.state = 69;
					parent.starterPage._option_showadsatfirst = parent.__c.True;
					if (true) break;

				case 69:
					this.state = 70;
					if (true) break;

				case 70:
					this.state = 77;
					if (_cfg_option[5].equals("0")) { 
						this.state = 72;
					}else {
						this.state = 74;
					}if (true) break;

				case 72:
					this.state = 77;
					parent.starterPage._option_showinfoandrelated = parent.__c.False;
					if (true) break;

				case 74:
					this.state = 77;
					parent.starterPage._option_showinfoandrelated = parent.__c.True;
					if (true) break;

				case 77:
					this.state = 78;
					if (true) break;

				case 78:
					this.state = 85;
					// With the default "0,0,0,0,0,0,1,0", force landscape is the only flag turned
					// on.
					if (_cfg_option[6].equals("0")) { 
						this.state = 80;
					}else {
						this.state = 82;
					}if (true) break;

				case 80:
					this.state = 85;
					parent.starterPage._option_forcelandscapemode = parent.__c.False;
					if (true) break;

				case 82:
					this.state = 85;
					parent.starterPage._option_forcelandscapemode = parent.__c.True;
					if (true) break;

				case 85:
					this.state = 86;
					// Truncated after parsing as a double, like the other numeric fields.
					parent.starterPage._option_minopenbeforebgplay = (int) (Double.parseDouble(_cfg_option[7]));
					// The keyoption default here is "0,0,0,x", unlike "0,1,0,x" in
					// playerRemoteConfig, so stream mode defaults to 0 on this path.
					parent.starterPage._option_providerid = (int) (Double.parseDouble(_cfg_keyoption[0]));
					parent.starterPage._option_streammode = (int) (Double.parseDouble(_cfg_keyoption[1]));
					if (true) break;

				case 86:
					this.state = 93;
					if (_cfg_keyoption[2].equals("0")) { 
						this.state = 88;
					}else {
						this.state = 90;
					}if (true) break;

				case 88:
					this.state = 93;
					parent.starterPage._option_getkeyfromserver = parent.__c.False;
					if (true) break;

				case 90:
					this.state = 93;
					parent.starterPage._option_getkeyfromserver = parent.__c.True;
					if (true) break;

				case 93:
					this.state = 94;
					parent.starterPage._preloadkey = _cfg_keyoption[3];
					if (true) break;

				case 94:
					this.state = 97;
					// checkupdate fields are [0] version code, [1] update mode for CheckUpdate,
					// [2] package or address, and [3] and [4] restriction flags. Restriction
					// applies when [3] is "0" and this build equals [0], or when [4] is "0" and it
					// differs. The default "V,0,package,0,0" matches the first test, so the
					// current build keeps its features only if the remote [3] is not "0".
					if ((_cfg_checkupdate[3].equals("0") && parent.__c.Application.getVersionCode()==Double.parseDouble(_cfg_checkupdate[0])) || (_cfg_checkupdate[4].equals("0") && parent.__c.Application.getVersionCode()!=Double.parseDouble(_cfg_checkupdate[0]))) { 
						this.state = 96;
					}if (true) break;

				case 96:
					this.state = 97;
					// These assignments come after the option flags above and replace them;
					// showadsatfirst and minopenbeforebgplay keep their configured values.
					parent.starterPage._option_enablefloatingwindow = parent.__c.False;
					parent.starterPage._option_autoplay = parent.__c.False;
					parent.starterPage._option_playonscreenoff = parent.__c.False;
					parent.starterPage._option_enableoffline = parent.__c.False;
					parent.starterPage._option_showinfoandrelated = parent.__c.False;
					parent.starterPage._option_forcelandscapemode = parent.__c.True;
					if (true) break;

				case 97:
					this.state = 100;
					// A [3] of "-1" for exactly this version turns off only screen-off play and
					// offline mode.
					if (_cfg_checkupdate[3].equals("-1") && parent.__c.Application.getVersionCode()==Double.parseDouble(_cfg_checkupdate[0])) { 
						this.state = 99;
					}if (true) break;

				case 99:
					this.state = 100;
					parent.starterPage._option_playonscreenoff = parent.__c.False;
					parent.starterPage._option_enableoffline = parent.__c.False;
					if (true) break;

				case 100:
					this.state = 101;
					// CheckUpdate starts its own resumable sub and is not awaited, so the calls
					// that follow run while its dialog may still be open.
					parent._checkupdate(_callingactivity,_cfg_checkupdate);
					parent.__c.CallSubNew(ba,parent.starterPage.getObject(),"callPreloadAndPreventKey");
					parent.starterPage._adsmanager._prepareadlists();
					if (true) break;

				case 101:
					this.state = 106;
					// The flag is read after the overrides, so a restricted build does not start
					// localPlayPage here.
					if (parent.starterPage._option_enableoffline) { 
						this.state = 103;
					}if (true) break;

				case 103:
					this.state = 106;
					parent.__c.StartService(ba,parent.localPlayPage.getObject());
					if (true) break;

				case 106:
					this.state = 109;
					if (true) break;

				case 108:
					this.state = 109;
					this.catchState = 0;
					parent.crashLogger._logException(ba,"remoteconfig/mainremoteconfig",parent.__c.LastException(ba));
					if (true) break;

				case 109:
					this.state = -1;
					this.catchState = 0;
					Common.ReturnFromResumableSub(this,parent.__c.True);return;
				case 110:
					this.state = 7;
					_success = (Boolean) result[0];
					_sourceinfo = new RemoteConfigValuewrapper();
					// Only the source of the tagged option value decides whether the fetch loop
					// repeats.
					_sourceinfo.setObject(_cfg.getValue(parent.starterPage._defaultlocalplaytag+"_option"));
					_getsource = _sourceinfo.getSource2();
					if (true) break;

				case 111:
					this.state = 10;
					_result = (Integer) result[0];
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Downloads a stats text file from Firebase Storage into externaldir and passes it to
 * topChannelPage.loadstatsfile when the download event arrives. For example, prefix "s", code
 * "TH", category 3 and countryorlanguage 0 request /s/country/sTH3.txt and save it as unusedpath +
 * "sTH3.txt". It does nothing while option_prefixstat is empty.
 */
public static class ResumableSub_downloadTopChannelFile extends BA.ResumableSub {
		public ResumableSub_downloadTopChannelFile(gartalia.musicvideo.remoteconfig parent,int _mainorpopup,int _countryorlanguage,int _category,String _code) {
			this.parent = parent;
			this._mainorpopup = _mainorpopup;
			this._countryorlanguage = _countryorlanguage;
			this._category = _category;
			this._code = _code;
		}
		gartalia.musicvideo.remoteconfig parent;
		int _mainorpopup;
		int _countryorlanguage;
		int _category;
		String _code;
		FirebaseStorageWrapper _fbstorage = null;
		String _serverpath = "";
		boolean _success = false;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 10;
					this.catchState = 9;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 9;
					if (true) break;

				case 4:
					this.state = 7;
					if (parent.starterPage._option_prefixstat.equals("")==parent.__c.False) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					_fbstorage = new FirebaseStorageWrapper();
					_fbstorage.Initialize("fbStorage",parent.starterPage._unusedstring1);
					// countryorlanguage 0 selects the country/ folder; any other value selects
					// language/.
					_fbstorage.DownloadFile(ba,"/"+parent.starterPage._option_prefixstat+"/"+parent.objectConverter._iif2string(ba,_countryorlanguage==0,"country/","language/")+parent.starterPage._option_prefixstat+_code+BA.NumberToString(_category)+".txt",parent.starterPage._externaldir,parent.starterPage._unusedpath+parent.starterPage._option_prefixstat+_code+BA.NumberToString(_category)+".txt");
					parent.__c.WaitFor("fbstorage_downloadcompleted", ba, this, null);
					this.state = 11;
					return;
				case 7:
					this.state = 10;
					if (true) break;

				case 9:
					this.state = 10;
					this.catchState = 0;
					parent.crashLogger._logException(ba,"remoteconfig/downloadtopchannelfile",parent.__c.LastException(ba));
					if (true) break;

				case 10:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				// The event passes the server path and the success flag in that order.
				case 11:
					this.state = 7;
					_serverpath = (String) result[0];
					_success = (Boolean) result[1];
					// Runs whether or not the download succeeded; the name passed omits the
					// unusedpath prefix used when saving.
					parent.topChannelPage._loadstatsfile(ba,_mainorpopup,1,parent.starterPage._option_prefixstat+_code+BA.NumberToString(_category)+".txt");
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Downloads /Article/<sharetext> into externaldir under the same name, then has articleDb save the
 * article links. It does this only when articles are enabled, the article DB reports the articles
 * are not stored yet, and sharetext is non-empty.
 */
public static class ResumableSub_downloadArticleFile extends BA.ResumableSub {
		public ResumableSub_downloadArticleFile(gartalia.musicvideo.remoteconfig parent) {
			this.parent = parent;
		}
		gartalia.musicvideo.remoteconfig parent;
		FirebaseStorageWrapper _fbstorage = null;
		String _serverpath = "";
		boolean _success = false;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 10;
					this.catchState = 9;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 9;
					if (true) break;

				case 4:
					this.state = 7;
					if (parent.starterPage._option_enablearticle && parent.articleDb._isalreadyinarticledb(ba)==parent.__c.False && parent.starterPage._sharetext.equals("")==parent.__c.False) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					_fbstorage = new FirebaseStorageWrapper();
					_fbstorage.Initialize("fbStorage",parent.starterPage._unusedstring1);
					_fbstorage.DownloadFile(ba,"/Article/"+parent.starterPage._sharetext,parent.starterPage._externaldir,parent.starterPage._sharetext);
					parent.__c.WaitFor("fbstorage_downloadcompleted", ba, this, null);
					this.state = 11;
					return;
				case 7:
					this.state = 10;
					if (true) break;

				case 9:
					this.state = 10;
					this.catchState = 0;
					parent.crashLogger._logException(ba,"remoteconfig/downloadarticlefile",parent.__c.LastException(ba));
					if (true) break;

				case 10:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 11:
					this.state = 7;
					_serverpath = (String) result[0];
					_success = (Boolean) result[1];
					// Called after the download event whatever its success flag.
					parent.articleDb._saveartilelinkstodb(ba);
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}
/**
 * Shows an update prompt when version [0] is newer than this build and mode [1] is not "-1".
 * Accepting opens [2] and finishes the calling activity. Declining finishes it only when the mode
 * is not "0".
 */
public static class ResumableSub_CheckUpdate extends BA.ResumableSub {
		public ResumableSub_CheckUpdate(gartalia.musicvideo.remoteconfig parent,anywheresoftware.b4a.objects.ActivityWrapper _callingactivity,String[] _updateval) {
			this.parent = parent;
			this._callingactivity = _callingactivity;
			this._updateval = _updateval;
		}
		gartalia.musicvideo.remoteconfig parent;
		ActivityWrapper _callingactivity;
		String[] _updateval;
		String _latertext = "";
		int _result = 0;
		IntentWrapper _market = null;
		String _uri = "";

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

		while (true) {
			try {

			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					this.state = 34;
					this.catchState = 33;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 33;
					if (true) break;

				case 4:
					this.state = 31;
					// For example, on build 41, "42,0,p" gives an optional prompt, "42,1,p" a
					// forced one, and "42,-1,p" or "41,0,p" no prompt.
					if ((Double.parseDouble(_updateval[0])>parent.__c.Application.getVersionCode()) && _updateval[1].equals("-1")==parent.__c.False) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					// Starts as the localized later label and is blanked below for any mode other
					// than "0".
					_latertext = parent.starterPage._ttslanguage._localize("app_new_version_later");
					if (true) break;

				case 7:
					// a forced update offers no "later" button
					this.state = 12;
					if (_updateval[1].equals("0")==parent.__c.False) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 12;
					_latertext = "";
					if (true) break;

				case 12:
					this.state = 13;
					// With _latertext empty, no cancel button is shown, leaving only the update
					// button.
					parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("app_new_version_msg")),BA.ObjectToCharSequence(parent.starterPage._ttslanguage._localize("app_new_version_title")),parent.starterPage._ttslanguage._localize("app_new_version_ok"),"",_latertext,AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent.__c.Null),ba,parent.__c.False);
					parent.__c.WaitFor("msgbox_result", ba, this, null);
					this.state = 35;
					return;
				case 13:
					this.state = 30;
					// Only POSITIVE leads to the store; any other result goes to the decline
					// branch.
					if (_result==parent.__c.DialogResponse.POSITIVE) { 
						this.state = 15;
					}else {
						this.state = 23;
					}if (true) break;

				case 15:
					this.state = 16;
					_market = new anywheresoftware.b4a.objects.IntentWrapper();
					_uri = "";
					if (true) break;

				case 16:
					this.state = 21;
					// A plain package id such as com.x.y becomes a market details URI; a value
					// containing "://" is used unchanged.
					if (_updateval[2].contains("://")==parent.__c.False) { 
						this.state = 18;
					}else {
						this.state = 20;
					}if (true) break;

				case 18:
					this.state = 21;
					_uri = "market://details?id="+_updateval[2];
					if (true) break;

				case 20:
					this.state = 21;
					_uri = _updateval[2];
					if (true) break;

				case 21:
					this.state = 30;
					_market.Initialize(_market.ACTION_VIEW,_uri);
					parent.__c.StartActivity(ba,_market.getObject());
					// The calling activity is finished after launching the store, even when the
					// update was optional.
					_callingactivity.Finish();
					if (true) break;

				case 23:
					this.state = 24;
					if (true) break;

				case 24:
					this.state = 29;
					// Declining a forced update closes the calling activity; declining an optional
					// one just ends the sub.
					if (_updateval[1].equals("0")==parent.__c.False) { 
						this.state = 26;
					}if (true) break;

				case 26:
					this.state = 29;
					_callingactivity.Finish();
					if (true) break;

				case 29:
					this.state = 30;
					if (true) break;

				case 30:
					this.state = 31;
					if (true) break;

				case 31:
					this.state = 34;
					if (true) break;

				case 33:
					this.state = 34;
					this.catchState = 0;
					// Any exception in the prompt, such as a non-numeric [0] or too few fields, is
					// logged here instead of being rethrown.
					parent.crashLogger._logException(ba,"remoteconfig/checkupdate",parent.__c.LastException(ba));
					if (true) break;

				case 34:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 35:
					this.state = 13;
					_result = (Integer) result[0];
					if (true) break;

			}
		
			} 
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		}
	}

	/**
	 * Creates the class-level activity wrapper; innerInitialize runs it through the class_globals
	 * event, or by reflection in shell mode.
	 */
	public String _class_globals() throws Exception{
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
/**
 * Static, so all instances share it; it is filled once from the first instance's loaded sub table.
 */
private static HashMap<String, Method> htSubs;
/**
 * This class reads these references but never assigns them, so the methods below dereference them
 * directly.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public dateutils _dateutils = null;
public DownloadManagerService _downloadmanagerservice = null;
public ObjectConverter objectConverter = null;
public main mainPage = null;
public videoplayer _videoplayer = null;
public playservice playService = null;
public starter starterPage = null;
public localplay localPlayPage = null;
public firebasemessaging firebaseMessaging = null;
public favouritedb _favouritedb = null;
public searchlogdb _searchlogdb = null;
public crashlog crashLogger = null;
public data _data = null;
public language _language = null;
public topchannel topChannelPage = null;
public articledb articleDb = null;
public httputils2service _httputils2service = null;
/**
 * Creates the BA only when none exists, so repeated calls keep the same one.
 */
private void innerInitialize(BA _ba) throws Exception {
	if (ba == null) {
		ba = new BA(_ba, this, htSubs, "gartalia.musicvideo.remoteconfig");
		if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
	}
	if (BA.isShellModeRuntimeCheck(ba))
		this.getClass().getMethod("_class_globals", gartalia.musicvideo.remoteconfig.class).invoke(this, new Object[] {null});
	else
		ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * The sender is stored for the framework before reporting that no sub was handled here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Must run before any other sub, because every routine here uses the ba created in
 * innerInitialize.
 */
public String  _initialize(final anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _clearappcache() throws Exception{
// clear the cache on every tenth opening
if (Double.parseDouble(starterPage._statemanager._getsetting2("thankyou",BA.NumberToString(0)))%10==0) { 
try {
new ClearCache().deleteAppCache(ba);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
 };
return "";
}
/**
 * Deletes one fixed Storage path and does not wait for any completion event.
 */
public String  _deleteoldstoragefile() throws Exception{
FirebaseStorageWrapper _fbstorage = new FirebaseStorageWrapper();
_fbstorage.Initialize("fbStorage",starterPage._unusedstring1);
_fbstorage.DeleteFile(ba,"/20190530");
return "";
}
/**
 * Control returns to the caller at the sub's first Wait For, or when the sub ends if none is
 * reached.
 */
public void  _downloadarticlefile() throws Exception{
ResumableSub_downloadArticleFile rsub = new ResumableSub_downloadArticleFile(this);
rsub.resume(ba, null);
}
public void  _downloadtopchannelfile(int _mainorpopup,int _countryorlanguage,int _category,String _code) throws Exception{
ResumableSub_downloadTopChannelFile rsub = new ResumableSub_downloadTopChannelFile(this,_mainorpopup,_countryorlanguage,_category,_code);
rsub.resume(ba, null);
}
/**
 * Empty event targets; the resumable subs receive these events through Wait For.
 */
public String  _fbstorage_downloadcompleted(String _serverpath,boolean _success) throws Exception{
return "";
}
public String  _fbstorage_uploadcompleted(String _serverpath,boolean _success) throws Exception{
return "";
}
/**
 * Builds a WebView showing the landscape manual in Thai or English and returns it unattached to
 * any parent. On error it logs and returns null, so callers must handle null.
 */
public anywheresoftware.b4a.objects.WebViewWrapper  _loadlandscapemanual() throws Exception{
try {
WebViewWrapper _returnwv = new anywheresoftware.b4a.objects.WebViewWrapper();
_returnwv.Initialize(ba,"wv");
_returnwv.setZoomEnabled(__c.False);
WebViewExtras _webviewextras1 = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
_webviewextras1.Initialize(_returnwv.getObject());
// Any language other than "th" gets the English page, matching showManualDialog.
if (starterPage._applanguage.equals("th")==__c.False) { 
_webviewextras1.LoadUrl(_getasseturl("manual/landscape_en.html"));
 }else {
_webviewextras1.LoadUrl(_getasseturl("manual/landscape_th.html"));
 };
return _returnwv;
 } 
       catch (Exception e) {
			ba.setLastException(e);
crashLogger._logException(ba,"remoteconfig/landscapemanualwebview",__c.LastException(ba));
return null;
 }
}
/**
 * Returns the sub's wrapper so a caller can Wait For its completion value of True.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _mainremoteconfig(final anywheresoftware.b4a.objects.ActivityWrapper _callingactivity) throws Exception{
ResumableSub_mainRemoteConfig rsub = new ResumableSub_mainRemoteConfig(this,_callingactivity);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Empty event target for the fetch completion awaited by both remote config subs.
 */
public void  _config_onfetchcomplete(boolean _success) throws Exception{
}
/**
 * The wrapper completes with True whether the user chose restart or refetch.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _playerremoteconfig() throws Exception{
ResumableSub_playerRemoteConfig rsub = new ResumableSub_playerRemoteConfig(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Empty event target for the msgbox results awaited by the rating, update and retry prompts.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public String  _showpolicy() throws Exception{
// show the privacy policy only once
if (starterPage._statemanager._getsetting2("policy","0").equals("0")) { 
// The flag is saved before the dialog is shown, so the policy counts as shown even if the dialog
// never completes.
starterPage._statemanager._setsetting("policy","1");
starterPage._statemanager._savesettings();
_showprivacypolicy(starterPage._developername,__c.Application.getLabelName());
 };
return "";
}
/**
 * Does not return a wrapper, so callers cannot wait for the policy dialog to close.
 */
public void  _showprivacypolicy(String _developer,String _appname) throws Exception{
ResumableSub_showPrivacyPolicy rsub = new ResumableSub_showPrivacyPolicy(this,_developer,_appname);
rsub.resume(ba, null);
}
public String  _getasseturl(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _url = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder")== null) { 
_url = ("file:///android_asset/"+_filename.toLowerCase());
 }else {
_url = "file://"+__c.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_filename})));
 };
return _url;
}
/**
 * Empty event targets for the dialog events awaited by the resumable subs above.
 */
public void  _msg_response(int _status) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _dialogpanel) throws Exception{
}
/**
 * The wrapper completes with the dialog's button code, or with 0 after an error.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showmanualdialog() throws Exception{
ResumableSub_showManualDialog rsub = new ResumableSub_showManualDialog(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * The sub logs its own errors and returns nothing, so callers cannot wait for it.
 */
public void  _showarticledialog() throws Exception{
ResumableSub_showArticleDialog rsub = new ResumableSub_showArticleDialog(this);
rsub.resume(ba, null);
}
/**
 * Safe to call on every start, because only the first call in a run counts the opening.
 */
public void  _showapprate() throws Exception{
ResumableSub_showAppRate rsub = new ResumableSub_showAppRate(this);
rsub.resume(ba, null);
}
/**
 * _updateval needs at least two fields, and a third when the user accepts; missing fields throw
 * and are logged by the sub.
 */
public void  _checkupdate(final anywheresoftware.b4a.objects.ActivityWrapper _callingactivity,final String[] _updateval) throws Exception{
ResumableSub_CheckUpdate rsub = new ResumableSub_CheckUpdate(this,_callingactivity,_updateval);
rsub.resume(ba, null);
}
}
