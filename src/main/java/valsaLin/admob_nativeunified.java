/*
 * Wraps an AdMob unified native ad view for B4A. initializeAd puts an empty UnifiedNativeAdView
 * into a parent. loadAd requests an ad; when one arrives, it builds one view per ad asset, styles
 * and positions each view from a caller-supplied list of attribute arrays, and registers the views
 * with the ad view. The ad view, the BA instance, the unit ID, the event prefix and the current ad
 * are shared between the two methods, so initializeAd must run first. Loader callbacks are
 * forwarded to B4A as events named from the lowercased prefix plus a fixed lowercase suffix.
 */
package valsaLin;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * B4A code sees this class under the short name given here. The wrapped object is the
 * UnifiedNativeAdView that initializeAd creates.
 */
@BA.ShortName("ttsAdmob_NativeUnifiedAd")
public class admob_nativeunified extends ViewWrapper<UnifiedNativeAdView> 
{   
	
	/**
	 * B4A context used to create every view and to raise every event. It is null until
	 * initializeAd runs, so loadAd must come after it.
	 */
	private BA ba; 
	/**
	 * Ad unit passed to a fresh AdLoader on each loadAd call.
	 */
	private String adUnitID;	
	/**
	 * Lowercased event prefix. Each raised event name is this prefix plus a lowercase suffix, for
	 * example "_adloaded".
	 */
	private String eventName;
	/**
	 * Container that receives the ad view, once, in initializeAd.
	 */
	private ViewGroup Parent;
	/**
	 * Ad currently shown, held so that the next arriving ad can destroy it before taking its
	 * place. It is null until the first ad arrives.
	 */
	private UnifiedNativeAd nativeAd;
	/**
	 * Stores the values and puts the wrapped ad view, still empty, into parent; nothing is
	 * requested until loadAd is called.
	 */
	public void initializeAd(BA ba, String EventName, String AdUnitID, ViewGroup parent)
	{
		// Lowercasing with BA.cul, combined with suffixes that are already lowercase, makes every
		// raised event name fully lowercase.
		this.eventName = EventName.toLowerCase(BA.cul);
	    this.ba = ba;
 		this.adUnitID = AdUnitID;
 		Parent = parent;
 		// The ad view fills Parent and holds the asset views of each loaded ad.
 		setObject(new UnifiedNativeAdView(ba.context));
 		// Position (0, 0) with MATCH_PARENT width and height makes the ad view cover the whole
 		// parent.
 		Parent.addView(getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
   
    /**
     * Takes a list of at least twelve Object[] entries, read by index: 0 supplies the ad label
     * text, 1 the AdChoices view, 2 the label, 3 headline, 4 body, 5 price, 6 store, 7 advertiser,
     * 8 star rating, 9 call to action, 10 main media and 11 icon. The listener captures the list
     * and reads it only when an ad arrives, so the list must still hold these entries at that
     * time.
     */
    public void loadAd(final List viewAttr) {
    	  	
	    // Builds a loader that asks only for unified native ads with default native options. A
	    // loaded ad goes to the view builder below; lifecycle and failure callbacks go to the
	    // AdListener, which turns them into B4A events.
	    AdLoader adLoader = new AdLoader.Builder(ba.context, adUnitID)
	            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
	                @Override
	                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
	                	
	                	// Runs when an ad arrives. adView is the wrapper's view from initializeAd,
	                	// which is why initializeAd must already have run.
	                	UnifiedNativeAdView adView = getObject();
	                	// A new ad replaces the previous one and its views. The asset views go
	                	// into adLayout, inside adView, where the SDK tracks them.
	                	if (nativeAd != null) nativeAd.destroy();
	                	nativeAd = unifiedNativeAd;
	                	adView.removeAllViews();
	                	// adLayout gives each asset the absolute left, top, width and height taken
	                	// from its attribute array.
	                	BALayout adLayout = new BALayout(ba.context);
	                	adView.addView(adLayout);
	                	// Only slot 0 of entry 0 is read: it holds the label text, which comes
	                	// from the caller and not from the ad.
	                	Object[] adChoice = (Object[])viewAttr.Get(0);	
	                	
	                	// Attribute slots are shared by all arrays: 0 Boolean add-to-layout; 1 to
	                	// 4 left, top, width, height; 5 to 8 padding left, top, right, bottom; 9
	                	// background Drawable; 10 background color; 11 text color; 12 text size;
	                	// 13 Typeface; 14 gravity; 15 Boolean single line; 16 max characters; 17
	                	// alpha as any Number; 18 elevation; 19 Boolean shrink. Boolean slots are
	                	// unboxed directly, so where a view reads them they must be non-null, and
	                	// int slots need Integer values.
	                	Object[] adChoiceAttr = (Object[])viewAttr.Get(1);
	                	AdChoicesView adChoicesView = new AdChoicesView(ba.context);
	                	// Tags 1 to 11 equal the viewAttr index of the array that styles each
	                	// view.
	                	adChoicesView.setTag(1);
	                	// The AdChoices view is registered with adView even when slot 0 keeps it
	                	// out of adLayout.
	                	adView.setAdChoicesView(adChoicesView);
	                	
	                	// Only slots 9, 10, 14, 17 and 18 style this view; it gets no padding and
	                	// no text settings. Slot 10 is applied after slot 9, so when both are set
	                	// the color is applied last.
	                	if (adChoiceAttr[9] != null) adChoicesView.setBackground((Drawable)adChoiceAttr[9]);
	        			if(adChoiceAttr[10] !=null) adChoicesView.setBackgroundColor((int)adChoiceAttr[10]);	        			
	        			if(adChoiceAttr[14] != null) adChoicesView.setGravity((int)adChoiceAttr[14]);	        			
	        			if(adChoiceAttr[17] != null) adChoicesView.setAlpha(((Number)adChoiceAttr[17]).floatValue());
	        			if(adChoiceAttr[18] != null) adChoicesView.setElevation((int)adChoiceAttr[18]);
	        			
	                	// Slot 0 decides placement only. A view left out of adLayout is still
	                	// created, and a view for an ad asset is still registered with adView.
	                	if((boolean)adChoiceAttr[0])
	                	{
	                		adLayout.addView(adChoicesView,new BALayout.LayoutParams((int)adChoiceAttr[1],(int)adChoiceAttr[2],(int)adChoiceAttr[3],(int)adChoiceAttr[4]));	                		
	                	}
	                	
	                	//Ad label text
	                	Object[] adTextAttr = (Object[])viewAttr.Get(2);
	                	TextView adText = new TextView(ba.context);
	                	adText.setTag(2);
	                			    	    	
	                	// text is reused below for each ad field in turn, so each block overwrites
	                	// it before reading it.
	                	String text = (String)adChoice[0];	 
	                	if(adTextAttr[16] !=null)
	            		{
	            			// Slot 16 caps the character count. With a limit of 10, "Sponsored
	            			// content" (17 characters) becomes "Sponsored " plus "...", 13
	            			// characters in total. A limit at or above the length leaves the text
	            			// unchanged, and the limit must not be negative, because substring
	            			// rejects a negative end.
	            			if((int)adTextAttr[16] < text.length())
	            			{
	            				text = text.substring(0, (int)adTextAttr[16]) +"...";
	            			}	
	            		}	            	    
	            	    adText.setText(text);
	            	    
	            	    // Single line with an end ellipsis trims only what is drawn to fit the
	            	    // view width. The slot 16 cap above changes the text itself.
	            	    if((boolean)adTextAttr[15])
		            	{
		            		adText.setEllipsize(TextUtils.TruncateAt.END);
		            		adText.setSingleLine(true);	
		            	}
	            	    
	            	    if (adTextAttr[9] != null) adText.setBackground((Drawable)adTextAttr[9]);
	        			if(adTextAttr[10] !=null) adText.setBackgroundColor((int)adTextAttr[10]);
	        			if(adTextAttr[11] !=null) adText.setTextColor((int)adTextAttr[11]);	        			
	        			// The int goes to setTextSize(float), which reads it as scaled pixels.
	        			if(adTextAttr[12] !=null) adText.setTextSize((int)adTextAttr[12]);	
	        			if(adTextAttr[13] !=null) adText.setTypeface((Typeface)adTextAttr[13]);	        			
	        			if(adTextAttr[14] != null) adText.setGravity((int)adTextAttr[14]);	        			
	        			if(adTextAttr[17] != null) adText.setAlpha(((Number)adTextAttr[17]).floatValue());
	        			if(adTextAttr[18] != null) adText.setElevation((int)adTextAttr[18]);
	        			
	            	    // Padding is applied only when all four of slots 5 to 8 are present; if
	            	    // any one is missing, none of the four is used.
	            	    if(adTextAttr[5] != null && adTextAttr[6] != null && adTextAttr[7] != null && adTextAttr[8] != null)
	            	    	adText.setPadding((int)adTextAttr[5], (int)adTextAttr[6], (int)adTextAttr[7], (int)adTextAttr[8]);
	            	    
	        			if((boolean)adTextAttr[19])	      
	        			{
	        				// With flag 19 set, the label box shrinks to its measured text size.
	        				// The smaller width and height are written into a copy of the
	        				// caller's array, so a later loadAd with the same list starts from
	        				// the given size.
	        				adTextAttr = adTextAttr.clone();
	        				// Measuring comes after text, size, typeface, single-line mode and
	        				// padding are set, because all of them change the measured size;
	        				// moving this step earlier would measure an unstyled view.
	        				int[] mSize = measureSize(adText, (int)adTextAttr[3], (int)adTextAttr[4]);
	        				// The size can only shrink. With a given width of 300 and a measured
	        				// width of 120, slot 3 becomes 120; a measured width of 300 keeps 300.
	        				if( mSize[0] < (int)adTextAttr[3]) adTextAttr[3] = mSize[0];
	        				if( mSize[1] < (int)adTextAttr[4]) adTextAttr[4] = mSize[1];
	        			}
	        			
	            	    // Placement uses slots 3 and 4 after any shrink, so the layout box matches
	            	    // the measured text.
	            	    if((boolean)adTextAttr[0])
	                	{	            	    	 
	            	    	adLayout.addView(adText,new BALayout.LayoutParams((int)adTextAttr[1],(int)adTextAttr[2],(int)adTextAttr[3],(int)adTextAttr[4]));	            	    	        		
	                	} 
	            	    
	            	    //headline
	            	    Object[] headlineAttr = (Object[])viewAttr.Get(3);
	                	TextView headLine = new TextView(ba.context);
	                	headLine.setTag(3);
	                	// The headline view is registered before the ad's field is checked, so the
	                	// ad view knows its headline asset even when the ad has none.
	                	adView.setHeadlineView(headLine);
	                	
	                	// Headline, body, price, store and advertiser repeat the label's steps on
	                	// the ad's own text: truncate, set, style, pad, optionally shrink, then
	                	// place.
	                	if (unifiedNativeAd.getHeadline() != null) 
	                	{
	                		text = unifiedNativeAd.getHeadline();	                		
	                		if(headlineAttr[16] !=null)
		            		{
		            			if((int)headlineAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)headlineAttr[16]) +"...";
		            			}	
		            		}		                		
		                	headLine.setText(text);		                	    
		            	    if((boolean)headlineAttr[15])
			            	{
				            		headLine.setEllipsize(TextUtils.TruncateAt.END);
				            		headLine.setSingleLine(true);	
			            	}		                	    
		            	    if (headlineAttr[9] != null) headLine.setBackground((Drawable)headlineAttr[9]);
		        			if(headlineAttr[10] !=null) headLine.setBackgroundColor((int)headlineAttr[10]);
		        			if(headlineAttr[11] !=null) headLine.setTextColor((int)headlineAttr[11]);	        			
		        			if(headlineAttr[12] !=null) headLine.setTextSize((int)headlineAttr[12]);	        			
		        			if(headlineAttr[13] !=null) headLine.setTypeface((Typeface)headlineAttr[13]);		        			
		        			if(headlineAttr[14] != null) headLine.setGravity((int)headlineAttr[14]);		        			
		        			if(headlineAttr[17] != null) headLine.setAlpha(((Number)headlineAttr[17]).floatValue());
		        			if(headlineAttr[18] != null) headLine.setElevation((int)headlineAttr[18]);		        			
		            	    if(headlineAttr[5] != null && headlineAttr[6] != null && headlineAttr[7] != null && headlineAttr[8] != null)
		            	    	headLine.setPadding((int)headlineAttr[5], (int)headlineAttr[6], (int)headlineAttr[7], (int)headlineAttr[8]);
		            	    
		        			if((boolean)headlineAttr[19])	      
		        			{
		        				headlineAttr = headlineAttr.clone();
		        				int[] mSize = measureSize(headLine, (int)headlineAttr[3], (int)headlineAttr[4]);
		        				if( mSize[0] < (int)headlineAttr[3]) headlineAttr[3] = mSize[0];
		        				if( mSize[1] < (int)headlineAttr[4]) headlineAttr[4] = mSize[1];
		        			}
		        			
		            	    // The width and height here come from the cloned array when slot 19
		            	    // shrank them.
		            	    if((boolean)headlineAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(headLine,new BALayout.LayoutParams((int)headlineAttr[1],(int)headlineAttr[2],(int)headlineAttr[3],(int)headlineAttr[4]));	            	    	        		
		                	} 
	                	}
	                	else
	                	{
	                		// GONE instead of removing, because the view was never added to adLayout
	                		// when the field is missing.
	                		headLine.setVisibility(View.GONE);
	                	}
	                	
	                	//bodyview
	                	Object[] bodyAttr = (Object[])viewAttr.Get(4);
	                	TextView bodyText = new TextView(ba.context);
	                	bodyText.setTag(4);
	                	// Registered as the body asset whether or not the ad supplies a body.
	                	adView.setBodyView(bodyText);
	                	
	                	// When the body is null, none of bodyAttr's slots are read, but viewAttr
	                	// entry 4 is still fetched above, so it must exist.
	                	if (unifiedNativeAd.getBody() != null) 
	                	{
	                		
	                		text = unifiedNativeAd.getBody();
	                	
	                		if(bodyAttr[16] !=null)
		            		{
		            			if((int)bodyAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)bodyAttr[16]) +"...";
		            			}	
		            		}	                		
		                	bodyText.setText(text);	
		                	
