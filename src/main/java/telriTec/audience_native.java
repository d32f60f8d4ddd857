/*
 * Wraps a com.facebook.ads NativeAd as a B4A object and draws it into a panel the caller supplies.
 * initializeAd must run first: it creates the ad, reads the screen density, and puts a
 * NativeAdLayout holding an empty B4A panel (Parent) into the given panel. loadAd then installs a
 * listener and starts the request. When the ad arrives, the listener clears Parent and fills it
 * with a rendered 300 or 400 dp template or with separate views built from a caller-supplied
 * attribute list, then raises B4A events named from the lowercased prefix. The remaining methods
 * pass straight through to the ad.
 */
package telriTec;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import java.util.ArrayList;

/**
 * The B4A name under which this wrapper is exposed; the wrapped object is the NativeAd set in
 * initializeAd.
 */
@BA.ShortName("ttsAudience_NativeAd")
public class audience_native extends AbsObjectWrapper<NativeAd>{
	
	/**
	 * Values for the adsize argument of loadAd: 0 and 1 pick the 300 and 400 dp templates, and 2
	 * picks the customized layout built view by view.
	 */
	public static int TemplateAd_HEIGHT_300 = 0;
	public static int TemplateAd_HEIGHT_400 = 1;
	public static int CustomizedAd  = 2;
	
	public static  List Ad_noAttribute = new List();
	private BA ba ;
	/**
	 * The current ad; onAdLoaded compares each callback's ad against it.
	 */
	private NativeAd nativeAd;
	/**
	 * The last rendered template view; only the two template modes set it.
	 */
	private View adView;
	private String eventName;
	/**
	 * Pixels per dp, set on each initializeAd call. It is static, so all instances share the value
	 * from the latest call.
	 */
	private static float density;
	/**
	 * Empty B4A panel inside nativeAdLayout; every ad view goes here, and the customized mode
	 * registers it as the ad container.
	 */
	private ViewGroup Parent;
	/**
	 * Root layout placed in the caller's panel; the customized mode also hands it to
	 * AdOptionsView.
	 */
	NativeAdLayout nativeAdLayout;
	
