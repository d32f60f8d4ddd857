/*
 * Runs the app's ads for two interchangeable providers, chosen at each call by
 * starter._option_adprovider: 0 uses the admob_* wrappers and 1 uses the audience_* wrappers.
 * _initialize must run first, because it builds the BA and runs _class_globals, which creates
 * every wrapper, list and id array, and then binds both native wrappers and two refresh timers.
 * Callers then size the banner with _calcbannerheight, fill the 20-value layout rows with the
 * _prepare_* methods, and go through the _show_* dispatchers at the end. Interstitials share one
 * call counter, and the play service hears through showWhileAds when one opens and when it closes.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import telriTec.audience_banner;
import telriTec.audience_interstitial;
import telriTec.audience_native2;

import valsaLin.admob_MobileAds;
import valsaLin.admob_banner;
import valsaLin.admob_interstitial;
import valsaLin.admob_nativeunified2;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance holds all ad state for the app. Every method returns an empty string, so callers
 * use these methods only for their side effects on the wrappers, lists, panels and timers.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so the sub table that innerInitialize loads by reflection is built for the first
     * instance and reused by every later one. The BA uses this table to find handler methods such
     * as the timer ticks and ad events below by name.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check stops a second BA from being created on a repeated call. The
        // class_globals step below still runs every time, though, so a second _initialize replaces
        // every wrapper, list and timer with new, unbound ones.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "gartalia.musicvideo.adsmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both paths run _class_globals, one through reflection in shell mode and one through the
        // BA event path. Either way every field has its starting value before _initialize touches
        // _admobnativead, which would still be null without this step.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", adsmanager.class).invoke(this, new Object [] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Width in pixels of the shorter screen side. It stays 0 from _class_globals until
     * _prepare_playeradnativelayout sets it, and the three other player layout builders read it
     * without setting it.
     */
    public int _layoutwidth = 0;
    /**
     * Master switch for the native ad show methods only. When it is false they leave the panel
     * exactly as it was. The banner and interstitial methods never read it.
     */
    public boolean _adsenabled = false;
    /**
     * Selects between the two native loading paths. When true, _prepareadlists asks the active
     * wrapper to prepare its ad list and the show methods call loadAdFromList; when false, no list
     * is prepared and the show methods call loadAd.
     */
    public boolean _adsenabled2 = false;
    /**
     * Banner height in pixels, set by _calcbannerheight. The main banners read it for placement,
     * and the audience banners also use it to pick BANNER_HEIGHT_50 or BANNER_HEIGHT_90.
     */
    public int _bannerheight = 0;
    /**
     * Counts calls to the interstitial show methods since the last show attempt. Both providers
     * share this one counter.
     */
    public int _interstitialcounter = 0;
    public int _currentadindex = 0;
    /**
     * Copied into maxPreloadNum of both native wrappers by _prepareadlists.
     */
    public int _preloadcount = 0;
    /**
     * Drives _tmrrefreshaumainbannerads_tick once every 60 seconds while enabled. _initialize
     * creates it disabled; it is enabled by _show_aumainbannerad and toggled by
     * _pause_mainbannerad.
     */
    public anywheresoftware.b4a.objects.Timer _bannertimer = null;
    /**
     * Drives the player banner refresh tick. Its lifecycle mirrors _bannertimer, but it is toggled
     * by _show_auplayerbannerad and _pause_playerbannerad.
     */
    public anywheresoftware.b4a.objects.Timer _auplayerbannertimer = null;
    /**
     * Native wrapper behind every provider-0 native panel. _initialize binds it under the event
     * prefix adNativeUnifiedAd with _admobnativeids[0], so its events reach the
     * _adnativeunifiedad_* handlers.
     */
    public valsaLin.admob_nativeunified2 _admobnativead = null;
    /**
     * Native wrapper behind every provider-1 native panel. _initialize binds it under the
     * auNativeAd prefix with _audiencenativeids[0].
     */
    public telriTec.audience_native2 _aunativead = null;
    /**
     * The two interstitial wrappers are bound lazily by the _load*interstitialad methods the first
     * time they run, not in _initialize.
     */
    public valsaLin.admob_interstitial _admobinterstitialad = null;
    public telriTec.audience_interstitial _auinterstitialad = null;
    /**
     * Main and player banners for provider 0. Both are bound under the adBannerAd prefix, the main
     * one with _adplayerbannerids[0] and the player one with _adplayerbannerids[1].
     */
    public valsaLin.admob_banner _admobmainbannerad = null;
    public valsaLin.admob_banner _admobbannerad = null;
    /**
     * Main and player banners for provider 1. Both are bound under the auBannerAd prefix, with
     * _audienceplacementids[0] and _audienceplacementids[1] respectively.
     */
    public telriTec.audience_banner _aumainbannerad = null;
    public telriTec.audience_banner _auplayerbannerad = null;
    /**
     * Layout row lists, each used by exactly one show method. _adtemplaterows,
     * _adplayernativelist(2), _mainnativelist and _auplayernativeids(2) are filled by the
     * _prepare_* methods. _adlayoutrows and _adstatuslist are filled lazily by the *2 main show
     * methods.
     */
    public anywheresoftware.b4a.objects.collections.List _adtemplaterows = null;
    public anywheresoftware.b4a.objects.collections.List _adlayoutrows = null;
    public anywheresoftware.b4a.objects.collections.List _adplayernativelist = null;
    public anywheresoftware.b4a.objects.collections.List _adplayernativelist2 = null;
    public anywheresoftware.b4a.objects.collections.List _mainnativelist = null;
    public anywheresoftware.b4a.objects.collections.List _adstatuslist = null;
    public anywheresoftware.b4a.objects.collections.List _auplayernativeids = null;
    public anywheresoftware.b4a.objects.collections.List _auplayernativeids2 = null;
    /**
     * Unit and placement ids assigned in _class_globals. The arrays are indexed directly, so each
     * must keep as many slots as the code reads from it.
     */
    public String _admobappid = "";
    public String[] _adplayerbannerids = null;
    public String[] _admobnativeids = null;
    public String[] _admobinterstitialids = null;
    public String[] _audienceplacementids = null;
    public String[] _audiencenativeids = null;
    public String[] _audienceinterstitialids = null;
    public b4a.example.dateutils _dateutils = null;
    public us.shandian.giga.service.DownloadManagerService _svc = null;
    public belraRa.ObjectCoverter.ObjectConverter _object = null;
    public gartalia.musicvideo.main _main = null;
    public gartalia.musicvideo.videoplayer _videoplayer = null;
    public gartalia.musicvideo.playservice _playservice = null;
    public gartalia.musicvideo.starter _starter = null;
    public gartalia.musicvideo.localplay _localplay = null;
    public gartalia.musicvideo.firebasemessaging _firebasemessaging = null;
    public gartalia.musicvideo.favouritedb _favouritedb = null;
    public gartalia.musicvideo.searchlogdb _searchlogdb = null;
    public gartalia.musicvideo.crashlog _crashlog = null;
    public gartalia.musicvideo.data _data = null;
    public gartalia.musicvideo.language _language = null;
    public gartalia.musicvideo.topchannel _topchannel = null;
    public gartalia.musicvideo.articledb _articledb = null;
    public gartalia.musicvideo.httputils2service _httpservice = null;
    /**
     * Handlers for events raised under the adBannerAd prefix. Both provider-0 banners share that
     * prefix, so events from either banner land here; all of them do nothing.
     */
    public String _adbannerad_adclicked() throws Exception{
return "";
}
public String _adbannerad_adclosed() throws Exception{
return "";
}
public String _adbannerad_adfailedtoload(String _errormessage) throws Exception{
return "";
}
public String _adbannerad_adleftapplication() throws Exception{
return "";
}
public String _adbannerad_adloaded() throws Exception{
return "";
}
public String _adbannerad_adopened() throws Exception{
return "";
}
public String _adinterstitialad_adclicked() throws Exception{
return "";
}
public String _adinterstitialad_adclosed() throws Exception{
// Counterpart of the showWhileAds(False) call made just before ShowAd in
// _show_admaininterstitialad. Once the interstitial closes, the play service receives True.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_playservice.getObject(),"showWhileAds",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String _adinterstitialad_adfailedtoload(String _errormessage) throws Exception{
return "";
}
public String _adinterstitialad_adleftapplication() throws Exception{
return "";
}
public String _adinterstitialad_adloaded() throws Exception{
return "";
}
public String _adinterstitialad_adopened() throws Exception{
return "";
}
public String _adnativeunifiedad_adclicked() throws Exception{
return "";
}
public String _adnativeunifiedad_adclosed() throws Exception{
return "";
}
public String _adnativeunifiedad_adfailedtoload(String _errormsg) throws Exception{
return "";
}
public String _adnativeunifiedad_adleftapplication() throws Exception{
return "";
}
/**
 * The _adnativeunifiedad_* handlers receive the events of _admobnativead. All of them return
 * without acting.
 */
