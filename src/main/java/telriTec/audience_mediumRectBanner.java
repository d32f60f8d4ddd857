/*
 * Follows the same wrapper pattern as the banner, but the AdView size is fixed to
 * RECTANGLE_HEIGHT_250 instead of being chosen by the caller. initializeAd creates the view and
 * stores the BA and the lowercased event prefix. loadAd attaches a listener that forwards error,
 * adloaded, adclicked and loggingimpression callbacks as prefix_ events, then requests the ad.
 */
package telriTec;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

@BA.ShortName("ttsAudience_mediumRectBannerAd")

public class audience_mediumRectBanner extends ViewWrapper <AdView> {

	private AdView adView;
	private BA ba;
	private String eventName;
	
	public void initializeAd(final BA ba, String EventName, String PlacementID) {
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		adView = new AdView(ba.context, PlacementID, AdSize.RECTANGLE_HEIGHT_250);
		
		setObject(adView);
	}
	
	public void loadAd() {
		// The listener goes on before the request so that early callbacks are forwarded.
		adView.setAdListener(new AdListener() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void onError(Ad ad, AdError adError) {								
			// Error is the only event with an argument: the SDK's message text.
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

		adView.loadAd();
	}
	
	public boolean isAdInvalidated() {
		return adView.isAdInvalidated();
	}
	
	public void destroyAd() {
		adView.destroy();
	}	
}
