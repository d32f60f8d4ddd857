/*
 * Wraps a com.facebook.ads InterstitialAd for the B4A runtime and raises its callbacks as events.
 * initializeAd creates the ad and stores the BA and the lowercased event prefix. loadAd then
 * attaches a listener and requests the ad, and the listener reports prefix_adloaded, or
 * prefix_error with the message. When the SDK fires its displayed, dismissed, clicked and
 * impression callbacks, the listener forwards them as prefix_ events. destroyAd releases the SDK
 * object.
 */
package telriTec;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

@BA.ShortName("ttsAudience_InterstitialAd")

public class audience_interstitial extends AbsObjectWrapper <InterstitialAd> {
	
	private InterstitialAd interstitialAd;
	private BA ba;
	private String eventName;
	
	/**
	 * This must be called before any other method, since each of them dereferences interstitialAd
	 * and it stays null until this point.
	 */
	public void initializeAd(final BA ba, String EventName, String PlacementID) {
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		interstitialAd = new InterstitialAd(ba.context, PlacementID);
		setObject(interstitialAd);
	}
	
	public void loadAd() {
		
		interstitialAd.setAdListener(new InterstitialAdListener() {
			
			@SuppressWarnings("synthetic-access")
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "interstitialdisplayed" , false, null);				
			}				
								
			@SuppressWarnings("synthetic-access")
			@Override
			public void onInterstitialDismissed(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "interstitialdismissed" , false, null);				
			}				
										
			@SuppressWarnings("synthetic-access")
			@Override
			public void onError(Ad ad, AdError adError) {	
				// The error message is passed as the sole event argument; every other event has
				// none.
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "error" , false, new Object[] {adError.getErrorMessage()});				
			}				
					
			@SuppressWarnings("synthetic-access")
			@Override
			public void onAdLoaded(Ad ad) {				
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "adloaded" , false, null);				
			}										
					
			@SuppressWarnings("synthetic-access")
			@Override
			public void onAdClicked(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "adclicked" , false, null);				
			}				

			@SuppressWarnings("synthetic-access")					
			@Override
			public void onLoggingImpression(Ad ad) {						
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "loggingimpression" , false, null);				
			}
		});
		
		interstitialAd.loadAd();
	}
	
	public boolean isAdLoaded() {
		return interstitialAd.isAdLoaded();
	}
	
	public boolean isAdInvalidated() {
		return interstitialAd.isAdInvalidated();
	}
	
	/**
	 * Returns the SDK's show() result unchanged. Callers can check isAdLoaded and isAdInvalidated
	 * before calling it.
	 */
	public boolean showAd() {
		return interstitialAd.show();
	}
	
	public void destroyAd() {
		interstitialAd.destroy();
	}
}
