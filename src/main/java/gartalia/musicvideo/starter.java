/*
 * Bootstraps the app's process and acts as its long-lived starter service: it builds the shared BA
 * runtime once per process, raises the framework's create and start events, and holds the
 * process-wide settings, theme colours, icon sets, layout measurements and helper objects that
 * other modules read as statics. _process_globals sets the initial values, _service_create wires
 * the helpers and reads saved settings, and _changetheme, _changeimagesize and the two _prepare_
 * methods recompute colours, images and list-item sizes from those settings and the screen. The
 * broadcast receiver only forwards its intent into this service, which routes it to the start
 * event.
 */
package gartalia.musicvideo;

import RuntimePermissions.RuntimePermissions;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.statemanager.statemanager;

import b4a.example.dateutils;

import java.lang.reflect.Method;

import belraRa.ObjectCoverter.ObjectConverter;

import symeNix.symeNix.ttslocalizator;

import galneTo.UniversalImageLoader;
import galneTo.imageLoaderConfig;
import galneTo.uilOptions;

import ralroTra.ralroTra_2;

import galviNo.YTStreamLink;

import us.shandian.giga.service.DownloadManagerService;

public class starter extends Service{
	public static class starter_BR extends BroadcastReceiver {

		/**
		 * Wraps the received broadcast in a new intent aimed at this service under the extra
		 * "b4a_internal_intent", so the start path can recover the original broadcast; a null
		 * broadcast intent still starts the service, just without that extra.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent in = new Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}

	}
    /**
     * Set in onCreate and read by the static subs whenever they need the live service instance,
     * its ServiceHelper or module references such as _main and _crashlog.
     */
    static starter mostCurrent;
	/**
	 * Static, so it outlives any single service instance; onCreate builds it only while it is
	 * still null, which makes the one-time process setup run once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            // From here to the end of this block runs only on the first creation in the process;
            // later re-creations reuse the existing BA and skip global initialization and sub
            // registration.
            processBA = new BA(this, null, null, "gartalia.musicvideo", "gartalia.musicvideo.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
            }
            
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                // Calls the main module's static initializeProcessGlobals by reflection with no
                // arguments; any failure, including a missing class or method, is rethrown
                // unchecked and aborts service creation.
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name so raiseEvent and the htSubs lookup in
            // handleStart can find subs such as service_create and service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Re-pointed on every creation, so the shared BA always refers to the current service
        // instance even when it was built by an earlier one.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "gartalia.musicvideo.starter", processBA, _service, Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raised after the pause flag is cleared and before the oncreate hook, so the create sub
        // runs with the runtime marked active.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback goes through the same path as onStartCommand; the flags and
		// start id of zero are passed on only to the onstartcommand hook.
		onStartCommand(intent, 0, 0);
    }

    @Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper returns false the start cannot run yet, so a runnable is queued instead
    	// that marks the runtime active, raises service_create, runs the start handler and then
    	// removes itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
			}
		}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
            processBA.setActivityPaused(false);
		        BA.LogInfo("** Service (starter) Create **");
		        processBA.raiseEvent(null, "service_create");
		        handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the process the service is not restarted until
		// something starts it again.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
            
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks up the start sub registered by loadHtSubs; if none exists the start is only
    	// logged.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Chooses the call by the sub's arity: _service_start takes an IntentWrapper, so the
    		// helper first turns the incoming intent, possibly unwrapping the forwarded broadcast,
    		// into that wrapper.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

 
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; callers can only start this service.
		return null;
	}
public static boolean _option_forcelandscapemode = false;
public static boolean _option_playonscreenoff = false;
public static boolean _option_enableoffline = false;
public static boolean _option_autoplay = false;
public static boolean _option_showinfoandrelated = false;
/**
 * The default for the next field is replaced by _process_globals, which sets it to 1;
 * _callpreloadandpreventkey preloads a key only for modes 0 and 2.
 */
public static int _option_providerid = 0;
public static int _option_streammode = 0;
public static String _option_appidforshare = "";
public static String _option_shareurl = "";
/**
 * Compared with "0" and "1" in _changetheme to pick the image cache size caps; any other value
 * leaves the loader config at its defaults.
 */
public static String _option_enablehiresimage = "";
/**
 * Compared with "0" and "1" in _changeimagesize; other values leave the image width and ratio
 * untouched.
 */
public static String _option_enablelargeimage = "";
public static boolean _option_enablefloatingwindow = false;
public static boolean _option_getkeyfromserver = false;
public static boolean _option_fullplayerwhenaddnew = false;
public static int _option_maxbackforshowads = 0;
public static int _option_maxtryafterfailed = 0;
public static int _option_maxtryrepeatoldafterfailed = 0;
public static int _option_maxviewhistory = 0;
public static int _option_minopenbeforebgplay = 0;
public static int _option_currentopennum = 0;
public static boolean _option_showadsatfirst = false;
public static String _option_showtrendingmusiccontent = "";
public static String _option_showtrendingcontent = "";
public static String _option_showwhatsnew = "";
public static String _option_showrandomrecommend = "";
public static int _option_remoteconfigtimeout = 0;
public static String _option_prefixstat = "";
public static int _option_defaultorientation = 0;
public static String _option_apptheme = "";
public static String _option_enableresumeplaying = "";
public static boolean _option_enablearticle = false;
public static int _option_adprovider = 0;
public static boolean _option_skipwhenstartdelayed = false;
public static String _defaultlocalplaytag = "";
public static String _defaultplaybacktag = "";
public static String _lastplayedkey = "";
public static String _applanguage = "";
public static String _contentlanguage = "";
public static int _unusedcounter1 = 0;
public static int _unusedcounter2 = 0;
/**
 * Diagonal threshold compared with the approximate screen size; above it the column count grows
 * and the item width ratio drops to 0.25.
 */
public static float _screensize = 0f;
public static int _mainmaxrowcola = 0;
public static int _maxretryurl = 0;
public static int _smallviewimagewidth = 0;
public static int _largeviewimagewidth = 0;
public static int _zeroindex = 0;
public static int _defaultviewpadding = 0;
public static int _actionbarheight = 0;
public static int _c_background = 0;
public static int _c_foreground = 0;
public static int _c_divider = 0;
public static int _c_accent = 0;
public static int _c_accentdark = 0;
public static int _c_accenttranslucent = 0;
public static int _c_highlight = 0;
public static int _offline_preparingcolor = 0;
public static int _offline_failedcolor = 0;
public static int _c_secondarytext = 0;
public static int _menu_color = 0;
/**
 * Holds two ints, both zero after _process_globals; nothing in this class updates them.
 */
public static int[] _maxrowcola = null;
public static String _preloadkey = "";
public static String _fscdecodekey = "";
public static Object[] _old_currvideo = null;
public static adsmanager _adsmanager = null;
public static statemanager _statemanager = null;
public static FirebaseAnalyticsWrapper _firebaseanalytics = null;
public static ttslocalizator _ttslanguage = null;
public static RuntimePermissions _runtimepermissions = null;
public static UniversalImageLoader _imageloader = null;
public static YTStreamLink _ytstreamlink = null;
public static share2social _socialshare = null;
public static ralroTra_2 _tts = null;
public static NotificationWrapper _notification = null;
public static boolean _firstthankyou_status = false;
public static boolean _landscapemanual = false;
public static boolean _showmanualatfirst = false;
/**
 * 0 when the layout is narrower than it is tall, otherwise 1; written by _prepare_mainitemscale
 * and read by _prepare_playeritemscale, so the main pass must run first.
 */
public static int _orientagionmode = 0;
public static String _localplaydir = "";
public static String _externaldir = "";
public static Map _settings = null;
public static Map _cache = null;
public static Map _session = null;
public static int _unusedcounter3 = 0;
public static String _unusedstring3 = "";
public static List _emptylist = null;
public static List _list_menu = null;
public static String[] _arrpreventkey = null;
public static String[] _arrpreloadkey = null;
public static CanvasWrapper.BitmapWrapper[] _playalliconset = null;
public static CanvasWrapper.BitmapWrapper[] _favouriteiconset = null;
public static CanvasWrapper.BitmapWrapper[] _sorticonset = null;
public static CanvasWrapper.BitmapWrapper[] _menufavouriteiconset = null;
public static CanvasWrapper.BitmapWrapper _shareicon = null;
public static CanvasWrapper.BitmapWrapper _recommendicon = null;
public static String _unusedstring2 = "";
public static String _sharetext = "";
public static String _shareurl = "";
public static String _unusedstring1 = "";
public static String _unusedpath = "";
public static String _developername = "";
public static String _pendingurl = "";
public static String _pendingvideokey = "";
/**
 * Fraction of the screen width given to one list item's image; _changeimagesize sets 0.4 or 0.45,
 * and both _prepare_ methods override it to 0.25 on large screens, where it stays until
 * _changeimagesize runs again.
 */
public static float _fc_viewwidthratio = 0f;
public static int _c_maxcolumn = 0;
public static float _c_viewwidth = 0f;
public static int[] _c_colwidth = null;
public static _main_itemscale _main_listviewitemsscale = null;
public static int _main_dividerwidth = 0;
public static float[] _main_listviewcellwidths = null;
public static _player_itemscale _player_listviewitemsscale = null;
public static int _player_dividerwidth = 0;
public static float[] _player_listviewcellwidths = null;
public Common __c = null;
public dateutils _dateutils = null;
public DownloadManagerService _downloadmanagerservice = null;
public ObjectConverter _converter = null;
public main _main = null;
public videoplayer _videoplayer = null;
public playservice _playservice = null;
public localplay _localplay = null;
public firebasemessaging _firebasemessaging = null;
public favouritedb _favouritedb = null;
public searchlogdb _searchlogdb = null;
public crashlog _crashlog = null;
public data _data = null;
public language _language = null;
public topchannel _topchannel = null;
public articledb _articledb = null;
public httputils2service _httputils2service = null;

public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error, without looking at the error or its stack trace.
return true;
}
public static String  _callpreloadandpreventkey() throws Exception{
// The event prefix given here makes the loader's callbacks arrive at the subs named
// _preloadandpreventkey_failed and _preloadandpreventkey_finishedpreloadkey.
_ytstreamlink.initialize(processBA,"preLoadAndPreventKey");
_ytstreamlink.arrYtKey = _arrpreloadkey;
// Common.Rnd(0, n) picks an index from 0 to n-1, so _arrpreventkey must hold at least one entry
// before this runs; a separate random pick is made again for preLoadKey.
_ytstreamlink.preventYtKey(_arrpreventkey[Common.Rnd(0,_arrpreventkey.length)]);
if (_option_streammode==0 || _option_streammode==2) { 
_ytstreamlink.preLoadKey(_option_streammode,_arrpreventkey[Common.Rnd(0,_arrpreventkey.length)]);
 };
return "";
}
public static String  _changeimagesize() throws Exception{
// Reads the saved value, falling back to the current one, so a missing setting keeps the existing
// choice.
_option_enablelargeimage = _statemanager._getsetting2("enablelargeimage",_option_enablelargeimage);
if (_option_enablelargeimage.equals("0")) { 
_largeviewimagewidth = Common.DipToCurrent(120);
_fc_viewwidthratio = (float) (0.4);
 }else 
if (_option_enablelargeimage.equals("1")) { 
_largeviewimagewidth = Common.DipToCurrent(130);
_fc_viewwidthratio = (float) (0.45);
 };
return "";
}
public static String  _changetheme() throws Exception{
// Falls back to the current theme when nothing is saved; the theme string also becomes part of
// every asset name below, so theme "1" loads files such as failedwide1.png.
_option_apptheme = _statemanager._getsetting2("apptheme",_option_apptheme);
// Theme "0" is the light palette and "1" the dark one; any other value keeps the colours already
// set, but asset names are still built from it.
if (_option_apptheme.equals("0")) { 
_c_background = Common.Colors.White;
_c_foreground = Common.Colors.Black;
_c_divider = Common.Colors.DarkGray;
_c_accent = Common.Colors.RGB(56,180,66);
_c_accentdark = Common.Colors.RGB(28,160,47);
_c_accenttranslucent = Common.Colors.ARGB(200,56,180,66);
_c_highlight = Common.Colors.RGB(56,180,66);
_offline_preparingcolor = Common.Colors.ARGB(200,255,136,0);
_offline_failedcolor = Common.Colors.ARGB(200,255,0,0);
_c_secondarytext = Common.Colors.RGB(80,80,80);
_menu_color = 0xff38b442;
 }else 
if (_option_apptheme.equals("1")) { 
_c_background = Common.Colors.RGB(50,50,50);
_c_foreground = Common.Colors.White;
_c_divider = Common.Colors.RGB(245,245,245);
_c_accent = Common.Colors.RGB(56,180,66);
_c_accentdark = Common.Colors.RGB(28,160,47);
_c_accenttranslucent = Common.Colors.ARGB(200,56,180,66);
_c_highlight = Common.Colors.RGB(56,180,66);
_offline_preparingcolor = Common.Colors.ARGB(200,255,136,0);
_offline_failedcolor = Common.Colors.ARGB(200,255,0,0);
_c_secondarytext = Common.Colors.RGB(200,200,200);
_menu_color = 0xff38b442;
 };
BitmapDrawable failedImageDrawable = new BitmapDrawable();
// Asset paths are formed as _shareurl + base name + theme + ".png"; the failed and loading
// drawables are handed to the image loader as its error and placeholder images.
failedImageDrawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"failedwide"+_option_apptheme+".png").getObject());
BitmapDrawable loadingImageDrawable = new BitmapDrawable();
loadingImageDrawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"loadingwide"+_option_apptheme+".png").getObject());
imageLoaderConfig uilconfig = new imageLoaderConfig();
uilconfig.Initialize(processBA);
if (_option_enablehiresimage.equals("0")) { 
// Caps cached images at 320x180 dip; memory cache is 10*1024*1024 = 10,485,760 bytes and disk
// cache twice that, with three loader threads.
uilconfig.ThreadPoolSize(3).denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(Common.DipToCurrent(320),Common.DipToCurrent(180)).memoryCacheSize(10 * 1024*1024).diskCacheExtraOptions(Common.DipToCurrent(320),Common.DipToCurrent(180)).diskCacheSize(20 * 1024*1024);
 }else 
