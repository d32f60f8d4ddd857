/*
 * Wraps an AdRequest.Builder that BA code configures through chained calls and hands to
 * loadAdWithBuilder; Initialize must run before the other methods.
 */
package valsaLin;

import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

@BA.ShortName("ttsAdmob_AdRequestBuilder")
public class admob_adrequestbuilder extends AbsObjectWrapper<AdRequest.Builder> {

    public admob_adrequestbuilder Initialize() { setObject(new AdRequest.Builder()); return this; }
    public admob_adrequestbuilder AddTestDevice(String DeviceId) { getObject().addTestDevice(DeviceId); return this; }
    public admob_adrequestbuilder NonPersonalizedAds()
    {
        Bundle extras = new Bundle();
        // npa set to 1 asks the AdMob adapter for non-personalized ads.
        extras.putString("npa", "1");
        getObject().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return this;
    }
}
