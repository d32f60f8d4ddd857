/*
 * Initializes the Mobile Ads SDK for the host context with the given app id.
 */
package valsaLin;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.MobileAds;

@BA.ShortName("ttsAdmob_MobileAds")
public class admob_MobileAds {
    public void initializeMobileAds(BA Ba, String appId) { MobileAds.initialize(Ba.context, appId); }
}