		            	    if((boolean)bodyAttr[15])
			            	{
			            		bodyText.setEllipsize(TextUtils.TruncateAt.END);
			            		bodyText.setSingleLine(true);	
			            	}
		            	    
		            	    if (bodyAttr[9] != null) bodyText.setBackground((Drawable)bodyAttr[9]);
		        			if(bodyAttr[10] !=null) bodyText.setBackgroundColor((int)bodyAttr[10]);
		        			if(bodyAttr[11] !=null) bodyText.setTextColor((int)bodyAttr[11]);	        			
		        			if(bodyAttr[12] !=null) bodyText.setTextSize((int)bodyAttr[12]);	        			
		        			if(bodyAttr[13] !=null) bodyText.setTypeface((Typeface)bodyAttr[13]);		        			
		        			if(bodyAttr[14] != null) bodyText.setGravity((int)bodyAttr[14]);		        			
		        			if(bodyAttr[17] != null) bodyText.setAlpha(((Number)bodyAttr[17]).floatValue());
		        			if(bodyAttr[18] != null) bodyText.setElevation((int)bodyAttr[18]);	        			
		            	    if(bodyAttr[5] != null && bodyAttr[6] != null && bodyAttr[7] != null && bodyAttr[8] != null)
		            	    	bodyText.setPadding((int)bodyAttr[5], (int)bodyAttr[6], (int)bodyAttr[7], (int)bodyAttr[8]);
		            	    
