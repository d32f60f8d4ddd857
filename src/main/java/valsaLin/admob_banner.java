/*
 * Wraps an AdView as a BA view so banner ads can be laid out, loaded and paused from BA code.
 * initializeAd creates the view with a size and unit id. It also registers a listener that
 * forwards each ad lifecycle callback as a lowercased eventName_ad... event. It must run before
 * any load, Pause or Resume call. A load then sends a plain request, a request from a wrapped
 * builder, or a request that names a test device.
 */
package valsaLin;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@BA.Version(1.20f)
@BA.ShortName("ttsAdmob_BannerAd")
public class admob_banner extends ViewWrapper<AdView> {
    /**
     * Predefined sizes for initializeAd; the numbers in each name are width by height in dp.
     */
    public static AdSize SIZE_BANNER_320X50 = AdSize.BANNER;
    public static AdSize SIZE_LARGE_BANNER_320X100 = AdSize.LARGE_BANNER;
    public static AdSize SIZE_FULL_BANNER_468X60 = AdSize.FULL_BANNER;
    public static AdSize SIZE_LEADERBOARD_728X90 = AdSize.LEADERBOARD;
    public static AdSize SIZE_MEDIUMRECT_300X250 = AdSize.MEDIUM_RECTANGLE;
    public static AdSize SIZE_SMART_BANNER = AdSize.SMART_BANNER;
    public static AdSize SIZE_WIDE_SKYSCRAPER_160X600 = AdSize.WIDE_SKYSCRAPER;
    public static AdSize SIZE_FLUID=AdSize.FLUID;
    /**
     * Special dimensions for initializeAd2: FULL_WIDTH as the width spans the screen, and
     * AUTO_HEIGHT as the height lets the SDK choose.
     */
    public static int   AUTO_HEIGHT= AdSize.AUTO_HEIGHT;
    public static int   FULL_WIDTH= AdSize.FULL_WIDTH;

    public void initializeAd2(BA ba, final String EventName, final String AdUnitId, final int width, final int height){
        // width and height go directly into a custom AdSize, in dp.
        initializeAd(ba, EventName, AdUnitId, new AdSize(width, height));

    }

    public void initializeAd(final BA ba,final String EventName,final String AdUnitId,AdSize Size)
    {
        AdView adView = new AdView(ba.context);
        adView.setAdSize(Size);
        adView.setAdUnitId(AdUnitId);
        setObject(adView);
        super.Initialize(ba, EventName);
        // Event names are lowercased with the BA culture, so EventName "Top" raises "top_adloaded"
        // and the like.
        final String eventName = EventName.toLowerCase(BA.cul);
        getObject().setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                String curError;
                String[] errorString = new String[]{"ERROR_CODE_INTERNAL_ERROR", "ERROR_CODE_INVALID_REQUEST", "ERROR_CODE_NETWORK_ERROR", "ERROR_CODE_NO_FILL"};
                // Codes 0 to 3 map to names by position, so 2 becomes ERROR_CODE_NETWORK_ERROR.
                // Any other code, such as 7 or -1, is passed on as its decimal digits.
                if (errorCode < 0 || errorCode >= errorString.length) {
                    curError = String.valueOf(errorCode);
                } else {
                    curError = errorString[errorCode];
                }
                // Raised through the different-thread path, with the AdView as sender and the
                // error string as the only argument.
                ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adfailedtoload", false, new Object[]{curError});
            }
            @Override
            public void onAdLoaded() {
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adloaded",false,null);
            }
            @Override
            public void onAdClosed() {
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adclosed",false,null);
            }
            @Override
            public void onAdLeftApplication() {
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adleftapplication",false,null);
            }
            @Override
            public void onAdOpened() {
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adopened",false,null);
            }
            @Override
            public void onAdClicked() {
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adclicked",false,null);
            }
        });
    }
    public void loadAd(){
        getObject().loadAd(new AdRequest.Builder().build());
    }
    /**
     * The builder must have been initialized, or there is no AdRequest.Builder to build from.
     */
    public void loadAdWithBuilder(admob_adrequestbuilder Builder) {
        getObject().loadAd(Builder.getObject().build());
    }
    public void loadAdWithTestDevice(String TestDevice) {
        getObject().loadAd(new AdRequest.Builder().addTestDevice(TestDevice).build());
    }

    /**
     * Pause and Resume pass the host's lifecycle on to the AdView.
     */
    public void Pause() {
        getObject().pause();
    }

    public void Resume() {
        getObject().resume();
    }



}
