/*
 * Wraps an InterstitialAd. initializeAd creates it with a unit id and a listener that forwards
 * lifecycle callbacks as lowercased eventName_ad... events. After that, BA code loads a request,
 * checks isLoaded and calls ShowAd.
 */
package valsaLin;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@BA.ShortName("ttsAdmob_InterstitialAd")
public class admob_interstitial  extends AbsObjectWrapper<InterstitialAd> {

    public void initializeAd(final BA ba,final String EventName,String AdUnitId)
    {
        final String eventName=EventName.toLowerCase(BA.cul);
        InterstitialAd interstitial = new InterstitialAd(ba.context);
        interstitial.setAdUnitId(AdUnitId);
        // The listener is attached before setObject. This works because each callback reads
        // getObject() only when it fires, and by then the wrapped ad is set.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                String curError;
                String[] errorString=new String[]{"ERROR_CODE_INTERNAL_ERROR","ERROR_CODE_INVALID_REQUEST","ERROR_CODE_NETWORK_ERROR","ERROR_CODE_NO_FILL"};
                // Same mapping as the banner: codes 0 to 3 give a name by index, so 3 becomes
                // ERROR_CODE_NO_FILL, and any other code passes on as its decimal digits.
                if(errorCode<0 || errorCode>=errorString.length)
                    curError=String.valueOf(errorCode) ;
                else
                    curError=errorString[errorCode];
                ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adfailedtoload",false,new Object[]{curError});

            }
            @Override
            public void onAdLoaded() { ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adloaded",false,null); }
            @Override
            public void onAdClosed() { ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adclosed",false,null); }
            @Override
            public void onAdLeftApplication() { ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adleftapplication",false,null); }
            @Override
            public void onAdOpened() { ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adopened",false,null); }
            @Override
            public void onAdClicked() { ba.raiseEventFromDifferentThread(getObject(),null,0,eventName + "_adclicked",false,null); }
        });
        setObject(interstitial);
    }
    public void loadAd(){getObject().loadAd(new AdRequest.Builder().build()); }
    public void loadAdWithBuilder(admob_adrequestbuilder Builder) { getObject().loadAd(Builder.getObject().build());}
    /**
     * Returns true once a load has finished; ShowAd displays the ad only after that.
     */
    public boolean isLoaded() { return getObject().isLoaded(); }
    public void ShowAd() { getObject().show(); }
}
