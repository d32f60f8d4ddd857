/*
 * Wraps the Google Mobile Ads rewarded video singleton for B4A. initializeAd fetches the ad for
 * the context, attaches a listener that turns each ad callback into a B4A event named from the
 * caller's prefix, and stores the ad as the wrapped object. loadAd, loadAdWithBuilder, isLoaded
 * and ShowAd all act on that stored ad, so initializeAd has to run first.
 */
package valsaLin;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

@BA.ShortName("ttsAdmob_RewardedVideoAd")
public class admob_rewardvideo extends AbsObjectWrapper<RewardedVideoAd> {

    public void initializeAd( final BA ba, String EventName)
    {
        // Event names are lowercased with BA.cul and then suffixed, e.g. the prefix Reward gives
        // reward_adloaded.
        final String eventName = EventName.toLowerCase(BA.cul);

        final RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(ba.context);

        // The listener is attached before setObject, but each callback reads getObject() only when
        // it fires and passes the wrapped ad as the sender; raiseEventFromDifferentThread hands
        // each event to B4A from whatever thread the SDK calls on.
        ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Only this event and the load-failure event carry a value; here it is the
                // RewardItem itself.
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_rewarded", false,
                        new Object[]{rewardItem});
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                String curError;
                String[] errorString = new String[]{"ERROR_CODE_INTERNAL_ERROR", "ERROR_CODE_INVALID_REQUEST", "ERROR_CODE_NETWORK_ERROR", "ERROR_CODE_NO_FILL"};
                // Codes 0 to 3 map to their names by index, e.g. 2 gives ERROR_CODE_NETWORK_ERROR;
                // any other code, whether negative or larger, is passed as its decimal string,
                // e.g. 7 gives "7".
                if (errorCode >= 0 && errorCode < errorString.length) {
                    curError = errorString[errorCode];
                }
                else {
                    curError = String.valueOf(errorCode);
                }
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_adfailedtoload", false,
                        new Object[]{curError});
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_adloaded", false,
                        null);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_adclosed", false,
                        null);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_adleftapplication", false,
                        null);
            }

            @Override
            public void onRewardedVideoAdOpened() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_adopened", false,
                        null);
            }

            @Override
            public void onRewardedVideoStarted() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_rewardedvideostarted", false,
                        null);
            }

            @Override
            public void onRewardedVideoCompleted() {
                ba.raiseEventFromDifferentThread(admob_rewardvideo.this.getObject(), null, 0, eventName + "_rewardedvideocompleted", false,
                        null);
            }
        });

        setObject(ad);
    }

    public void loadAd(String AdUnitId)
    {
        getObject().loadAd(AdUnitId, new AdRequest.Builder().build());
    }

    public void loadAdWithBuilder(String AdUnitId, admob_adrequestbuilder Builder)
    {
        // Builds the request from the caller's admob_adrequestbuilder wrapper instead of a default
        // empty AdRequest.
        getObject().loadAd(AdUnitId, Builder.getObject().build());
    }

    public boolean isLoaded()
    {
        return getObject().isLoaded();
    }

    public void ShowAd()
    {
        getObject().show();
    }
}
