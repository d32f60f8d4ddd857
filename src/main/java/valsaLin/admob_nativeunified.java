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
 * Wraps a UnifiedNativeAdView for B4A. initializeAd must run before loadAd, which builds the asset
 * views from caller-supplied attribute arrays when an ad arrives.
 */
@BA.ShortName("ttsAdmob_NativeUnifiedAd")
public class admob_nativeunified extends ViewWrapper<UnifiedNativeAdView> 
{   
	
	private BA ba; 
	private String adUnitID;	
	private String eventName;
	private ViewGroup Parent;
	private UnifiedNativeAd nativeAd;
	/**
	 * Stores the values and puts the wrapped ad view, still empty, into parent; nothing is
	 * requested until loadAd is called.
	 */
	public void initializeAd(BA ba, String EventName, String AdUnitID, ViewGroup parent)
	{
		// Lowercased so the event names built below, such as "<name>_adloaded", match the
		// lowercase sub names B4A looks up.
		this.eventName = EventName.toLowerCase(BA.cul);
	    this.ba = ba;
 		this.adUnitID = AdUnitID;
 		Parent = parent;
 		// The ad view fills Parent and holds the asset views of each loaded ad.
 		setObject(new UnifiedNativeAdView(ba.context));
 		Parent.addView(getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
   
    /**
     * viewAttr must hold 12 entries. Entry 0 is the AdChoices array, whose item 0 is the ad label
     * text. Entries 1 to 11 are Object[] attribute arrays, one per view, in tag order. In each
     * array: 0 = add-to-parent flag; 1-4 = left, top, width, height; 5-8 = padding; 9 = background
     * drawable; 10 = background colour; 11 = text or tint colour; 12 = text size; 13 = typeface;
     * 14 = gravity; 15 = single-line ellipsize flag; 16 = max characters; 17 = alpha; 18 =
     * elevation; 19 = shrink-to-fit flag.
     */
    public void loadAd(final List viewAttr) {
    	  	
	    AdLoader adLoader = new AdLoader.Builder(ba.context, adUnitID)
	            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
	                @Override
	                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
	                	
	                	UnifiedNativeAdView adView = getObject();
	                	// A new ad replaces the previous one and its views. The asset views go
	                	// into adLayout, inside adView, where the SDK tracks them.
	                	if (nativeAd != null) nativeAd.destroy();
	                	nativeAd = unifiedNativeAd;
	                	adView.removeAllViews();
	                	BALayout adLayout = new BALayout(ba.context);
	                	adView.addView(adLayout);
	                	Object[] adChoice = (Object[])viewAttr.Get(0);	
	                	
	                	Object[] Attr = (Object[])viewAttr.Get(1);
	                	AdChoicesView adChoicesView = new AdChoicesView(ba.context);
	                	// Tags 1 to 11 match the viewAttr index each view was styled from, so a
	                	// view can be found in Parent by its tag.
	                	adChoicesView.setTag(1);
	                	adView.setAdChoicesView(adChoicesView);
	                	
	                	if (Attr[9] != null) adChoicesView.setBackground((Drawable)Attr[9]);
	        			// A background colour set here replaces any drawable applied on the line
	        			// above, so giving both leaves only the colour.
	        			if(Attr[10] !=null) adChoicesView.setBackgroundColor((int)Attr[10]);	        			
	        			if(Attr[14] != null) adChoicesView.setGravity((int)Attr[14]);	        			
	        			if(Attr[17] != null) adChoicesView.setAlpha(((Number)Attr[17]).floatValue());
	        			if(Attr[18] != null) adChoicesView.setElevation((int)Attr[18]);
	        			
	                	// Flags are unboxed with (boolean), so index 0 (and 15 and 19 where read)
	                	// must never be null. Indices 1-4 must be non-null whenever the flag is
	                	// true.
	                	if((boolean)Attr[0])
	                	{
	                		adLayout.addView(adChoicesView,new BALayout.LayoutParams((int)Attr[1],(int)Attr[2],(int)Attr[3],(int)Attr[4]));	                		
	                	}
	                	
	                	//Ad label text
	                	Object[] Attr1 = (Object[])viewAttr.Get(2);
	                	TextView adText = new TextView(ba.context);
	                	adText.setTag(2);
	                			    	    	
	                	// The label text comes from the caller, not from the ad, so it is shown
	                	// even when the ad has no fields.
	                	String text = (String)adChoice[0];	 
	                	if(Attr1[16] !=null)
	            		{
	            			// Truncation is by character count and then adds "...". With a limit
	            			// of 10 and a 15-character text, the result is the first 10 characters
	            			// plus "..." (13 in all). Text at or under the limit is left
	            			// unchanged.
	            			if((int)Attr1[16] < text.length())
	            			{
	            				text = text.substring(0, (int)Attr1[16]) +"...";
	            			}	
	            		}	            	    
	            	    adText.setText(text);
	            	    
	            	    // Flag 15 adds a pixel-based end ellipsis on a single line. It works on
	            	    // its own or on top of the character limit above.
	            	    if((boolean)Attr1[15])
		            	{
		            		adText.setEllipsize(TextUtils.TruncateAt.END);
		            		adText.setSingleLine(true);	
		            	}
	            	    
	            	    if (Attr1[9] != null) adText.setBackground((Drawable)Attr1[9]);
	        			if(Attr1[10] !=null) adText.setBackgroundColor((int)Attr1[10]);
	        			if(Attr1[11] !=null) adText.setTextColor((int)Attr1[11]);	        			
	        			// The int size goes through setTextSize(float), so it is read in scaled
	        			// pixels.
	        			if(Attr1[12] !=null) adText.setTextSize((int)Attr1[12]);	
	        			if(Attr1[13] !=null) adText.setTypeface((Typeface)Attr1[13]);	        			
	        			if(Attr1[14] != null) adText.setGravity((int)Attr1[14]);	        			
	        			if(Attr1[17] != null) adText.setAlpha(((Number)Attr1[17]).floatValue());
	        			if(Attr1[18] != null) adText.setElevation((int)Attr1[18]);
	        			
	            	    // Padding is applied only when all four sides are given; a partial set is
	            	    // ignored.
	            	    if(Attr1[5] != null && Attr1[6] != null && Attr1[7] != null && Attr1[8] != null)
	            	    	adText.setPadding((int)Attr1[5], (int)Attr1[6], (int)Attr1[7], (int)Attr1[8]);
	            	    
	        			if((boolean)Attr1[19])	      
	        			{
	        				// With flag 19 set, the label box shrinks to its measured text size.
	        				// The smaller width and height are written into a copy of the
	        				// caller's array, so a later loadAd with the same list starts from
	        				// the given size.
	        				Attr1 = Attr1.clone();
	        				int[] mSize = measureSize(adText, (int)Attr1[3], (int)Attr1[4]);
	        				if( mSize[0] < (int)Attr1[3]) Attr1[3] = mSize[0];
	        				if( mSize[1] < (int)Attr1[4]) Attr1[4] = mSize[1];
	        			}
	        			
	            	    if((boolean)Attr1[0])
	                	{	            	    	 
	            	    	adLayout.addView(adText,new BALayout.LayoutParams((int)Attr1[1],(int)Attr1[2],(int)Attr1[3],(int)Attr1[4]));	            	    	        		
	                	} 
	            	    
	            	    //headline
	            	    Object[] Attr2 = (Object[])viewAttr.Get(3);
	                	TextView headLine = new TextView(ba.context);
	                	headLine.setTag(3);
	                	// The view is registered with adView before the null check, so a missing
	                	// headline still leaves a registered but GONE view.
	                	adView.setHeadlineView(headLine);
	                	
	                	if (unifiedNativeAd.getHeadline() != null) 
	                	{
	                		text = unifiedNativeAd.getHeadline();	                		
	                		if(Attr2[16] !=null)
		            		{
		            			if((int)Attr2[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr2[16]) +"...";
		            			}	
		            		}		                		
		                	headLine.setText(text);		                	    
		            	    if((boolean)Attr2[15])
			            	{
				            		headLine.setEllipsize(TextUtils.TruncateAt.END);
				            		headLine.setSingleLine(true);	
			            	}		                	    
		            	    if (Attr2[9] != null) headLine.setBackground((Drawable)Attr2[9]);
		        			if(Attr2[10] !=null) headLine.setBackgroundColor((int)Attr2[10]);
		        			if(Attr2[11] !=null) headLine.setTextColor((int)Attr2[11]);	        			
		        			if(Attr2[12] !=null) headLine.setTextSize((int)Attr2[12]);	        			
		        			if(Attr2[13] !=null) headLine.setTypeface((Typeface)Attr2[13]);		        			
		        			if(Attr2[14] != null) headLine.setGravity((int)Attr2[14]);		        			
		        			if(Attr2[17] != null) headLine.setAlpha(((Number)Attr2[17]).floatValue());
		        			if(Attr2[18] != null) headLine.setElevation((int)Attr2[18]);		        			
		            	    if(Attr2[5] != null && Attr2[6] != null && Attr2[7] != null && Attr2[8] != null)
		            	    	headLine.setPadding((int)Attr2[5], (int)Attr2[6], (int)Attr2[7], (int)Attr2[8]);
		            	    
		        			if((boolean)Attr2[19])	      
		        			{
		        				Attr2 = Attr2.clone();
		        				int[] mSize = measureSize(headLine, (int)Attr2[3], (int)Attr2[4]);
		        				if( mSize[0] < (int)Attr2[3]) Attr2[3] = mSize[0];
		        				if( mSize[1] < (int)Attr2[4]) Attr2[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)Attr2[0])
		                	{	            	    	 
		            	    	adLayout.addView(headLine,new BALayout.LayoutParams((int)Attr2[1],(int)Attr2[2],(int)Attr2[3],(int)Attr2[4]));	            	    	        		
		                	} 
	                	}
	                	else
	                	{
	                		// GONE instead of removing, because the view was never added to adLayout
	                		// when the field is missing.
	                		headLine.setVisibility(View.GONE);
	                	}
	                	
	                	//bodyview
	                	Object[] Attr3 = (Object[])viewAttr.Get(4);
	                	TextView bodyText = new TextView(ba.context);
	                	bodyText.setTag(4);
	                	adView.setBodyView(bodyText);
	                	
	                	if (unifiedNativeAd.getBody() != null) 
	                	{
	                		
	                		text = unifiedNativeAd.getBody();
	                	
	                		if(Attr3[16] !=null)
		            		{
		            			if((int)Attr3[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr3[16]) +"...";
		            			}	
		            		}	                		
		                	bodyText.setText(text);	
		                	
		            	    if((boolean)Attr3[15])
			            	{
			            		bodyText.setEllipsize(TextUtils.TruncateAt.END);
			            		bodyText.setSingleLine(true);	
			            	}
		            	    
		            	    if (Attr3[9] != null) bodyText.setBackground((Drawable)Attr3[9]);
		        			if(Attr3[10] !=null) bodyText.setBackgroundColor((int)Attr3[10]);
		        			if(Attr3[11] !=null) bodyText.setTextColor((int)Attr3[11]);	        			
		        			if(Attr3[12] !=null) bodyText.setTextSize((int)Attr3[12]);	        			
		        			if(Attr3[13] !=null) bodyText.setTypeface((Typeface)Attr3[13]);		        			
		        			if(Attr3[14] != null) bodyText.setGravity((int)Attr3[14]);		        			
		        			if(Attr3[17] != null) bodyText.setAlpha(((Number)Attr3[17]).floatValue());
		        			if(Attr3[18] != null) bodyText.setElevation((int)Attr3[18]);	        			
		            	    if(Attr3[5] != null && Attr3[6] != null && Attr3[7] != null && Attr3[8] != null)
		            	    	bodyText.setPadding((int)Attr3[5], (int)Attr3[6], (int)Attr3[7], (int)Attr3[8]);
		            	    
		        			if((boolean)Attr3[19])	      
		        			{
		        				Attr3 = Attr3.clone();
		        				int[] mSize = measureSize(bodyText, (int)Attr3[3], (int)Attr3[4]);
		        				if( mSize[0] < (int)Attr3[3]) Attr3[3] = mSize[0];
		        				if( mSize[1] < (int)Attr3[4]) Attr3[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)Attr3[0])
		                	{	            	    	 
		            	    	adLayout.addView(bodyText,new BALayout.LayoutParams((int)Attr3[1],(int)Attr3[2],(int)Attr3[3],(int)Attr3[4]));	            	    	        		
		                	} 	                	
		                	
	                	}
	                	else
	                	{
	                		bodyText.setVisibility(View.GONE);
	                	}
	                	
	                	//Price
	                	Object[] Attr4 = (Object[])viewAttr.Get(5);
	                	TextView price = new TextView(ba.context);
	                	price.setTag(5);
	                	adView.setPriceView(price);
	                	
	                	if (unifiedNativeAd.getPrice() != null) 
	                	{
	                		text = unifiedNativeAd.getPrice();	
	                		if(Attr4[16] !=null)
		            		{
		            			if((int)Attr4[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr4[16]) +"...";
		            			}	
		            		}	                		
		                	price.setText(text);
		                	
		            	    if((boolean)Attr4[15])
			            	{
			            		price.setEllipsize(TextUtils.TruncateAt.END);
			            		price.setSingleLine(true);	
			            	}
		                	
		            	    if (Attr4[9] != null) price.setBackground((Drawable)Attr4[9]);
		        			if(Attr4[10] !=null) price.setBackgroundColor((int)Attr4[10]);
		        			if(Attr4[11] !=null) price.setTextColor((int)Attr4[11]);	        			
		        			if(Attr4[12] !=null) price.setTextSize((int)Attr4[12]);	
		        			if(Attr4[13] !=null) price.setTypeface((Typeface)Attr4[13]);
		        			if(Attr4[14] != null) price.setGravity((int)Attr4[14]);	        			
		        			if(Attr4[17] != null) price.setAlpha(((Number)Attr4[17]).floatValue());
		        			if(Attr4[18] != null) price.setElevation((int)Attr4[18]);
		        			
		            	    if(Attr4[5] != null && Attr4[6] != null && Attr4[7] != null && Attr4[8] != null)
		            	    	price.setPadding((int)Attr4[5], (int)Attr4[6], (int)Attr4[7], (int)Attr4[8]);
		            	    
		        			if((boolean)Attr4[19])	      
		        			{
		        				Attr4 = Attr4.clone();
		        				int[] mSize = measureSize(price, (int)Attr4[3], (int)Attr4[4]);
		        				if( mSize[0] < (int)Attr4[3]) Attr4[3] = mSize[0];
		        				if( mSize[1] < (int)Attr4[4]) Attr4[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)Attr4[0])
		                	{	            	    	 
		            	    	adLayout.addView(price,new BALayout.LayoutParams((int)Attr4[1],(int)Attr4[2],(int)Attr4[3],(int)Attr4[4]));	            	    	        		
		                	} 	                	
		                	
	                	}
	                	else
	                	{
	                		price.setVisibility(View.GONE);
	                	}	
	                	
	                	//Store
	                	Object[] Attr5 = (Object[])viewAttr.Get(6);
	                	TextView store = new TextView(ba.context);
	                	store.setTag(6);
	                	adView.setStoreView(store);
	                	
	                	if (unifiedNativeAd.getStore() != null) 
	                	{
	                		
	                		text = unifiedNativeAd.getStore();

	                		if(Attr5[16] !=null)
		            		{
		            			if((int)Attr5[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr5[16]) +"...";
		            			}	
		            		}	                		
		                	store.setText(text);		

		                	
		            	    if((boolean)Attr5[15])
			            	{
			            		store.setEllipsize(TextUtils.TruncateAt.END);
			            		store.setSingleLine(true);	
			            	}		                	

		            	    if (Attr5[9] != null) store.setBackground((Drawable)Attr5[9]);
		        			if(Attr5[10] !=null) store.setBackgroundColor((int)Attr5[10]);
		        			if(Attr5[11] !=null) store.setTextColor((int)Attr5[11]);	        			
		        			if(Attr5[12] !=null) store.setTextSize((int)Attr5[12]);	
		        			if(Attr5[13] !=null) store.setTypeface((Typeface)Attr5[13]);
		        			if(Attr5[14] != null) store.setGravity((int)Attr5[14]);	        			
		        			if(Attr5[17] != null) store.setAlpha(((Number)Attr5[17]).floatValue());
		        			if(Attr5[18] != null) store.setElevation((int)Attr5[18]);		        			
		            	    if(Attr5[5] != null && Attr5[6] != null && Attr5[7] != null && Attr5[8] != null)
		            	    	store.setPadding((int)Attr5[5], (int)Attr5[6], (int)Attr5[7], (int)Attr5[8]);
		            	    
		        			if((boolean)Attr5[19])	      
		        			{
		        				Attr5 = Attr5.clone();
		        				int[] mSize = measureSize(store, (int)Attr5[3], (int)Attr5[4]);
		        				if( mSize[0] < (int)Attr5[3]) Attr5[3] = mSize[0];
		        				if( mSize[1] < (int)Attr5[4]) Attr5[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)Attr5[0])
		                	{	            	    	 
		            	    	adLayout.addView(store,new BALayout.LayoutParams((int)Attr5[1],(int)Attr5[2],(int)Attr5[3],(int)Attr5[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		store.setVisibility(View.GONE);
	                	}	 
	                	
	                	//Advertiser
	                	Object[] Attr6 = (Object[])viewAttr.Get(7);
	                	TextView Advertiser = new TextView(ba.context);
	                	Advertiser.setTag(7);
	                	adView.setAdvertiserView(Advertiser);
	                	
	                	if (unifiedNativeAd.getAdvertiser() != null) 
	                	{
	                		text = unifiedNativeAd.getAdvertiser();
	                		if(Attr6[16] !=null)
		            		{
		            			if((int)Attr6[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr6[16]) +"...";
		            			}	
		            		}	                		
	                		Advertiser.setText(text);

		                	
		            	    if((boolean)Attr6[15])
			            	{
			            		Advertiser.setEllipsize(TextUtils.TruncateAt.END);
			            		Advertiser.setSingleLine(true);	
			            	}		                	

		            	    if (Attr6[9] != null) Advertiser.setBackground((Drawable)Attr6[9]);
		        			if(Attr6[10] !=null) Advertiser.setBackgroundColor((int)Attr6[10]);
		        			if(Attr6[11] !=null) Advertiser.setTextColor((int)Attr6[11]);	        			
		        			if(Attr6[12] !=null) Advertiser.setTextSize((int)Attr6[12]);	        			
		        			if(Attr6[13] !=null) Advertiser.setTypeface((Typeface)Attr6[13]);		        			
		        			if(Attr6[14] != null) Advertiser.setGravity((int)Attr6[14]);		        			
		        			if(Attr6[17] != null) Advertiser.setAlpha(((Number)Attr6[17]).floatValue());
		        			if(Attr6[18] != null) Advertiser.setElevation((int)Attr6[18]);		        			
		            	    if(Attr6[5] != null && Attr6[6] != null && Attr6[7] != null && Attr6[8] != null)
		            	    	Advertiser.setPadding((int)Attr6[5], (int)Attr6[6], (int)Attr6[7], (int)Attr6[8]);
		            	    
		        			if((boolean)Attr6[19])	      
		        			{
		        				Attr6 = Attr6.clone();
		        				int[] mSize = measureSize(Advertiser, (int)Attr6[3], (int)Attr6[4]);
		        				if( mSize[0] < (int)Attr6[3]) Attr6[3] = mSize[0];
		        				if( mSize[1] < (int)Attr6[4]) Attr6[4] = mSize[1];
		        			}
		        			
		            	    if((boolean)Attr6[0])
		                	{	            	    	 
		            	    	adLayout.addView(Advertiser,new BALayout.LayoutParams((int)Attr6[1],(int)Attr6[2],(int)Attr6[3],(int)Attr6[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		Advertiser.setVisibility(View.GONE);
	                	}

	                	//StarRating
	                	Object[] Attr7 = (Object[])viewAttr.Get(8);
	                	// The small indicator style is read-only (setIsIndicator). Five stars with
	                	// half-star steps let a rating such as 4.5 display exactly.
	                	RatingBar starRating = new RatingBar(ba.context, null, android.R.attr.ratingBarStyleSmall);
	                	starRating.setTag(8);
	                	starRating.setIsIndicator(true);
	                	starRating.setNumStars(5);
	                	starRating.setStepSize(0.5f);
	                	
	                	adView.setStarRatingView(starRating);
	                	
	                	if (unifiedNativeAd.getStarRating() != null) 
	                	{
	                		starRating.setRating(unifiedNativeAd.getStarRating().floatValue());

	            			if(Attr7[9] != null) starRating.setBackground((Drawable)Attr7[9]);	            				
		        			if(Attr7[10] !=null) starRating.setBackgroundColor((int)Attr7[10]);
		        			
		        			if(Attr7[11] !=null)
		        			{
		        				// The progress drawable of this style is a LayerDrawable: layer 2
		        				// draws filled stars and layer 1 partial stars. Layer 0, the empty
		        				// background, keeps its default tint.
		        				LayerDrawable stars = (LayerDrawable) starRating.getProgressDrawable();
		        			    DrawableCompat.setTint(stars.getDrawable(2), (int)Attr7[11]); // Filled star		        			    
		        			    DrawableCompat.setTint(stars.getDrawable(1), (int)Attr7[11]); // Half star
		        			}		        				        			
		        			if(Attr7[17] != null) starRating.setAlpha(((Number)Attr7[17]).floatValue());	        			
		        			if(Attr7[18] != null) starRating.setElevation((int)Attr7[18]);		        			
		            	    if(Attr7[5] != null && Attr7[6] != null && Attr7[7] != null && Attr7[8] != null)
		            	    	starRating.setPadding((int)Attr7[5], (int)Attr7[6], (int)Attr7[7], (int)Attr7[8]);
	                		
		            	    // Unlike the text views, the rating bar has no shrink-to-fit step, so
		            	    // its box is used as given.
		            	    if((boolean)Attr7[0])
		                	{	            	    	 
		            	    	adLayout.addView(starRating,new BALayout.LayoutParams((int)Attr7[1],(int)Attr7[2],(int)Attr7[3],(int)Attr7[4]));	            	    	        		
		                	} 	                	

	                	}
	                	else
	                	{
	                		starRating.setVisibility(View.GONE);
	                	}

	                	//Call to action
	                	Object[] Attr8 = (Object[])viewAttr.Get(9);
	                	Button callToActionView = new Button(ba.context);
	                	callToActionView.setTag(9);
	                	adView.setCallToActionView(callToActionView);
	                	
	                	if (unifiedNativeAd.getCallToAction() != null) 
	                	{
	                		text = unifiedNativeAd.getCallToAction();

	                		if(Attr8[16] !=null)
		            		{
		            			if((int)Attr8[16] < text.length())
		            			{
		            				text = text.substring(0, (int)Attr8[16]) +"...";
		            			}	
		            		}	                		
	                		callToActionView.setText(text);

		                	
		            	    if((boolean)Attr8[15])
			            	{
			            		callToActionView.setEllipsize(TextUtils.TruncateAt.END);
			            		callToActionView.setSingleLine(true);	
			            	}		                	

		            	    if (Attr8[9] != null) callToActionView.setBackground((Drawable)Attr8[9]);
		        			if(Attr8[10] !=null) callToActionView.setBackgroundColor((int)Attr8[10]);
		        			if(Attr8[11] !=null) callToActionView.setTextColor((int)Attr8[11]);	        			
		        			if(Attr8[12] !=null) callToActionView.setTextSize((int)Attr8[12]);	        			
		        			if(Attr8[13] !=null) callToActionView.setTypeface((Typeface)Attr8[13]);		        			
		        			if(Attr8[17] != null) callToActionView.setAlpha(((Number)Attr8[17]).floatValue());
		        			if(Attr8[18] != null) callToActionView.setElevation((int)Attr8[18]);		        			
		            	    if(Attr8[5] != null && Attr8[6] != null && Attr8[7] != null && Attr8[8] != null)
		            	    	callToActionView.setPadding((int)Attr8[5], (int)Attr8[6], (int)Attr8[7], (int)Attr8[8]);
		            	    
		            	    if((boolean)Attr8[0])
		                	{	            	    	 
		            	    	adLayout.addView(callToActionView,new BALayout.LayoutParams((int)Attr8[1],(int)Attr8[2],(int)Attr8[3],(int)Attr8[4]));	            	    	        		
		                	} 
	                	}
	                	else
	                	{
	                		callToActionView.setVisibility(View.GONE);
	                	}
	                	
	                	//VideoController
	                	Object[] Attr9 = (Object[])viewAttr.Get(10);
	                	VideoController vc = unifiedNativeAd.getVideoController();
	                	// The callback only defers to the default behaviour. It exists as a hook
	                	// for video lifecycle events.
	                	vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
	                	    @Override
	                	    public void onVideoEnd() 
	                	    {
	                	      super.onVideoEnd();
	                	    }
	                	  });
	                	
	                	// Video ads get a MediaView. Other ads get an ImageView showing the first
	                	// image. Both share entry 10 and tag 10, so only one of them exists per
	                	// load.
	                	if(vc.hasVideoContent())
	                	{
                		  MediaView mediaView = new MediaView(ba.context);	                		  
	                	  if((boolean)Attr9[0])
		                  {	            	    	 
		            	    adLayout.addView(mediaView,new BALayout.LayoutParams((int)Attr9[1],(int)Attr9[2],(int)Attr9[3],(int)Attr9[4]));	            	    	        		
		                  } 
	                	  mediaView.setTag(10);		                  
	                	  adView.setMediaView(mediaView);
	                	  
	                	  if (Attr9[9] != null) mediaView.setBackground((Drawable)Attr9[9]);
		        		  if(Attr9[10] !=null) mediaView.setBackgroundColor((int)Attr9[10]);
		        		  if(Attr9[17] != null) mediaView.setAlpha(((Number)Attr9[17]).floatValue());		        			
		        		  if(Attr9[18] != null) mediaView.setElevation((int)Attr9[18]);		        			
		            	  if(Attr9[5] != null && Attr9[6] != null && Attr9[7] != null && Attr9[8] != null)
		            	    mediaView.setPadding((int)Attr9[5], (int)Attr9[6], (int)Attr9[7], (int)Attr9[8]);
	                	}	
	                	else
	                	{
		                	ImageView mainImageView = new ImageView(ba.context);
		                	if((boolean)Attr9[0])
		                    {	            	    	 
		                	  	adLayout.addView(mainImageView,new BALayout.LayoutParams((int)Attr9[1],(int)Attr9[2],(int)Attr9[3],(int)Attr9[4]));	            	    	        		
		                    } 
		                	mainImageView.setTag(10);
		                	adView.setImageView(mainImageView);
		                	java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages(); 
		                    // An empty image list leaves the ImageView blank but still registered
		                    // and placed.
		                    if (images.size() > 0) 
		                        mainImageView.setImageDrawable(images.get(0).getDrawable());	                    
		                    
		                    if (Attr9[9] != null) mainImageView.setBackground((Drawable)Attr9[9]);
		        			if(Attr9[10] !=null) mainImageView.setBackgroundColor((int)Attr9[10]);		        			
		        			if(Attr9[17] != null) mainImageView.setAlpha(((Number)Attr9[17]).floatValue());		        			
		        			if(Attr9[18] != null) mainImageView.setElevation((int)Attr9[18]);		        			
		            	    if(Attr9[5] != null && Attr9[6] != null && Attr9[7] != null && Attr9[8] != null)
		            	    	mainImageView.setPadding((int)Attr9[5], (int)Attr9[6], (int)Attr9[7], (int)Attr9[8]);
	                	}            	
	                	
	                	// Reuses Attr9 for entry 11, the icon attributes.
	                	Attr9 = (Object[])viewAttr.Get(11);
	                	ImageView iconView = new ImageView(ba.context);
	                	if((boolean)Attr9[0])
	                    {	            	    	 
	                	  	adLayout.addView(iconView,new BALayout.LayoutParams((int)Attr9[1],(int)Attr9[2],(int)Attr9[3],(int)Attr9[4]));	            	    	        		
	                    } 
	                	iconView.setTag(11);
	                	adView.setIconView(iconView);	                	
	                	
	                	// The icon is hidden only when there is no icon and the ad has video. With
	                	// no icon and no video, the first main image is used instead, so the same
	                	// picture may appear twice.
	                	if(unifiedNativeAd.getIcon()==null && vc.hasVideoContent())
	                		iconView.setVisibility(View.GONE);
	                	else
	                	{
	                		if (unifiedNativeAd.getIcon() != null)
	                			iconView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
	                		else if(unifiedNativeAd.getIcon() == null)
	                		{
	                			java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages(); 
			                    if (images.size() > 0) 
			                        iconView.setImageDrawable(images.get(0).getDrawable());	                    
	                		}	                			
		                	
		                    if (Attr9[9] != null) iconView.setBackground((Drawable)Attr9[9]);
		        			if(Attr9[10] !=null) iconView.setBackgroundColor((int)Attr9[10]);		        			
		        			if(Attr9[17] != null) iconView.setAlpha(((Number)Attr9[17]).floatValue());		        			
		        			if(Attr9[18] != null) iconView.setElevation((int)Attr9[18]);		        			
		            	    if(Attr9[5] != null && Attr9[6] != null && Attr9[7] != null && Attr9[8] != null)
		            	    	iconView.setPadding((int)Attr9[5], (int)Attr9[6], (int)Attr9[7], (int)Attr9[8]);	                		                	
	                	}
	                	
	                	// This method tells the Google Mobile Ads SDK that you have finish populating your
	                    // native ad view with this native ad.
	                    adView.setNativeAd(unifiedNativeAd);
	                   
	                    // The loaded event is raised from the SDK callback thread, so it goes
	                    // through raiseEventFromDifferentThread.
	                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_unifiednativeadloaded",false, null);
	                }
	            })
	            .withAdListener(new AdListener() {
	                @Override
	                public void onAdFailedToLoad(int errorCode) {
	                	// The order must match the error code values, because errorCode is used
	                	// directly as the index.
	                	String[] errorString = new String[4];
	            		errorString[0] = "ERROR_CODE_INTERNAL_ERROR";
	            		errorString[1] = "ERROR_CODE_INVALID_REQUEST";
	            		errorString[2] = "ERROR_CODE_NETWORK_ERROR";
	            		errorString[3] = "ERROR_CODE_NO_FILL";
	            		String curError;

	            		// Codes 0 to 3 map to the names in the array. Any other code is passed as
	            		// its number, so code 5 is reported as "5".
	            		if(errorCode	>=	0	&&	errorCode	<	4 )
		    	        {				    	    	        		
		    	        	curError = errorString[errorCode];  
		    	        }
		    	        else
		    	        {
		    	        	curError = String.valueOf(errorCode);
		    	        }		    	        
		            	// The failure event carries one String argument: the code name or the
		            	// number as text.
		            	ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adfailedtoload",false, new Object[]{curError});
	                }

	                @Override
	                public void onAdLoaded() {	                	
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
     * Measures the text view with AT_MOST specs so the result never exceeds the given box; the
     * caller uses it only to shrink. For example, a 300x80 box holding a short label may measure
     * 120x40.
     */
    private int[] measureSize(TextView view, int Width, int Height )
    {
    	int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
    	int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
    	view.measure(widthMeasureSpec, heightMeasureSpec);
    	return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()}; 
    }

   
}