		        			// Shrink works as for the label: the clone keeps the caller's body
		        			// array at its given size for later loads.
		        			if((boolean)bodyAttr[19])	      
		        			{
		        				bodyAttr = bodyAttr.clone();
		        				int[] mSize = measureSize(bodyText, (int)bodyAttr[3], (int)bodyAttr[4]);
		        				if( mSize[0] < (int)bodyAttr[3]) bodyAttr[3] = mSize[0];
		        				if( mSize[1] < (int)bodyAttr[4]) bodyAttr[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)bodyAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(bodyText,new BALayout.LayoutParams((int)bodyAttr[1],(int)bodyAttr[2],(int)bodyAttr[3],(int)bodyAttr[4]));	            	    	        		
		                	} 	                	
		                	
	                	}
	                	else
	                	{
	                		bodyText.setVisibility(View.GONE);
	                	}
	                	
	                	//Price
	                	Object[] priceAttr = (Object[])viewAttr.Get(5);
	                	TextView price = new TextView(ba.context);
	                	price.setTag(5);
	                	// The price view is registered before the null check, like the other text
	                	// assets.
	                	adView.setPriceView(price);
	                	
	                	// When the ad has no price, the view is only hidden, so it never enters
	                	// adLayout.
	                	if (unifiedNativeAd.getPrice() != null) 
	                	{
	                		text = unifiedNativeAd.getPrice();	
	                		if(priceAttr[16] !=null)
		            		{
		            			if((int)priceAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)priceAttr[16]) +"...";
		            			}	
		            		}	                		
		                	price.setText(text);
		                	
		            	    if((boolean)priceAttr[15])
			            	{
			            		price.setEllipsize(TextUtils.TruncateAt.END);
			            		price.setSingleLine(true);	
			            	}
		                	
		            	    if (priceAttr[9] != null) price.setBackground((Drawable)priceAttr[9]);
		        			if(priceAttr[10] !=null) price.setBackgroundColor((int)priceAttr[10]);
		        			if(priceAttr[11] !=null) price.setTextColor((int)priceAttr[11]);	        			
		        			if(priceAttr[12] !=null) price.setTextSize((int)priceAttr[12]);	
		        			if(priceAttr[13] !=null) price.setTypeface((Typeface)priceAttr[13]);
		        			if(priceAttr[14] != null) price.setGravity((int)priceAttr[14]);	        			
		        			if(priceAttr[17] != null) price.setAlpha(((Number)priceAttr[17]).floatValue());
		        			if(priceAttr[18] != null) price.setElevation((int)priceAttr[18]);
		        			
		            	    if(priceAttr[5] != null && priceAttr[6] != null && priceAttr[7] != null && priceAttr[8] != null)
		            	    	price.setPadding((int)priceAttr[5], (int)priceAttr[6], (int)priceAttr[7], (int)priceAttr[8]);
		            	    
		        			// The price box can shrink to its text, as described for the label.
		        			if((boolean)priceAttr[19])	      
		        			{
		        				priceAttr = priceAttr.clone();
		        				int[] mSize = measureSize(price, (int)priceAttr[3], (int)priceAttr[4]);
		        				if( mSize[0] < (int)priceAttr[3]) priceAttr[3] = mSize[0];
		        				if( mSize[1] < (int)priceAttr[4]) priceAttr[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)priceAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(price,new BALayout.LayoutParams((int)priceAttr[1],(int)priceAttr[2],(int)priceAttr[3],(int)priceAttr[4]));	            	    	        		
		                	} 	                	
		                	
	                	}
	                	else
	                	{
	                		price.setVisibility(View.GONE);
	                	}	
	                	
	                	//Store
	                	Object[] storeAttr = (Object[])viewAttr.Get(6);
	                	TextView store = new TextView(ba.context);
	                	store.setTag(6);
	                	// The store view is registered even when the ad names no store.
	                	adView.setStoreView(store);
	                	
	                	// Store text goes through the same truncate, style and shrink steps as the
	                	// other text fields.
	                	if (unifiedNativeAd.getStore() != null) 
	                	{
	                		
	                		text = unifiedNativeAd.getStore();

	                		if(storeAttr[16] !=null)
		            		{
		            			if((int)storeAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)storeAttr[16]) +"...";
		            			}	
		            		}	                		
		                	store.setText(text);		

		                	
		            	    if((boolean)storeAttr[15])
			            	{
			            		store.setEllipsize(TextUtils.TruncateAt.END);
			            		store.setSingleLine(true);	
			            	}		                	

		            	    if (storeAttr[9] != null) store.setBackground((Drawable)storeAttr[9]);
		        			if(storeAttr[10] !=null) store.setBackgroundColor((int)storeAttr[10]);
		        			if(storeAttr[11] !=null) store.setTextColor((int)storeAttr[11]);	        			
		        			if(storeAttr[12] !=null) store.setTextSize((int)storeAttr[12]);	
		        			if(storeAttr[13] !=null) store.setTypeface((Typeface)storeAttr[13]);
		        			if(storeAttr[14] != null) store.setGravity((int)storeAttr[14]);	        			
		        			if(storeAttr[17] != null) store.setAlpha(((Number)storeAttr[17]).floatValue());
		        			if(storeAttr[18] != null) store.setElevation((int)storeAttr[18]);		        			
		            	    if(storeAttr[5] != null && storeAttr[6] != null && storeAttr[7] != null && storeAttr[8] != null)
		            	    	store.setPadding((int)storeAttr[5], (int)storeAttr[6], (int)storeAttr[7], (int)storeAttr[8]);
		            	    
		        			// A measured store text narrower than slot 3 narrows only the cloned
		        			// array.
		        			if((boolean)storeAttr[19])	      
		        			{
		        				storeAttr = storeAttr.clone();
		        				int[] mSize = measureSize(store, (int)storeAttr[3], (int)storeAttr[4]);
		        				if( mSize[0] < (int)storeAttr[3]) storeAttr[3] = mSize[0];
		        				if( mSize[1] < (int)storeAttr[4]) storeAttr[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)storeAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(store,new BALayout.LayoutParams((int)storeAttr[1],(int)storeAttr[2],(int)storeAttr[3],(int)storeAttr[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		store.setVisibility(View.GONE);
	                	}	 
	                	
	                	//Advertiser
	                	Object[] advertiserAttr = (Object[])viewAttr.Get(7);
	                	TextView Advertiser = new TextView(ba.context);
	                	Advertiser.setTag(7);
	                	// The advertiser view is registered before its field is checked, as with
	                	// the other assets.
	                	adView.setAdvertiserView(Advertiser);
	                	
	                	// A null advertiser leaves this view hidden and outside adLayout.
	                	if (unifiedNativeAd.getAdvertiser() != null) 
	                	{
	                		text = unifiedNativeAd.getAdvertiser();
	                		if(advertiserAttr[16] !=null)
		            		{
		            			if((int)advertiserAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)advertiserAttr[16]) +"...";
		            			}	
		            		}	                		
	                		Advertiser.setText(text);

		                	
		            	    if((boolean)advertiserAttr[15])
			            	{
			            		Advertiser.setEllipsize(TextUtils.TruncateAt.END);
			            		Advertiser.setSingleLine(true);	
			            	}		                	

		            	    if (advertiserAttr[9] != null) Advertiser.setBackground((Drawable)advertiserAttr[9]);
		        			if(advertiserAttr[10] !=null) Advertiser.setBackgroundColor((int)advertiserAttr[10]);
		        			if(advertiserAttr[11] !=null) Advertiser.setTextColor((int)advertiserAttr[11]);	        			
		        			if(advertiserAttr[12] !=null) Advertiser.setTextSize((int)advertiserAttr[12]);	        			
		        			if(advertiserAttr[13] !=null) Advertiser.setTypeface((Typeface)advertiserAttr[13]);		        			
		        			if(advertiserAttr[14] != null) Advertiser.setGravity((int)advertiserAttr[14]);		        			
		        			if(advertiserAttr[17] != null) Advertiser.setAlpha(((Number)advertiserAttr[17]).floatValue());
		        			if(advertiserAttr[18] != null) Advertiser.setElevation((int)advertiserAttr[18]);		        			
		            	    if(advertiserAttr[5] != null && advertiserAttr[6] != null && advertiserAttr[7] != null && advertiserAttr[8] != null)
		            	    	Advertiser.setPadding((int)advertiserAttr[5], (int)advertiserAttr[6], (int)advertiserAttr[7], (int)advertiserAttr[8]);
		            	    
		        			// The advertiser box shrinks the same way as the label; the caller's
		        			// array keeps its original size.
		        			if((boolean)advertiserAttr[19])	      
		        			{
		        				advertiserAttr = advertiserAttr.clone();
		        				int[] mSize = measureSize(Advertiser, (int)advertiserAttr[3], (int)advertiserAttr[4]);
		        				if( mSize[0] < (int)advertiserAttr[3]) advertiserAttr[3] = mSize[0];
		        				if( mSize[1] < (int)advertiserAttr[4]) advertiserAttr[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)advertiserAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(Advertiser,new BALayout.LayoutParams((int)advertiserAttr[1],(int)advertiserAttr[2],(int)advertiserAttr[3],(int)advertiserAttr[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		Advertiser.setVisibility(View.GONE);
	                	}

	                	//StarRating
	                	Object[] starRatingAttr = (Object[])viewAttr.Get(8);
	                	// Small indicator style: five stars in half-star steps. setIsIndicator
	                	// makes it read-only, so a rating of 4.5 shows four and a half filled
	                	// stars that the user cannot change.
	                	RatingBar starRating = new RatingBar(ba.context, null, android.R.attr.ratingBarStyleSmall);
	                	starRating.setTag(8);
	                	starRating.setIsIndicator(true);
	                	starRating.setNumStars(5);
	                	starRating.setStepSize(0.5f);
	                	
	                	adView.setStarRatingView(starRating);
	                	
	                	// When the ad has no rating, the bar is only hidden and never placed.
	                	if (unifiedNativeAd.getStarRating() != null) 
	                	{
	                		// getStarRating returns a Double; floatValue converts it for the
	                		// RatingBar.
	                		starRating.setRating(unifiedNativeAd.getStarRating().floatValue());

	            			if(starRatingAttr[9] != null) starRating.setBackground((Drawable)starRatingAttr[9]);	            				
		        			if(starRatingAttr[10] !=null) starRating.setBackgroundColor((int)starRatingAttr[10]);
		        			
		        			// Slot 11, the text color for text views, tints the stars here. Layers
		        			// 2 and 1 of the progress LayerDrawable are tinted; layer 0 keeps its
		        			// default look.
		        			if(starRatingAttr[11] !=null)
		        			{
		        				LayerDrawable stars = (LayerDrawable) starRating.getProgressDrawable();
		        			    DrawableCompat.setTint(stars.getDrawable(2), (int)starRatingAttr[11]); // Filled star		        			    
		        			    DrawableCompat.setTint(stars.getDrawable(1), (int)starRatingAttr[11]); // Half star
		        			}		        				        			
		        			if(starRatingAttr[17] != null) starRating.setAlpha(((Number)starRatingAttr[17]).floatValue());	        			
		        			if(starRatingAttr[18] != null) starRating.setElevation((int)starRatingAttr[18]);		        			
		            	    if(starRatingAttr[5] != null && starRatingAttr[6] != null && starRatingAttr[7] != null && starRatingAttr[8] != null)
		            	    	starRating.setPadding((int)starRatingAttr[5], (int)starRatingAttr[6], (int)starRatingAttr[7], (int)starRatingAttr[8]);
	                		
		            	    // No text, gravity or shrink slots apply to the rating bar, so slots
		            	    // 11 to 16 and 19, apart from slot 11's tint, go unread here.
		            	    if((boolean)starRatingAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(starRating,new BALayout.LayoutParams((int)starRatingAttr[1],(int)starRatingAttr[2],(int)starRatingAttr[3],(int)starRatingAttr[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		starRating.setVisibility(View.GONE);
	                	}

	                	//Call to action
	                	Object[] ctaAttr = (Object[])viewAttr.Get(9);
	                	// A Button rather than a TextView gives the call to action button styling.
	                	// It reads every text slot except gravity (14) and shrink (19).
	                	Button callToActionView = new Button(ba.context);
	                	callToActionView.setTag(9);
	                	adView.setCallToActionView(callToActionView);
	                	
	                	// A missing call to action hides the button, which then never enters
	                	// adLayout.
	                	if (unifiedNativeAd.getCallToAction() != null) 
	                	{
	                		text = unifiedNativeAd.getCallToAction();

	                		// The character cap works as for the label: a limit of 5 turns
	                		// "Install" into "Insta...".
	                		if(ctaAttr[16] !=null)
		            		{
		            			if((int)ctaAttr[16] < text.length())
		            			{
		            				text = text.substring(0, (int)ctaAttr[16]) +"...";
		            			}	
		            		}	                		
	                		callToActionView.setText(text);

		                	
		            	    if((boolean)ctaAttr[15])
			            	{
			            		callToActionView.setEllipsize(TextUtils.TruncateAt.END);
			            		callToActionView.setSingleLine(true);	
			            	}		                	

		            	    if (ctaAttr[9] != null) callToActionView.setBackground((Drawable)ctaAttr[9]);
		        			if(ctaAttr[10] !=null) callToActionView.setBackgroundColor((int)ctaAttr[10]);
		        			if(ctaAttr[11] !=null) callToActionView.setTextColor((int)ctaAttr[11]);	        			
		        			if(ctaAttr[12] !=null) callToActionView.setTextSize((int)ctaAttr[12]);	        			
		        			if(ctaAttr[13] !=null) callToActionView.setTypeface((Typeface)ctaAttr[13]);		        			
		        			if(ctaAttr[17] != null) callToActionView.setAlpha(((Number)ctaAttr[17]).floatValue());
		        			if(ctaAttr[18] != null) callToActionView.setElevation((int)ctaAttr[18]);		        			
		            	    if(ctaAttr[5] != null && ctaAttr[6] != null && ctaAttr[7] != null && ctaAttr[8] != null)
		            	    	callToActionView.setPadding((int)ctaAttr[5], (int)ctaAttr[6], (int)ctaAttr[7], (int)ctaAttr[8]);
		            	    
		            	    if((boolean)ctaAttr[0])
		                	{	            	    	 
		            	    	adLayout.addView(callToActionView,new BALayout.LayoutParams((int)ctaAttr[1],(int)ctaAttr[2],(int)ctaAttr[3],(int)ctaAttr[4]));	            	    	        		
		                	} 
	                	}
	                	else
	                	{
	                		callToActionView.setVisibility(View.GONE);
	                	}
	                	
	                	//VideoController
	                	Object[] mediaAttr = (Object[])viewAttr.Get(10);
	                	// The video controller decides which view serves as media: a MediaView for
	                	// video content, or an ImageView for a still image.
	                	VideoController vc = unifiedNativeAd.getVideoController();
	                	vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
	                	    @Override
	                	    public void onVideoEnd() 
	                	    {
	                	      super.onVideoEnd();
	                	    }
	                	  });
	                	
	                	// Media and icon read only placement, padding, background, alpha and
	                	// elevation; their text slots go unread.
	                	if(vc.hasVideoContent())
	                	{
                		  // For video, the MediaView is placed when slot 0 allows, tagged 10 and
                		  // registered as the media asset before its style is set.
                		  MediaView mediaView = new MediaView(ba.context);	                		  
	                	  if((boolean)mediaAttr[0])
		                  {	            	    	 
		            	    adLayout.addView(mediaView,new BALayout.LayoutParams((int)mediaAttr[1],(int)mediaAttr[2],(int)mediaAttr[3],(int)mediaAttr[4]));	            	    	        		
		                  } 
	                	  mediaView.setTag(10);		                  
	                	  adView.setMediaView(mediaView);
	                	  
	                	  if (mediaAttr[9] != null) mediaView.setBackground((Drawable)mediaAttr[9]);
		        		  if(mediaAttr[10] !=null) mediaView.setBackgroundColor((int)mediaAttr[10]);
		        		  if(mediaAttr[17] != null) mediaView.setAlpha(((Number)mediaAttr[17]).floatValue());		        			
		        		  if(mediaAttr[18] != null) mediaView.setElevation((int)mediaAttr[18]);		        			
		            	  if(mediaAttr[5] != null && mediaAttr[6] != null && mediaAttr[7] != null && mediaAttr[8] != null)
		            	    mediaView.setPadding((int)mediaAttr[5], (int)mediaAttr[6], (int)mediaAttr[7], (int)mediaAttr[8]);
	                	}	
	                	else
	                	{
		                	// Without video, the ImageView is registered as the image asset. It
		                	// shows the first image from the ad, or stays blank when the image
		                	// list is empty, but it is still placed and styled.
		                	ImageView mainImageView = new ImageView(ba.context);
		                	if((boolean)mediaAttr[0])
		                    {	            	    	 
		                	  	adLayout.addView(mainImageView,new BALayout.LayoutParams((int)mediaAttr[1],(int)mediaAttr[2],(int)mediaAttr[3],(int)mediaAttr[4]));	            	    	        		
		                    } 
		                	mainImageView.setTag(10);
		                	adView.setImageView(mainImageView);
		                	java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages(); 
		                    // Only the first image is shown, even when the ad supplies several.
		                    if (images.size() > 0) 
		                        mainImageView.setImageDrawable(images.get(0).getDrawable());	                    
		                    
		                    if (mediaAttr[9] != null) mainImageView.setBackground((Drawable)mediaAttr[9]);
		        			if(mediaAttr[10] !=null) mainImageView.setBackgroundColor((int)mediaAttr[10]);		        			
		        			if(mediaAttr[17] != null) mainImageView.setAlpha(((Number)mediaAttr[17]).floatValue());		        			
		        			if(mediaAttr[18] != null) mainImageView.setElevation((int)mediaAttr[18]);		        			
		            	    if(mediaAttr[5] != null && mediaAttr[6] != null && mediaAttr[7] != null && mediaAttr[8] != null)
		            	    	mainImageView.setPadding((int)mediaAttr[5], (int)mediaAttr[6], (int)mediaAttr[7], (int)mediaAttr[8]);
	                	}            	
	                	
	                	// The icon view is placed and registered before the code decides what it
	                	// shows, so it occupies its box even when hidden below.
	                	Object[] iconAttr = (Object[])viewAttr.Get(11);
	                	ImageView iconView = new ImageView(ba.context);
	                	if((boolean)iconAttr[0])
	                    {	            	    	 
	                	  	adLayout.addView(iconView,new BALayout.LayoutParams((int)iconAttr[1],(int)iconAttr[2],(int)iconAttr[3],(int)iconAttr[4]));	            	    	        		
	                    } 
	                	iconView.setTag(11);
	                	adView.setIconView(iconView);	                	
	                	
	                	// Three cases: with no icon and video content, the icon is hidden; when an
	                	// icon exists, it is shown; with no icon and no video, the first image is
	                	// used, the same image the main ImageView shows. Styling applies only in
	                	// the last two cases.
	                	if(unifiedNativeAd.getIcon()==null && vc.hasVideoContent())
	                		iconView.setVisibility(View.GONE);
	                	else
	                	{
	                		if (unifiedNativeAd.getIcon() != null)
	                			iconView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
	                		else if(unifiedNativeAd.getIcon() == null)
	                		{
	                			// When the image list is empty here, the icon stays blank but is
	                			// still styled.
	                			java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages(); 
			                    if (images.size() > 0) 
			                        iconView.setImageDrawable(images.get(0).getDrawable());	                    
	                		}	                			
		                	
		                    if (iconAttr[9] != null) iconView.setBackground((Drawable)iconAttr[9]);
		        			if(iconAttr[10] !=null) iconView.setBackgroundColor((int)iconAttr[10]);		        			
		        			if(iconAttr[17] != null) iconView.setAlpha(((Number)iconAttr[17]).floatValue());		        			
		        			if(iconAttr[18] != null) iconView.setElevation((int)iconAttr[18]);		        			
		            	    if(iconAttr[5] != null && iconAttr[6] != null && iconAttr[7] != null && iconAttr[8] != null)
		            	    	iconView.setPadding((int)iconAttr[5], (int)iconAttr[6], (int)iconAttr[7], (int)iconAttr[8]);	                		                	
	                	}
	                	
	                	// This method tells the Google Mobile Ads SDK that you have finish populating your
	                    // native ad view with this native ad.
	                    adView.setNativeAd(unifiedNativeAd);
	                   
	                    // Raised only after the SDK has been given the finished view, so B4A code
	                    // handling this event sees a complete ad. "this" refers to the anonymous
	                    // listener, so the listener is the sender passed to B4A.
	                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_unifiednativeadloaded",false, null);
	                }
	            })
	            .withAdListener(new AdListener() {
	                @Override
	                public void onAdFailedToLoad(int errorCode) {
	                	// The index matches the SDK's AdRequest error codes 0 to 3. For example,
	                	// code 2 yields "ERROR_CODE_NETWORK_ERROR", and any other code, such as 7,
	                	// is passed on as the string "7".
	                	String[] errorString = new String[4];
	            		errorString[0] = "ERROR_CODE_INTERNAL_ERROR";
	            		errorString[1] = "ERROR_CODE_INVALID_REQUEST";
	            		errorString[2] = "ERROR_CODE_NETWORK_ERROR";
	            		errorString[3] = "ERROR_CODE_NO_FILL";
	            		String curError;

	            		if(errorCode	>=	0	&&	errorCode	<	4 )
		    	        {				    	    	        		
		    	        	curError = errorString[errorCode];  
		    	        }
		    	        else
		    	        {
		    	        	curError = String.valueOf(errorCode);
		    	        }		    	        
		            	// The failure event carries one String argument, the error name or number.
		            	ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adfailedtoload",false, new Object[]{curError});
	                }

	                @Override
	                public void onAdLoaded() {	                	
	                	// This and the following callbacks forward with no arguments. The ad
	                	// content itself is announced separately through the
	                	// "_unifiednativeadloaded" event.
	                	ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adloaded",false, null);
	                }
	                @Override
	            	public void onAdClosed() {	                	
	                	ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclosed",false, null);
	            	}

	            	@Override
	            	public void onAdLeftApplication() {	                	
	            		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adleftapplication",false, null);
	            	}

	            	@Override
	            	public void onAdOpened() {	                	
	            		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adopened",false, null);
	            	}        
	            	@Override
	            	public void onAdClicked() {	                	
	            		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclicked",false, null);
	            	}
	            })
	            .withNativeAdOptions(new NativeAdOptions.Builder()
	                    .build())
	            .build();
	    
      	// Each call builds a new loader and view set. Calling loadAd twice replaces the first
      	// ad's views in Parent with the second's.
      	adLoader.loadAd(new AdRequest.Builder().build());
  	}
    
    /**
     * Returns the width and height the text view wants when held to at most the given size. The
     * callers compare each value with the given size and keep the smaller.
     */
    private int[] measureSize(TextView view, int Width, int Height )
    {
    	// AT_MOST lets the view choose any width up to the given width. For example, with a width
    	// of 300, a short label can measure to 120.
    	int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
    	int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
    	// The view is measured before it is attached, so the result depends only on the text and
    	// style set up to this point.
    	view.measure(widthMeasureSpec, heightMeasureSpec);
    	return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()}; 
    }

   
}
