package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import telriTec.audience_banner;
import telriTec.audience_interstitial;
import telriTec.audience_native2;
import valsaLin.admob_banner;
import valsaLin.admob_nativeunified2;

/**
 * Holds the ad views, unit ids and native layout lists used by the show methods; each show method
 * logs its own failures through crashlog instead of passing them to the caller, except where
 * noted.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean _adsenabled = false;
    public boolean _adsenabled2 = false;
    public int _bannerheight = 0;
    public int _interstitialcounter = 0;
    public Timer _bannertimer = null;
    public admob_nativeunified2 _admobnativead = null;
    public audience_native2 _aunativead = null;
    public audience_interstitial _auaudienceinterstitial = null;
    public admob_banner _admobbanner = null;
    public audience_banner _aumainbannerad = null;
    public List _adplayernativelist = null;
    public List _adplayernativelistalt = null;
    public List _mainnativelist = null;
    public String[] _adplayerbannerids = null;
    public String[] _audadunitids = null;
    public main _main = null;
    public playservice _playservice = null;
    public starter _starter = null;
    public crashlog _call_crashlog = null;

    public String _show_adplayerbannerad(PanelWrapper _panel) throws Exception{
        try {
            _panel.RemoveAllViews();
            // Size is the panel minus a 1 dip margin on each side, turned from pixels to dips by
            // the layout scale; a 302 px wide panel at scale 2.0 gives (302-2)/2 = 150.
            this._admobbanner.initializeAd2(ba,"adBannerAd",_adplayerbannerids[1],(int) ((_panel.getWidth()-Common.DipToCurrent(2))/(double)Common.GetDeviceLayoutValues(this.getActivityBA()).Scale),(int) ((_panel.getHeight()-Common.DipToCurrent(2))/(double)Common.GetDeviceLayoutValues(this.getActivityBA()).Scale));
            // Offset by 1 dip on both axes so the ad sits inside the same margin the size above
            // removed.
            _panel.AddView(this._admobbanner.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),_panel.getWidth()-Common.DipToCurrent(2),_panel.getHeight()-Common.DipToCurrent(2));
            this._admobbanner.loadAd();
        }
        catch (Exception e5) {
            ba.setLastException(e5);
            crashlog._logcrash(getActivityBA(),"adsmanager/show_adplayerbannerad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    public String  _show_adplayernativeunifiedad(PanelWrapper _panel) throws Exception{
        try {
            // When ads are off the panel is left untouched, keeping whatever views it already
            // holds.
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._option_bannerpanelcolor);
                // _adsenabled2 only picks between loadAdFromList and loadAd; both get the same
                // panel and list.
                if (_adsenabled2) {
                    _admobnativead.loadAdFromList(_panel.getObject(),_adplayernativelist);
                }else {
                    _admobnativead.loadAd(_panel.getObject(),_adplayernativelist);
                }
            }
        }
        catch (Exception e13) {
            ba.setLastException(e13);
            crashlog._logcrash(getActivityBA(),"adsmanager/show_adplayernativeunifiedad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    /**
     * Same as show_adplayernativeunifiedad but fills the panel from _adplayernativelistalt.
     */
    public String  _show_adplayernativeunifiedad2(PanelWrapper _panel) throws Exception{
        try {
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._option_bannerpanelcolor);
                if (_adsenabled2) {
                    _admobnativead.loadAdFromList(_panel.getObject(),_adplayernativelistalt);
                }else {
                    _admobnativead.loadAd(_panel.getObject(),_adplayernativelistalt);
                }
            }
        }
        catch (Exception e17) {
            ba.setLastException(e17);
            crashlog._logcrash(getActivityBA(),"adsmanager/show_adplayernativeunifiedad2",Common.LastException(getActivityBA()));
        }
        return "";
    }

    public String  _show_aumainbannerad(ActivityWrapper _activity) throws Exception{
        try {
            // Only heights of exactly 50 or 90 dip initialize the banner; any other value skips
            // initializeAd and goes on to add and load it as it stands.
            if (_bannerheight==Common.DipToCurrent(50)) {
                _aumainbannerad.initializeAd(ba,"auBannerAd",_audadunitids[0],_aumainbannerad.BANNER_HEIGHT_50);
            }else if(_bannerheight==Common.DipToCurrent(90)) {
                _aumainbannerad.initializeAd(ba,"auBannerAd",_audadunitids[0],_aumainbannerad.BANNER_HEIGHT_90);
            }
            // the banner is placed at the bottom of the activity
            _activity.AddView(_aumainbannerad.getObject(),Common.DipToCurrent(0),main._activityheight-_bannerheight,Common.GetDeviceLayoutValues(getActivityBA()).Width,_bannerheight);
            // The refresh timer starts only after the view is added and loadAd is called; if any
            // step throws, it stays in its previous state.
            _aumainbannerad.loadAd();
            _bannertimer.setEnabled(true);
        }
        catch (Exception e15) {
            ba.setLastException(e15);
            crashlog._logcrash(getActivityBA(),"adsmanager/show_aumainbannerad",Common.LastException(getActivityBA()));
        }
        return "";
    }

    public String  _show_aumaininterstitialad() throws Exception{
        // A load is asked for on every call, so an ad can be ready when the counter next reaches
        // the limit.
        _loadaudienceinterstitialad();
        // the interstitial is only shown once the counter has reached starter._option_maxbackforshowads
        if (_interstitialcounter>=starter._option_maxbackforshowads) {
            // The counter is reset before the loaded check, so a call that finds no ad ready still
            // starts a new count.
            _interstitialcounter = 0;
            try {
                if (_auaudienceinterstitial.isAdLoaded()) {
                    // playservice is told about the interstitial before it is shown.
                    Common.CallSubNew2(ba,playservice.getObject(),"showWhileAds",false);
                    _auaudienceinterstitial.showAd();
                }
            }
            catch (Exception e18) {
                this.ba.setLastException(e18);
                crashlog._logcrash(getActivityBA(),"adsmanager/show_aumaininterstitialad",Common.LastException(getActivityBA()));
            }
        }else {
            // With a limit of 3 the calls count 1, 2, 3 and the fourth call tries to show.
            _interstitialcounter++;
        }
        return "";
    }

    public String  _show_aumainnativead(PanelWrapper _panel) throws Exception{
        try {
            if (_adsenabled) {
                _panel.RemoveAllViews();
                _panel.setColor(starter._option_bannerpanelcolor);
                if (_adsenabled2) {
                    // Native ads here use the CustomizedAd layout with _mainnativelist.
                    _aunativead.loadAdFromList(_panel.getObject(),audience_native2.CustomizedAd,_mainnativelist);
                }else {
                    _aunativead.loadAd(_panel.getObject(),audience_native2.CustomizedAd,_mainnativelist);
                }
            }
        }
        catch (Exception e13) {
            ba.setLastException(e13);
            crashlog._logcrash(getActivityBA(),"adsmanager/show_aumainnativead",Common.LastException(getActivityBA()));
        }
        return "";
    }
}
