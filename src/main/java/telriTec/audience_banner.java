/*
 * Wraps a com.facebook.ads AdView as a B4A view and turns its callbacks into events. initializeAd
 * must run before anything else, because it creates the view and stores the BA and the event
 * prefix that loadAd's listener reads. Until then adView is null, so every other method would fail
 * on it.
 */
package telriTec;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

@BA.ShortName("ttsAudience_BannerAd")
@BA.Version(1.20F)

public class audience_banner extends ViewWrapper <AdView> {
		
	private AdView adView;
	private BA ba;	
	private String eventName;
	/**
	 * These size presets are exposed as fields so callers can pass one to initializeAd.
	 */
	public AdSize BANNER_HEIGHT_50 = AdSize.BANNER_HEIGHT_50;
	public AdSize BANNER_HEIGHT_90 = AdSize.BANNER_HEIGHT_90;
	public AdSize BANNER_320_50 = AdSize.BANNER_320_50;
	
	public void initializeAd(final BA ba, String EventName, String PlacementID, AdSize adSize) {
		// The prefix is lowercased so that raised names such as prefix_adloaded match. A null
		// EventName throws here.
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		adView = new AdView(ba.context, PlacementID, adSize);	
		
		setObject(adView);
	}
	
	public void loadAd() {
		// The listener is attached before the request so that no callback is missed.
		adView.setAdListener(new AdListener() {

			@SuppressWarnings("synthetic-access")
			@Override
			public void onError(Ad ad, AdError adError) {
				// Only the error event carries an argument, which is the SDK's error message.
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
