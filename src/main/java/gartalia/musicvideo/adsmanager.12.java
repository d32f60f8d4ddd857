package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean adsEnabled = false;
public boolean adsEnabled2 = false;
public int bannerHeight = 0;
public anywheresoftware.b4a.objects.Timer auPlayerBannerTimer = null;
public telriTec.audience_native2 auNativeAd = null;
public telriTec.audience_banner auMainBannerAd = null;
public telriTec.audience_banner auPlayerBannerAd = null;
public anywheresoftware.b4a.objects.collections.List auPlayerNativeIds = null;
public anywheresoftware.b4a.objects.collections.List auPlayerNativeIds2 = null;
public String[] auAdUnitIds = null;
public gartalia.musicvideo.playservice _playservice = null;
public gartalia.musicvideo.starter _starter = null;
public gartalia.musicvideo.crashlog _crashlog = null;
public String  _show_auplayerbannerad(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
// Clearing the panel first stops banners from stacking up over repeated calls.
_pnlautoad.RemoveAllViews();
// Only a height of exactly 50 or 90 dip, in current-density pixels, picks a banner size; any other
// height leaves the initializeAd call out.
if (bannerHeight==__c.DipToCurrent(50)) { 
// Player banners use auAdUnitIds[1], so the array needs at least two entries.
auPlayerBannerAd.initializeAd(ba,"auBannerAd",auAdUnitIds[1],auPlayerBannerAd.BANNER_HEIGHT_50);
 }else if(bannerHeight==__c.DipToCurrent(90)) { 
auPlayerBannerAd.initializeAd(ba,"auBannerAd",auAdUnitIds[1],auPlayerBannerAd.BANNER_HEIGHT_90);
 };
// The banner sits inset by 1 dip on every side. For example, a 300 px wide panel at density 2
// gives a 296 px wide banner starting at x = 2.
_pnlautoad.AddView((android.view.View)(auPlayerBannerAd.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_pnlautoad.getWidth()-__c.DipToCurrent((int) (2)),_pnlautoad.getHeight()-__c.DipToCurrent((int) (2)));
auPlayerBannerAd.loadAd();
// The timer is switched on only after the first load, so refresh ticks reload a banner that is
// already placed in the panel.
auPlayerBannerTimer.setEnabled(__c.True);
 } 
       catch (Exception e4) {
			// Failures are logged and swallowed, so the caller always gets "" back.
			ba.setLastException(e4);
 crashlog.LogException(getActivityBA(),"adsmanager/show_auplayerbannerad",__c.LastException(getActivityBA()));
 };
return "";
}
public String  _show_auplayernativead(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
// When ads are disabled, the panel is left exactly as it was, with no clearing and no recolouring.
if (adsEnabled) { 
_pnlautoad.RemoveAllViews();
// The panel takes the app background colour so that any area the ad does not cover blends in.
_pnlautoad.setColor(_starter._backgroundcolor);
// Both branches use the same id list; adsEnabled2 only chooses loadAdFromList over loadAd.
if (adsEnabled2) { 
auNativeAd.loadAdFromList(_pnlautoad.getObject(),auNativeAd.CustomizedAd,auPlayerNativeIds);
 }else {
auNativeAd.loadAd(_pnlautoad.getObject(),auNativeAd.CustomizedAd,auPlayerNativeIds);
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
 crashlog.LogException(getActivityBA(),"adsmanager/show_auplayernativead",__c.LastException(getActivityBA()));
 };
return "";
}
public String  _show_auplayernativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlautoad) throws Exception{
try {
if (adsEnabled) { 
_pnlautoad.RemoveAllViews();
_pnlautoad.setColor(_starter._backgroundcolor);
if (adsEnabled2) { 
// Same as the first native slot, but it draws from the second id list.
auNativeAd.loadAdFromList(_pnlautoad.getObject(),auNativeAd.CustomizedAd,auPlayerNativeIds2);
 }else {
auNativeAd.loadAd(_pnlautoad.getObject(),auNativeAd.CustomizedAd,auPlayerNativeIds2);
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
 crashlog.LogException(getActivityBA(),"adsmanager/show_auplayernativead2",__c.LastException(getActivityBA()));
 };
return "";
}
// Ad provider 0 is served by the ad* subs, provider 1 by the au* subs.
public String  _show_mainbannerad(anywheresoftware.b4a.objects.ActivityWrapper _activityme) throws Exception{
// These are two separate checks, so any provider value other than 0 or 1 shows no ad at all.
if (_starter._option_adprovider==0) { 
_show_admainbannerad(_activityme);};
if (_starter._option_adprovider==1) { 
_show_aumainbannerad(_activityme);};
return "";
}
public String  _show_maininterstitialad() throws Exception{
if (_starter._option_adprovider==0) { 
_show_admaininterstitialad();};
if (_starter._option_adprovider==1) { 
_show_aumaininterstitialad();};
return "";
}
public String  _show_mainnativead(anywheresoftware.b4a.objects.PanelWrapper _pnlhomead) throws Exception{
if (_starter._option_adprovider==0) { 
_show_admainnativeunifiedad(_pnlhomead);};
if (_starter._option_adprovider==1) { 
_show_aumainnativead(_pnlhomead);};
return "";
}
public String  _show_mainnativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlhomead2) throws Exception{
if (_starter._option_adprovider==0) { 
_show_admainnativeunifiedad2(_pnlhomead2);};
if (_starter._option_adprovider==1) { 
_show_aumainnativead2(_pnlhomead2);};
return "";
}
public String  _show_playerbannerad(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayerbannerad(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayerbannerad(_pnlautoads);};
return "";
}
public String  _show_playernativead(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayernativeunifiedad(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayernativead(_pnlautoads);};
return "";
}
public String  _show_playernativead2(anywheresoftware.b4a.objects.PanelWrapper _pnlautoads) throws Exception{
if (_starter._option_adprovider==0) { 
_show_adplayernativeunifiedad2(_pnlautoads);};
if (_starter._option_adprovider==1) { 
_show_auplayernativead2(_pnlautoads);};
return "";
}
public String  _tmrrefreshaumainbannerads_tick() throws Exception{
try {
// A banner that was never initialized is skipped rather than loaded.
if (auMainBannerAd.IsInitialized()) { 
auMainBannerAd.loadAd();
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 crashlog.LogException(getActivityBA(),"adsmanager/tmrrefreshaumainbannerads_tick",__c.LastException(getActivityBA()));
 };
return "";
}
public String  _tmrrefreshauplayerbannerads_tick() throws Exception{
try {
// Ticks do nothing until the banner has been initialized by show_auplayerbannerad.
if (auPlayerBannerAd.IsInitialized()) { 
// Only refresh the player banner while the player is full screen.
if (_playservice._videoplayer.IsFullScreen()) { 
auPlayerBannerAd.loadAd();
 };
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 crashlog.LogException(getActivityBA(),"adsmanager/tmrrefreshauplayerbannerads_tick",__c.LastException(getActivityBA()));
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every name is reported as not found, after the sender is recorded for the call.
return BA.SubDelegator.SubNotFound;
}
}
