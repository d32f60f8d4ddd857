/*
 * Loads Google Mobile Ads native ads in the app-install and content formats, builds a view tree
 * for each ad styled from caller-supplied attribute lists, and raises B4A events. initializeAd
 * must run first: it sets the BA, the event prefix, the ad unit and the parent that loadAd and
 * every callback read, and loadAd dereferences ba at once. loadAd registers one listener per
 * format plus a shared AdListener, then sends one request. Each format listener builds a fresh ad
 * view inside the parent; it creates, registers, styles and places every asset view, binds the ad,
 * and raises its loaded event. measureSize supports optional shrink-to-content for text slots.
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
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * The ShortName annotation sets the type name that B4A code uses for this wrapper. The class's own
 * state is the four fields below, and each load builds new views rather than reusing those of an
 * earlier load.
 */
@BA.ShortName("ttsAdmob_NativeAdvancedAd")
public class admob_nativeadvanced extends ViewWrapper<NativeAdView> {

    /**
     * Lower-case event prefix. Every event name is this prefix plus a fixed lower-case suffix, so
     * EventName "MyAd" gives "myad_adfailedtoload" for a failure. Callbacks read it when they
     * fire, not when loadAd runs.
     */
    private String eventName;
    /**
     * Supplies the Android context for the AdLoader and for every created view, and dispatches
     * every event. loadAd reads ba.context on its first line, so calling loadAd before
     * initializeAd throws NullPointerException before any request is made.
     */
    private BA ba;
    /**
     * Ad unit passed to AdLoader.Builder. It is read when loadAd builds the loader, so a later
     * initializeAd call with another unit affects only later loads.
     */
    private String adUnitID;
    /**
     * Container for loaded ads. Each successful load adds one more full-size ad view to it, and
     * nothing in this class removes earlier ones. Two loads therefore leave two ad views stacked,
     * with the newer one drawn on top because it was added later.
     */
    private ViewGroup Parent;

    /**
     * Stores what loadAd needs. EventName is lower-cased with BA.cul, so every raised event is
     * that lower-case prefix plus a fixed suffix such as "_adloaded". A null EventName throws
     * here. Parent receives the ad view of each loaded ad, which holds its asset views.
     */
    public void initializeAd(BA ba, String EventName, String AdUnitID, ViewGroup parent) {
        // Lower-casing runs before any field is assigned, so a null EventName throws while the
        // fields from an earlier call are still in place. The locale comes from BA.cul rather than
        // the device default.
        eventName = EventName.toLowerCase(BA.cul);
        // The remaining fields are stored without checks. A null parent fails only when an ad
        // arrives and Parent.addView is called inside a callback.
        this.ba = ba;
        this.adUnitID = AdUnitID;
        Parent = parent;
    }


