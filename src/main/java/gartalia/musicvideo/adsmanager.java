package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built only once per instance, so calling this again keeps the existing BA
            // and only reruns the globals step below.
            ba = new BA(_ba, this, htSubs, "gartalia.musicvideo.adsmanager");
            // The static htSubs is filled from this class's methods on the first instance only;
            // later instances reuse that same map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals are set by calling _class_globals through reflection,
        // otherwise through the event dispatcher. Either way, every field gets its start value
        // before any other sub runs.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", adsmanager.class).invoke(this, new Object [] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public int _layoutwidth = 0;
    public boolean _adsenabled = false;
    public boolean _adsenabled2 = false;
    public int _bannerheight = 0;
    public int _interstitialcounter = 0;
    public int _currentadindex = 0;
    public int _preloadcount = 0;
    public anywheresoftware.b4a.objects.Timer _bannertimer = null;
    public anywheresoftware.b4a.objects.Timer _auplayerbannertimer = null;
    public valsaLin.admob_nativeunified2 _admobnativead = null;
    public telriTec.audience_native2 _aunativead = null;
    public valsaLin.admob_interstitial _admobinterstitialad = null;
    public telriTec.audience_interstitial _auinterstitialad = null;
    public valsaLin.admob_banner _admobmainbannerad = null;
    public valsaLin.admob_banner _admobbannerad = null;
    public telriTec.audience_banner _aumainbannerad = null;
    public telriTec.audience_banner _auplayerbannerad = null;
    public anywheresoftware.b4a.objects.collections.List _adtemplaterows = null;
    public anywheresoftware.b4a.objects.collections.List _adlayoutrows = null;
    public anywheresoftware.b4a.objects.collections.List _adplayernativelist = null;
    public anywheresoftware.b4a.objects.collections.List _adplayernativelist2 = null;
    public anywheresoftware.b4a.objects.collections.List _mainnativelist = null;
    public anywheresoftware.b4a.objects.collections.List _adstatuslist = null;
    public anywheresoftware.b4a.objects.collections.List _auplayernativeids = null;
    public anywheresoftware.b4a.objects.collections.List _auplayernativeids2 = null;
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
// When an interstitial closes, the playservice is told to run showWhileAds with True. The Audience
// Network dismiss handler below does the same, so both providers end an interstitial the same way.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_playservice.getObject()),"showWhileAds",(Object)(anywheresoftware.b4a.keywords.Common.True));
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
// This mirrors the AdMob close handler above, so playback handling after an interstitial does not
// depend on which provider served it.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_playservice.getObject()),"showWhileAds",(Object)(anywheresoftware.b4a.keywords.Common.True));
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
// Provider 0 uses four height bands and provider 1 uses three. For any other provider value,
// _bannerheight keeps whatever value it already had, which is 0 right after _class_globals.
if (_starter._option_adprovider==0) { 
// Heights are compared in current pixels, so the 400 and 720 thresholds scale with density. At 400
// dip or less the banner is 50 dip.
if (__c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent((int) (400))) { 
_bannerheight = __c.DipToCurrent((int) (50));
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent((int) (400)) && __c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent((int) (720))) { 
_bannerheight = __c.DipToCurrent((int) (50));
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent((int) (720)) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()<=6.5) { 
_bannerheight = __c.DipToCurrent((int) (60));
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent((int) (720)) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()>6.5) { 
_bannerheight = __c.DipToCurrent((int) (90));
 }}}}
;
 }else 
{ if (_starter._option_adprovider==1) { 
// For provider 1, every height up to 720 dip gives a 50 dip banner. Only screens taller than 720
// dip with an approximate size over 6.5 get 90 dip.
if (__c.GetDeviceLayoutValues(getActivityBA()).Height<=__c.DipToCurrent((int) (720))) { 
_bannerheight = __c.DipToCurrent((int) (50));
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent((int) (720)) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()<=6.5) { 
_bannerheight = __c.DipToCurrent((int) (50));
 }else 
{ if (__c.GetDeviceLayoutValues(getActivityBA()).Height>__c.DipToCurrent((int) (720)) && __c.GetDeviceLayoutValues(getActivityBA()).getApproximateScreenSize()>6.5) { 
_bannerheight = __c.DipToCurrent((int) (90));
 }}}
;
 }}
