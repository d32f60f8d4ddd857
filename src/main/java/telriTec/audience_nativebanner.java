/*
 * Shows a native banner ad from the com.facebook.ads SDK inside a B4A panel and reports its
 * lifecycle back as B4A events. initializeAd has to run first: it creates the ad and nests an
 * empty panel, Parent, inside a NativeAdLayout that it adds to the caller's panel. loadAd then
 * installs a listener and starts loading. When the current ad loads, the listener clears Parent
 * and fills it in one of three ways: a 100 or 120 dp template view, the same template styled from
 * an attribute array, or separate views built from per-element attribute arrays and registered for
 * clicks. Each callback raises an event named by the lowercased event prefix plus a fixed suffix.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;

/**
 * Sets the name under which B4A code sees this type.
 */
@BA.ShortName("ttsAudience_NativeBannerAd")

public class audience_nativebanner extends AbsObjectWrapper<NativeBannerAd> {

    /**
     * Used for the context that builds every view and for raising events. It is set only by
     * initializeAd, so any other call made before it fails.
     */
    private BA ba;
    /**
     * Values for loadAd's adsize: 0 renders the 100 dp template, 1 the 120 dp template, and 2 the
     * customized layout built from the attribute list.
     */
    public static int TemplateAd_HEIGHT_100 = 0;
    public static int TemplateAd_HEIGHT_120 = 1;
    public static int CustomizedAd = 2;
    /**
     * Never initialized in this class, so IsInitialized is false for it. Passing it as viewAttr
     * together with adsize 0 or 1 picks the unstyled template.
     */
    public static List Ad_noAttribute = new List();
    /**
     * Every ad view goes into this panel. It is created in initializeAd and emptied at the start
     * of each load, so views from an earlier ad never pile up.
     */
    private ViewGroup Parent;
    /**
     * Static, so it is shared by all instances and overwritten by each initializeAd. It turns dp
     * heights into pixels: at density 2.0 the 100 dp template gets 200 px.
     */
    private static float density;
    /**
     * Holds Parent. The AdOptionsView in the customized branch is constructed with this layout.
     */
    NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    /**
     * Lowercased prefix for every event name this class raises.
     */
    private String eventName;
    /**
     * Last template view rendered. The customized branch never sets it.
     */
    private View adView;

    /**
     * Builds the view chain objPanel → nativeAdLayout → Parent and creates the ad for PlacementID.
     * Calling it again creates a new ad and adds another layout to objPanel.
     */
    public void initializeAd(BA ba, String EventName, String PlacementID, ViewGroup objPanel) {
        // Lowercasing with BA.cul keeps the prefix consistent with the lowercase suffixes appended
        // below, such as "_adloaded".
        eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        density = ba.context.getResources().getDisplayMetrics().density;
        nativeBannerAd = new NativeBannerAd(ba.context, PlacementID);
        // Makes the SDK ad the object this wrapper exposes.
        setObject(nativeBannerAd);

        PanelWrapper emptyPanel = new PanelWrapper();
        emptyPanel.Initialize(ba, "");
        Parent = emptyPanel.getObject();
        nativeAdLayout = new NativeAdLayout(ba.context);//need to use this for AdOptionsView
        nativeAdLayout.addView(Parent);
        objPanel.addView(nativeAdLayout);
    }