public String _adnativeunifiedad_adloaded() throws Exception{
return "";
}
public String _adnativeunifiedad_adopened() throws Exception{
return "";
}
public String _adnativeunifiedad_unifiednativeadloaded() throws Exception{
return "";
}
public String _adrewardedvideoad_adclosed() throws Exception{
return "";
}
public String _adrewardedvideoad_adfailedtoload(String _errormessage) throws Exception{
return "";
}
public String _adrewardedvideoad_adleftapplication() throws Exception{
return "";
}
public String _adrewardedvideoad_adloaded() throws Exception{
return "";
}
public String _adrewardedvideoad_adopened() throws Exception{
return "";
}
public String _adrewardedvideoad_rewarded(Object _currencytype) throws Exception{
return "";
}
public String _adrewardedvideoad_rewardedvideocompleted() throws Exception{
return "";
}
public String _adrewardedvideoad_rewardedvideostarted() throws Exception{
return "";
}
public String _aubannerad_adclicked() throws Exception{
return "";
}
/**
 * Handlers for both provider-1 banners, which share the auBannerAd prefix. Loading is retried by
 * the refresh timers, not by these handlers.
 */
public String _aubannerad_adloaded() throws Exception{
return "";
}
public String _aubannerad_error(String _errormessage) throws Exception{
return "";
}
public String _aubannerad_loggingimpression() throws Exception{
return "";
}
public String _auinterstitialad_adclicked() throws Exception{
return "";
}
public String _auinterstitialad_adloaded() throws Exception{
return "";
}
public String _auinterstitialad_error(String _errormessage) throws Exception{
return "";
}
public String _auinterstitialad_interstitialdismissed() throws Exception{
// Provider-1 counterpart of _adinterstitialad_adclosed. It sends True to showWhileAds after the
// audience interstitial is dismissed, matching the False sent in _show_aumaininterstitialad.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_playservice.getObject(),"showWhileAds",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String _auinterstitialad_interstitialdisplayed() throws Exception{
return "";
}
public String _auinterstitialad_loggingimpression() throws Exception{
return "";
}
public String _aumrectbannerad_adclicked() throws Exception{
return "";
}
public String _aumrectbannerad_adloaded() throws Exception{
return "";
}
public String _aumrectbannerad_error(String _errormessage) throws Exception{
return "";
}
public String _aumrectbannerad_loggingimpression() throws Exception{
return "";
}
public String _aunativead_adclicked() throws Exception{
return "";
}
/**
 * Events of _aunativead, bound under auNativeAd in _initialize. All of them return without acting.
 */
public String _aunativead_adloaded() throws Exception{
return "";
}
public String _aunativead_error(String _errormessage) throws Exception{
return "";
}
public String _aunativead_loggingimpression() throws Exception{
return "";
}
public String _aunativead_mediadownloaded() throws Exception{
return "";
}
public String _aunativebannerad_adclicked() throws Exception{
return "";
}
public String _aunativebannerad_adloaded() throws Exception{
return "";
}
public String _aunativebannerad_error(String _errormessage) throws Exception{
return "";
}
public String _aunativebannerad_loggingimpression() throws Exception{
return "";
}
public String _aunativebannerad_mediadownloaded() throws Exception{
return "";
}
// Picks the banner height for the current ad provider from the screen height and size.
public String _calcbannerheight(int _layoutwidth) throws Exception{
// Heights compare pixels against DipToCurrent thresholds, so the cut points scale with density.
// For example, at scale 2 a height of 1600px exceeds 720dip (1440px); with an approximate screen
// size of 6.0 inches, provider 0 gets 60dip, which is 120px.
if (_starter._option_adprovider==0) { 
// For provider 0 the first two branches both give 50dip. Only devices taller than 720dip get a
// larger banner, and screen size then decides between 60dip and 90dip.
if (__c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent(400)) { 
_bannerheight = __c.DipToCurrent(50);
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent(400) && __c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent(720)) { 
_bannerheight = __c.DipToCurrent(50);
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent(720) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()<=6.5) { 
_bannerheight = __c.DipToCurrent(60);
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent(720) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()>6.5) { 
_bannerheight = __c.DipToCurrent(90);
 }}}}
;
 }else 
{ if (_starter._option_adprovider==1) { 
// Provider 1 never gets 60dip. Tall phones of 6.5 inches or less stay at 50dip, so
// _show_aumainbannerad always finds one of the two sizes it handles.
if (__c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent(720)) { 
_bannerheight = __c.DipToCurrent(50);
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent(720) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()<=6.5) { 
_bannerheight = __c.DipToCurrent(50);
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent(720) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()>6.5) { 
_bannerheight = __c.DipToCurrent(90);
 }}}
;
 }}