;
return "";
}
/**
 * Every timer, ad object and list is created fresh here. Calling this again drops the current
 * objects and replaces them with new, empty ones.
 */
public String  _class_globals() throws Exception{
_layoutwidth = 0;
// Both ad flags start true, so ads are on until some other code turns them off.
_adsenabled = __c.True;
_adsenabled2 = __c.True;
_bannerheight = __c.DipToCurrent((int) (0));
_interstitialcounter = (int) (0);
_currentadindex = __c.DipToCurrent((int) (0));
// The preload count starts at 3. The interstitial counter and current ad index start at 0.
_preloadcount = (int) (3);
_bannertimer = new anywheresoftware.b4a.objects.Timer();
_auplayerbannertimer = new anywheresoftware.b4a.objects.Timer();
_admobnativead = new valsaLin.admob_nativeunified2();
_aunativead = new telriTec.audience_native2();
_admobinterstitialad = new valsaLin.admob_interstitial();
_auinterstitialad = new telriTec.audience_interstitial();
_admobmainbannerad = new valsaLin.admob_banner();
_admobbannerad = new valsaLin.admob_banner();
_aumainbannerad = new telriTec.audience_banner();
_auplayerbannerad = new telriTec.audience_banner();
_adtemplaterows = new anywheresoftware.b4a.objects.collections.List();
_adlayoutrows = new anywheresoftware.b4a.objects.collections.List();
_adplayernativelist = new anywheresoftware.b4a.objects.collections.List();
_adplayernativelist2 = new anywheresoftware.b4a.objects.collections.List();
_mainnativelist = new anywheresoftware.b4a.objects.collections.List();
_adstatuslist = new anywheresoftware.b4a.objects.collections.List();
_auplayernativeids = new anywheresoftware.b4a.objects.collections.List();
_auplayernativeids2 = new anywheresoftware.b4a.objects.collections.List();
_admobappid = "YOUR_ADMOB_APP_ID";
// Two player banner unit ids are stored, at indices 0 and 1. Code that indexes this array must
// stay within that range.
_adplayerbannerids = new String[(int) (2)];
// The array is filled with empty strings first, so no slot is ever null, even if fewer ids are
// assigned than the array length.
java.util.Arrays.fill(_adplayerbannerids,"");
_adplayerbannerids[(int) (0)] = "YOUR_ADMOB_BANNER_UNIT_ID_1";
_adplayerbannerids[(int) (1)] = "YOUR_ADMOB_BANNER_UNIT_ID_2";
// The native and interstitial id arrays each hold one entry, so only index 0 is valid.
_admobnativeids = new String[(int) (1)];
java.util.Arrays.fill(_admobnativeids,"");
_admobnativeids[(int) (0)] = "YOUR_ADMOB_NATIVE_UNIT_ID";
_admobinterstitialids = new String[(int) (1)];
java.util.Arrays.fill(_admobinterstitialids,"");
_admobinterstitialids[(int) (0)] = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
// Audience Network placement ids mirror the AdMob player banners, with two slots at indices 0 and
// 1.
_audienceplacementids = new String[(int) (2)];
java.util.Arrays.fill(_audienceplacementids,"");
_audienceplacementids[(int) (0)] = "YOUR_AUDIENCE_PLACEMENT_ID_1";
_audienceplacementids[(int) (1)] = "YOUR_AUDIENCE_PLACEMENT_ID_2";
_audiencenativeids = new String[(int) (1)];
java.util.Arrays.fill(_audiencenativeids,"");
_audiencenativeids[(int) (0)] = "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID";
_audienceinterstitialids = new String[(int) (1)];
java.util.Arrays.fill(_audienceinterstitialids,"");
_audienceinterstitialids[(int) (0)] = "YOUR_AUDIENCE_INTERSTITIAL_PLACEMENT_ID";
return "";
}
}