	/**
	 * Must be called before loadAd, because loadAd and its listener use nativeAd, Parent and
	 * density, which are set here. Each call creates a fresh ad and layout and adds that layout to
	 * objPanel.
	 */
	public void initializeAd(BA ba,String EventName,String PlacementID, final ViewGroup objPanel) {
		// Every event name is this prefix plus a suffix such as _adloaded, so the prefix is
		// lowercased once here.
		eventName = EventName.toLowerCase(BA.cul);
		this.ba=ba;
		density = ba.context.getResources().getDisplayMetrics().density;
		nativeAd = new NativeAd(ba.context,PlacementID);
		setObject(nativeAd);
		PanelWrapper emptyPanel = new PanelWrapper();
		emptyPanel.Initialize(ba,"");
		
		// Parent is a plain B4A panel, so BALayout.LayoutParams with left, top, width and height
		// can place each ad view at an absolute position.
		Parent  = emptyPanel.getObject();
		
		nativeAdLayout  = new NativeAdLayout(ba.context);
		
		// Parent sits inside the NativeAdLayout, and the layout, not Parent, goes into the
		// caller's panel.
		nativeAdLayout.addView(Parent);
		objPanel.addView(nativeAdLayout);
		
	}
	/**
	 * adsize picks the mode, and viewAttr is a B4A List of Object arrays whose layout depends on
	 * that mode. The listener is set before loadAd starts the request, and each callback is
	 * forwarded with raiseEventFromDifferentThread, with the listener as sender.
	 */
	public void loadAd(final int adsize,final List viewAttr) {
		
			nativeAd.setAdListener(new NativeAdListener() {
			
			
			@Override
			public void onMediaDownloaded(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0,eventName + "_mediadownloaded", false,null);
			}
			
			@Override
			public void onError(Ad ad, AdError adError) {
				// This is the only event that carries an argument: the SDK's error message string.
				ba.raiseEventFromDifferentThread(this, null, 0,eventName + "_error", false,new  Object[] {adError.getErrorMessage()});	
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores a load callback for any ad other than the current nativeAd, so an
				// earlier ad cannot draw into Parent.
				if(nativeAd ==null || (nativeAd != ad)){
					return;
				}
				// A reload replaces the views of the ad shown before.
				Parent.removeAllViews();
				
				
				
				// Template mode without attributes: the SDK renders the whole ad. Height is fixed
				// at 300 or 400 dp converted to pixels, and width is Parent's width at this
				// moment. An uninitialized viewAttr with adsize 2 matches no branch, so nothing is
				// drawn but _adloaded is still raised.
				if(!viewAttr.IsInitialized() && adsize < 2){
					
					
					if(adsize == 0){
						adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_300);
						// Example: with density 2.75 the height is (int)(300 * 2.75) = 825 px;
						// left and top reuse Parent's own offsets.
						Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int)(300 * density)));
					}
					else if(adsize ==1){
						adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_400);
						Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int)(400 * density)));
					}
					
					
				}
				else if(viewAttr.IsInitialized() && adsize <2){
					// Styled template: item 0 holds up to eight optional settings, [0] background
					// color, [1] title text color, [2] button color, [3] button border color, [4]
					// button text color, [5] Typeface, [6] autoplay and [7] autoplay on mobile. A
					// null entry keeps the SDK default. Colors must be boxed Integers and flags
					// Booleans, or the casts throw.
					Object[] Attr  = (Object[])viewAttr.Get(0);
					NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes();
					
					if(Attr[0] != null){
						viewAttributes.setBackgroundColor((int)Attr[0]);
					}
					
					if(Attr[1] != null){
						viewAttributes.setTitleTextColor((int)Attr[1]);
					}
					
					if(Attr[2] != null){
						viewAttributes.setButtonColor((int)Attr[2]);
					}
					
					if(Attr[3] != null){
						viewAttributes.setButtonBorderColor((int)Attr[3]);
					}
					
					if(Attr[4] != null){
						viewAttributes.setButtonTextColor((int)Attr[4]);
					}
					
					if(Attr[5] != null){
						viewAttributes.setTypeface((Typeface)Attr[5]);
					}
					
					if(Attr[6] != null){
						viewAttributes.setAutoplay((boolean)Attr[6]);
					}
					
					if(Attr[7] != null){
						viewAttributes.setAutoplayOnMobile((boolean)Attr[7]);
					}
					
					
					
					// Sizing matches the plain template; only the attributes object differs.
					if(adsize == 0){
						adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_300,viewAttributes);
						Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int)(300 * density)));
					}
					else if(adsize ==1){
						adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_400,viewAttributes);
						Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int)(400 * density)));
					}
					
				}
				else if(viewAttr.IsInitialized() && adsize ==2){
					
					
					// Detaches the ad from views registered on an earlier load before new views
					// are built and registered at the end of this branch.
					nativeAd.unregisterView();
					
					// AdOptionsView receives the NativeAdLayout, not Parent, as its layout
					// argument.
					AdOptionsView adOptionsView = new AdOptionsView(ba.context, nativeAd, nativeAdLayout);
					
					// Item 0 describes the options view and reads only [0], whether to add it, and
					// [1] to [4], its left, top, width and height.
					Object[] Attr = (Object[])viewAttr.Get(0);
					
					if((boolean)Attr[0]){
						Parent.addView(adOptionsView, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					// Items 1 to 9 each describe one view: title, icon, social context, sponsored
					// label, call to action, headline, ad label, body and media. In each array,
					// [0] means add, [1]-[4] give bounds, [5]-[8] give padding (used only when all
					// four are set), [9] is a Drawable, [10] background color, [11] text color,
					// [12] text size, [13] Typeface, [14] gravity, [15] single line, [16]
					// character limit, [17] alpha, [18] elevation and [19] auto-fit.
					Attr = (Object[])viewAttr.Get(1);
					
					TextView nativeAdTitle = new TextView(ba.context);
					
					// The title view shows the advertiser name; the headline goes to item 6.
					String text = nativeAd.getAdvertiserName();
					
					// Text longer than the limit is cut to that many characters plus "...".
					// Example: a limit of 10 and a 21-character name give the first 10 characters
					// and "...", 13 in all. A name of exactly 10 characters is left alone.
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					nativeAdTitle.setText(text);
					
					// The limit above cuts the string itself, while this lets the TextView cut at
					// the view's width.
					if((boolean)Attr[15]){
						nativeAdTitle.setEllipsize(TextUtils.TruncateAt.END);
						nativeAdTitle.setSingleLine(true);
					}
					
					
					if(Attr[9] != null){
						nativeAdTitle.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						// This runs after the Drawable, so when both are set the color is what
						// shows.
						nativeAdTitle.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						nativeAdTitle.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						// TextView.setTextSize takes scaled pixels, and the Integer is widened to
						// float.
						nativeAdTitle.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						nativeAdTitle.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						nativeAdTitle.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						// Alpha is read through Number, so a Float or a Double both work here,
						// unlike the Integer-only casts elsewhere.
						nativeAdTitle.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						// Elevation is given in pixels.
						nativeAdTitle.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						nativeAdTitle.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						// When Attr[19] is set, the view is measured against the given box and the
						// box only ever shrinks. For example, given 300x100, a measured text of
						// 180x40 gives 180x40. This writes into a copy of the caller's array, so
						// a later load starts from the given size again.
						Attr = Attr.clone();
						// measureSize works from the current text, size, typeface and padding, so
						// this step must stay after all the setters above.
						int[] mSize = measureSize(nativeAdTitle, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						// A view whose [0] is false is still built, and for the title, icon, body
						// and call to action it is still passed as clickable at the end.
						Parent.addView(nativeAdTitle, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					AdIconView nativeAdIcon = new AdIconView(ba.context);
					
					// The icon reads no text entries, so [11] to [13], [15], [16] and [19] are
					// ignored for it, but its array must still reach index 18.
					Attr = (Object[])viewAttr.Get(2);
					
					if(Attr[9] != null){
						nativeAdIcon.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						nativeAdIcon.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[14] != null){
						nativeAdIcon.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						nativeAdIcon.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						nativeAdIcon.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						nativeAdIcon.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					if((boolean)Attr[0]){
						Parent.addView(nativeAdIcon, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					Attr = (Object[])viewAttr.Get(3);
					
					TextView nativeAdSocialContext = new TextView(ba.context);
					
					// Social context follows the same steps as the title, using
					// getAdSocialContext, and it is not registered as clickable.
					text = nativeAd.getAdSocialContext();
					
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					nativeAdSocialContext.setText(text);
					
					if((boolean)Attr[15]){
						nativeAdSocialContext.setEllipsize(TextUtils.TruncateAt.END);
						nativeAdSocialContext.setSingleLine(true);
					}
					
					if(Attr[9] != null){
						nativeAdSocialContext.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						nativeAdSocialContext.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						nativeAdSocialContext.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						nativeAdSocialContext.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						nativeAdSocialContext.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						nativeAdSocialContext.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						nativeAdSocialContext.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						nativeAdSocialContext.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						nativeAdSocialContext.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						Attr = Attr.clone();
						int[] mSize = measureSize(nativeAdSocialContext, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						Parent.addView(nativeAdSocialContext, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					Attr = (Object[])viewAttr.Get(4);
					
					TextView sponsoredLabel = new TextView(ba.context);
					
					// The sponsored label follows the title's steps with the SDK's translated
					// sponsored text and is not registered as clickable.
					text = nativeAd.getSponsoredTranslation();
					
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					sponsoredLabel.setText(text);
					
					if((boolean)Attr[15]){
						sponsoredLabel.setEllipsize(TextUtils.TruncateAt.END);
						sponsoredLabel.setSingleLine(true);
					}
					
					
					if(Attr[9] != null){
						sponsoredLabel.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						sponsoredLabel.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						sponsoredLabel.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						sponsoredLabel.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						sponsoredLabel.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						sponsoredLabel.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						sponsoredLabel.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						sponsoredLabel.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						sponsoredLabel.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						Attr = Attr.clone();
						int[] mSize = measureSize(sponsoredLabel, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						Parent.addView(sponsoredLabel, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					Attr = (Object[])viewAttr.Get(5);
					
					Button nativeAdCallToAction = new Button(ba.context);
					
					// The call to action is a Button and has no auto-fit step, so its [19] is
					// never read.
					text = nativeAd.getAdCallToAction();
	
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					nativeAdCallToAction.setText(text);
					
					if((boolean)Attr[15]){
						nativeAdCallToAction.setEllipsize(TextUtils.TruncateAt.END);
						nativeAdCallToAction.setSingleLine(true);
					}
					
					// Hides the button when the ad reports no call to action; it is still added
					// and registered.
					nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
					
					if(Attr[9] != null){
						nativeAdCallToAction.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						nativeAdCallToAction.setBackgroundColor((int)Attr[10]);
					}
					if(Attr[11] != null){
						nativeAdCallToAction.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						nativeAdCallToAction.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						nativeAdCallToAction.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						nativeAdCallToAction.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						nativeAdCallToAction.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						nativeAdCallToAction.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						nativeAdCallToAction.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					if((boolean)Attr[0]){
						Parent.addView(nativeAdCallToAction, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					Attr = (Object[])viewAttr.Get(6);
					
					TextView adheadlineLabel = new TextView(ba.context);
					
					// The ad's headline appears here as its own view, separate from the
					// advertiser-name title.
					text = nativeAd.getAdHeadline();
					
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					adheadlineLabel.setText(text);
					
					if((boolean)Attr[15]){
						adheadlineLabel.setEllipsize(TextUtils.TruncateAt.END);
						adheadlineLabel.setSingleLine(true);
					}
					
					if(Attr[9] != null){
						adheadlineLabel.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						adheadlineLabel.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						adheadlineLabel.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						adheadlineLabel.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						adheadlineLabel.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						adheadlineLabel.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						adheadlineLabel.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						adheadlineLabel.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						adheadlineLabel.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						Attr = Attr.clone();
						int[] mSize = measureSize(adheadlineLabel, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						Parent.addView(adheadlineLabel, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					Attr = (Object[])viewAttr.Get(7);
					
					TextView adLabel = new TextView(ba.context);
					
					// The ad label text comes from getAdTranslation; this view is not registered
					// as clickable.
					text = nativeAd.getAdTranslation();
					
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
					adLabel.setText(text);
					
					if((boolean)Attr[15]){
						adLabel.setEllipsize(TextUtils.TruncateAt.END);
						adLabel.setSingleLine(true);
					}
					
					if(Attr[9] != null){
						adLabel.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						adLabel.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						adLabel.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						adLabel.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						adLabel.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						adLabel.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						adLabel.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						adLabel.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						adLabel.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						Attr = Attr.clone();
						int[] mSize = measureSize(adLabel, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						Parent.addView(adLabel, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					Attr = (Object[])viewAttr.Get(8);
					
					TextView adBodyText = new TextView(ba.context);
					
					// The body text is one of the four clickable views.
					text = nativeAd.getAdBodyText();
					
					if(Attr[16] != null && (int)Attr[16] < text.length()){
						text = text.substring(0,(int)Attr[16])+"...";
					}
					
	
					adBodyText.setText(text);
					
					if((boolean)Attr[15]){
						adBodyText.setEllipsize(TextUtils.TruncateAt.END);
						adBodyText.setSingleLine(true);
					}
					
					
					if(Attr[9] != null){
						adBodyText.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						adBodyText.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[11] != null){
						adBodyText.setTextColor((int)Attr[11]);
					}
					
					if(Attr[12] != null){
						adBodyText.setTextSize((int)Attr[12]);
					}
					
					
					if(Attr[13] != null){
						adBodyText.setTypeface((Typeface)Attr[13]);
					}
					
					if(Attr[14] != null){
						adBodyText.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						adBodyText.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						adBodyText.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						adBodyText.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					/*[19] - AutoFit View Size*/
					if((boolean)Attr[19]){
						Attr = Attr.clone();
						int[] mSize = measureSize(adBodyText, (int)Attr[3], (int)Attr[4]);
						if(mSize[0] < (int)Attr[3]) Attr[3] = mSize[0];
						if(mSize[1] < (int)Attr[4]) Attr[4] = mSize[1];
					}
					
					if((boolean)Attr[0]){
						Parent.addView(adBodyText, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					Attr = (Object[])viewAttr.Get(9);
					
					// The media view reads no text entries and is passed to
					// registerViewForInteraction as the media slot.
					MediaView nativeAdMedia = new MediaView(ba.context);
					
					if(Attr[9] != null){
						nativeAdMedia.setBackground((Drawable)Attr[9]);
					}
					
					if(Attr[10] != null){
						nativeAdMedia.setBackgroundColor((int)Attr[10]);
					}
					
					if(Attr[14] != null){
						nativeAdMedia.setGravity((int)Attr[14]);
					}
					
					if(Attr[17] != null){
						nativeAdMedia.setAlpha(((Number)Attr[17]).floatValue());
					}
					
					if(Attr[18] != null){
						nativeAdMedia.setElevation((int)Attr[18]);
					}
					
					if(Attr[5] != null && Attr[6] != null && Attr[7] != null && Attr[8] != null){
						nativeAdMedia.setPadding((int)Attr[5], (int)Attr[6], (int)Attr[7], (int)Attr[8]);
					}
					
					if((boolean)Attr[0]){
						Parent.addView(nativeAdMedia, new BALayout.LayoutParams((int)Attr[1], (int)Attr[2], (int)Attr[3], (int)Attr[4]));
					}
					
					
					// Only these four views take clicks; social context, sponsored label, headline
					// and ad label are shown but not registered.
					java.util.List<View> clickableViews = new ArrayList<>();
					clickableViews.add(nativeAdIcon);
					clickableViews.add(nativeAdTitle);
					clickableViews.add(adBodyText);
					clickableViews.add(nativeAdCallToAction);
					
					// Ties the custom views to the ad, with Parent as container plus the media and
					// icon views. The unregisterView call at the start of this branch undoes the
					// previous registration on a reload.
					nativeAd.registerViewForInteraction(Parent,nativeAdMedia,nativeAdIcon,clickableViews);
				}
				
				// Raised after any views are built, in every mode, including the case that draws
				// nothing.
				ba.raiseEventFromDifferentThread(this, null, 0,eventName + "_adloaded", false,null);
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0,eventName + "_adclicked", false,null);	
			}
			
			@Override
			public void onLoggingImpression(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0,eventName + "_loggingimpression", false,null);	
			}
		});
		nativeAd.loadAd();
	}
	
	/**
	 * Passes through to the ad; only valid after initializeAd, since nativeAd is null before then.
	 */
	public boolean isAdLoaded(){
		return nativeAd.isAdLoaded();
	}
	
	public boolean isAdInvalidated(){
		return nativeAd.isAdInvalidated();
	}
	
	/**
	 * Releases the SDK ad; views already in Parent are not removed here.
	 */
	public void destroyAd(){
		nativeAd.destroy();
	}
	
	/**
	 * Measures with AT_MOST specs, so the result never exceeds Width by Height but can be smaller,
	 * and returns {width, height} in pixels. Example: a single line needing 500 px in a 300 by 100
	 * box wraps, giving a width of 300 and a height of at most 100.
	 */
	private int[] measureSize(TextView view,int Width,int Height){
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
		view.measure(widthMeasureSpec, heightMeasureSpec);
		return new int[] {view.getMeasuredWidth(),view.getMeasuredHeight()};
	}
}