if (_option_enablehiresimage.equals("1")) { 
// Same as the low-resolution setup but with a 480x360 dip cap, so larger bitmaps are kept.
uilconfig.ThreadPoolSize(3).denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(Common.DipToCurrent(480),Common.DipToCurrent(360)).memoryCacheSize(10 * 1024*1024).diskCacheExtraOptions(Common.DipToCurrent(480),Common.DipToCurrent(360)).diskCacheSize(20 * 1024*1024);
 };
uilOptions uiloptions = new uilOptions();
uiloptions.Initialize(processBA);
uiloptions.bitmapConfig565().cacheInMemory(Common.True).cacheOnDisc(Common.True).delayBeforeLoading(0).imageScaleTypeEXACTLY().showImageOnFail(failedImageDrawable.getObject()).showImageOnLoading(loadingImageDrawable.getObject());
// The first call initializes the loader; later calls, such as after a theme change, push the new
// options and config into the existing loader instead.
if (Common.Not(_imageloader.IsInited())) { 
_imageloader.Initialize(processBA,"",uiloptions,uilconfig);
 }else {
_imageloader.UpdateOptionsAndConfig(uiloptions,uilconfig);
 };
// Each icon set is a two-slot array, index 0 the off state and index 1 the on state; a fresh array
// is allocated for every set, so the assigned arrays are not shared.
CanvasWrapper.BitmapWrapper[] icons = new CanvasWrapper.BitmapWrapper[2];
icons[0] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"playall_off"+_option_apptheme+".png");
icons[1] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"playall_on"+_option_apptheme+".png");
_playalliconset = icons;
icons = new CanvasWrapper.BitmapWrapper[2];
icons[0] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"favourite_off"+_option_apptheme+".png");
icons[1] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"favourite_on"+_option_apptheme+".png");
_favouriteiconset = icons;
icons = new CanvasWrapper.BitmapWrapper[2];
icons[0] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"sort_off"+_option_apptheme+".png");
icons[1] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"sort_on"+_option_apptheme+".png");
_sorticonset = icons;
icons = new CanvasWrapper.BitmapWrapper[2];
icons[0] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"menufavourite_off"+_option_apptheme+".png");
icons[1] = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"menufavourite_on"+_option_apptheme+".png");
_menufavouriteiconset = icons;
_shareicon = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"sharesocial"+_option_apptheme+".png");
_recommendicon = Common.LoadBitmap(Common.File.getDirAssets(),_shareurl+"recommended"+_option_apptheme+".png");
return "";
}
public static String  _createforegroundnotification() throws Exception{
// The notification is made ongoing with light, sound and vibration off; tapping it opens the main
// activity.
_notification.Initialize2(2);
_notification.setIcon("icon");
_notification.setLight(Common.False);
_notification.setSound(Common.False);
_notification.setVibrate(Common.False);
_notification.setOnGoingEvent(Common.True);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(Common.Application.getLabelName()),BA.ObjectToCharSequence(_ttslanguage._localize("main_notification_title")),mostCurrent._main.getObject());
// Notification id 3 must match the id passed to StopForeground in _killforegroundnotification.
mostCurrent._service.StartForeground(3,_notification.getObject());
return "";
}
public static String  _killforegroundnotification() throws Exception{
mostCurrent._service.StopForeground(3);
return "";
}
public static String  _preloadandpreventkey_failed(String _keyurl) throws Exception{
// Only records the failing key URL in the crash log; no retry is started here.
mostCurrent._crashlog._logMessage(processBA,"starter/preloadandpreventkey_failed",_keyurl);
return "";
}
public static String  _preloadandpreventkey_finishedpreloadkey(String _keyurl,String _extractedkey) throws Exception{
return "";
}
public static String  _prepare_mainitemscale() throws Exception{
int _screenwidth = 0;
// 0 = portrait, 1 = landscape
if (Common.GetDeviceLayoutValues(processBA).Width<Common.GetDeviceLayoutValues(processBA).Height) { 
_orientagionmode = 0;
 }else {
_orientagionmode = 1;
 };
if (_orientagionmode==0) { 
_c_maxcolumn = 3;
 }else {
_c_maxcolumn = 5;
 };
if (Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()>_screensize) { 
_c_maxcolumn = (int) (_c_maxcolumn*1.7);
 };
if (_orientagionmode==0) { 
// Row capacity is columns times 4 in portrait and times 3 in landscape, so 3 portrait columns give
// 12.
_mainmaxrowcola = _c_maxcolumn*4;
 }else {
_mainmaxrowcola = _c_maxcolumn*3;
 };
// Example: a 1080-pixel width over 3 columns gives 360.0; each entry of _c_colwidth is that value
// truncated to an int.
_c_viewwidth = (float) ((Common.GetDeviceLayoutValues(processBA).Width/(double)_c_maxcolumn));
int[] colwidth = new int[_c_maxcolumn];
for (int i = 0;i <= _c_maxcolumn-1;i++) {
colwidth[i] = (int) (_c_viewwidth);
}
_c_colwidth = colwidth;
// In landscape the layout height, the shorter side, stands in for the width, so item sizes track
// the same edge in both orientations.
if (_orientagionmode==0) { 
_screenwidth = Common.GetDeviceLayoutValues(processBA).Width;
 }else {
_screenwidth = Common.GetDeviceLayoutValues(processBA).Height;
 };
if (Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()>_screensize) { 
_fc_viewwidthratio = (float) (0.25);
 };
// Example: 1080 * 0.4 = 432 pixels, then clamped to DipToCurrent(320), so 320 on a density of 1.
_main_listviewitemsscale.width = _screenwidth*_fc_viewwidthratio;
if (_main_listviewitemsscale.width>Common.DipToCurrent(320)) { 
_main_listviewitemsscale.width = Common.DipToCurrent(320);
 };
// The image part below the divider uses a 9:16 height ratio: with width 320 and divider 5,
// (320-5)*0.5625+5 = 182.1875.
_main_listviewitemsscale.height = (float) (((_main_listviewitemsscale.width-_main_dividerwidth)*0.5625+_main_dividerwidth));
// Two cells per row: the image width and the rest of the full layout width, which in landscape
// uses the real width rather than _screenwidth.
_main_listviewcellwidths = new float[]{_main_listviewitemsscale.width,Common.GetDeviceLayoutValues(processBA).Width-_main_listviewitemsscale.width};
// Ad layouts are prepared after the item scale so they can rely on the new sizes.
_adsmanager._prepare_mainadnativelayout();
_adsmanager._prepare_mainaunativelayout();
return "";
}
public static String  _prepare_playeritemscale() throws Exception{
int _screenwidth = 0;
// Relies on _orientagionmode from the last _prepare_mainitemscale run instead of measuring the
// layout again.
if (_orientagionmode==0) { 
_screenwidth = Common.GetDeviceLayoutValues(processBA).Width;
 }else {
_screenwidth = Common.GetDeviceLayoutValues(processBA).Height;
 };
if (Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()>_screensize) { 
_fc_viewwidthratio = (float) (0.25);
 };
_player_listviewitemsscale.width = _screenwidth*_fc_viewwidthratio;
if (_player_listviewitemsscale.width>Common.DipToCurrent(320)) { 
_player_listviewitemsscale.width = Common.DipToCurrent(320);
 };
_player_listviewitemsscale.height = (float) (((_player_listviewitemsscale.width-_player_dividerwidth)*0.5625+_player_dividerwidth));
// Unlike the main list, the second cell is _screenwidth minus the item width, so in landscape it
// is based on the layout height.
_player_listviewcellwidths = new float[]{_player_listviewitemsscale.width,_screenwidth-_player_listviewitemsscale.width};
_adsmanager._prepare_playeradnativelayout();
_adsmanager._prepare_playeradnativelayout2();
_adsmanager._prepare_playeraunativelayout();
_adsmanager._prepare_playeraunativelayout2();
return "";
}
public static String  _process_globals() throws Exception{
// Assigns the starting value of every process global; the image and icon sets stay null until
// _changetheme loads them.
_option_forcelandscapemode = Common.True;
_option_playonscreenoff = Common.False;
_option_enableoffline = Common.False;
_option_autoplay = false;
_option_showinfoandrelated = false;
_option_providerid = 0;
_option_streammode = 1;
_option_appidforshare = BA.__b(new byte[] {},642241);
_option_shareurl = BA.__b(new byte[] {},642449);
_option_enablehiresimage = BA.__b(new byte[] {},795148);
_option_enablelargeimage = BA.__b(new byte[] {},356335);
_option_enablefloatingwindow = Common.False;
_option_getkeyfromserver = Common.False;
_option_fullplayerwhenaddnew = Common.True;
_option_maxbackforshowads = 3;
_option_maxtryafterfailed = 2;
_option_maxtryrepeatoldafterfailed = 2;
_option_maxviewhistory = 7;
_option_minopenbeforebgplay = 0;
_option_currentopennum = 0;
_option_showadsatfirst = Common.False;
_option_showtrendingmusiccontent = BA.__b(new byte[] {},122426);
_option_showtrendingcontent = BA.__b(new byte[] {},848427);
_option_showwhatsnew = BA.__b(new byte[] {},185113);
_option_showrandomrecommend = BA.__b(new byte[] {},991233);
_option_remoteconfigtimeout = 720;
_option_prefixstat = "";
_option_defaultorientation = 0;
_option_apptheme = BA.__b(new byte[] {},314059);
_option_enableresumeplaying = BA.__b(new byte[] {},279426);
_option_enablearticle = Common.True;
_option_adprovider = 0;
_option_skipwhenstartdelayed = Common.True;
_defaultlocalplaytag = BA.__b(new byte[] {},342363);
_defaultplaybacktag = BA.__b(new byte[] {},334836);
_lastplayedkey = "";
_applanguage = BA.__b(new byte[] {},487091);
_contentlanguage = BA.__b(new byte[] {},790924);
_unusedcounter1 = 0;
_unusedcounter2 = 0;
_screensize = (float) (6.5);
_mainmaxrowcola = 12;
_maxretryurl = 5;
_smallviewimagewidth = Common.DipToCurrent(2);
_largeviewimagewidth = Common.DipToCurrent(120);
_zeroindex = Common.DipToCurrent(0);
_defaultviewpadding = Common.DipToCurrent(0);
_actionbarheight = Common.DipToCurrent(60);
_c_background = Common.Colors.White;
_c_foreground = Common.Colors.Black;
_c_divider = Common.Colors.DarkGray;
_c_accent = Common.Colors.RGB(56,180,66);
_c_accentdark = Common.Colors.RGB(28,160,47);
_c_accenttranslucent = Common.Colors.ARGB(200,56,180,66);
_c_highlight = Common.Colors.RGB(56,180,66);
_offline_preparingcolor = Common.Colors.ARGB(200,255,136,0);
_offline_failedcolor = Common.Colors.ARGB(200,255,0,0);
_c_secondarytext = Common.Colors.DarkGray;
_menu_color = Common.Colors.RGB(56,180,66);
// Both entries start at zero.
_maxrowcola = new int[]{0,0};
_preloadkey = "";
_fscdecodekey = "";
// Four slots: an int followed by three empty strings.
_old_currvideo = new Object[]{0,"","",""};
_adsmanager = new adsmanager();
_statemanager = new statemanager();
_firebaseanalytics = new FirebaseAnalyticsWrapper();
_ttslanguage = new ttslocalizator();
_runtimepermissions = new RuntimePermissions();
_imageloader = new UniversalImageLoader();
_ytstreamlink = new YTStreamLink();
_socialshare = new share2social();
_tts = new ralroTra_2();
_notification = new NotificationWrapper();
_firstthankyou_status = Common.True;
_landscapemanual = Common.True;
_showmanualatfirst = Common.True;
_orientagionmode = 0;
_localplaydir = "";
_externaldir = "";
_settings = new Map();
_cache = new Map();
_session = new Map();
_unusedcounter3 = 0;
_unusedstring3 = BA.__b(new byte[] {},344214);
_emptylist = new List();
// Replaces the list created on the line before with an empty list built from an empty array.
_emptylist = Common.ArrayToList(new String[]{});
_list_menu = new List();
_list_menu = Common.ArrayToList(new String[]{BA.__b(new byte[] {},636057),BA.__b(new byte[] {},132608),BA.__b(new byte[] {},570769),BA.__b(new byte[] {},217676),BA.__b(new byte[] {},27723),BA.__b(new byte[] {},292601)});
_arrpreventkey = new String[]{};
_arrpreloadkey = new String[0];
// Null until _changetheme loads the theme's icons, so callers must run the theme setup before
// using these sets.
_playalliconset = (CanvasWrapper.BitmapWrapper[])(Common.Null);
_favouriteiconset = (CanvasWrapper.BitmapWrapper[])(Common.Null);
_sorticonset = (CanvasWrapper.BitmapWrapper[])(Common.Null);
_menufavouriteiconset = (CanvasWrapper.BitmapWrapper[])(Common.Null);
_shareicon = new CanvasWrapper.BitmapWrapper();
_shareicon.setObject((Bitmap)(Common.Null));
_recommendicon = new CanvasWrapper.BitmapWrapper();
_recommendicon.setObject((Bitmap)(Common.Null));
_unusedstring2 = BA.__b(new byte[] {},70517);
_sharetext = "";
// Built from _option_appidforshare, so that field must be assigned first, as it is above.
_shareurl = BA.__b(new byte[] {},334369)+_option_appidforshare+BA.__b(new byte[] {},520694);
_unusedstring1 = BA.__b(new byte[] {},978373);
_fc_viewwidthratio = (float) (0.4);
_c_maxcolumn = 3;
_c_viewwidth = 0f;
_c_colwidth = new int[0];
// Created without Initialize, so its IsInitialized stays false; the _prepare_ methods set width
// and height directly.
_main_listviewitemsscale = new _main_itemscale();
_main_dividerwidth = Common.DipToCurrent(5);
_main_listviewcellwidths = new float[0];
_player_listviewitemsscale = new _player_itemscale();
_player_dividerwidth = Common.DipToCurrent(5);
_player_listviewcellwidths = new float[0];
return "";
}
public static String  _service_create() throws Exception{
// The crash log is set up first so later steps can write to it; statemanager must be ready before
// any setting is read below, and ttslanguage before getlanguage is asked.
mostCurrent._crashlog._initialize(processBA);
_tts.initialize();
_statemanager._initialize(processBA);
_ttslanguage._initialize(processBA,Common.File.getDirAssets(),"strings.db");
_adsmanager._initialize(processBA);
_socialshare._initialize(processBA);
_firebaseanalytics.Initialize();
// Schedules SubscribeToTopics on the firebasemessaging module to run later rather than now, so
// create carries on without waiting for it.
Common.CallSubDelayed(processBA,mostCurrent._firebasemessaging.getObject(),"SubscribeToTopics");
// A saved non-empty content language wins; otherwise the device language is used only when the
// language module reports a key for it, else the empty string.
if (_statemanager._getsetting("contentlanguage").equals("")==Common.False) { 
_contentlanguage = _statemanager._getsetting("contentlanguage");
 }else {
if (mostCurrent._language.hasKey(processBA,0,_ttslanguage._getlanguage())) { 
_contentlanguage = _ttslanguage._getlanguage();
 }else {
_contentlanguage = "";
 };
 };
if (_statemanager._getsetting("applanguage").equals("")==Common.False) { 
_applanguage = _statemanager._getsetting("applanguage");
 }else 
if (_ttslanguage._getlanguage().equals("")==Common.False && _ttslanguage._getlanguage().equals("")==Common.False) { 
_applanguage = "";
 }else {
_applanguage = _ttslanguage._getlanguage();
 };
// Whatever app language was chosen is forced as the localizer's locale, so later localized strings
// follow it.
_ttslanguage._forcelocale(_applanguage);
// Both flags default to on: a missing setting reads as "1".
if (_statemanager._getsetting2("landscapemanual","1").equals("1")) { 
_landscapemanual = Common.True;
 }else {
_landscapemanual = Common.False;
 };
if (_statemanager._getsetting2("showmanualatfirst","1").equals("1")) { 
_showmanualatfirst = Common.True;
 }else {
_showmanualatfirst = Common.False;
 };
_externaldir = _runtimepermissions.GetSafeDirDefaultExternal("");
// Local play files go in a localplay folder under the app's default external directory.
_localplaydir = _externaldir+"/localplay";
// The databases are opened before the in-memory maps and the top channel module are initialized.
mostCurrent._favouritedb._initializedbfiles(processBA);
mostCurrent._searchlogdb._initializedbfiles(processBA);
mostCurrent._data.initDatabase(processBA);
mostCurrent._articledb._initializedb(processBA);
_settings.Initialize();
_cache.Initialize();
_session.Initialize();
mostCurrent._topchannel._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
// Drops the foreground state that the service helper may have started automatically.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Returns at once; it takes the IntentWrapper argument, which makes handleStart build the wrapper
// before calling it.
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Width and height of one main list item in pixels; Initialize zeroes both and sets the
 * IsInitialized flag.
 */
public static class _main_itemscale{
public boolean IsInitialized;
public float height;
public float width;
public void Initialize() {
IsInitialized = true;
width = 0f;
height = 0f;
}
@Override
		public String toString() {
			// Formats the object through the framework's type-to-string helper.
			return BA.TypeToString(this, false);
		}}
/**
 * Same shape as the main item scale, kept separate for the player list's sizes.
 */
public static class _player_itemscale{
public boolean IsInitialized;
public float height;
public float width;
public void Initialize() {
IsInitialized = true;
width = 0f;
height = 0f;
}
@Override
		public String toString() {
			// Formats the object through the framework's type-to-string helper.
			return BA.TypeToString(this, false);
		}}
}
