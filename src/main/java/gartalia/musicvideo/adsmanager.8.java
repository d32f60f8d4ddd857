package gartalia.musicvideo;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import valsaLin.admob_banner;
import valsaLin.admob_interstitial;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public int _layoutwidth = 0;
public int _bannerheight = 0;
public int _interstitialcounter = 0;
public admob_interstitial _admobinterstitialad = null;
public admob_banner _admobmainbanner = null;
public List _auplayernativeids = null;
public String[] _adplayerbannerids = null;
public main _main = null;
public playservice _playservice = null;
public starter _starter = null;
public crashlog _crashlogger = null;

public String _prepare_playeraunativelayout2() throws Exception{
ColorDrawable _colord = null;
ColorDrawable _colordd = null;
int _aulistviewitemheight = 0;
// The list is initialized and cleared, so calling this again rebuilds the layout from scratch and
// no duplicate entries pile up.
_auplayernativeids.Initialize();
_auplayernativeids.Clear();
_colord = new ColorDrawable();
_colord.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (1)),__c.Colors.Gray);
_colordd = new ColorDrawable();
_colordd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (1)),__c.Colors.ARGB((int) (50),(int) (200),(int) (200),(int) (200)));
// The list item width is reused as the width of the square image slot; the text views start just
// right of it.
_aulistviewitemheight = (int) (_starter._main_listviewitemsscale.width);
// each entry describes one view of the native ad layout: position and size, padding, background, text color and size, typeface, gravity and flags
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Left is 2 dip plus the slot width, and width is the layout width minus 37 dip and the slot
// width. If the slot is wider than the layout, this width turns negative.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_aulistviewitemheight),(Object)(__c.DipToCurrent((int) (15))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_aulistviewitemheight)),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_starter._primarytextcolor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Placed 35 dip in from the right edge as a 32 by 32 dip square.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (17))),(Object)(__c.DipToCurrent((int) (32))),(Object)(__c.DipToCurrent((int) (32))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_colordd.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Gravity.FILL),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_aulistviewitemheight),(Object)(__c.DipToCurrent((int) (35))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_aulistviewitemheight)),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (150))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (140))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Gravity.RIGHT),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (73))),(Object)(__c.DipToCurrent((int) (60))),(Object)(__c.DipToCurrent((int) (70))),(Object)(__c.DipToCurrent((int) (40))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_colord.getObject()),(Object)(__c.Null),(Object)(_starter._accenttextcolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The leading False marks this entry apart from the others, which all start with True.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.False),(Object)(__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (115))),(Object)(_layoutwidth-__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (25))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.False),(Object)(_layoutwidth-__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (90))),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Gravity.RIGHT),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_aulistviewitemheight),(Object)(__c.DipToCurrent((int) (50))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (75))+_aulistviewitemheight)),(Object)(__c.DipToCurrent((int) (70))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_starter._accenttextcolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// This view starts at left 0 with the slot width and 1 dip padding on each side, over the thin
// border drawable.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (17))),(Object)(_aulistviewitemheight),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(_colordd.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
return "";
}
public String _show_admainbannerad(ActivityWrapper _appwindow) throws Exception{
try {
// The ad ids array must hold at least one entry; index 0 is the only id used. Width and height are
// divided by the device scale to give dip sizes, e.g. a 1080 px wide screen at scale 3 gives a 360
// dip banner.
_admobmainbanner.initializeAd2(ba,"adBannerAd",_adplayerbannerids[(int) (0)],(int) (__c.GetDeviceLayoutValues(getActivityBA()).Width/(double)__c.GetDeviceLayoutValues(getActivityBA()).Scale),(int) (_bannerheight/(double)__c.GetDeviceLayoutValues(getActivityBA()).Scale));
// the banner sits at the bottom of the screen
_appwindow.AddView((View)(_admobmainbanner.getObject()),__c.DipToCurrent((int) (0)),_main._screenheight-_bannerheight,__c.GetDeviceLayoutValues(getActivityBA()).Width,_bannerheight);
_admobmainbanner.loadAd();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// Any error is logged under this method's name and swallowed, so a failed banner never stops the
// caller.
_crashlogger._logexception(getActivityBA(),"adsmanager/show_admainbannerad",__c.LastException(getActivityBA()));
 };
return "";
}
public String _show_admaininterstitialad() throws Exception{
// A load is requested on every call, before the counter check, so an ad can be ready by the time
// the threshold is reached.
_loadadmobinterstitialad();
// the interstitial is shown only every so many calls
if (_interstitialcounter>=_starter._option_maxbackforshowads) { 
// The reset comes before the loaded check, so if no ad is ready the turn is spent and the full
// count starts again.
_interstitialcounter = (int) (0);
try {
// A failure here is logged and swallowed, so the counter stays reset and the caller never sees the
// exception.
if (_admobinterstitialad.isLoaded()) { 
// The play service is told before the ad takes the screen.
__c.CallSubNew2(ba,(Object)(_playservice.getObject()),"showWhileAds",(Object)(__c.False));
_admobinterstitialad.ShowAd();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_crashlogger._logexception(getActivityBA(),"adsmanager/show_admaininterstitialad",__c.LastException(getActivityBA()));
 };
 }else {
_interstitialcounter = (int) (_interstitialcounter+1);
 };
return "";
}
}