    /**
     * The branch is chosen by adsize and viewAttr. Uninitialized viewAttr with adsize 0 or 1 gives
     * the plain template. Initialized viewAttr with 0 or 1 gives a styled template. Initialized
     * viewAttr with 2 gives the customized views. Any other combination, such as adsize 3 or
     * uninitialized viewAttr with 2, adds no views, but "_adloaded" is still raised.
     */
    public void loadAd(final int adsize, final List viewAttr) {

        // Setting the listener on every call replaces the previous one, so each load uses the
        // adsize and viewAttr of its own call.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Every event is raised with the listener as sender and, unless noted, no
                // parameters.
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_mediadownloaded", false, null);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // The SDK's error message is passed as the event's only parameter.
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_error", false, new Object[]{error.getErrorMessage()});
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad other than the one currently held, and any that
                // arrive once the field is null.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // A reload replaces the views of the ad shown before.
                Parent.removeAllViews();

                // With a negative adsize neither inner branch matches, so Parent is left empty.
                if (!viewAttr.IsInitialized() && adsize < 2) {
                    if (adsize == 0) {
                        adView = NativeBannerAdView.render(ba.context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                        // The height is truncated to whole pixels: 100 dp at density 2.625 gives
                        // 262.5, stored as 262. The width is whatever Parent reports at load time.
                        Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int) (100 * density)));
                    } else if (adsize == 1) {
                        adView = NativeBannerAdView.render(ba.context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int) (120 * density)));
                    }
                } else if (viewAttr.IsInitialized() && adsize < 2) {
                    //for template Ad with view attributes
                    // Only the first list element is read here. Its indices are: 0 background
                    // colour, 1 title colour, 2 button colour, 3 button border colour, 4 button
                    // text colour, 5 Typeface, 6 autoplay, 7 autoplay on mobile. A null entry
                    // leaves the template default.
                    Object[] Attr = (Object[]) viewAttr.Get(0);
                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes();
                    if (Attr[0] != null) {
                        // The unboxing casts need an Integer for colours and a Boolean for the
                        // autoplay flags. Any other boxed type throws ClassCastException inside
                        // the callback.
                        viewAttributes.setBackgroundColor((int) Attr[0]);
                    }
                    if (Attr[1] != null) {
                        viewAttributes.setTitleTextColor((int) Attr[1]);
                    }
                    if (Attr[2] != null) {
                        viewAttributes.setButtonColor((int) Attr[2]);
                    }
                    if (Attr[3] != null) {
                        viewAttributes.setButtonBorderColor((int) Attr[3]);
                    }
                    if (Attr[4] != null) {
                        viewAttributes.setButtonTextColor((int) Attr[4]);
                    }
                    if (Attr[5] != null) {
                        viewAttributes.setTypeface((Typeface) Attr[5]);
                    }
                    if (Attr[6] != null) {
                        viewAttributes.setAutoplay((boolean) Attr[6]);
                    }
                    if (Attr[7] != null) {
                        viewAttributes.setAutoplayOnMobile((boolean) Attr[7]);
                    }

                    // The attributes are applied only through render. If adsize is neither 0 nor
                    // 1, they are built but nothing is shown.
                    if (adsize == 0) {
                        adView = NativeBannerAdView.render(ba.context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                        Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int) (100 * density)));
                    } else if (adsize == 1) {
                        adView = NativeBannerAdView.render(ba.context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120, viewAttributes);
                        Parent.addView(adView, new BALayout.LayoutParams(Parent.getLeft(), Parent.getTop(), Parent.getWidth(), (int) (120 * density)));
                    }
                } else if (viewAttr.IsInitialized() && adsize == 2) {
                    //for customized Ad
                    nativeBannerAd.unregisterView();
                    //Disclaimer/AdOptions
                    AdOptionsView adOptionsView = new AdOptionsView(ba.context, nativeBannerAd, nativeAdLayout);
                    // Read by position. Element 0 is the options view, whose array holds [visible,
                    // left, top, width, height]. Elements 1 to 8 are title, icon, social context,
                    // sponsored label, button, headline, ad label and body, in that order. The
                    // list must hold all nine elements or Get throws.
                    Object[] Attr = (Object[]) viewAttr.Get(0);
                    // Index 0 is unboxed without a null check, so it must be a non-null Boolean.
                    // This holds for index 0 in every element array below.
                    if ((boolean) Attr[0]) {
                        Parent.addView(adOptionsView, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdTitle
                    Attr = (Object[]) viewAttr.Get(1);
                    TextView adTitle = new TextView(ba.context);
                    String text = nativeBannerAd.getAdvertiserName();
                    // Cuts the text by character count: with a limit of 10, a 14-character name
                    // becomes its first 10 characters plus "...", 13 in all. Text no longer than
                    // the limit is left untouched. The limit must not be negative, or substring
                    // throws.
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adTitle.setText(text);
                    // Independent of the character limit. It keeps the text on one line and
                    // ellipsizes at the end whatever width it gets.
                    if ((boolean) Attr[15]) {
                        adTitle.setEllipsize(TextUtils.TruncateAt.END);
                        adTitle.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adTitle.setBackground((Drawable) Attr[9]);
                    }
                    // Runs after the Drawable, so when both 9 and 10 are given the colour takes
                    // over the background.
                    if (Attr[10] != null) {
                        adTitle.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adTitle.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        // The integer size goes to the float overload, which TextView reads in sp.
                        adTitle.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adTitle.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adTitle.setGravity((int) Attr[14]);
                    }
                    // Alpha is read as any number, so fractional values such as 0.5 reach setAlpha.
                    if (Attr[17] != null) {
                        adTitle.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adTitle.setElevation((int) Attr[18]);
                    }
                    // Padding applies only when all four sides are given. Otherwise the view keeps
                    // its default padding.
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adTitle.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    // Shrink-to-fit measures the text within the given width and height and only
                    // ever lowers them. The smaller size is written into a copy of the caller's
                    // array, so a later load with the same list starts from the given bounds.
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        // All text, padding and style are set before this point, so the
                        // measurement includes them. Moving this step earlier would size the view
                        // for unstyled text. With bounds 300×100 and text measuring 180×40, the
                        // view is added at 180×40.
                        int[] size = measureSize(adTitle, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    // A view with a false visible flag is still created and filled. The title,
                    // icon, body and button are registered as clickable even when they are not
                    // added here.
                    if ((boolean) Attr[0]) {
                        Parent.addView(adTitle, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdIcon
                    AdIconView adIcon = new AdIconView(ba.context);
                    // The icon array reads only background, gravity, alpha, elevation, padding and
                    // layout. It has no text and no shrink-to-fit step.
                    Attr = (Object[]) viewAttr.Get(2);
                    if (Attr[9] != null) {
                        adIcon.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adIcon.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[14] != null) {
                        adIcon.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adIcon.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adIcon.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adIcon.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adIcon, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdSocialContext
                    Attr = (Object[]) viewAttr.Get(3);
                    // Same handling as the title, applied to the social context text.
                    TextView adSocial = new TextView(ba.context);
                    text = nativeBannerAd.getAdSocialContext();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adSocial.setText(text);
                    if ((boolean) Attr[15]) {
                        adSocial.setEllipsize(TextUtils.TruncateAt.END);
                        adSocial.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adSocial.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adSocial.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adSocial.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adSocial.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adSocial.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adSocial.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adSocial.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adSocial.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adSocial.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        int[] size = measureSize(adSocial, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adSocial, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdSponsoredLabel
                    Attr = (Object[]) viewAttr.Get(4);
                    // Same handling as the title, applied to the sponsored label text.
                    TextView adSponLabel = new TextView(ba.context);
                    text = nativeBannerAd.getSponsoredTranslation();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adSponLabel.setText(text);
                    if ((boolean) Attr[15]) {
                        adSponLabel.setEllipsize(TextUtils.TruncateAt.END);
                        adSponLabel.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adSponLabel.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adSponLabel.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adSponLabel.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adSponLabel.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adSponLabel.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adSponLabel.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adSponLabel.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adSponLabel.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adSponLabel.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        int[] size = measureSize(adSponLabel, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adSponLabel, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdButton
                    Attr = (Object[]) viewAttr.Get(5);
                    // The button runs the same text steps as the title but has no shrink-to-fit
                    // step, so its index 19 is never read.
                    Button adButton = new Button(ba.context);
                    text = nativeBannerAd.getAdCallToAction();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adButton.setText(text);
                    if ((boolean) Attr[15]) {
                        adButton.setEllipsize(TextUtils.TruncateAt.END);
                        adButton.setSingleLine(true);
                    }
                    // INVISIBLE keeps the button's space in Parent when the ad has no call to
                    // action, so the other views do not shift.
                    adButton.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    if (Attr[9] != null) {
                        adButton.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adButton.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adButton.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adButton.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adButton.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adButton.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adButton.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adButton.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adButton.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adButton, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdHeadline
                    Attr = (Object[]) viewAttr.Get(6);
                    // Same handling as the title, applied to the headline text.
                    TextView adheadline = new TextView(ba.context);
                    text = nativeBannerAd.getAdHeadline();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adheadline.setText(text);
                    if ((boolean) Attr[15]) {
                        adheadline.setEllipsize(TextUtils.TruncateAt.END);
                        adheadline.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adheadline.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adheadline.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adheadline.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adheadline.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adheadline.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adheadline.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adheadline.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adheadline.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adheadline.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        int[] size = measureSize(adheadline, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adheadline, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdLabel
                    Attr = (Object[]) viewAttr.Get(7);
                    // Same handling as the title, applied to the ad label text.
                    TextView adLabel = new TextView(ba.context);
                    text = nativeBannerAd.getAdTranslation();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adLabel.setText(text);
                    if ((boolean) Attr[15]) {
                        adLabel.setEllipsize(TextUtils.TruncateAt.END);
                        adLabel.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adLabel.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adLabel.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adLabel.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adLabel.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adLabel.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adLabel.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adLabel.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adLabel.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adLabel.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        int[] size = measureSize(adLabel, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adLabel, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    //AdBodyText
                    Attr = (Object[]) viewAttr.Get(8);
                    // Same handling as the title, applied to the body text.
                    TextView adbodyText = new TextView(ba.context);
                    text = nativeBannerAd.getAdBodyText();
                    if ((Attr[16] != null) && ((int) Attr[16] < text.length())) {
                        text = text.substring(0, (int) Attr[16]) + "...";
                    }
                    adbodyText.setText(text);
                    if ((boolean) Attr[15]) {
                        adbodyText.setEllipsize(TextUtils.TruncateAt.END);
                        adbodyText.setSingleLine(true);
                    }
                    if (Attr[9] != null) {
                        adbodyText.setBackground((Drawable) Attr[9]);
                    }
                    if (Attr[10] != null) {
                        adbodyText.setBackgroundColor((int) Attr[10]);
                    }
                    if (Attr[11] != null) {
                        adbodyText.setTextColor((int) Attr[11]);
                    }
                    if (Attr[12] != null) {
                        adbodyText.setTextSize((int) Attr[12]);
                    }
                    if (Attr[13] != null) {
                        adbodyText.setTypeface((Typeface) Attr[13]);
                    }
                    if (Attr[14] != null) {
                        adbodyText.setGravity((int) Attr[14]);
                    }
                    if (Attr[17] != null) {
                        adbodyText.setAlpha(((Number)Attr[17]).floatValue());
                    }
                    if (Attr[18] != null) {
                        adbodyText.setElevation((int) Attr[18]);
                    }
                    if ((Attr[5] != null) && (Attr[6] != null) && (Attr[7] != null) && (Attr[8] != null)) {
                        adbodyText.setPadding((int) Attr[5], (int) Attr[6], (int) Attr[7], (int) Attr[8]);
                    }
                    if ((boolean) Attr[19]) {
                        Attr = Attr.clone();
                        int[] size = measureSize(adbodyText, (int) Attr[3], (int) Attr[4]);
                        if (size[0] < (int) Attr[3]) {
                            Attr[3] = size[0];
                        }
                        if (size[1] < (int) Attr[4]) {
                            Attr[4] = size[1];
                        }
                    }
                    if ((boolean) Attr[0]) {
                        Parent.addView(adbodyText, new BALayout.LayoutParams((int) Attr[1], (int) Attr[2], (int) Attr[3], (int) Attr[4]));
                    }

                    // Only these four views respond to clicks. The social context, sponsored
                    // label, headline and ad label never do.
                    java.util.List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adIcon);
                    clickableViews.add(adTitle);
                    clickableViews.add(adbodyText);
                    clickableViews.add(adButton);

                    // Registers Parent as the ad's view and adIcon as its icon, after
                    // unregisterView has cleared the earlier registration.
                    nativeBannerAd.registerViewForInteraction(Parent, adIcon, clickableViews);
                }

                // Raised after whichever branch ran, even when nothing was added to Parent.
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adloaded", false, null);
            }

            @Override
            public void onAdClicked(Ad ad) {
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclicked", false, null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_loggingimpression", false, null);
            }
        }
        );
        // Starts the request only after the listener is set, so the callbacks of this load reach
        // it.
        nativeBannerAd.loadAd();
    }

    public boolean isAdLoaded() {
        // Asks the SDK directly. It fails if initializeAd has not run, and the same holds for the
        // two methods below.
        return nativeBannerAd.isAdLoaded();
    }

    public boolean isAdInvalidated() {
        return nativeBannerAd.isAdInvalidated();
    }

    public void destroyAd() {
        // Releases the SDK ad only. The views already in Parent and its layout stay in the
        // caller's panel.
        nativeBannerAd.destroy();
    }

    // measures the view within the given maximum width and height
    private int[] measureSize(TextView view, int Width, int Height) {
        // AT_MOST lets the view measure smaller than the bounds but never larger. That is why the
        // caller can only lower width and height with the result, which is returned as {width,
        // height}.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