    /**
     * Builds one AdLoader for both app-install and content formats and starts a single request.
     * Each list holds one Object[] per slot: the install list is read at indices 0 to 10 and the
     * content list at 0 to 8. Entry 0 holds the AdChoices label text at [0]. Every later entry is
     * an attribute array read by the same indices: [0] a Boolean for whether to add the view to
     * the ad view; [1] to [4] the left, top, width and height passed to BALayout.LayoutParams; [5] to
     * [8] the left, top, right and bottom padding; [9] a background Drawable; [10] a background
     * color; [11] the text or star tint color; [12] the text size; [13] a Typeface; [14] gravity;
     * [15] a Boolean for single-line ellipsizing; [16] a maximum character count; [17] alpha; [18]
     * elevation; [19] a Boolean for shrink-to-content. Text arrays need at least 20 entries. [0],
     * [15] and [19] are unboxed without a null check, so they must be non-null Booleans.
     */
    public void loadAd(final List AppInstallAttr,final List ContentAttr) {
        // A new loader is built on every call and none is kept in a field, so each call is an
        // independent request and a second call does not cancel the first. The chained calls below
        // attach the two format listeners, the event listener and default options before build().
        AdLoader adLoader = new AdLoader.Builder(ba.context, adUnitID)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                                     // Runs when the SDK delivers an app-install ad and builds a
                                     // complete view tree from scratch. The attribute lists are
                                     // only read, because shrink works on clones. Slots run in a
                                     // fixed order: AdChoices, label, headline, body, price,
                                     // store, stars, call to action, media or image, icon.
                                     @Override
                                     public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                                         // The install-specific view type provides setPriceView,
                                         // setStoreView and setStarRatingView, which this handler
                                         // uses.
                                         NativeAppInstallAdView adView = new NativeAppInstallAdView(ba.context);
                                         // adView fills Parent, and the asset views go into
                                         // adLayout inside it, where the SDK tracks them.
                                         BALayout adLayout = new BALayout(ba.context);
                                         adView.addView(adLayout);
                                         // The ad view is attached to Parent before any slot is
                                         // read. If a later step throws, for example on a null
                                         // Boolean in an attribute array, Parent already holds a
                                         // partly built ad view.
                                         Parent.addView(adView, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                         // Only element [0] of entry 0, the label text, is read
                                         // from this array, and its other elements are ignored.
                                         Object[] adChoice = (Object[])AppInstallAttr.Get(0);
                                         // Slot 1 styles the AdChoices view. It reads [0] to [4],
                                         // [9], [10], [14], [17] and [18], so its array needs at
                                         // least 19 entries. Padding, text settings, the character
                                         // limit and shrink are not read for this view.
                                         Object[] Attr = (Object[])AppInstallAttr.Get(1);
                                         AdChoicesView adChoicesView = new AdChoicesView(ba.context);
                                         // Each view's tag equals its slot's list index, from 1
                                         // for AdChoices up to 10 for the icon. B4A code can
                                         // therefore find a slot's view in adLayout with
                                         // findViewWithTag and an Integer.
                                         adChoicesView.setTag(1);
                                         // The view is registered as the AdChoices container even
                                         // when [0] is false and it is never added to adLayout.
                                         adView.setAdChoicesView(adChoicesView);
                                         if (Attr[9] != null) {
                                             adChoicesView.setBackground((Drawable) Attr[9]);
                                         }
                                         // When both are set, the color is applied second and
                                         // replaces the drawable, because setBackgroundColor
                                         // installs a plain color background in place of a
                                         // non-color one. A rounded Drawable at [9] with a color
                                         // at [10] therefore shows only the flat color. The same
                                         // order holds in every slot.
                                         if (Attr[10] != null) {
                                             adChoicesView.setBackgroundColor((Integer) Attr[10]);
                                         }

                                         // Among the slots that show no text, only this one reads
                                         // gravity [14]. The stars, the call-to-action button, the
                                         // media or image view, the icon and the logo ignore it.
                                         if (Attr[14] != null) {
                                             adChoicesView.setGravity((Integer) Attr[14]);
                                         }

                                         if (Attr[17] != null) {
                                             // Alpha is taken from any number as a float, so 1
                                             // is fully opaque, 0 transparent and 0.5 half.
                                             // Values above 1 have the same effect as 1.
                                             adChoicesView.setAlpha(((Number)Attr[17]).floatValue());
                                         }


                                         // Elevation must be an Integer. Unlike alpha, any other
                                         // Number type fails the cast with ClassCastException. The
                                         // same Integer-only rule holds for colors, text size,
                                         // gravity, padding and bounds. The int widens to the
                                         // float setElevation takes, so 4 gives 4 pixels.
                                         if (Attr[18] != null) {
                                             adChoicesView.setElevation((Integer) Attr[18]);
                                         }
                                         // The AdChoices view is placed in adLayout with these
                                         // bounds, and the asset views added later sit above it.
                                         // If [0] is false, it is not attached.
                                         if ((Boolean)Attr[0]) {
                                             adLayout.addView(adChoicesView, new BALayout.LayoutParams((Integer) Attr[1], (Integer) Attr[2], (Integer) Attr[3], (Integer) Attr[4]));
                                         }

                                         // Slot 2 is a plain label built from the caller's own
                                         // text, not from the ad. It is never passed to an ad view
                                         // setter, only placed in adLayout, so it is not
                                         // registered as an asset.
                                         Object[] textAttr = (Object[])AppInstallAttr.Get(2);
                                         TextView adText = new TextView(ba.context);
                                         adText.setTag(2);
                                         // The label must be a String. When [16] is set its length
                                         // is read, so it must also be non-null; without [16], a
                                         // null label leaves the view empty.
                                         String labelText = (String)(adChoice[0]);
                                         // Truncation keeps the first [16] characters and appends
                                         // three dots, so the result can be up to three characters
                                         // longer than the limit. With a limit of 10, "Sponsored
                                         // content" (17 characters) becomes "Sponsored ..." (13),
                                         // while text of exactly 10 characters stays whole. A
                                         // limit of 0 shows only "...", and a negative limit makes
                                         // substring throw.
                                         if (textAttr[16]!=null&&(Integer)(textAttr[16])< labelText.length()){
                                             labelText = labelText.substring(0,(Integer)(textAttr[16]))+"...";
                                         }
                                         adText.setText(labelText);
                                         // Single-line ellipsizing cuts text at the view's width
                                         // and is separate from the character limit above. Both
                                         // can apply, so text already capped at [16] characters
                                         // may still end in an ellipsis drawn by the view.
                                         if ((Boolean)(textAttr[15])) {
                                             adText.setEllipsize(TextUtils.TruncateAt.END);
                                             adText.setSingleLine(true);
                                         }
                                         if (textAttr[9]!=null){
                                             adText.setBackground((Drawable)(textAttr[9]));
                                         }
                                         if (textAttr[10]!=null){
                                             adText.setBackgroundColor((Integer)(textAttr[10]));
                                         }

                                         // Colors are unboxed ARGB ints. A null [11] keeps the
                                         // theme's text color.
                                         if (textAttr[11]!=null){
                                             adText.setTextColor((Integer)(textAttr[11]));
                                         }
                                         if (textAttr[12]!=null){
                                             // setTextSize with a single number uses scaled
                                             // pixels, so 14 means 14sp and follows the user's
                                             // font-size setting.
                                             adText.setTextSize((Integer)(textAttr[12]));
                                         }
                                         if (textAttr[13]!=null){
                                             adText.setTypeface((Typeface)(textAttr[13]));
                                         }
                                         if (textAttr[14]!=null){
                                             adText.setGravity((Integer)(textAttr[14]));
                                         }
                                         if (textAttr[17]!=null){
                                             adText.setAlpha(((Number)textAttr[17]).floatValue());
                                         }
                                         if (textAttr[18]!=null){
                                             adText.setElevation((Integer)(textAttr[18]));
                                         }
                                         // Padding is all-or-nothing: if any of the four entries
                                         // is null, the view keeps its default padding, so setting
                                         // only [5] has no effect.
                                         if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                             adText.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                         }
                                         // Measures the view with its current text, padding and
                                         // typeface against the configured width and height as
                                         // upper bounds. Because of that, it must run after all
                                         // text styling. Any smaller measured value is written
                                         // into a copy of the caller's array at [3] or [4]. The
                                         // caller's array is shared across loads, so a later load
                                         // measures against the given size again. For example,
                                         // with a width of 300 and a measured width of 120, the
                                         // view is 120 wide and the caller's [3] stays 300.
                                         if ((Boolean)(textAttr[19])){
                                             textAttr = textAttr.clone();
                                             int[]mSize = measureSize(adText,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                             if (mSize[0]<(Integer)(textAttr[3])){
                                                 textAttr[3] = mSize[0];
                                             }
                                             if (mSize[1]<(Integer)(textAttr[4])){
                                                 textAttr[4] = mSize[1];
                                             }
                                         }
                                         // With [0] false the label is built and styled but never
                                         // attached. Because it is not registered either, nothing
                                         // keeps a reference to it after this handler returns.
                                         if ((Boolean)textAttr[0]) {
                                             adLayout.addView(adText, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                         }
                                         // Slot 3 is the headline. Each ad text slot from here on
                                         // repeats the label's steps, but takes its text from the
                                         // ad and registers the view before checking whether the
                                         // asset exists.
                                         textAttr = (Object[])AppInstallAttr.Get(3);
                                         TextView headLine = new TextView(ba.context);
                                         headLine.setTag(3);
                                         // The headline view is registered with the ad view even
                                         // when the asset is missing. In that case it is hidden
                                         // and never added to adLayout.
                                         adView.setHeadlineView(headLine);
                                         // A null asset means this ad did not supply it. The view
                                         // is set to GONE and none of its styling or placement
                                         // runs, including the shrink to its measured size.
                                         if (appInstallAd.getHeadline() != null) {
                                             String text = (String)appInstallAd.getHeadline();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             headLine.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 headLine.setEllipsize(TextUtils.TruncateAt.END);
                                                 headLine.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 headLine.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 headLine.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 headLine.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 headLine.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 headLine.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 headLine.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 headLine.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 headLine.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 headLine.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             // The clone is taken only when the headline exists,
                                             // so a hidden headline never runs the shrink step,
                                             // and the caller's slot-3 array is never changed.
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(headLine,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(headLine, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             headLine.setVisibility(View.GONE);
                                         }
                                         // Slot 4 is the body text and follows the headline's
                                         // steps: it is registered first, then styled, shrunk and
                                         // placed only when the ad supplies a body, and hidden
                                         // otherwise.
                                         textAttr = (Object[])AppInstallAttr.Get(4);
                                         TextView bodyText = new TextView(ba.context);
                                         bodyText.setTag(4);
                                         adView.setBodyView(bodyText);
                                         // A missing body sets the view to GONE without attaching
                                         // it, so [0] to [4] of slot 4 are never read in that
                                         // case.
                                         if (appInstallAd.getBody()!= null) {
                                             String text =(String)appInstallAd.getBody();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             bodyText.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 bodyText.setEllipsize(TextUtils.TruncateAt.END);
                                                 bodyText.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 bodyText.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 bodyText.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 bodyText.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 bodyText.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 bodyText.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 bodyText.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 bodyText.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 bodyText.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 bodyText.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             // Without [15] the body may wrap, and the measured
                                             // height then counts every wrapped line up to the cap
                                             // in [4]. With [15] set, the height is one line plus
                                             // padding.
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(bodyText,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(bodyText, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             bodyText.setVisibility(View.GONE);
                                         }
                                         // Slot 5 is the price, an asset only the install format
                                         // has. An ad without a price leaves the view hidden and
                                         // unattached.
                                         textAttr = (Object[])AppInstallAttr.Get(5);
                                         TextView price = new TextView(ba.context);
                                         price.setTag(5);
                                         // setPriceView runs before the null check, so the ad view
                                         // gets a price view from every install ad, including
                                         // those without a price.
                                         adView.setPriceView(price);
                                         if (appInstallAd.getPrice()!= null) {
                                             String text =(String)appInstallAd.getPrice();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             price.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 price.setEllipsize(TextUtils.TruncateAt.END);
                                                 price.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 price.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 price.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 price.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 price.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 price.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 price.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 price.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 price.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 price.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(price,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(price, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             price.setVisibility(View.GONE);
                                         }
                                         // Slot 6 is the store name and is handled like the price:
                                         // registered first, then styled, shrunk and placed only
                                         // if the ad has a value.
                                         textAttr = (Object[])AppInstallAttr.Get(6);

                                         TextView store = new TextView(ba.context);
                                         store.setTag(6);
                                         adView.setStoreView(store);
                                         if (appInstallAd.getStore()!= null) {
                                             String text =(String)appInstallAd.getStore();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             store.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 store.setEllipsize(TextUtils.TruncateAt.END);
                                                 store.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 store.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 store.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 store.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 store.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 store.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 store.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 store.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 store.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 store.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(store,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(store, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             store.setVisibility(View.GONE);
                                         }
                                         // Slot 7 is the star rating. It reads [0] to [11], [17]
                                         // and [18]. Text size, typeface, gravity, ellipsizing,
                                         // the character limit and shrink do not apply to the
                                         // RatingBar here, so [3] and [4] are always used as
                                         // given.
                                         textAttr = (Object[])AppInstallAttr.Get(7);
                                         // The bar uses the platform's small rating-bar style.
                                         RatingBar starRating = new RatingBar(ba.context, null, android.R.attr.ratingBarStyleSmall
                                         );
                                         starRating.setTag(7);
                                         // Indicator mode makes the bar display-only, so touches
                                         // cannot change the shown rating.
                                         starRating.setIsIndicator(
                                                 true);
                                         starRating.setNumStars(
                                                 5);
                                         // With five stars and half-star steps the bar's range is
                                         // 10 units, and setRating rounds the rating to the
                                         // nearest unit. A rating of 4.3 becomes 8.6 units, rounds
                                         // to 9 and shows 4.5 stars, while 4.2 shows 4.0.
                                         starRating.setStepSize(
                                                 0.5f);
                                         // Like the text slots, the rating view is registered
                                         // before the check and hidden when the ad has no rating.
                                         adView.setStarRatingView(
                                                 starRating);
                                         if (appInstallAd.getStarRating() != null) {
                                             // getStarRating returns a Double, and its float value
                                             // goes to setRating.
                                             starRating.setRating(appInstallAd.getStarRating().floatValue());
                                             if (textAttr[9]!=null){
                                                 starRating.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 starRating.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 // The progress drawable is cast to LayerDrawable.
                                                 // Only layers 1 and 2 get the color from [11], and
                                                 // layer 0 keeps its theme color.
                                                 LayerDrawable stars = (LayerDrawable)starRating.getProgressDrawable();
                                                 DrawableCompat.setTint(stars.getDrawable(2),(Integer)(textAttr[11]));
                                                 DrawableCompat.setTint(stars.getDrawable(1), (Integer)(textAttr[11]));

                                             }
                                             if (textAttr[17]!=null){
                                                 starRating.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 starRating.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 starRating.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[0])) {
                                                 adLayout.addView(starRating, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }

                                         } else {
                                             starRating.setVisibility(View.GONE);
                                         }


                                         // Slot 8 is the call to action, shown on a Button.
                                         // Gravity [14] and shrink [19] are never read for it, so
                                         // the button keeps its default text alignment and is
                                         // placed at [3] by [4] as given.
                                         textAttr = (Object[])AppInstallAttr.Get(8);

                                         Button callToActionView = new Button(ba.context);
                                         callToActionView.setTag(8);
                                         // The button is registered as the call-to-action view
                                         // before the check, so the ad view holds it even when the
                                         // ad has no call to action and it stays hidden.
                                         adView.setCallToActionView(callToActionView);
                                         if (appInstallAd.getCallToAction()!= null ) {
                                             String text =(String)appInstallAd.getCallToAction();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             // The same character limit as the text slots applies,
                                             // so "INSTALL NOW" with a limit of 7 shows
                                             // "INSTALL...".
                                             callToActionView.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 callToActionView.setEllipsize(TextUtils.TruncateAt.END);
                                                 callToActionView.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 // A Drawable here replaces the button's default
                                                 // background, and a color in [10] then replaces that
                                                 // in turn.
                                                 callToActionView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 callToActionView.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 callToActionView.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 callToActionView.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 callToActionView.setTypeface((Typeface)(textAttr[13]));
                                             }

                                             if (textAttr[17]!=null){
                                                 callToActionView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 callToActionView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 callToActionView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(callToActionView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }

                                         } else {
                                             callToActionView.setVisibility(View.GONE);
                                         }

                                         // Slot 9 holds the main media. The video controller is
                                         // fetched for every ad, and its hasVideoContent answer
                                         // decides which view is built. The same array styles
                                         // whichever view results.
                                         textAttr = (Object[])AppInstallAttr.Get(9);
                                         // Video ads get a MediaView, all others show the first image.
                                         VideoController vc = appInstallAd.getVideoController();
                                         // The callback only calls the base onVideoEnd, so the end
                                         // of a video raises no B4A event.
                                         vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                             @Override
                                             public void onVideoEnd() {
                                                 super.onVideoEnd();
                                             }
                                         });
                                         // Both branches tag their view 9, so finding slot 9 by
                                         // tag returns a MediaView for a video ad and an ImageView
                                         // for any other ad.
                                         if (vc.hasVideoContent()) {
                                             MediaView mediaView = new MediaView(ba.context);
                                             mediaView.setTag(9);
                                             // The MediaView is registered with setMediaView. This
                                             // handler sets no content on it.
                                             adView.setMediaView(mediaView);
                                             // Media and image views read only [0] to [10], [17]
                                             // and [18]. Text settings, the character limit and
                                             // shrink do not apply.
                                             if (textAttr[9]!=null){
                                                 mediaView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 mediaView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 mediaView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 mediaView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 mediaView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(mediaView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             // The image fallback is registered with setImageView,
                                             // not setMediaView, so an install ad has either a
                                             // media view or an image view registered, never both.
                                             ImageView mainImageView = new ImageView(ba.context);
                                             mainImageView.setTag(9);
                                             adView.setImageView(mainImageView);
                                             // Only the first image is shown. An empty list leaves
                                             // the view without a drawable, but it is still styled
                                             // and, when [0] is true, placed.
                                             java.util.List<NativeAd.Image> images = appInstallAd.getImages();
                                             if (images.size() > 0) {
                                                 mainImageView.setImageDrawable(images.get(0).getDrawable());
                                             }
                                             if (textAttr[9]!=null){
                                                 mainImageView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 mainImageView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 mainImageView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 mainImageView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 mainImageView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(mainImageView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         }

                                         textAttr = (Object[])AppInstallAttr.Get(10);


                                         // Slot 10 is the icon, with three outcomes. A video ad
                                         // with no icon hides it. An ad with an icon shows the
                                         // icon. An ad with no icon and no video reuses the first
                                         // main image, so the icon shows the same picture as slot
                                         // 9.
                                         ImageView iconView = new ImageView(ba.context);
                                         iconView.setTag(10);
                                         // The icon view is registered in all three cases,
                                         // including the hidden one.
                                         adView.setIconView(iconView);
                                         // Unlike the logo in the content handler, a hidden icon
                                         // is never added to adLayout, because the add step sits
                                         // inside the else branch.
                                         if (appInstallAd.getIcon() == null && vc.hasVideoContent()) {
                                             iconView.setVisibility(View.GONE);
                                         } else {
                                             if (appInstallAd.getIcon() != null) {
                                                 iconView.setImageDrawable(appInstallAd.getIcon().getDrawable());
                                             } else if (appInstallAd.getIcon() == null) {
                                                 java.util.List<NativeAd.Image> images = appInstallAd.getImages();
                                                 if (images.size() > 0) {
                                                     iconView.setImageDrawable(images.get(0).getDrawable());
                                                 }

                                             }
                                             if (textAttr[9]!=null){
                                                 iconView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 iconView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 iconView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 iconView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 iconView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(iconView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }

                                         }

                                         // Binding comes after every asset view above has been
                                         // registered, so the ad is bound only once its views are
                                         // in place.
                                         adView.setNativeAd(appInstallAd);
                                         // The sender is this anonymous listener and there are no
                                         // arguments. The event fires only after the tree is built
                                         // and bound, so a handler named prefix plus
                                         // "_appinstalladloaded" can find the views in Parent by
                                         // tag. An initializeAd call between loadAd and this
                                         // callback changes the prefix used.
                                         ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_appinstalladloaded", false, null);
                                     }
                                 }
                ).

                forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                                     // Runs when the SDK delivers a content ad and follows the
                                     // install handler for AdChoices, label, headline, body and
                                     // call to action. The differences are an advertiser slot, no
                                     // price, store or stars, and a logo in place of the icon.
                                     // Content slots use list indices 0 to 8.
                                     @Override
                                     public void onContentAdLoaded(NativeContentAd contentAd) {
                                         // The content-format view type provides setAdvertiserView
                                         // and setLogoView, which this handler uses below.
                                         NativeContentAdView adView = new NativeContentAdView(ba.context);
                                         BALayout adLayout = new BALayout(ba.context);
                                         adView.addView(adLayout);
                                         // As in the install handler, the new ad view fills Parent
                                         // and is attached before any slot is read.
                                         Parent.addView(adView, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                         // Content ads read their own list, so the two formats can
                                         // be styled differently. Entry 0 again supplies only the
                                         // label text.
                                         Object[] adChoice = (Object[])ContentAttr.Get(0);
                                         Object[] Attr = (Object[])ContentAttr.Get(1);
                                         AdChoicesView adChoicesView = new AdChoicesView(ba.context);
                                         adChoicesView.setTag(1);
                                         adView.setAdChoicesView(adChoicesView);
                                         if (Attr[9] != null) {
                                             adChoicesView.setBackground((Drawable) Attr[9]);
                                         }
                                         if (Attr[10] != null) {
                                             adChoicesView.setBackgroundColor((Integer) Attr[10]);
                                         }

                                         if (Attr[14] != null) {
                                             adChoicesView.setGravity((Integer) Attr[14]);
                                         }

                                         if (Attr[17] != null) {
                                             adChoicesView.setAlpha(((Number)Attr[17]).floatValue());
                                         }


                                         if (Attr[18] != null) {
                                             adChoicesView.setElevation((Integer) Attr[18]);
                                         }
                                         // Same placing as in the install handler.
                                         if ((Boolean)Attr[0]) {
                                             adLayout.addView(adChoicesView, new BALayout.LayoutParams((Integer) Attr[1], (Integer) Attr[2], (Integer) Attr[3], (Integer) Attr[4]));
                                         }

                                         // Slot 2, the label, uses the caller's text and, as in
                                         // the install handler, is placed but never registered
                                         // with the ad view.
                                         Object[] textAttr = (Object[])ContentAttr.Get(2);
                                         TextView adText = new TextView(ba.context);
                                        adText.setTag(2);
                                         String labelText = (String)adChoice[0];
                                         if (textAttr[16]!=null&&(Integer)(textAttr[16])< labelText.length()){
                                             labelText = labelText.substring(0,(Integer)(textAttr[16]))+"...";
                                         }
                                         adText.setText(labelText);
                                         if ((Boolean)(textAttr[15])) {
                                             adText.setEllipsize(TextUtils.TruncateAt.END);
                                             adText.setSingleLine(true);
                                         }
                                         if (textAttr[9]!=null){
                                             adText.setBackground((Drawable)(textAttr[9]));
                                         }
                                         if (textAttr[10]!=null){
                                             adText.setBackgroundColor((Integer)(textAttr[10]));
                                         }

                                         if (textAttr[11]!=null){
                                             adText.setTextColor((Integer)(textAttr[11]));
                                         }
                                         if (textAttr[12]!=null){
                                             adText.setTextSize((Integer)(textAttr[12]));
                                         }
                                         if (textAttr[13]!=null){
                                             adText.setTypeface((Typeface)(textAttr[13]));
                                         }
                                         if (textAttr[14]!=null){
                                             adText.setGravity((Integer)(textAttr[14]));
                                         }
                                         if (textAttr[17]!=null){
                                             adText.setAlpha(((Number)textAttr[17]).floatValue());
                                         }
                                         if (textAttr[18]!=null){
                                             adText.setElevation((Integer)(textAttr[18]));
                                         }
                                         if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                             adText.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                         }
                                         if ((Boolean)(textAttr[19])){
                                             textAttr = textAttr.clone();
                                             int[]mSize = measureSize(adText,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                             if (mSize[0]<(Integer)(textAttr[3])){
                                                 textAttr[3] = mSize[0];
                                             }
                                             if (mSize[1]<(Integer)(textAttr[4])){
                                                 textAttr[4] = mSize[1];
                                             }
                                         }
                                         if ((Boolean)textAttr[0]) {
                                             adLayout.addView(adText, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                         }
                                         // Slots 3 and 4, headline and body, repeat the install
                                         // steps unchanged but read their arrays from the content
                                         // list.
                                         textAttr = (Object[])ContentAttr.Get(3);
                                         TextView headLine = new TextView(ba.context);
                                         headLine.setTag(3);
                                         // The headline view is registered before its null check,
                                         // just as in the install handler.
                                         adView.setHeadlineView(headLine);
                                         if (contentAd.getHeadline() != null) {
                                             String text = (String)contentAd.getHeadline();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             headLine.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 headLine.setEllipsize(TextUtils.TruncateAt.END);
                                                 headLine.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 headLine.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 headLine.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 headLine.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 headLine.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 headLine.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 headLine.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 headLine.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 headLine.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 headLine.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(headLine,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(headLine, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             headLine.setVisibility(View.GONE);
                                         }
                                         textAttr = (Object[])ContentAttr.Get(4);
                                         TextView bodyText = new TextView(ba.context);
                                         bodyText.setTag(4);
                                         adView.setBodyView(bodyText);
                                         // A content ad without a body hides slot 4 and never
                                         // attaches it, so that slot's bounds are not read.
                                         if (contentAd.getBody()!= null) {
                                             String text =(String)contentAd.getBody();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             bodyText.setText(text);

                                             if ((Boolean)(textAttr[15])) {
                                                 bodyText.setEllipsize(TextUtils.TruncateAt.END);
                                                 bodyText.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 bodyText.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 bodyText.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 bodyText.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 bodyText.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 bodyText.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 bodyText.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 bodyText.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 bodyText.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 bodyText.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(bodyText,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(bodyText, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             bodyText.setVisibility(View.GONE);
                                         }


                                         // Slot 5 is the advertiser name, which content ads carry
                                         // where install ads have a price. It is styled, shrunk
                                         // and placed like the headline.
                                         textAttr = (Object[])ContentAttr.Get(5);
                                         TextView Advertiser = new TextView(ba.context);
                                        Advertiser.setTag(5);
                                         // Registered as the advertiser asset before the check,
                                         // and hidden if the ad has no advertiser.
                                         adView.setAdvertiserView(Advertiser);
                                         if (contentAd.getAdvertiser() != null) {
                                             String text = (String)contentAd.getAdvertiser();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             Advertiser.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 Advertiser.setEllipsize(TextUtils.TruncateAt.END);
                                                 Advertiser.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 Advertiser.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 Advertiser.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 Advertiser.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 Advertiser.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 Advertiser.setTypeface((Typeface)(textAttr[13]));
                                             }
                                             if (textAttr[14]!=null){
                                                 Advertiser.setGravity((Integer)(textAttr[14]));
                                             }
                                             if (textAttr[17]!=null){
                                                 Advertiser.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 Advertiser.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 Advertiser.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)(textAttr[19])){
                                                 textAttr = textAttr.clone();
                                                 int[]mSize = measureSize(Advertiser,(Integer)(textAttr[3]),(Integer)(textAttr[4]));
                                                 if (mSize[0]<(Integer)(textAttr[3])){
                                                     textAttr[3] = mSize[0];
                                                 }
                                                 if (mSize[1]<(Integer)(textAttr[4])){
                                                     textAttr[4] = mSize[1];
                                                 }
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(Advertiser, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             Advertiser.setVisibility(View.GONE);
                                         }


                                         // Slot 6 is the call to action, tagged 6 to match its
                                         // list index here. As in the install handler, gravity and
                                         // shrink are not read for the button.
                                         textAttr = (Object[])ContentAttr.Get(6);

                                         Button callToActionView = new Button(ba.context);
                                         callToActionView.setTag(6);
                                         adView.setCallToActionView(callToActionView);
                                         if (contentAd.getCallToAction()!= null ) {
                                             String text = (String)contentAd.getCallToAction();
                                             if (textAttr[16]!=null&&(Integer)(textAttr[16])< text.length()){
                                                 text = text.substring(0,(Integer)(textAttr[16]))+"...";
                                             }
                                             callToActionView.setText(text);
                                             if ((Boolean)(textAttr[15])) {
                                                 callToActionView.setEllipsize(TextUtils.TruncateAt.END);
                                                 callToActionView.setSingleLine(true);
                                             }
                                             if (textAttr[9]!=null){
                                                 callToActionView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 callToActionView.setBackgroundColor((Integer)(textAttr[10]));
                                             }

                                             if (textAttr[11]!=null){
                                                 callToActionView.setTextColor((Integer)(textAttr[11]));
                                             }
                                             if (textAttr[12]!=null){
                                                 callToActionView.setTextSize((Integer)(textAttr[12]));
                                             }
                                             if (textAttr[13]!=null){
                                                 callToActionView.setTypeface((Typeface)(textAttr[13]));
                                             }

                                             if (textAttr[17]!=null){
                                                 callToActionView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 callToActionView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 callToActionView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(callToActionView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                         } else {
                                             callToActionView.setVisibility(View.GONE);
                                         }

                                         // Slot 7 holds the media. As in the install handler, the
                                         // video controller picks the view type, and both branches
                                         // tag their view 7.
                                         textAttr = (Object[])ContentAttr.Get(7);
                                         // Video ads get a MediaView, all others show the first image.
                                         VideoController vc = contentAd.getVideoController();
                                         // Again the callback only calls the base method, so no
                                         // event follows the end of a video.
                                         vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                             @Override
                                             public void onVideoEnd() {
                                                 super.onVideoEnd();
                                             }
                                         });
                                         if (vc.hasVideoContent()) {
                                             MediaView mediaView = new MediaView(ba.context);
                                             // Unlike the install handler, the media view is added
                                             // to adLayout before its tag, registration and styling
                                             // are applied. It is placed with the unmodified [3]
                                             // and [4] because no shrink step applies here.
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(mediaView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }

                                             mediaView.setTag(7);
                                             // Registration after placement still happens before
                                             // setNativeAd runs at the end of this handler.
                                             adView.setMediaView(mediaView);
                                             if (textAttr[9]!=null){
                                                 mediaView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 mediaView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 mediaView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 mediaView.setElevation((Integer)(textAttr[18]));
                                             }
                                             // Padding set after the view is attached still takes
                                             // effect, because setPadding requests a new layout.
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 mediaView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }

                                         } else {
                                             // The image fallback is added to adLayout before it is
                                             // configured, as in the video branch. An ad with no
                                             // images leaves it empty.
                                             ImageView mainImageView = new ImageView(ba.context);
                                             if ((Boolean)textAttr[0]) {
                                                 adLayout.addView(mainImageView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                             }
                                             // The tag and registration come after placement, so
                                             // the view is already in adLayout when it is tagged.
                                             mainImageView.setTag(7);
                                             adView.setImageView(mainImageView);
                                             java.util.List<NativeAd.Image> images = contentAd.getImages();
                                             if (images.size() > 0) {
                                                 mainImageView.setImageDrawable(images.get(0).getDrawable());
                                             }

                                             if (textAttr[9]!=null){
                                                 mainImageView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 mainImageView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 mainImageView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 mainImageView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 mainImageView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }

                                         }



                                         // Slot 8 is the logo. Its outcomes mirror the install
                                         // icon: hidden for a video ad with no logo, the logo when
                                         // the ad has one, and otherwise the first main image.
                                         textAttr = (Object[])ContentAttr.Get(8);


                                         ImageView logoView = new ImageView(ba.context);
                                         // The logo view is added to adLayout before the check
                                         // below. When it is hidden with GONE, it stays attached
                                         // but takes no space.
                                         if ((Boolean)textAttr[0]) {
                                             adLayout.addView(logoView, new BALayout.LayoutParams((Integer) textAttr[1], (Integer) textAttr[2], (Integer) textAttr[3], (Integer) textAttr[4]));
                                         }

                                         logoView.setTag(8);
                                         // The logo view is registered in every case, including
                                         // when it ends up hidden.
                                         adView.setLogoView(logoView);
                                         if (contentAd.getLogo() == null && vc.hasVideoContent()) {
                                             logoView.setVisibility(View.GONE);
                                         } else {
                                             if (contentAd.getLogo() != null) {
                                                 logoView.setImageDrawable(contentAd.getLogo().getDrawable());
                                             } else if (contentAd.getLogo() == null) {
                                                 // With no logo and no video, the logo shows
                                                 // images.get(0), the same picture as the slot-7
                                                 // image view. An empty list leaves the logo blank
                                                 // but still attached when [0] is true.
                                                 java.util.List<NativeAd.Image> images = contentAd.getImages();
                                                 if (images.size() > 0) {
                                                     logoView.setImageDrawable(images.get(0).getDrawable());
                                                 }

                                             }
                                             if (textAttr[9]!=null){
                                                 logoView.setBackground((Drawable)(textAttr[9]));
                                             }
                                             if (textAttr[10]!=null){
                                                 logoView.setBackgroundColor((Integer)(textAttr[10]));
                                             }


                                             if (textAttr[17]!=null){
                                                 logoView.setAlpha(((Number)textAttr[17]).floatValue());
                                             }
                                             if (textAttr[18]!=null){
                                                 logoView.setElevation((Integer)(textAttr[18]));
                                             }
                                             if (textAttr[5]!=null&&textAttr[6]!=null&&textAttr[7]!=null&&textAttr[8]!=null){
                                                 logoView.setPadding((Integer)(textAttr[5]),(Integer)(textAttr[6]),(Integer)(textAttr[7]),(Integer)(textAttr[8]));
                                             }

                                         }

                                         // As in the install handler, binding follows every setter
                                         // above.
                                         adView.setNativeAd(contentAd);
                                         // The event name ends in "_contentadloaded", so B4A code
                                         // can tell the two formats apart by which event fires.
                                         // The sender is again the anonymous listener.
                                         ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_contentadloaded", false, null);
                                     }
                                 }
                ).

                withAdListener(new AdListener() {
                                   // This listener is shared by both formats and turns SDK
                                   // lifecycle calls into B4A events. Each handler reads eventName
                                   // when it fires and passes this listener as the sender.
                                   @Override
                                   public void onAdFailedToLoad(int errorCode) {

                                       // Names for codes 0 to 3, in the order of the AdRequest
                                       // ERROR_CODE constants, so each array index equals its
                                       // code.
                                       String[] errorString = {
                                               "ERROR_CODE_INTERNAL_ERROR",
                                               "ERROR_CODE_INVALID_REQUEST",
                                               "ERROR_CODE_NETWORK_ERROR",
                                               "ERROR_CODE_NO_FILL"
                                       };
                                       String curError;
                                       // Codes outside 0 to 3 fall back to their decimal text, so
                                       // 3 gives "ERROR_CODE_NO_FILL" while 5 gives "5" and -1
                                       // gives "-1". The bounds check keeps any code from indexing
                                       // past the array.
                                       if (errorCode >= 0 && errorCode < errorString.length) {
                                           curError = errorString[errorCode];
                                       } else {
                                           curError = String.valueOf(errorCode);
                                       }
                                       // The failure event is the only one with an argument: a
                                       // single String holding the name or number worked out
                                       // above.
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adfailedtoload", false, new Object[]{
                                                       curError
                                               }
                                       );
                                   }

                                   @Override
                                   public void onAdLoaded() {
                                       // Carries no arguments. The format-specific loaded events
                                       // are raised separately by the format listeners.
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adloaded", false, null);
                                   }

                                   // Each remaining callback maps one SDK call to one event
                                   // without arguments: closed, left application, opened and
                                   // clicked.
                                   @Override
                                   public void onAdClosed() {
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclosed", false, null);
                                   }

                                   @Override
                                   public void onAdLeftApplication() {
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adleftapplication", false, null);
                                   }

                                   @Override
                                   public void onAdOpened() {
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adopened", false, null);
                                   }

                                   @Override
                                   public void onAdClicked() {
                                       ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclicked", false, null);
                                   }
                               }
                ).

                withNativeAdOptions(new NativeAdOptions.Builder().build()).

                build();

        // The request carries no targeting. loadAd returns at once and results arrive later
        // through the listeners, which is why everything they need is held in fields.
        adLoader.loadAd(new AdRequest.Builder().

                build());
    }
    /**
     * Measures a text view with both sizes as upper limits and returns {width, height} in pixels.
     * A view that needs less than a limit reports its natural size, and one that needs more
     * reports the limit: with a width limit of 300, a view wanting 120 reports 120 and one wanting
     * 420 reports 300. It is called only for TextViews.
     */
    private int[] measureSize(TextView view,int width,int height){
        int widthMeasureSpec =View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.AT_MOST);
        int heightMeasureSpec =View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.AT_MOST);
        // The view is not attached yet, so only these two specs constrain it. The measured size is
        // just an input for the bounds; layout measures the view again after it is added.
        view.measure(widthMeasureSpec,heightMeasureSpec);
        return new int[]{view.getMeasuredWidth(),view.getMeasuredHeight()};
    }
}
