package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;

import telriTec.audience_banner;
import telriTec.audience_interstitial;
import telriTec.audience_native2;

import valsaLin.admob_MobileAds;
import valsaLin.admob_banner;
import valsaLin.admob_interstitial;
import valsaLin.admob_nativeunified2;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    public boolean adsEnabled2 = false;

    public int currentAdIndex = 0;
    public int preloadCount = 0;

    public Timer tmrRefreshAuMainBannerAds = null;
    public Timer tmrRefreshAuPlayerBannerAds = null;

    public admob_nativeunified2 adNativeUnifiedAd = null;
    public audience_native2 auNativeAd = null;
    public admob_interstitial adInterstitialAd = null;
    public audience_interstitial auInterstitialAd = null;
    public admob_banner adMainBannerAd = null;
    public admob_banner adPlayerBannerAd = null;
    public audience_banner auMainBannerAd = null;
    public audience_banner auPlayerBannerAd = null;

    public String admobAppId = "";
    public String[] admobNativeAdUnitId = null;
    public String[] admobInterstitialAdUnitId = null;
    public String[] auNativeAdUnitId = null;
    public String[] auInterstitialAdUnitId = null;

    public starter mainStarter = null;
    public crashlog mainCrashlog = null;

    //현재 광고 리스트(네이티브광고)를 준비한다.
    public String prepareAdLists() throws Exception{
        //옵션값에 따라 AdMob/AudienceNetwork 사용.
        if (starter._option_adprovider==0)
        {
            //이곳에서 초기화할 때는, 광고준비부 직전에 한다.
            initializeMobileAds2();
        }

        currentAdIndex = starter.largeImageWidthDip;

        //네이티브 광고 설정.
        adNativeUnifiedAd.maxPreloadNum = preloadCount;
        adNativeUnifiedAd.maxAsyncQueueNum = 10;
        adNativeUnifiedAd.maxErrorNum = 3;
        adNativeUnifiedAd.isSynchronousMode = __c.False;
        auNativeAd.maxPreloadNum = preloadCount;
        auNativeAd.maxAsyncQueueNum = 10;
        auNativeAd.maxErrorNum = 3;
        auNativeAd.isSynchronousMode = __c.False;

        // Nothing is requested while ads are disabled; provider 0 prepares AdMob native ads and
        // provider 1 prepares Audience Network native ads.
        if (adsEnabled2) {
            if (starter._option_adprovider==0) {
                adNativeUnifiedAd.prepareAds2List();
            }
            if (starter._option_adprovider==1) {
                auNativeAd.prepareAds2List(audience_native2.CustomizedAd);
            }
        }
        return "";
    }

    //광고 리스트(네이티브광고)를 모두 지운다.
    public String clearAdsLists() throws Exception{
        // Both providers' native lists are cleared regardless of which provider is currently
        // selected.
        adNativeUnifiedAd.clearAdsList();
        auNativeAd.clearAdsList();
        return "";
    }

    //광고 초기화한다.
    public String _initialize(BA ba) throws Exception{
        innerInitialize(ba);

        // Only the first unit id of each array is used, so each array must hold at least one entry
        // before initialization.
        adNativeUnifiedAd.initializeAd(this.ba, "adNativeUnifiedAd", admobNativeAdUnitId[0]);
        auNativeAd.initializeAd(this.ba, "auNativeAd", auNativeAdUnitId[0]);

        //타이머 초기화 및 중지
        tmrRefreshAuMainBannerAds.Initialize(this.ba, "tmrRefreshAuMainBannerAds", (long)(60 * 1000));
        tmrRefreshAuMainBannerAds.setEnabled(__c.False);
        tmrRefreshAuPlayerBannerAds.Initialize(this.ba, "tmrRefreshAuPlayerBannerAds", (long)(60 * 1000));
        tmrRefreshAuPlayerBannerAds.setEnabled(__c.False);

        return "";
    }
    
    public String initializeMobileAds2() throws Exception{
        admob_MobileAds admob_MobileAds1 = new admob_MobileAds();
        admob_MobileAds1.initializeMobileAds(ba, admobAppId);
        return "";
    }

    //전면광고 로딩한다.
    public String loadAdmobInterstitialAd() throws Exception{
        try {
            //초기화되지 않았으면 초기화하고, 로딩된 광고가 없으면 로딩한다.
            if (adInterstitialAd.IsInitialized()==__c.False) {
                adInterstitialAd.initializeAd(ba, "adInterstitialAd", admobInterstitialAdUnitId[0]);
            }
            // Loading is skipped while an ad is already loaded, so repeated calls do not replace a
            // ready interstitial.
            if (adInterstitialAd.isLoaded()==__c.False) {
                adInterstitialAd.loadAd();
            }

        } catch (Exception e) {
            ba.setLastException(e);
            crashlog.logException(getActivityBA(), "adsmanager/loadadmaininterstitialad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //전면광고 로딩한다.
    public String loadAudienceInterstitialAd() throws Exception{
        try {
            //초기화되지 않았으면 초기화하고, 로딩된 광고가 없거나 무효화됐으면 로딩한다.
            if (auInterstitialAd.IsInitialized()==__c.False) {
                auInterstitialAd.initializeAd(ba, "auInterstitialAd", auInterstitialAdUnitId[0]);
            }
            // Audience Network interstitials are reloaded not only when nothing is loaded but also
            // when the loaded ad has been invalidated, so a stale ad is never kept as ready.
            if (auInterstitialAd.isAdLoaded()==__c.False || auInterstitialAd.isAdInvalidated()==__c.True) {
                auInterstitialAd.loadAd();
            }

        } catch (Exception e) {
            ba.setLastException(e);
            crashlog.logException(getActivityBA(), "adsmanager/loadaumaininterstitialad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //배너광고 일시중지/활성화 한다.
    public String _pause_mainbannerad(boolean isPause) throws Exception{
        try {
            if (starter._option_adprovider == 0) {
                // AdMob banners are paused and resumed directly; a banner that was never
                // initialized is ignored.
                if (adMainBannerAd.IsInitialized()==__c.True) {
                    if (isPause) {
                        adMainBannerAd.Pause();
                    } else {
                        adMainBannerAd.Resume();
                    }
                }
            }
            if (starter._option_adprovider == 1) {
                if (auMainBannerAd.IsInitialized()==__c.True) {
                    // The refresh timer is only touched once it has been initialized; before
                    // _initialize runs, pausing or resuming does nothing for Audience Network.
                    if (tmrRefreshAuMainBannerAds.IsInitialized()==__c.True) {
                        if (isPause) {
                            //메인 배너광고 새로고침 중지.
                            tmrRefreshAuMainBannerAds.setEnabled(__c.False);
                        } else {
                            //재개 직전에 광고 무효화 돼있으면 새로고침 해야 한다.
                            if (auMainBannerAd.isAdInvalidated()==__c.True) {
                                auMainBannerAd.loadAd();
                            }
                            //메인 배너광고 새로고침 시작.
                            tmrRefreshAuMainBannerAds.setEnabled(__c.True);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog.logException(getActivityBA(), "adsmanager/pause_mainbannerad", __c.LastException(getActivityBA()));
        }
        return "";
    }

    //배너광고 일시중지/활성화 한다.
    public String _pause_playerbannerad(boolean isPause) throws Exception{
        try {
            if (starter._option_adprovider == 0) {
                if (adPlayerBannerAd.IsInitialized()==__c.True) {
                    if (isPause) {
                        adPlayerBannerAd.Pause();
                    } else {
                        adPlayerBannerAd.Resume();
                    }
                }
            }
            if (starter._option_adprovider == 1) {
                if (auPlayerBannerAd.IsInitialized()==__c.True) {
                    if (tmrRefreshAuPlayerBannerAds.IsInitialized()==__c.True) {
                        if (isPause) {
                            //배너광고 새로고침 중지.
                            tmrRefreshAuPlayerBannerAds.setEnabled(__c.False);
                        } else {
                            //재개 직전에 광고 무효화 돼있으면 새로고침 해야 한다.
                            if (auPlayerBannerAd.isAdInvalidated()==__c.True) {
                                auPlayerBannerAd.loadAd();
                            }
                            //배너광고 새로고침 시작.
                            tmrRefreshAuPlayerBannerAds.setEnabled(__c.True);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog.logException(getActivityBA(), "adsmanager/pause_playerbannerad", __c.LastException(getActivityBA()));
        }
        return "";
    }

}