;
// For any provider value other than 0 or 1, no branch runs and _bannerheight keeps its previous
// value, which is 0 after _class_globals.
return "";
}
public String  _class_globals() throws Exception{
// Stays 0 until _prepare_playeradnativelayout sets it, so any player layout built before that call
// gets widths computed from zero.
_layoutwidth = 0;
// Both switches start on. Nothing shown in this class turns them off.
_adsenabled = __c.True;
_adsenabled2 = __c.True;
// DipToCurrent(0) is 0 pixels. The banner show methods therefore need _calcbannerheight to have
// run first to get a real height.
_bannerheight = __c.DipToCurrent(0);
_interstitialcounter = 0;
_currentadindex = __c.DipToCurrent(0);
// Three is the number of native ads each wrapper is asked to preload once _prepareadlists runs.
_preloadcount = 3;
// The timers are only constructed here. Initialize with the tick event names and the 60-second
// interval happens in _initialize.
_bannertimer = new anywheresoftware.b4a.objects.Timer();
_auplayerbannertimer = new anywheresoftware.b4a.objects.Timer();
// The wrappers are constructed here but bound to nothing yet. The native ones are bound in
// _initialize, the interstitials on first load and the banners in their show methods.
_admobnativead = new valsaLin.admob_nativeunified2();
_aunativead = new telriTec.audience_native2();
_admobinterstitialad = new valsaLin.admob_interstitial();
_auinterstitialad = new telriTec.audience_interstitial();
_admobmainbannerad = new valsaLin.admob_banner();
_admobbannerad = new valsaLin.admob_banner();
_aumainbannerad = new telriTec.audience_banner();
_auplayerbannerad = new telriTec.audience_banner();
// These lists are constructed but not Initialized. Each _prepare_* method calls Initialize, and
// the lazy builders test IsInitialized to decide whether to build their rows.
_adtemplaterows = new anywheresoftware.b4a.objects.collections.List();
_adlayoutrows = new anywheresoftware.b4a.objects.collections.List();
_adplayernativelist = new anywheresoftware.b4a.objects.collections.List();
_adplayernativelist2 = new anywheresoftware.b4a.objects.collections.List();
_mainnativelist = new anywheresoftware.b4a.objects.collections.List();
_adstatuslist = new anywheresoftware.b4a.objects.collections.List();
_auplayernativeids = new anywheresoftware.b4a.objects.collections.List();
_auplayernativeids2 = new anywheresoftware.b4a.objects.collections.List();
_admobappid = "YOUR_ADMOB_APP_ID";
// Each array is first filled with empty strings and then given its ids slot by slot, so a slot
// without an assignment would hold "".
_adplayerbannerids = new String[2];
java.util.Arrays.fill(_adplayerbannerids,"");
// Slot 0 goes to the main banner in _show_admainbannerad and slot 1 to the player banner in
// _show_adplayerbannerad.
_adplayerbannerids[0] = "YOUR_ADMOB_BANNER_UNIT_ID_1";
_adplayerbannerids[1] = "YOUR_ADMOB_BANNER_UNIT_ID_2";
_admobnativeids = new String[1];
java.util.Arrays.fill(_admobnativeids,"");
_admobnativeids[0] = "YOUR_ADMOB_NATIVE_UNIT_ID";
_admobinterstitialids = new String[1];
java.util.Arrays.fill(_admobinterstitialids,"");
_admobinterstitialids[0] = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
_audienceplacementids = new String[2];
java.util.Arrays.fill(_audienceplacementids,"");
// Slot 0 is used by the main audience banner and slot 1 by the player audience banner.
_audienceplacementids[0] = "YOUR_AUDIENCE_PLACEMENT_ID_1";
_audienceplacementids[1] = "YOUR_AUDIENCE_PLACEMENT_ID_2";
_audiencenativeids = new String[1];
java.util.Arrays.fill(_audiencenativeids,"");
_audiencenativeids[0] = "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID";
_audienceinterstitialids = new String[1];
java.util.Arrays.fill(_audienceinterstitialids,"");
_audienceinterstitialids[0] = "YOUR_AUDIENCE_INTERSTITIAL_PLACEMENT_ID";
return "";
}

    //현재 광고 리스트(네이티브광고)를 준비한다.
    public String _prepareadlists() throws Exception{
        //옵션값에 따라 AdMob/AudienceNetwork 사용.
        if (starter._option_adprovider==0)
        {
            //이곳에서 초기화할 때는, 광고준비부 직전에 한다.
            initializeMobileAds2();
        }

        // When provider 0 is active, the mobile ads SDK is initialised just above through
        // initializeMobileAds2 on every call. This value replaces the 0 set in _class_globals each
        // time the method runs.
        _currentadindex = starter._largeviewimagewidth;

        //네이티브 광고 설정.
        _admobnativead.maxPreloadNum = _preloadcount;
        // Both native wrappers get identical settings, whatever the active provider, so switching
        // providers later finds the other wrapper already configured.
        _admobnativead.maxAsyncQueueNum = 10;
        _admobnativead.maxErrorNum = 3;
        _admobnativead.isSynchronousMode = __c.False;
        _aunativead.maxPreloadNum = _preloadcount;
        _aunativead.maxAsyncQueueNum = 10;
        _aunativead.maxErrorNum = 3;
        _aunativead.isSynchronousMode = __c.False;

        // Only the active provider's wrapper prepares its list, and only while _adsenabled2 is
        // true. The show methods pick loadAdFromList or loadAd on the same flag.
        if (_adsenabled2) {
            if (starter._option_adprovider==0) {
                _admobnativead.prepareAds2List();
            }
            if (starter._option_adprovider==1) {
                // Provider 1 prepares its list in the CustomizedAd mode. Every provider-1 show
                // method loads in that same mode.
                _aunativead.prepareAds2List(audience_native2.CustomizedAd);
            }
        }
        return "";
    }

    //광고 리스트(네이티브광고)를 모두 지운다.
    public String clearAdsLists() throws Exception{
        // Clears both wrappers, whatever the active provider. It needs _initialize to have run
        // first, because the wrappers are created in _class_globals.
        _admobnativead.clearAdsList();
        _aunativead.clearAdsList();
        return "";
    }

    //광고 초기화한다.
    public String _initialize(BA ba) throws Exception{
        // Must come first, because it runs _class_globals. Until then _admobnativead and every
        // other wrapper below is still null.
        innerInitialize(ba);

        // Both native wrappers are bound whatever the active provider. Each uses slot 0 of its id
        // array and the event prefix that the handler methods above are named after.
        _admobnativead.initializeAd(this.ba, "adNativeUnifiedAd", _admobnativeids[0]);
        _aunativead.initializeAd(this.ba, "auNativeAd", _audiencenativeids[0]);

        //타이머 초기화 및 중지
        _bannertimer.Initialize(this.ba, "tmrRefreshAuMainBannerAds", 60 * 1000);
        // The main banner timer ticks every 60000 ms once enabled. It stays off here until
        // _show_aumainbannerad or _pause_mainbannerad(false) turns it on.
        _bannertimer.setEnabled(__c.False);
        _auplayerbannertimer.Initialize(this.ba, "tmrRefreshAuPlayerBannerAds", 60 * 1000);
        // The player timer also starts disabled. _show_auplayerbannerad and _pause_playerbannerad
        // control it.
        _auplayerbannertimer.setEnabled(__c.False);

        return "";
    }
    
    /**
     * Creates a new admob_MobileAds object on each call and initialises it with _admobappid.
     * _prepareadlists calls this every time it runs under provider 0.
     */
    public String initializeMobileAds2() throws Exception{
        admob_MobileAds admob_MobileAds1 = new admob_MobileAds();
        admob_MobileAds1.initializeMobileAds(ba, _admobappid);
        return "";
    }

    //전면광고 로딩한다.
    public String _loadadmobinterstitialad() throws Exception{
        // The wrapper is bound only once, under the adInterstitialAd prefix. A new load starts
        // only when no ad is ready, so repeated calls keep an ad that is already loaded.
        try {
            //초기화되지 않았으면 초기화하고, 로딩된 광고가 없으면 로딩한다.
            if (_admobinterstitialad.IsInitialized()==__c.False) {
                _admobinterstitialad.initializeAd(ba, "adInterstitialAd", _admobinterstitialids[0]);
            }
            if (_admobinterstitialad.isLoaded()==__c.False) {
                _admobinterstitialad.loadAd();
            }

        } catch (Exception e) {
            // Failures are recorded and logged through crashlog under this tag and then swallowed.
            // The caller, _show_admaininterstitialad, therefore always goes on to its counter
            // check.
            ba.setLastException(e);
            crashlog._logException(getActivityBA(), "adsmanager/loadadmaininterstitialad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //전면광고 로딩한다.
    public String _loadaudienceinterstitialad() throws Exception{
        // Same pattern as the provider-0 loader: bind once under auInterstitialAd, then load as
        // needed.
        try {
            //초기화되지 않았으면 초기화하고, 로딩된 광고가 없거나 무효화됐으면 로딩한다.
            if (_auinterstitialad.IsInitialized()==__c.False) {
                _auinterstitialad.initializeAd(ba, "auInterstitialAd", _audienceinterstitialids[0]);
            }
            // An ad that is loaded but invalidated is reloaded too. A loaded ad is not enough
            // here; it must also still be valid.
            if (_auinterstitialad.isAdLoaded()==__c.False || _auinterstitialad.isAdInvalidated()==__c.True) {
                _auinterstitialad.loadAd();
            }

        } catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(), "adsmanager/loadaumaininterstitialad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //배너광고 일시중지/활성화 한다.
    public String _pause_mainbannerad(boolean isPause) throws Exception{
        // Provider 0 pauses or resumes the banner itself. Provider 1 has no such call, so only the
        // refresh timer is stopped or started. A banner that was never initialised is skipped.
        try {
            if (starter._option_adprovider == 0) {
                if (_admobmainbannerad.IsInitialized()==__c.True) {
                    if (isPause) {
                        _admobmainbannerad.Pause();
                    } else {
                        _admobmainbannerad.Resume();
                    }
                }
            }
            if (starter._option_adprovider == 1) {
                if (_aumainbannerad.IsInitialized()==__c.True) {
                    // Under provider 1 both the banner and the timer must be initialised. If
                    // either one is not, the call changes nothing.
                    if (_bannertimer.IsInitialized()==__c.True) {
                        if (isPause) {
                            //메인 배너광고 새로고침 중지.
                            _bannertimer.setEnabled(__c.False);
                        } else {
                            //재개 직전에 광고 무효화 돼있으면 새로고침 해야 한다.
                            if (_aumainbannerad.isAdInvalidated()==__c.True) {
                                // Reloads at once on resume if the ad was invalidated while
                                // paused, instead of waiting up to 60 s for the next timer tick.
                                _aumainbannerad.loadAd();
                            }
                            //메인 배너광고 새로고침 시작.
                            _bannertimer.setEnabled(__c.True);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(), "adsmanager/pause_mainbannerad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //배너광고 일시중지/활성화 한다.
    public String _pause_playerbannerad(boolean isPause) throws Exception{
        // Player-banner twin of _pause_mainbannerad, acting on _admobbannerad for provider 0 and
        // on _auplayerbannerad with its own timer for provider 1.
        try {
            if (starter._option_adprovider == 0) {
                if (_admobbannerad.IsInitialized()==__c.True) {
                    if (isPause) {
                        _admobbannerad.Pause();
                    } else {
                        _admobbannerad.Resume();
                    }
                }
            }
            if (starter._option_adprovider == 1) {
                if (_auplayerbannerad.IsInitialized()==__c.True) {
                    if (_auplayerbannertimer.IsInitialized()==__c.True) {
                        if (isPause) {
                            //배너광고 새로고침 중지.
                            _auplayerbannertimer.setEnabled(__c.False);
                        } else {
                            //재개 직전에 광고 무효화 돼있으면 새로고침 해야 한다.
                            if (_auplayerbannerad.isAdInvalidated()==__c.True) {
                                // The same immediate reload on resume as the main banner. After
                                // resume the tick only reloads while the player is full screen.
                                _auplayerbannerad.loadAd();
                            }
                            //배너광고 새로고침 시작.
                            _auplayerbannertimer.setEnabled(__c.True);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(), "adsmanager/pause_playerbannerad", __c.LastException(getActivityBA()));
        }
        return "";
    }


/**
 * Holds the rows that describe the native ad template; callers read them back from _adtemplaterows
 * by position.
 */
	// Fills the rows that describe the views of the main native ad template.
	public String  _prepare_mainadnativelayout() throws Exception{
// Initialize starts a new list, so each call rebuilds the rows from scratch with the current
// screen width. After the width changes, another call is needed before
// _show_admainnativeunifiedad.
_adtemplaterows.Initialize();
_adtemplaterows.Clear();
// Rounded accent fill with 5dip corners and no border, used only by the row at screen-73dip.
ColorDrawable accentDrawable = new ColorDrawable();
accentDrawable.Initialize2(starter._c_accenttranslucent,__c.DipToCurrent(5),__c.DipToCurrent(0),starter._c_accent);
ColorDrawable dividerDrawable = new ColorDrawable();
// Transparent fill with a 2dip border, shared by the image frame row and the 32dip square at the
// right edge.
dividerDrawable.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(2),__c.Colors.ARGB(50,200,200,200));
// The float item width is truncated to whole pixels. Every row to the right of the image is offset
// from this value.
int iv_width = (int) (starter._main_listviewitemsscale.width);
// The list starts with a one-element {"Ad"} header, followed by eleven 20-value rows. In each row,
// slots 1 to 4 are left, top, width and height in pixels, 5 to 8 are paddings, 9 is a drawable, 11
// a color, 12 a text size, 13 a typeface and 14 a gravity.
_adtemplaterows.Add(new Object[]{"Ad"});
// 20dip wide and starting 20dip before the screen edge, so it ends exactly at the right edge. For
// example, at width 1080px and scale 3 it spans 1020 to 1080.
_adtemplaterows.Add(new Object[]{__c.True,__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent(20),__c.DipToCurrent(0),__c.DipToCurrent(20),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// Top-left 30x15dip row with gray 12-size left-aligned text, at the same top as the right-edge row
// above.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(5),__c.DipToCurrent(0),__c.DipToCurrent(30),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// The span is 2dip+iv_width plus screen-(37dip+iv_width), so the row ends 35dip before the right
// edge. That is exactly where the last row begins.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(2)+iv_width,__c.DipToCurrent(15),__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent(37)+iv_width),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// Its width subtracts 75dip instead of 37dip, leaving room for the 70dip-wide element at
// screen-73dip.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(2)+iv_width,__c.DipToCurrent(50),__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent(75)+iv_width),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// The 30dip-wide left part of the pair at top 35dip. The next row starts right after it.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(2)+iv_width,__c.DipToCurrent(35),__c.DipToCurrent(30),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// Starts 30dip after the row above, which is 30dip wide, so the two sit side by side at the
// same top.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(32)+iv_width,__c.DipToCurrent(35),__c.DipToCurrent(80),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// Shares top 35dip with the two short rows above but spans the full text width. At width 1080px,
// scale 3 and image width 300px it runs from 306 to 975.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(2)+iv_width,__c.DipToCurrent(35),__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent(37)+iv_width),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// The only row with false in the first slot. It sits at top 0 with red text.
_adtemplaterows.Add(new Object[]{__c.False,__c.DipToCurrent(2)+iv_width,__c.DipToCurrent(0),__c.DipToCurrent(80),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,__c.Colors.Red,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// For example, at width 1080px and scale 3 this 70x40dip element runs from 861 to 1071, ending
// 1dip short of 35dip before the edge at 975? No: it ends 3dip short of the right edge, 1071 of
// 1080, and is the only row with a drawable and the background color as text color.
_adtemplaterows.Add(new Object[]{__c.True,__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,accentDrawable.getObject(),__c.Null,starter._c_background,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// The image frame sits at the left edge, iv_width wide and 100dip tall from top 17dip. It is the
// only row with a 1dip padding on all four sides, which keeps its content inside the 2dip border.
_adtemplaterows.Add(new Object[]{__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),iv_width,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),dividerDrawable.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// The 32dip square starts 35dip before the edge, so it also ends 3dip short of the right edge. At
// width 1080px and scale 3 it spans 975 to 1071, the same end as the button row.
_adtemplaterows.Add(new Object[]{__c.True,__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,dividerDrawable.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
return "";
}

/**
 * Builds the layout description for the main native ad as a list of fixed-size Object arrays, one
 * per view.
 */
    // Fills the main native ad layout list; each entry is a 20-value array describing one view.
    public String _prepare_mainaunativelayout() throws Exception {
        // This list has no {"Ad"} header and holds ten rows in a different order from
        // _adtemplaterows. It is read only by the provider-1 main show method, so edits must keep
        // this list's own order.
        _mainnativelist.Initialize();
        _mainnativelist.Clear();
        ColorDrawable buttonBackground = new ColorDrawable();
        // Accent-translucent fill with 5dip corners and no border. Only entry5 uses it.
        buttonBackground.Initialize2(starter._c_accenttranslucent, Common.DipToCurrent(5), Common.DipToCurrent(0), starter._c_accent);
        ColorDrawable frameBackground = new ColorDrawable();
        frameBackground.Initialize2(Colors.Transparent, Common.DipToCurrent(0), Common.DipToCurrent(2), Colors.ARGB(50, 200, 200, 200));
        // Truncated item width in pixels. Entries 1, 3, 8 and 9 place or size themselves with it.
        int itemScaleWidth = (int) starter._main_listviewitemsscale.width;

        // A 100x15dip strip at the top left, starting 2dip in. It has no colors or drawable.
        Object[] entry0 = new Object[20];
        entry0[0] = true;
        entry0[1] = Common.DipToCurrent(2);
        entry0[2] = Common.DipToCurrent(0);
        entry0[3] = Common.DipToCurrent(100);
        entry0[4] = Common.DipToCurrent(15);
        entry0[5] = 0;
        entry0[6] = 0;
        entry0[7] = 0;
        entry0[8] = 0;
        entry0[9] = Common.Null;
        entry0[10] = Common.Null;
        entry0[11] = Common.Null;
        entry0[12] = Common.Null;
        entry0[13] = Common.Null;
        entry0[14] = Common.Null;
        entry0[15] = false;
        entry0[16] = Common.Null;
        entry0[17] = Common.Null;
        entry0[18] = Common.Null;
        entry0[19] = false;
        _mainnativelist.Add(entry0);

        Object[] entry1 = new Object[20];
        entry1[0] = true;
        entry1[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry1[2] = Common.DipToCurrent(15);
        // Ends 35dip before the right edge, which leaves room for entry2's 32dip square. For
        // example, at width 1080px, scale 3 and item width 300px, it runs from 306 to 975.
        entry1[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(37) + itemScaleWidth);
        entry1[4] = Common.DipToCurrent(20);
        entry1[5] = 0;
        entry1[6] = 0;
        entry1[7] = 0;
        entry1[8] = 0;
        entry1[9] = Common.Null;
        entry1[10] = Common.Null;
        entry1[11] = starter._c_accent;
        entry1[12] = 14;
        entry1[13] = TypefaceWrapper.DEFAULT_BOLD;
        entry1[14] = Gravity.LEFT;
        entry1[15] = true;
        entry1[16] = Common.Null;
        entry1[17] = Common.Null;
        entry1[18] = Common.Null;
        entry1[19] = false;
        _mainnativelist.Add(entry1);

        Object[] entry2 = new Object[20];
        entry2[0] = true;
        // The 32dip square with the bordered frame. Its fill gravity is the only Gravity.FILL in
        // this list.
        entry2[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(35);
        entry2[2] = Common.DipToCurrent(17);
        entry2[3] = Common.DipToCurrent(32);
        entry2[4] = Common.DipToCurrent(32);
        entry2[5] = 0;
        entry2[6] = 0;
        entry2[7] = 0;
        entry2[8] = 0;
        entry2[9] = frameBackground.getObject();
        entry2[10] = Common.Null;
        entry2[11] = Common.Null;
        entry2[12] = Common.Null;
        entry2[13] = Common.Null;
        entry2[14] = Gravity.FILL;
        entry2[15] = false;
        entry2[16] = Common.Null;
        entry2[17] = Common.Null;
        entry2[18] = Common.Null;
        entry2[19] = false;
        _mainnativelist.Add(entry2);

        Object[] entry3 = new Object[20];
        entry3[0] = true;
        entry3[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry3[2] = Common.DipToCurrent(35);
        entry3[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(37) + itemScaleWidth);
        entry3[4] = Common.DipToCurrent(17);
        entry3[5] = 0;
        entry3[6] = 0;
        entry3[7] = 0;
        entry3[8] = 0;
        entry3[9] = Common.Null;
        entry3[10] = Common.Null;
        entry3[11] = Colors.Gray;
        entry3[12] = 12;
        entry3[13] = Common.Null;
        entry3[14] = Common.Null;
        entry3[15] = true;
        entry3[16] = Common.Null;
        entry3[17] = Common.Null;
        entry3[18] = Common.Null;
        entry3[19] = false;
        _mainnativelist.Add(entry3);

        Object[] entry4 = new Object[20];
        entry4[0] = true;
        // A 140dip-wide right-aligned strip, 150dip from the edge, so it ends 10dip before the
        // right edge at top 0.
        entry4[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(150);
        entry4[2] = Common.DipToCurrent(0);
        entry4[3] = Common.DipToCurrent(140);
        entry4[4] = Common.DipToCurrent(15);
        entry4[5] = 0;
        entry4[6] = 0;
        entry4[7] = 0;
        entry4[8] = 0;
        entry4[9] = Common.Null;
        entry4[10] = Common.Null;
        entry4[11] = Colors.Gray;
        entry4[12] = 12;
        entry4[13] = Common.Null;
        entry4[14] = Gravity.RIGHT;
        entry4[15] = false;
        entry4[16] = Common.Null;
        entry4[17] = Common.Null;
        entry4[18] = Common.Null;
        entry4[19] = false;
        _mainnativelist.Add(entry4);

        Object[] entry5 = new Object[20];
        entry5[0] = true;
        // The 70x40dip button-like entry at top 60dip, with the rounded accent drawable and the
        // background color in slot 11.
        entry5[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(73);
        entry5[2] = Common.DipToCurrent(60);
        entry5[3] = Common.DipToCurrent(70);
        entry5[4] = Common.DipToCurrent(40);
        entry5[5] = 0;
        entry5[6] = 0;
        entry5[7] = 0;
        entry5[8] = 0;
        entry5[9] = buttonBackground.getObject();
        entry5[10] = Common.Null;
        entry5[11] = starter._c_background;
        entry5[12] = 12;
        entry5[13] = Common.Null;
        entry5[14] = Common.Null;
        entry5[15] = false;
        entry5[16] = Common.Null;
        entry5[17] = Common.Null;
        entry5[18] = Common.Null;
        entry5[19] = false;
        _mainnativelist.Add(entry5);

        Object[] entry6 = new Object[20];
        entry6[0] = false;
        // False in the first slot. It starts at 75dip and, being screen-75dip wide, ends exactly
        // at the right edge, 115dip down.
        entry6[1] = Common.DipToCurrent(75);
        entry6[2] = Common.DipToCurrent(115);
        entry6[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(75);
        entry6[4] = Common.DipToCurrent(25);
        entry6[5] = 0;
        entry6[6] = 0;
        entry6[7] = 0;
        entry6[8] = 0;
        entry6[9] = Common.Null;
        entry6[10] = Common.Null;
        entry6[11] = Colors.Gray;
        entry6[12] = 12;
        entry6[13] = Common.Null;
        entry6[14] = Common.Null;
        entry6[15] = true;
        entry6[16] = Common.Null;
        entry6[17] = Common.Null;
        entry6[18] = Common.Null;
        entry6[19] = false;
        _mainnativelist.Add(entry6);

        Object[] entry7 = new Object[20];
        entry7[0] = false;
        // Also false in the first slot. It is a 90dip right-aligned strip ending 10dip before the
        // edge, like entry4.
        entry7[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(100);
        entry7[2] = Common.DipToCurrent(0);
        entry7[3] = Common.DipToCurrent(90);
        entry7[4] = Common.DipToCurrent(20);
        entry7[5] = 0;
        entry7[6] = 0;
        entry7[7] = 0;
        entry7[8] = 0;
        entry7[9] = Common.Null;
        entry7[10] = Common.Null;
        entry7[11] = Colors.Gray;
        entry7[12] = 12;
        entry7[13] = Common.Null;
        entry7[14] = Gravity.RIGHT;
        entry7[15] = false;
        entry7[16] = Common.Null;
        entry7[17] = Common.Null;
        entry7[18] = Common.Null;
        entry7[19] = false;
        _mainnativelist.Add(entry7);

        Object[] entry8 = new Object[20];
        entry8[0] = true;
        entry8[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry8[2] = Common.DipToCurrent(50);
        // The width subtracts 75dip, so this 70dip-tall block stops where entry5 begins at
        // screen-73dip, with 2dip to spare.
        entry8[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(75) + itemScaleWidth);
        entry8[4] = Common.DipToCurrent(70);
        entry8[5] = 0;
        entry8[6] = 0;
        entry8[7] = 0;
        entry8[8] = 0;
        entry8[9] = Common.Null;
        entry8[10] = Common.Null;
        entry8[11] = starter._c_divider;
        entry8[12] = 12;
        entry8[13] = Common.Null;
        entry8[14] = Common.Null;
        entry8[15] = false;
        entry8[16] = Common.Null;
        entry8[17] = Common.Null;
        entry8[18] = Common.Null;
        entry8[19] = false;
        _mainnativelist.Add(entry8);

        Object[] entry9 = new Object[20];
        entry9[0] = true;
        entry9[1] = Common.DipToCurrent(0);
        entry9[2] = Common.DipToCurrent(17);
        // The image frame: item width by 100dip with 1dip padding on each side inside the 2dip
        // border.
        entry9[3] = itemScaleWidth;
        entry9[4] = Common.DipToCurrent(100);
        entry9[5] = Common.DipToCurrent(1);
        entry9[6] = Common.DipToCurrent(1);
        entry9[7] = Common.DipToCurrent(1);
        entry9[8] = Common.DipToCurrent(1);
        entry9[9] = frameBackground.getObject();
        entry9[10] = Common.Null;
        entry9[11] = Common.Null;
        entry9[12] = Common.Null;
        entry9[13] = Common.Null;
        entry9[14] = Common.Null;
        entry9[15] = false;
        entry9[16] = Common.Null;
        entry9[17] = Common.Null;
        entry9[18] = Common.Null;
        entry9[19] = false;
        _mainnativelist.Add(entry9);
        return "";
    }

/**
 * Every _prepare_player* builder depends on this one, because only this method sets _layoutwidth.
 * It must run before the other three, or their rows are computed from a zero width.
 */
public String  _prepare_playeradnativelayout() throws Exception{
int _itemimage_width = 0;
 // Layout width is the shorter side of the screen
if (__c.GetDeviceLayoutValues(getActivityBA()).Width<__c.GetDeviceLayoutValues(getActivityBA()).Height) {
// Using the shorter side keeps the player layout portrait-sized in both orientations. For example,
// 1080x2340 and 2340x1080 both give 1080.
_layoutwidth = __c.GetDeviceLayoutValues(getActivityBA()).Width;
} else {
_layoutwidth = __c.GetDeviceLayoutValues(getActivityBA()).Height;
}
// Rebuilds the list on every call. The rows match _adtemplaterows one for one, but use
// _layoutwidth where that list uses the screen width.
_adplayernativelist.Initialize();
_adplayernativelist.Clear();
final anywheresoftware.b4a.objects.drawable.ColorDrawable _icon_2_roundbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_icon_2_roundbg.Initialize2(_starter._c_accenttranslucent,__c.DipToCurrent(5),__c.DipToCurrent(0),_starter._c_accent);
final anywheresoftware.b4a.objects.drawable.ColorDrawable _icon_roundgray = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_icon_roundgray.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(2),__c.Colors.ARGB(50,200,200,200));
_itemimage_width = 0;
// The value set to 0 on the line above is replaced at once by the truncated item width.
_itemimage_width = (int) (_starter._main_listviewitemsscale.width);
_adplayernativelist.Add(new Object[]{"Ad"});
// Right-edge 20dip strip measured from _layoutwidth. In landscape it ends at the shorter side, not
// at the visible screen edge.
_adplayernativelist.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(20),__c.DipToCurrent(0),__c.DipToCurrent(20),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(5),__c.DipToCurrent(0),__c.DipToCurrent(30),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_itemimage_width,__c.DipToCurrent(15),_layoutwidth-(__c.DipToCurrent(37)+_itemimage_width),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,_starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_itemimage_width,__c.DipToCurrent(50),_layoutwidth-(__c.DipToCurrent(75)+_itemimage_width),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_itemimage_width,__c.DipToCurrent(35),__c.DipToCurrent(30),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(32)+_itemimage_width,__c.DipToCurrent(35),__c.DipToCurrent(80),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_itemimage_width,__c.DipToCurrent(35),_layoutwidth-(__c.DipToCurrent(37)+_itemimage_width),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.False,__c.DipToCurrent(2)+_itemimage_width,__c.DipToCurrent(0),__c.DipToCurrent(80),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,__c.Colors.Red,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// For example, with _layoutwidth 1080px at scale 3 it spans 861 to 1071, the same as in the main
// template.
_adplayernativelist.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,_icon_2_roundbg.getObject(),__c.Null,_starter._c_background,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),_itemimage_width,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),_icon_roundgray.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,_icon_roundgray.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
return "";
}

/**
 * Reads _layoutwidth without setting it. It builds the same eleven rows as
 * _prepare_playeradnativelayout and differs only in the two drawables and in the button row's text
 * color.
 */
public String  _prepare_playeradnativelayout2() throws Exception{
ColorDrawable _d1 = null;
ColorDrawable _d2 = null;
int _itemspace = 0;
_adplayernativelist2.Initialize();
_adplayernativelist2.Clear();
_d1 = new ColorDrawable();
_d2 = new ColorDrawable();
// Outlined instead of filled: a transparent body, 5dip corners and a 1dip gray border, in place of
// the accent fill of the first player layout.
_d1.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(5),__c.DipToCurrent(1),__c.Colors.Gray);
// The frame border here is 1dip instead of 2dip, so it sits thinner around the same 1dip padding.
_d2.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(1),__c.Colors.ARGB(50,200,200,200));
_itemspace = (int) (_starter._main_listviewitemsscale.width);
// After the header, each entry describes one view of the native ad layout:
// visibility, position, size, padding, background and text settings.
_adplayernativelist2.Add(new Object[] {"Ad"});
_adplayernativelist2.Add(new Object[] {__c.True,_layoutwidth-__c.DipToCurrent(20),__c.DipToCurrent(0),__c.DipToCurrent(20),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(5),__c.DipToCurrent(0),__c.DipToCurrent(30),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(2)+_itemspace,__c.DipToCurrent(15),_layoutwidth-(__c.DipToCurrent(37)+_itemspace),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,_starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(2)+_itemspace,__c.DipToCurrent(50),_layoutwidth-(__c.DipToCurrent(75)+_itemspace),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(2)+_itemspace,__c.DipToCurrent(35),__c.DipToCurrent(30),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(32)+_itemspace,__c.DipToCurrent(35),__c.DipToCurrent(80),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(2)+_itemspace,__c.DipToCurrent(35),_layoutwidth-(__c.DipToCurrent(37)+_itemspace),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.False,__c.DipToCurrent(2)+_itemspace,__c.DipToCurrent(0),__c.DipToCurrent(80),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,__c.Colors.Red,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
// The button-like row uses _c_divider as its text color here, where the other templates use
// _c_background.
_adplayernativelist2.Add(new Object[] {__c.True,_layoutwidth-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,_d1.getObject(),__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),_itemspace,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),_d2.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adplayernativelist2.Add(new Object[] {__c.True,_layoutwidth-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,_d2.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
return "";
}

/**
 * Fills the provider-1 player list with the ten-row shape of _mainnativelist, with every
 * screen-width term replaced by _layoutwidth. _prepare_playeradnativelayout must have run first.
 */
public String  _prepare_playeraunativelayout() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_btn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_main = null;
int _w = 0;
// Initialize plus Clear rebuilds the list from scratch on each call. The list holds layout rows,
// not id strings.
_auplayernativeids.Initialize();
_auplayernativeids.Clear();
_cd_btn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The same accent fill with 5dip corners that the main provider-1 layout uses for its button row.
_cd_btn.Initialize2(_starter._c_accenttranslucent,__c.DipToCurrent(5),__c.DipToCurrent(0),_starter._c_accent);
_cd_main = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// transparent fill with a light grey border
_cd_main.Initialize2(Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(2),__c.Colors.ARGB(50,200,200,200));
_w = (int) (_starter._main_listviewitemsscale.width);
// each entry describes one view of the native ad layout (visibility, position, size, padding, background, colors, font, gravity)
_auplayernativeids.Add(new Object[]{__c.True,__c.DipToCurrent(2),__c.DipToCurrent(0),__c.DipToCurrent(100),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_w,__c.DipToCurrent(15),_layoutwidth-(__c.DipToCurrent(37)+_w),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,_starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,(_cd_main.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_w,__c.DipToCurrent(35),_layoutwidth-(__c.DipToCurrent(37)+_w),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(150),__c.DipToCurrent(0),__c.DipToCurrent(140),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// For example, with _layoutwidth 1080px at scale 3 this 70x40dip row spans 861 to 1071, leaving
// 3dip at the right.
_auplayernativeids.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,(_cd_btn.getObject()),__c.Null,_starter._c_background,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// Ends exactly at _layoutwidth, since it starts at 75dip and is _layoutwidth-75dip wide.
_auplayernativeids.Add(new Object[]{__c.False,__c.DipToCurrent(75),__c.DipToCurrent(115),_layoutwidth-__c.DipToCurrent(75),__c.DipToCurrent(25),0,0,0,0,__c.Null,__c.Null,Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.False,_layoutwidth-__c.DipToCurrent(100),__c.DipToCurrent(0),__c.DipToCurrent(90),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_w,__c.DipToCurrent(50),_layoutwidth-(__c.DipToCurrent(75)+_w),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids.Add(new Object[]{__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),_w,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),(_cd_main.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
return "";
}

/**
 * Outlined variant of _prepare_playeraunativelayout, parallel to _prepare_playeradnativelayout2.
 * It also relies on _layoutwidth being set beforehand.
 */
public String _prepare_playeraunativelayout2() throws Exception{
ColorDrawable _colord = null;
ColorDrawable _colordd = null;
int _aulistviewitemwidth = 0;
_auplayernativeids2.Initialize();
_auplayernativeids2.Clear();
_colord = new ColorDrawable();
// A 5dip-cornered transparent body with a 1dip gray border, in place of the accent fill.
_colord.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(5),__c.DipToCurrent(1),__c.Colors.Gray);
_colordd = new ColorDrawable();
_colordd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(1),__c.Colors.ARGB(50,200,200,200));
_aulistviewitemwidth = (int) (_starter._main_listviewitemsscale.width);
// each entry describes one view of the native ad layout: position and size, padding, background, text color and size, typeface, gravity and flags
_auplayernativeids2.Add(new Object[]{__c.True,__c.DipToCurrent(2),__c.DipToCurrent(0),__c.DipToCurrent(100),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_aulistviewitemwidth,__c.DipToCurrent(15),_layoutwidth-(__c.DipToCurrent(37)+_aulistviewitemwidth),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,_starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,_colordd.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_aulistviewitemwidth,__c.DipToCurrent(35),_layoutwidth-(__c.DipToCurrent(37)+_aulistviewitemwidth),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(150),__c.DipToCurrent(0),__c.DipToCurrent(140),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
// The button-like row gets the outline drawable and _c_divider text.
_auplayernativeids2.Add(new Object[]{__c.True,_layoutwidth-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,_colord.getObject(),__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.False,__c.DipToCurrent(75),__c.DipToCurrent(115),_layoutwidth-__c.DipToCurrent(75),__c.DipToCurrent(25),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.False,_layoutwidth-__c.DipToCurrent(100),__c.DipToCurrent(0),__c.DipToCurrent(90),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_aulistviewitemwidth,__c.DipToCurrent(50),_layoutwidth-(__c.DipToCurrent(75)+_aulistviewitemwidth),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,_starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_auplayernativeids2.Add(new Object[]{__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),_aulistviewitemwidth,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),_colordd.getObject(),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
return "";
}
/**
 * Binds the main provider-0 banner anew on every call, with slot 0 of the banner ids, and docks it
 * to the bottom using _bannerheight. _calcbannerheight must run first, or the banner is 0 pixels
 * tall.
 */
public String _show_admainbannerad(ActivityWrapper _appwindow) throws Exception{
try {
// initializeAd2 takes dip sizes, so the pixel values are divided by the scale. For example, width
// 1080px at scale 3 gives 360, and a height of 60dip, which is 180px, gives 60.
_admobmainbannerad.initializeAd2(ba,"adBannerAd",_adplayerbannerids[0],(int) (__c.GetDeviceLayoutValues(getActivityBA()).Width/(double)__c.GetDeviceLayoutValues(getActivityBA()).Scale),(int) (_bannerheight/(double)__c.GetDeviceLayoutValues(getActivityBA()).Scale));
// the banner sits at the bottom of the screen
_appwindow.AddView(_admobmainbannerad.getObject(),__c.DipToCurrent(0),_main._screenheight-_bannerheight,__c.GetDeviceLayoutValues(getActivityBA()).Width,_bannerheight);
// Loading starts only after the view is in the window. Any exception from these three steps is
// logged and swallowed.
_admobmainbannerad.loadAd();
 } 
       catch (Exception e) {
			ba.setLastException(e);
crashlog._logException(getActivityBA(),"adsmanager/show_admainbannerad",__c.LastException(getActivityBA()));
 };
return "";
}
/**
 * The load is requested on every call, so an ad can be ready by the time the counter allows a
 * show.
 */
public String _show_admaininterstitialad() throws Exception{
_loadadmobinterstitialad();
// the interstitial is shown only every so many calls
if (_interstitialcounter>=_starter._option_maxbackforshowads) { 
// The counter resets before the loaded check. If no ad is ready at that moment, the chance is used
// up and the next show waits another full cycle. With a limit of 3, calls 1 to 3 count up and call
// 4 resets and tries to show.
_interstitialcounter = 0;
try {
if (_admobinterstitialad.isLoaded()) { 
// The play service is told False just before showing, and the adclosed handler sends True
// afterwards. If ShowAd throws, the True never comes from that handler.
__c.CallSubNew2(ba,_playservice.getObject(),"showWhileAds",__c.False);
_admobinterstitialad.ShowAd();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
crashlog._logException(getActivityBA(),"adsmanager/show_admaininterstitialad",__c.LastException(getActivityBA()));
 };
 }else {
// Counts one call. When the limit is 0 or negative, no call reaches this line, and every call goes
// to the show branch.
_interstitialcounter = _interstitialcounter+1;
 };
return "";
}

/**
 * Shows native ads in a panel using row-based layout lists that _admobnativead reads; nothing is drawn
 * while _adsenabled is false.
 */
    public String _show_admainnativeunifiedad(PanelWrapper wrapper) throws Exception {
        // Needs _adtemplaterows filled by _prepare_mainadnativelayout beforehand. Exceptions are
        // logged through crashlog and not passed on.
        try {
            if (_adsenabled) {
                // Old views are removed and the background is set before loading, so the panel
                // does not keep a previous ad while the new one loads.
                wrapper.RemoveAllViews();
                wrapper.setColor(starter._c_background);
                if (_adsenabled2) {
                    // loadAdFromList goes with the list prepared in _prepareadlists; loadAd is
                    // used when _adsenabled2 is off and no list was prepared.
                    _admobnativead.loadAdFromList(wrapper.getObject(), _adtemplaterows);
                } else {
                    _admobnativead.loadAd(wrapper.getObject(), _adtemplaterows);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(), "adsmanager/show_admainnativeunifiedad",
                    Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * Unlike its sibling, this method builds its own rows from the panel's width and has no
     * try-catch, so any exception reaches the caller.
     */
    public String _show_admainnativeunifiedad2(PanelWrapper wrapper) throws Exception {
        if (_adsenabled) {
            // The layout is built once; each row describes one view of the native ad:
            // position, size, padding, background and text style.
            if (!_adlayoutrows.IsInitialized()) {
                // The rows are built only on the first call. Later calls reuse the first panel's
                // widths, even if the panel passed in has a different width.
                _adlayoutrows.Initialize();
                ColorDrawable buttonBackground = new ColorDrawable();
                buttonBackground.Initialize2(starter._c_accenttranslucent, Common.DipToCurrent(5), Common.DipToCurrent(0), starter._c_accent);
                ColorDrawable frameBackground = new ColorDrawable();
                frameBackground.Initialize2(Colors.Transparent, Common.DipToCurrent(0), Common.DipToCurrent(2), Colors.ARGB(50, 200, 200, 200));
                // The image column is 80% of the item width. For example, 300px becomes 240px,
                // which the int cast truncates.
                int imageWidth = (int) (starter._main_listviewitemsscale.width * 0.8);
                // Orientation mode 1 replaces the scaled width with a fixed 178dip, for example
                // 534px at scale 3.
                if (starter._orientagionmode == 1) {
                    imageWidth = Common.DipToCurrent(178);
                }
                _adlayoutrows.Add(new Object[]{"Ad"});
                // Widths here come from wrapper.getWidth() rather than the screen. At a panel
                // width of 1080px and scale 3 this strip spans 1020 to 1080.
                _adlayoutrows.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(20), Common.DipToCurrent(0), Common.DipToCurrent(20), Common.DipToCurrent(15),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Common.Null, Common.Null, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(5), Common.DipToCurrent(0), Common.DipToCurrent(30), Common.DipToCurrent(15),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Gravity.LEFT,
                        true, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(15), wrapper.getWidth() - (Common.DipToCurrent(37) + imageWidth), Common.DipToCurrent(20),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, starter._c_accent, 14, TypefaceWrapper.DEFAULT_BOLD, Gravity.LEFT,
                        true, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(50), wrapper.getWidth() - (Common.DipToCurrent(75) + imageWidth), Common.DipToCurrent(70),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, starter._c_divider, 12, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(35), Common.DipToCurrent(30), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(32) + imageWidth, Common.DipToCurrent(35), Common.DipToCurrent(80), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(35), wrapper.getWidth() - (Common.DipToCurrent(37) + imageWidth), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                // The only row with false in the first slot and red text, matching the same row in
                // _adtemplaterows.
                _adlayoutrows.Add(new Object[]{
                        false, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(0), Common.DipToCurrent(80), Common.DipToCurrent(20),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Red, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(73), Common.DipToCurrent(60), Common.DipToCurrent(70), Common.DipToCurrent(40),
                        0, 0, 0, 0,
                        buttonBackground.getObject(), Common.Null, starter._c_background, 12, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, Common.DipToCurrent(0), Common.DipToCurrent(17), imageWidth, Common.DipToCurrent(100),
                        Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1),
                        frameBackground.getObject(), Common.Null, Common.Null, Common.Null, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _adlayoutrows.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(35), Common.DipToCurrent(17), Common.DipToCurrent(32), Common.DipToCurrent(32),
                        0, 0, 0, 0,
                        frameBackground.getObject(), Common.Null, Common.Null, Common.Null, Common.Null, Gravity.FILL,
                        false, Common.Null, Common.Null, Common.Null, false});
            }
            // Clearing happens on every call, including those that reuse the rows built earlier.
            wrapper.RemoveAllViews();
            wrapper.setColor(starter._c_background);
            // The same layout list goes to both loaders; _adsenabled2 only picks which load
            // method is used.
            if (_adsenabled2) {
                _admobnativead.loadAdFromList(wrapper.getObject(), _adlayoutrows);
            } else {
                _admobnativead.loadAd(wrapper.getObject(), _adlayoutrows);
            }
        }
        return "";
    }

    /**
     * Always rebinds the provider-0 player banner with slot 1 of the banner ids. Its size comes
     * from the panel, not from _bannerheight.
     */
    public String _show_adplayerbannerad(PanelWrapper _panel) throws Exception{
        try {
            _panel.RemoveAllViews();
            // The panel minus a 1dip border on each side, converted to dip. For example, a
            // 1080x180px panel at scale 3 gives 358 by 58.
            this._admobbannerad.initializeAd2(ba,"adBannerAd",_adplayerbannerids[1],(int) ((_panel.getWidth()-Common.DipToCurrent(2))/(double)Common.GetDeviceLayoutValues(this.getActivityBA()).Scale),(int) ((_panel.getHeight()-Common.DipToCurrent(2))/(double)Common.GetDeviceLayoutValues(this.getActivityBA()).Scale));
            // The 1dip offset on both axes matches the 2dip taken off each size, so the banner
            // sits centred with a 1dip margin.
            _panel.AddView(this._admobbannerad.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),_panel.getWidth()-Common.DipToCurrent(2),_panel.getHeight()-Common.DipToCurrent(2));
            this._admobbannerad.loadAd();
        }
        catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(),"adsmanager/show_adplayerbannerad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * Provider-0 player native ad. It needs _adplayernativelist filled by
     * _prepare_playeradnativelayout beforehand.
     */
    public String  _show_adplayernativeunifiedad(PanelWrapper _panel) throws Exception{
        try {
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._c_background);
                if (_adsenabled2) {
                    _admobnativead.loadAdFromList(_panel.getObject(),_adplayernativelist);
                }else {
                    _admobnativead.loadAd(_panel.getObject(),_adplayernativelist);
                }
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(),"adsmanager/show_adplayernativeunifiedad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * Same as show_adplayernativeunifiedad but fills the panel from _adplayernativelist2.
     */
    public String  _show_adplayernativeunifiedad2(PanelWrapper _panel) throws Exception{
        // The only difference from the method above is the list, _adplayernativelist2, which
        // _prepare_playeradnativelayout2 fills.
        try {
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._c_background);
                if (_adsenabled2) {
                    _admobnativead.loadAdFromList(_panel.getObject(),_adplayernativelist2);
                }else {
                    _admobnativead.loadAd(_panel.getObject(),_adplayernativelist2);
                }
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(),"adsmanager/show_adplayernativeunifiedad2",Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * The banner size is chosen from _bannerheight. If it is neither 50dip nor 90dip, no
     * initializeAd runs here, and the rest of the method uses _aumainbannerad as it stands.
     */
    public String  _show_aumainbannerad(ActivityWrapper _activity) throws Exception{
        try {
            // The comparison is in pixels against DipToCurrent values. Only an exact match with
            // the values _calcbannerheight sets will pass.
            if (_bannerheight==Common.DipToCurrent(50)) {
                _aumainbannerad.initializeAd(ba,"auBannerAd",_audienceplacementids[0],_aumainbannerad.BANNER_HEIGHT_50);
            }else if(_bannerheight==Common.DipToCurrent(90)) {
                _aumainbannerad.initializeAd(ba,"auBannerAd",_audienceplacementids[0],_aumainbannerad.BANNER_HEIGHT_90);
            }
            // the banner is placed at the bottom of the activity
            _activity.AddView(_aumainbannerad.getObject(),Common.DipToCurrent(0),main._activityheight-_bannerheight,Common.GetDeviceLayoutValues(getActivityBA()).Width,_bannerheight);
            // The first load happens here. After that, the timer enabled below reloads the banner
            // every 60 seconds through _tmrrefreshaumainbannerads_tick.
            _aumainbannerad.loadAd();
            // The timer is turned on even if the load above fails without throwing.
            // _pause_mainbannerad can stop it later.
            _bannertimer.setEnabled(true);
        }
        catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(),"adsmanager/show_aumainbannerad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * Same call-count rule as _show_admaininterstitialad, sharing _interstitialcounter, but with
     * the audience wrapper and the dismissed event as the closing signal.
     */
    public String  _show_aumaininterstitialad() throws Exception{
        _loadaudienceinterstitialad();
        // the interstitial is only shown once the counter has reached starter._option_maxbackforshowads
        if (_interstitialcounter>=starter._option_maxbackforshowads) {
            // Reset before the loaded check, so a missed ad costs a full cycle here as well.
            _interstitialcounter = 0;
            try {
                if (_auinterstitialad.isAdLoaded()) {
                    // False goes to the play service before showAd.
                    // _auinterstitialad_interstitialdismissed sends True when the ad is gone.
                    Common.CallSubNew2(ba,playservice.getObject(),"showWhileAds",false);
                    _auinterstitialad.showAd();
                }
            }
            catch (Exception e) {
                this.ba.setLastException(e);
                crashlog._logException(getActivityBA(),"adsmanager/show_aumaininterstitialad",Common.LastException(getActivityBA()));
            }
        }else {
            _interstitialcounter++;
        }
        return "";
    }

    /**
     * Provider-1 main native ad. It needs _mainnativelist filled by _prepare_mainaunativelayout
     * beforehand, and loads in the CustomizedAd mode used by _prepareadlists.
     */
    public String  _show_aumainnativead(PanelWrapper _panel) throws Exception{
        try {
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._c_background);
                if (_adsenabled2) {
                    _aunativead.loadAdFromList(_panel.getObject(),audience_native2.CustomizedAd,_mainnativelist);
                }else {
                    _aunativead.loadAd(_panel.getObject(),audience_native2.CustomizedAd,_mainnativelist);
                }
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            crashlog._logException(getActivityBA(),"adsmanager/show_aumainnativead",Common.LastException(getActivityBA()));
        }
        return "";
    }

	/**
	 * Provider-1 twin of _show_admainnativeunifiedad2. It builds _adstatuslist once from the first
	 * panel's width, has no header row, and has no try-catch.
	 */
	public String _show_aumainnativead2(PanelWrapper _mynativepanel) throws Exception{
if (_adsenabled) { 
// IsInitialized stays true after the first build, so the ten rows are never rebuilt for a panel of
// another width.
if (_adstatuslist.IsInitialized()==__c.False) { 
_adstatuslist.Initialize();
ColorDrawable _acccd = new ColorDrawable();
_acccd.Initialize2(starter._c_accenttranslucent,__c.DipToCurrent(5),__c.DipToCurrent(0),starter._c_accent);
ColorDrawable _pcd = new ColorDrawable();
_pcd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent(0),__c.DipToCurrent(2),__c.Colors.ARGB(0x32,0xc8,0xc8,0xc8));
// 80% of the item width, or a fixed 178dip in orientation mode 1. For example, an item width of
// 300px gives 240px.
int _thumbwidth = (int) (starter._main_listviewitemsscale.width*0.8);
if (starter._orientagionmode==1) { 
_thumbwidth = __c.DipToCurrent(178);
 };
 // Each entry holds the layout and style of one element of the native ad view.
_adstatuslist.Add(new Object[]{__c.True,__c.DipToCurrent(2),__c.DipToCurrent(0),__c.DipToCurrent(100),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_thumbwidth,__c.DipToCurrent(15),_mynativepanel.getWidth()-(__c.DipToCurrent(37)+_thumbwidth),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,starter._c_accent,14,__c.Typeface.DEFAULT_BOLD,__c.Gravity.LEFT,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,_mynativepanel.getWidth()-__c.DipToCurrent(35),__c.DipToCurrent(17),__c.DipToCurrent(32),__c.DipToCurrent(32),0,0,0,0,(_pcd.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Gravity.FILL,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_thumbwidth,__c.DipToCurrent(35),_mynativepanel.getWidth()-(__c.DipToCurrent(37)+_thumbwidth),__c.DipToCurrent(17),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,_mynativepanel.getWidth()-__c.DipToCurrent(150),__c.DipToCurrent(0),__c.DipToCurrent(140),__c.DipToCurrent(15),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,_mynativepanel.getWidth()-__c.DipToCurrent(73),__c.DipToCurrent(60),__c.DipToCurrent(70),__c.DipToCurrent(40),0,0,0,0,(_acccd.getObject()),__c.Null,starter._c_background,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.False,__c.DipToCurrent(75),__c.DipToCurrent(115),_mynativepanel.getWidth()-__c.DipToCurrent(75),__c.DipToCurrent(25),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Null,__c.True,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.False,_mynativepanel.getWidth()-__c.DipToCurrent(100),__c.DipToCurrent(0),__c.DipToCurrent(90),__c.DipToCurrent(20),0,0,0,0,__c.Null,__c.Null,__c.Colors.Gray,12,__c.Null,__c.Gravity.RIGHT,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,__c.DipToCurrent(2)+_thumbwidth,__c.DipToCurrent(50),_mynativepanel.getWidth()-(__c.DipToCurrent(75)+_thumbwidth),__c.DipToCurrent(70),0,0,0,0,__c.Null,__c.Null,starter._c_divider,12,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
_adstatuslist.Add(new Object[]{__c.True,__c.DipToCurrent(0),__c.DipToCurrent(17),_thumbwidth,__c.DipToCurrent(100),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),(_pcd.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.False,__c.Null,__c.Null,__c.Null,__c.False});
 };
// Runs on every call once ads are enabled, after the one-time row build above.
_mynativepanel.RemoveAllViews();
_mynativepanel.setColor(starter._c_background);
if (_adsenabled2) { 
_aunativead.loadAdFromList(_mynativepanel.getObject(),_aunativead.CustomizedAd,_adstatuslist);
 }else {
_aunativead.loadAd(_mynativepanel.getObject(),_aunativead.CustomizedAd,_adstatuslist);
 };
 };
return "";
}

/**
 * Rebinds the player audience banner on each call. The audience size constant comes from
 * _bannerheight, while the view itself is sized from the panel with a 1dip margin.
 */
public String  _show_auplayerbannerad(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
_pnlautoad.RemoveAllViews();
// As in the main banner, only exact 50dip or 90dip values lead to initializeAd.
if (_bannerheight==__c.DipToCurrent(50)) { 
// Player banners use _audienceplacementids[1], so the array needs at least two entries.
_auplayerbannerad.initializeAd(ba,"auBannerAd",_audienceplacementids[1],_auplayerbannerad.BANNER_HEIGHT_50);
 }else if(_bannerheight==__c.DipToCurrent(90)) { 
_auplayerbannerad.initializeAd(ba,"auBannerAd",_audienceplacementids[1],_auplayerbannerad.BANNER_HEIGHT_90);
 };
// For example, a 1080x150px panel at scale 3 gets a 1074x144px view at offset 3,3.
_pnlautoad.AddView(_auplayerbannerad.getObject(),__c.DipToCurrent(1),__c.DipToCurrent(1),_pnlautoad.getWidth()-__c.DipToCurrent(2),_pnlautoad.getHeight()-__c.DipToCurrent(2));
_auplayerbannerad.loadAd();
// Once enabled, _tmrrefreshauplayerbannerads_tick reloads this banner every 60 seconds, but only
// while the player is full screen.
_auplayerbannertimer.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 crashlog._logException(getActivityBA(),"adsmanager/show_auplayerbannerad",__c.LastException(getActivityBA()));
 };
return "";
}
/**
 * Needs _auplayernativeids filled by _prepare_playeraunativelayout. Exceptions are logged and
 * swallowed.
 */
public String  _show_auplayernativead(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
if (_adsenabled) { 
_pnlautoad.RemoveAllViews();
_pnlautoad.setColor(_starter._c_background);
// Both branches use the same id list; _adsenabled2 only chooses loadAdFromList over loadAd.
if (_adsenabled2) { 
_aunativead.loadAdFromList(_pnlautoad.getObject(),_aunativead.CustomizedAd,_auplayernativeids);
 }else {
_aunativead.loadAd(_pnlautoad.getObject(),_aunativead.CustomizedAd,_auplayernativeids);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 crashlog._logException(getActivityBA(),"adsmanager/show_auplayernativead",__c.LastException(getActivityBA()));
 };
return "";
}
/**
 * Same as _show_auplayernativead but with the outlined rows that _prepare_playeraunativelayout2
 * puts in _auplayernativeids2.
 */
public String  _show_auplayernativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
if (_adsenabled) { 
_pnlautoad.RemoveAllViews();
_pnlautoad.setColor(_starter._c_background);
if (_adsenabled2) { 
_aunativead.loadAdFromList(_pnlautoad.getObject(),_aunativead.CustomizedAd,_auplayernativeids2);
 }else {
_aunativead.loadAd(_pnlautoad.getObject(),_aunativead.CustomizedAd,_auplayernativeids2);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 crashlog._logException(getActivityBA(),"adsmanager/show_auplayernativead2",__c.LastException(getActivityBA()));
 };
return "";
}
// Ad provider 0 is served by the ad* subs, provider 1 by the au* subs.
public String  _show_mainbannerad(anywheresoftware.b4a.objects.ActivityWrapper _activityme) throws Exception{
// The two checks are separate ifs on the same value, so at most one branch runs. For any other
// provider value, nothing is shown.
if (_starter._option_adprovider==0) { 
_show_admainbannerad(_activityme);};
if (_starter._option_adprovider==1) { 
_show_aumainbannerad(_activityme);};
return "";
}
/**
 * Goes to the counter-based interstitial of the active provider. Each call counts toward the next
 * show, whether an ad is ready or not.
 */
public String  _show_maininterstitialad() throws Exception{
if (_starter._option_adprovider==0) { 
_show_admaininterstitialad();};
if (_starter._option_adprovider==1) { 
_show_aumaininterstitialad();};
return "";
}
/**
 * Routes to the native show method that reads a list filled by a _prepare_main* method.
 */
public String  _show_mainnativead(anywheresoftware.b4a.objects.PanelWrapper _pnlhomead) throws Exception{
if (_starter._option_adprovider==0) { 
_show_admainnativeunifiedad(_pnlhomead);};
if (_starter._option_adprovider==1) { 
_show_aumainnativead(_pnlhomead);};
return "";
}
/**
 * Routes to the variant that builds its rows lazily from the panel width on first use.
 */
public String  _show_mainnativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlhomead2) throws Exception{
if (_starter._option_adprovider==0) { 
_show_admainnativeunifiedad2(_pnlhomead2);};
if (_starter._option_adprovider==1) { 
_show_aumainnativead2(_pnlhomead2);};
return "";
}
/**
 * Player banner of the active provider. Provider 0 sizes it from the panel, and provider 1 also
 * needs _bannerheight to be 50dip or 90dip.
 */
public String  _show_playerbannerad(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayerbannerad(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayerbannerad(_pnlautoads);};
return "";
}
/**
 * Player native ad. The matching _prepare_player* method must have filled the list first.
 */
public String  _show_playernativead(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayernativeunifiedad(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayernativead(_pnlautoads);};
return "";
}
/**
 * Outlined player native ad, read from the lists that the *2 prepare methods fill.
 */
public String  _show_playernativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayernativeunifiedad2(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayernativead2(_pnlautoads);};
return "";
}
/**
 * Runs every 60 seconds while _bannertimer is enabled. It reloads only a banner that has already
 * been initialised.
 */
public String  _tmrrefreshaumainbannerads_tick() throws Exception{
try {
// A banner that was never shown stays untouched, so an enabled timer does nothing before the first
// show.
if (_aumainbannerad.IsInitialized()) { 
_aumainbannerad.loadAd();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 crashlog._logException(getActivityBA(),"adsmanager/tmrrefreshaumainbannerads_tick",__c.LastException(getActivityBA()));
 };
return "";
}
public String  _tmrrefreshauplayerbannerads_tick() throws Exception{
try {
if (_auplayerbannerad.IsInitialized()) { 
// Only refresh the player banner while the player is full screen.
if (_playservice._videoplayer.IsFullScreen()) { 
// Outside full screen the tick returns without loading, so the banner keeps its current ad until a
// later tick finds the player full screen.
_auplayerbannerad.loadAd();
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 crashlog._logException(getActivityBA(),"adsmanager/tmrrefreshauplayerbannerads_tick",__c.LastException(getActivityBA()));
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored for the called sub. SubNotFound is then returned for every name, which
// leaves the BA to find the handler in the sub table that innerInitialize loaded.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
