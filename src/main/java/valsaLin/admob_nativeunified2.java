/*
 * Loads native ads through the ads SDK's AdLoader and builds each one into a view tree inside a
 * ViewGroup the caller passes in. It raises B4A events whose names start with a lower-cased
 * prefix. A caller can load one ad straight into a view with loadAd. It can also keep a preload
 * list, filled by prepareAds2List, and draw from it with loadAdFromList. callAd carries out every
 * request, and its mode decides where a loaded ad goes. The preload list, the async request queue,
 * countAddToList and the two error counters are shared by these paths and by the loader callbacks.
 * Layout comes from a B4A List of Object arrays, read by index in nativeAd2ViewGroup.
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

import java.util.ArrayList;

/**
 * Exposed to B4A code under the short name given in this annotation.
 */
@BA.ShortName("ttsAdmob_NativeUnifiedAd2")
public class admob_nativeunified2 extends ViewWrapper<UnifiedNativeAdView> {
    private BA ba;
    private String eventName;
    private String adUnitID;
    /**
     * Loaded ads waiting to be shown, in arrival order; loadAdFromList always takes index 0, and
     * clearAdsList destroys whatever remains.
     */
    private ArrayList<UnifiedNativeAd> arrPreloadAds = new ArrayList<UnifiedNativeAd>();
    /**
     * Pending async-mode display requests, each a two-element array of the parent ViewGroup and
     * its attribute List; only the head entry is served, by a mode 3 load.
     */
    private ArrayList<Object[]> arrCalling = new ArrayList<Object[]>();
    /**
     * Target number of preload requests; with the default 0, prepareAds2List issues nothing, so
     * the list stays empty and loadAdFromList falls back to direct loads.
     */
    public int maxPreloadNum = 0;
    /**
     * Synchronous mode fires every missing preload request at once and loads directly for each
     * call made on an empty list; asynchronous mode chains preloads one at a time and queues calls
     * made on an empty list.
     */
    public boolean isSynchronousMode = false;
    /**
     * Cap on arrCalling; a request that arrives while the queue already holds this many is dropped
     * without any event.
     */
    public int maxAsyncQueueNum = 10;
    /**
     * Limit shared by countSingleError and countPreloadError; once a streak of consecutive
     * failures reaches it, retrying stops.
     */
    public int maxErrorNum = 3;
    /**
     * Consecutive failures of modes 0, 2 and 3; reset by any successful load and by clearAdsList.
     */
    private int countSingleError = 0;
    /**
     * Consecutive preload failures; prepareAds2List issues nothing while this is at maxErrorNum or
     * above.
     */
    private int countPreloadError = 0;
    /**
     * Preload requests counted against maxPreloadNum, covering both ads stored in arrPreloadAds
     * and requests still in flight. It rises when a request goes out and falls when an ad is taken
     * or a preload fails, so arrPreloadAds.size() equals it only when no preload is pending.
     */
    private int countAddToList = 0;

    //Store the event name and ad unit id
    public void initializeAd(final BA ba, final String EventName, final String AdUnitID) {
        // Must run before any load call, because callAd and nativeAd2ViewGroup read ba and every
        // event name is this lower-cased prefix plus a suffix such as _adfailedtoload.
        this.eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        this.adUnitID = AdUnitID;
    }
    //Load single native ad
    public void loadAd(final ViewGroup Parent, final List viewAttr) {
        // Mode 0 shows the ad in Parent when it arrives and leaves the preload list and
        // countAddToList untouched; a failure is retried until countSingleError reaches
        // maxErrorNum.
        callAd(0, Parent, viewAttr);
    }
    //Prepare the list of native ads in backend
    public void prepareAds2List() {
        if (isSynchronousMode) {
            // The counter rises per request rather than per result, so the loop sends requests
            // back to back; e.g. maxPreloadNum 3 and countAddToList 0 give three requests and a
            // count of 3 before any ad arrives.
            while (countAddToList<maxPreloadNum && countPreloadError<maxErrorNum) {
                countAddToList++;
                if (countAddToList>maxPreloadNum) countAddToList = maxPreloadNum;
                callAd(1, null, null);
            }
        }
        else {
            // Sends at most one request; the mode 1 success and failure handlers call this method
            // again, so the list fills one ad at a time until the target or the error limit is
            // reached.
            if (countAddToList<maxPreloadNum && countPreloadError<maxErrorNum) {
                countAddToList++;
                if (countAddToList>maxPreloadNum) countAddToList = maxPreloadNum;
                callAd(1, null, null);
            }
        }
    }
    //Empty the ads list
    public void clearAdsList() {
        // Only stored ads are destroyed; requests already in flight are not cancelled, and
        // arrCalling is left as it is.
        for (UnifiedNativeAd ad : arrPreloadAds) ad.destroy();
        arrPreloadAds.clear();
        // Zeroing the counters lets a later prepareAds2List refill from scratch and lifts an error
        // stop on both the preload and single-load paths.
        countAddToList = 0;
        countSingleError = 0;
        countPreloadError = 0;
    }
    //Load native ad from the list
    public void loadAdFromList(final ViewGroup Parent, final List viewAttr) {
        // The head ad is drawn first and then removed, so a failure inside nativeAd2ViewGroup
        // leaves it in the list.
        if (arrPreloadAds.size()>0) {
            nativeAd2ViewGroup(arrPreloadAds.get(0), Parent, viewAttr);
            arrPreloadAds.remove(0);
            countPreloadError = 0;
            // Releases the slot of the shown ad so that prepareAds2List may request a replacement.
            if (countAddToList>0) countAddToList--;
            else countAddToList = 0;
            if (isSynchronousMode) prepareAds2List();
            else {
                // Equal sizes mean no preload is in flight, so a new chain starts; otherwise the
                // pending request's handler continues it. E.g. with maxPreloadNum 3, a list of 3
                // and a count of 3, taking one leaves 2 and 2 and a request goes out; a list of 1
                // with a count of 3 leaves 0 and 2, and nothing is sent here.
                if (arrPreloadAds.size()==countAddToList) prepareAds2List();
            }
        }
        else {
            // Mode 2 loads one ad straight into Parent and then starts refilling the list.
            if (isSynchronousMode) callAd(2, Parent, viewAttr);
            else {
                // Only the first queued entry starts a mode 3 load; later entries wait, and the
                // mode 3 handler sends the next load while entries remain.
                if (arrCalling.size() < maxAsyncQueueNum) arrCalling.add(new Object[] {Parent, viewAttr});
                if (arrCalling.size()==1) callAd(3, null, null);
            }
        }
    }
    //0=Load single native ad, 1=Add single native ad to list, 2=Call single native ad, Add native ad to list, 3=Call single native ad from queue, add to list
    @SuppressWarnings("deprecation")
    private void callAd(final int mode, final ViewGroup Parent, final List viewAttr) {
        // A fresh AdLoader is built for every request, so its listeners capture this call's mode,
        // Parent and viewAttr, and a retry in onAdFailedToLoad reuses them unchanged.
        @SuppressWarnings("all")
        AdLoader adLoader = new AdLoader.Builder(ba.context, adUnitID)
            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Any success ends both failure streaks, so a successful preload also restores
                    // retries for single loads, and the reverse.
                    countSingleError = 0;
                    countPreloadError = 0;
                    if (mode==0) nativeAd2ViewGroup(unifiedNativeAd, Parent, viewAttr);
                    else if (mode==1) {
                        // This ad's slot was counted when the request went out, so countAddToList
                        // stays as it is; the following call sends another request only while the
                        // count is below maxPreloadNum.
                        arrPreloadAds.add(unifiedNativeAd);
                        prepareAds2List();
                    }
                    else if (mode==2) {
                        nativeAd2ViewGroup(unifiedNativeAd, Parent, viewAttr);
                        prepareAds2List();
                    }
                    else if (mode==3) {
                        // An empty list gets a refill started while the queued callers are being
                        // served.
                        if (arrPreloadAds.size()==0) prepareAds2List();
                        if (arrCalling.size()>0) {
                            Object[] objCall = arrCalling.get(0);
                            // The ad goes to the oldest queued request; if a failure cleared the
                            // queue in the meantime, this ad is not drawn.
                            nativeAd2ViewGroup(unifiedNativeAd, (ViewGroup)objCall[0], (List)objCall[1]);
                            arrCalling.remove(0);
                            // One load is sent per remaining queued entry, each only after the
                            // previous one has succeeded.
                            if (arrCalling.size() > 0) callAd(3, null, null);
                        }
                    }
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (mode==1) {
                        // A failed preload produced no ad, so its slot is released, and
                        // prepareAds2List tries again until countPreloadError reaches maxErrorNum.
                        if (countPreloadError++>maxErrorNum) countPreloadError = maxErrorNum;
                        countAddToList--;
                        if (countAddToList<0) countAddToList = 0;
                        prepareAds2List();
                    }
                    else if (mode==0 || mode==2 || mode==3) {
                        // The same mode, parent and attributes are retried while the streak is
                        // below maxErrorNum. E.g. with a limit of 3, the first two failures retry
                        // and the third stops and drops every queued async request. Until a
                        // success or clearAdsList resets the counter, each later single load gets
                        // one attempt and no retry.
                        if (countSingleError++>maxErrorNum) countSingleError = maxErrorNum;
                        if (countSingleError<maxErrorNum) callAd(mode, Parent, viewAttr);
                        else arrCalling.clear();
                    }
                    String curError;
                    // Codes 0 to 3 are mapped to names by index, and any other code is passed on
                    // as its decimal text; the event is raised for every failure, including those
                    // being retried.
                    String[] errorString = new String[]{"ERROR_CODE_INTERNAL_ERROR",
                            "ERROR_CODE_INVALID_REQUEST",
                            "ERROR_CODE_NETWORK_ERROR",
                            "ERROR_CODE_NO_FILL"};
                    if (errorCode>=0 && errorCode<errorString.length) curError = errorString[errorCode];
                    else curError = String.valueOf(errorCode);
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adfailedtoload", false, new Object[]{curError});
                }
                @Override
                public void onAdLoaded() {
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adloaded", false, null);
                }
                @Override
                public void onAdClosed() {ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclosed", false, null);}
                @Override
                public void onAdLeftApplication() {ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adleftapplication", false, null);}
                @Override
                public void onAdOpened() {ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adopened", false, null);}
                @Override
                public void onAdClicked() {ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclicked", false, null);}
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    //Measure text's size
    private int[] measureSize(final TextView textView, final int Width, final int Height) {
        // AT_MOST lets the TextView report its natural size capped by the box; e.g. a 300 by 100
        // box holding text that needs 120 by 40 returns {120, 40}.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return new int[] {textView.getMeasuredWidth(), textView.getMeasuredHeight()};
    }
    //Set ads content to viewgroup
    @SuppressWarnings("deprecation")
    private void nativeAd2ViewGroup(final UnifiedNativeAd unifiedNativeAd, final ViewGroup Parent, final List viewAttr) {
        // Whatever Parent held before, including an earlier ad view, is removed, so each call
        // replaces the ad on display.
        Parent.removeAllViews();
        UnifiedNativeAdView adView = new UnifiedNativeAdView(ba.context);
        // adView fills Parent, and the asset views go into adLayout inside it, where the SDK
        // tracks them.
        BALayout adLayout = new BALayout(ba.context);
        adView.addView(adLayout);
        Parent.addView(adView, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //AdChoices
        Object[] adTextValues = (Object[])viewAttr.Get(0);
        Object[] adChoiceAttr = (Object[])viewAttr.Get(1);
        AdChoicesView adChoicesView = new AdChoicesView(ba.context);
        // Tags 1 to 11 give each asset view the index of its attribute array in viewAttr.
        adChoicesView.setTag(1);
        // Every asset view is registered with adView, even when it is hidden or not added to
        // adLayout.
        adView.setAdChoicesView(adChoicesView);
        if (adChoiceAttr[9]!=null) adChoicesView.setBackground((Drawable)adChoiceAttr[9]);
        // The colour is applied after the drawable, so when both 9 and 10 are set the colour
        // replaces the drawable background.
        if (adChoiceAttr[10]!=null) adChoicesView.setBackgroundColor((Integer)adChoiceAttr[10]);
        if (adChoiceAttr[14]!=null) adChoicesView.setGravity((Integer)adChoiceAttr[14]);
        if (adChoiceAttr[17]!=null) adChoicesView.setAlpha(((Number)adChoiceAttr[17]).floatValue());
        if (adChoiceAttr[18]!=null) adChoicesView.setElevation((Integer)adChoiceAttr[18]);
        // Unlike the content assets, AdChoices has no content check; flag 0 alone decides whether
        // it is placed.
        if ((boolean) adChoiceAttr[0]) {
            adLayout.addView(adChoicesView, new BALayout.LayoutParams((Integer) adChoiceAttr[1], (Integer) adChoiceAttr[2], (Integer) adChoiceAttr[3], (Integer) adChoiceAttr[4]));
        }

        Object[] adTextAttr = (Object[])viewAttr.Get(2);
        TextView adText = new TextView(ba.context);
        adText.setTag(2);
        // The label text comes from the caller's values, not from the ad, so it is built for every
        // ad.
        String text = (String)adTextValues[0];
        // A character limit shorter than the text cuts the text and appends three dots, which are
        // not counted; e.g. a limit of 10 turns "Hello wonderful world" into "Hello wond...", 13
        // characters.
        if (adTextAttr[16]!=null && (Integer) adTextAttr[16]<text.length()) text = text.substring(0, (Integer) adTextAttr[16])+"...";
        adText.setText(text);
        // Flag 15 forces a single line with an end ellipsis applied by the view, separately from
        // the character limit in entry 16.
        if ((Boolean)adTextAttr[15]) {
            adText.setEllipsize(TextUtils.TruncateAt.END);
            adText.setSingleLine(true);
        }
        if (adTextAttr[9]!=null) adText.setBackground((Drawable)adTextAttr[9]);
        if (adTextAttr[10]!=null) adText.setBackgroundColor((Integer)adTextAttr[10]);
        if (adTextAttr[11]!=null) adText.setTextColor((Integer)adTextAttr[11]);
        // The one-argument setTextSize takes its value in scaled pixels.
        if (adTextAttr[12]!=null) adText.setTextSize((Integer)adTextAttr[12]);
        if (adTextAttr[13]!=null) adText.setTypeface((Typeface)adTextAttr[13]);
        if (adTextAttr[14]!=null) adText.setGravity((Integer)adTextAttr[14]);
        if (adTextAttr[17]!=null) adText.setAlpha(((Number)adTextAttr[17]).floatValue());
        if (adTextAttr[18]!=null) adText.setElevation((Integer)adTextAttr[18]);
        // Padding is applied only when all four values are present.
        if (adTextAttr[5]!=null && adTextAttr[6]!=null && adTextAttr[7]!=null && adTextAttr[8]!=null) adText.setPadding((Integer)adTextAttr[5], (Integer)adTextAttr[6], (Integer)adTextAttr[7], (Integer)adTextAttr[8]);
        // Measuring comes after the text, size, typeface and padding are set, since each of them
        // changes the measured size; moving it earlier would size the box wrongly.
        if ((Boolean)adTextAttr[19]) {
            adTextAttr = adTextAttr.clone();
            int[] mSize = measureSize(adText, (Integer)adTextAttr[3], (Integer)adTextAttr[4]);
            // The shrunk size is written into the copy made above, not the caller's array, so
            // later calls reusing the same viewAttr start from the given box again.
            if (mSize[0]<(Integer)adTextAttr[3]) adTextAttr[3] = mSize[0];
            if (mSize[1]<(Integer)adTextAttr[4]) adTextAttr[4] = mSize[1];
        }
        if ((Boolean)adTextAttr[0]) adLayout.addView(adText, new BALayout.LayoutParams((Integer)adTextAttr[1] , (Integer)adTextAttr[2], (Integer)adTextAttr[3], (Integer)adTextAttr[4]));

        //Headline
        Object[] headlineAttr = (Object[])viewAttr.Get(3);
        TextView headLine = new TextView(ba.context);
        headLine.setTag(3);
        adView.setHeadlineView(headLine);
        // With no headline the view is hidden and none of its attribute entries are read.
        if (unifiedNativeAd.getHeadline()!=null) {
            text = unifiedNativeAd.getHeadline();
            if (headlineAttr[16]!=null && (Integer) headlineAttr[16]<text.length()) text = text.substring(0, (Integer) headlineAttr[16])+"...";
            headLine.setText(text);
            if ((Boolean)headlineAttr[15]) {
                headLine.setEllipsize(TextUtils.TruncateAt.END);
                headLine.setSingleLine(true);
            }
            if (headlineAttr[9]!=null) headLine.setBackground((Drawable)headlineAttr[9]);
            if (headlineAttr[10]!=null) headLine.setBackgroundColor((Integer)headlineAttr[10]);
            if (headlineAttr[11]!=null) headLine.setTextColor((Integer)headlineAttr[11]);
            if (headlineAttr[12]!=null) headLine.setTextSize((Integer)headlineAttr[12]);
            if (headlineAttr[13]!=null) headLine.setTypeface((Typeface)headlineAttr[13]);
            if (headlineAttr[14]!=null) headLine.setGravity((Integer)headlineAttr[14]);
            if (headlineAttr[17]!=null) headLine.setAlpha(((Number)headlineAttr[17]).floatValue());
            if (headlineAttr[18]!=null) headLine.setElevation((Integer)headlineAttr[18]);
            if (headlineAttr[5]!=null && headlineAttr[6]!=null && headlineAttr[7]!=null && headlineAttr[8]!=null) headLine.setPadding((Integer)headlineAttr[5], (Integer)headlineAttr[6], (Integer)headlineAttr[7], (Integer)headlineAttr[8]);
            if ((Boolean)headlineAttr[19]) {
                headlineAttr = headlineAttr.clone();
                int[] mSize = measureSize(headLine, (Integer)headlineAttr[3], (Integer)headlineAttr[4]);
                if (mSize[0]<(Integer)headlineAttr[3]) headlineAttr[3] = mSize[0];
                if (mSize[1]<(Integer)headlineAttr[4]) headlineAttr[4] = mSize[1];
            }
            if ((Boolean)headlineAttr[0]) adLayout.addView(headLine, new BALayout.LayoutParams((Integer)headlineAttr[1] , (Integer)headlineAttr[2], (Integer)headlineAttr[3], (Integer)headlineAttr[4]));
        }
        else headLine.setVisibility(View.GONE);

        //Body
        Object[] bodyAttr = (Object[])viewAttr.Get(4);
        TextView bodyText = new TextView(ba.context);
        bodyText.setTag(4);
        adView.setBodyView(bodyText);
        // Same sequence as the headline block, applied to the body text with attribute array 4.
        if (unifiedNativeAd.getBody()!=null) {
            text = unifiedNativeAd.getBody();
            if (bodyAttr[16]!=null && (Integer) bodyAttr[16]<text.length()) text = text.substring(0, (Integer) bodyAttr[16])+"...";
            bodyText.setText(text);
            if ((Boolean)bodyAttr[15]) {
                bodyText.setEllipsize(TextUtils.TruncateAt.END);
                bodyText.setSingleLine(true);
            }
            if (bodyAttr[9]!=null) bodyText.setBackground((Drawable) bodyAttr[9]);
            if (bodyAttr[10]!=null) bodyText.setBackgroundColor((Integer) bodyAttr[10]);
            if (bodyAttr[11]!=null) bodyText.setTextColor((Integer) bodyAttr[11]);
            if (bodyAttr[12]!=null) bodyText.setTextSize((Integer) bodyAttr[12]);
            if (bodyAttr[13]!=null) bodyText.setTypeface((Typeface)bodyAttr[13]);
            if (bodyAttr[14]!=null) bodyText.setGravity((Integer)bodyAttr[14]);
            if (bodyAttr[17]!=null) bodyText.setAlpha(((Number)bodyAttr[17]).floatValue());
            if (bodyAttr[18]!=null) bodyText.setElevation((Integer)bodyAttr[18]);
            if (bodyAttr[5]!=null && bodyAttr[6]!=null && bodyAttr[7]!=null && bodyAttr[8]!=null) bodyText.setPadding((Integer)bodyAttr[5], (Integer)bodyAttr[6], (Integer)bodyAttr[7], (Integer)bodyAttr[8]);
            if ((Boolean)bodyAttr[19]) {
                bodyAttr = bodyAttr.clone();
                int[] mSize = measureSize(bodyText, (Integer)bodyAttr[3], (Integer)bodyAttr[4]);
                if (mSize[0]<(Integer)bodyAttr[3]) bodyAttr[3] = mSize[0];
                if (mSize[1]<(Integer)bodyAttr[4]) bodyAttr[4] = mSize[1];
            }
            if ((Boolean)bodyAttr[0]) adLayout.addView(bodyText, new BALayout.LayoutParams((Integer)bodyAttr[1] , (Integer)bodyAttr[2], (Integer)bodyAttr[3], (Integer)bodyAttr[4]));
        }
        else bodyText.setVisibility(View.GONE);

        //Price
        Object[] priceAttr = (Object[])viewAttr.Get(5);
        TextView price = new TextView(ba.context);
        price.setTag(5);
        adView.setPriceView(price);
        // Same sequence as the headline block, applied to the price with attribute array 5.
        if (unifiedNativeAd.getPrice() != null) {
            text = unifiedNativeAd.getPrice();
            if (priceAttr[16]!=null && (Integer) priceAttr[16]<text.length()) text = text.substring(0, (Integer) priceAttr[16])+"...";
            price.setText(text);
            if ((Boolean)priceAttr[15]) {
                price.setEllipsize(TextUtils.TruncateAt.END);
                price.setSingleLine(true);
            }
            if (priceAttr[9]!=null) price.setBackground((Drawable) priceAttr[9]);
            if (priceAttr[10]!=null) price.setBackgroundColor((Integer) priceAttr[10]);
            if (priceAttr[11]!=null) price.setTextColor((Integer) priceAttr[11]);
            if (priceAttr[12]!=null) price.setTextSize((Integer) priceAttr[12]);
            if (priceAttr[13]!=null) price.setTypeface((Typeface)priceAttr[13]);
            if (priceAttr[14]!=null) price.setGravity((Integer)priceAttr[14]);
            if (priceAttr[17]!=null) price.setAlpha(((Number)priceAttr[17]).floatValue());
            if (priceAttr[18]!=null) price.setElevation((Integer)priceAttr[18]);
            if (priceAttr[5]!=null && priceAttr[6]!=null && priceAttr[7]!=null && priceAttr[8]!=null) price.setPadding((Integer)priceAttr[5], (Integer)priceAttr[6], (Integer)priceAttr[7], (Integer)priceAttr[8]);
            if ((Boolean)priceAttr[19]) {
                priceAttr = priceAttr.clone();
                int[] mSize = measureSize(price, (Integer)priceAttr[3], (Integer)priceAttr[4]);
                if (mSize[0]<(Integer)priceAttr[3]) priceAttr[3] = mSize[0];
                if (mSize[1]<(Integer)priceAttr[4]) priceAttr[4] = mSize[1];
            }
            if ((Boolean)priceAttr[0]) adLayout.addView(price, new BALayout.LayoutParams((Integer)priceAttr[1] , (Integer)priceAttr[2], (Integer)priceAttr[3], (Integer)priceAttr[4]));
        }
        else price.setVisibility(View.GONE);

        //Store
        Object[] storeAttr = (Object[])viewAttr.Get(6);
        TextView store = new TextView(ba.context);
        store.setTag(6);
        adView.setStoreView(store);
        // Same sequence as the headline block, applied to the store with attribute array 6.
        if (unifiedNativeAd.getStore() != null) {
            text = unifiedNativeAd.getStore();
            if (storeAttr[16]!=null && (Integer) storeAttr[16]<text.length()) text = text.substring(0, (Integer) storeAttr[16])+"...";
            store.setText(text);
            if ((Boolean)storeAttr[15]) {
                store.setEllipsize(TextUtils.TruncateAt.END);
                store.setSingleLine(true);
            }
            if (storeAttr[9]!=null) store.setBackground((Drawable) storeAttr[9]);
            if (storeAttr[10]!=null) store.setBackgroundColor((Integer) storeAttr[10]);
            if (storeAttr[11]!=null) store.setTextColor((Integer) storeAttr[11]);
            if (storeAttr[12]!=null) store.setTextSize((Integer) storeAttr[12]);
            if (storeAttr[13]!=null) store.setTypeface((Typeface)storeAttr[13]);
            if (storeAttr[14]!=null) store.setGravity((Integer)storeAttr[14]);
            if (storeAttr[17]!=null) store.setAlpha(((Number)storeAttr[17]).floatValue());
            if (storeAttr[18]!=null) store.setElevation((Integer)storeAttr[18]);
            if (storeAttr[5]!=null && storeAttr[6]!=null && storeAttr[7]!=null && storeAttr[8]!=null) store.setPadding((Integer)storeAttr[5], (Integer)storeAttr[6], (Integer)storeAttr[7], (Integer)storeAttr[8]);
            if ((Boolean)storeAttr[19]) {
                storeAttr = storeAttr.clone();
                int[] mSize = measureSize(store, (Integer)storeAttr[3], (Integer)storeAttr[4]);
                if (mSize[0]<(Integer)storeAttr[3]) storeAttr[3] = mSize[0];
                if (mSize[1]<(Integer)storeAttr[4]) storeAttr[4] = mSize[1];
            }
            if ((Boolean)storeAttr[0]) adLayout.addView(store, new BALayout.LayoutParams((Integer)storeAttr[1] , (Integer)storeAttr[2], (Integer)storeAttr[3], (Integer)storeAttr[4]));
        }
        else store.setVisibility(View.GONE);

        //Advertiser
        Object[] advertiserAttr = (Object[])viewAttr.Get(7);
        TextView Advertiser = new TextView(ba.context);
        Advertiser.setTag(7);
        adView.setAdvertiserView(Advertiser);
        // Same sequence as the headline block, applied to the advertiser with attribute array 7.
        if (unifiedNativeAd.getAdvertiser() != null) {
            text = unifiedNativeAd.getAdvertiser();
            if (advertiserAttr[16]!=null && (Integer) advertiserAttr[16]<text.length()) text = text.substring(0, (Integer) advertiserAttr[16])+"...";
            Advertiser.setText(text);
            if ((Boolean)advertiserAttr[15]) {
                Advertiser.setEllipsize(TextUtils.TruncateAt.END);
                Advertiser.setSingleLine(true);
            }
            if (advertiserAttr[9]!=null) Advertiser.setBackground((Drawable) advertiserAttr[9]);
            if (advertiserAttr[10]!=null) Advertiser.setBackgroundColor((Integer) advertiserAttr[10]);
            if (advertiserAttr[11]!=null) Advertiser.setTextColor((Integer) advertiserAttr[11]);
            if (advertiserAttr[12]!=null) Advertiser.setTextSize((Integer) advertiserAttr[12]);
            if (advertiserAttr[13]!=null) Advertiser.setTypeface((Typeface)advertiserAttr[13]);
            if (advertiserAttr[14]!=null) Advertiser.setGravity((Integer)advertiserAttr[14]);
            if (advertiserAttr[17]!=null) Advertiser.setAlpha(((Number)advertiserAttr[17]).floatValue());
            if (advertiserAttr[18]!=null) Advertiser.setElevation((Integer) advertiserAttr[18]);
            if (advertiserAttr[5]!=null && advertiserAttr[6]!=null && advertiserAttr[7]!=null && advertiserAttr[8]!=null) Advertiser.setPadding((Integer)advertiserAttr[5], (Integer)advertiserAttr[6], (Integer)advertiserAttr[7], (Integer)advertiserAttr[8]);
            if ((Boolean)advertiserAttr[19]) {
                advertiserAttr = advertiserAttr.clone();
                int[] mSize = measureSize(Advertiser, (Integer)advertiserAttr[3], (Integer)advertiserAttr[4]);
                if (mSize[0]<(Integer)advertiserAttr[3]) advertiserAttr[3] = mSize[0];
                if (mSize[1]<(Integer)advertiserAttr[4]) advertiserAttr[4] = mSize[1];
            }
            if ((Boolean)advertiserAttr[0]) adLayout.addView(Advertiser, new BALayout.LayoutParams((Integer)advertiserAttr[1] , (Integer)advertiserAttr[2], (Integer)advertiserAttr[3], (Integer)advertiserAttr[4]));
        }
        else Advertiser.setVisibility(View.GONE);

        //StarRating
        Object[] starRatingAttr = (Object[])viewAttr.Get(8);
        // The small style, five stars, half-star steps and indicator mode make a read-only display
        // of the rating.
        RatingBar starRating = new RatingBar(ba.context, null, android.R.attr.ratingBarStyleSmall);
        starRating.setTag(8);
        starRating.setIsIndicator(true);
        starRating.setNumStars(5);
        starRating.setStepSize(0.5f);
        adView.setStarRatingView(starRating);
        if (unifiedNativeAd.getStarRating() != null) {
            // Entry 11 is used as the star tint; entries 12 to 16, 19 and gravity are not applied
            // to the bar.
            starRating.setRating(unifiedNativeAd.getStarRating().floatValue());
            if (starRatingAttr[9]!=null) starRating.setBackground((Drawable) starRatingAttr[9]);
            if (starRatingAttr[10]!=null) starRating.setBackgroundColor((Integer) starRatingAttr[10]);
            if (starRatingAttr[11]!=null) {
                // The progress drawable is treated as a layer list; layers 1 and 2 take the tint,
                // and layer 0 keeps its own colour.
                LayerDrawable layers = (LayerDrawable)starRating.getProgressDrawable();
                DrawableCompat.setTint(layers.getDrawable(2), (Integer) starRatingAttr[11]);
                DrawableCompat.setTint(layers.getDrawable(1), (Integer) starRatingAttr[11]);
            }
            if (starRatingAttr[17]!=null) starRating.setAlpha(((Number)starRatingAttr[17]).floatValue());
            if (starRatingAttr[18]!=null) starRating.setElevation((Integer) starRatingAttr[18]);
            if (starRatingAttr[5]!=null && starRatingAttr[6]!=null && starRatingAttr[7]!=null && starRatingAttr[8]!=null) starRating.setPadding((Integer)starRatingAttr[5], (Integer)starRatingAttr[6], (Integer)starRatingAttr[7], (Integer)starRatingAttr[8]);
            if ((Boolean)starRatingAttr[0]) adLayout.addView(starRating, new BALayout.LayoutParams((Integer)starRatingAttr[1] , (Integer)starRatingAttr[2], (Integer)starRatingAttr[3], (Integer)starRatingAttr[4]));
        }
        else starRating.setVisibility(View.GONE);

        //CallToAction
        Object[] ctaAttr = (Object[])viewAttr.Get(9);
        Button callToActionView = new Button(ba.context);
        callToActionView.setTag(9);
        adView.setCallToActionView(callToActionView);
        // The button follows the text-asset steps except that gravity is not applied and
        // shrink-to-fit is not offered.
        if (unifiedNativeAd.getCallToAction() != null) {
            text = unifiedNativeAd.getCallToAction();
            if (ctaAttr[16]!=null && (Integer) ctaAttr[16]<text.length()) text = text.substring(0, (Integer) ctaAttr[16])+"...";
            callToActionView.setText(text);
            if ((Boolean)ctaAttr[15]) {
                callToActionView.setEllipsize(TextUtils.TruncateAt.END);
                callToActionView.setSingleLine(true);
            }
            if (ctaAttr[9]!=null) callToActionView.setBackground((Drawable) ctaAttr[9]);
            if (ctaAttr[10]!=null) callToActionView.setBackgroundColor((Integer) ctaAttr[10]);
            if (ctaAttr[11]!=null) callToActionView.setTextColor((Integer) ctaAttr[11]);
            if (ctaAttr[12]!=null) callToActionView.setTextSize((Integer) ctaAttr[12]);
            if (ctaAttr[13]!=null) callToActionView.setTypeface((Typeface) ctaAttr[13]);
            if (ctaAttr[17]!=null) callToActionView.setAlpha(((Number)ctaAttr[17]).floatValue());
            if (ctaAttr[18]!=null) callToActionView.setElevation((Integer)ctaAttr[18]);
            if (ctaAttr[5]!=null && ctaAttr[6]!=null && ctaAttr[7]!=null && ctaAttr[8]!=null) callToActionView.setPadding((Integer)ctaAttr[5], (Integer)ctaAttr[6], (Integer)ctaAttr[7], (Integer)ctaAttr[8]);
            if ((Boolean)ctaAttr[0]) adLayout.addView(callToActionView, new BALayout.LayoutParams((Integer) ctaAttr[1] , (Integer) ctaAttr[2], (Integer) ctaAttr[3], (Integer) ctaAttr[4]));
        }
        else callToActionView.setVisibility(View.GONE);

        //MediaView
        Object[] mediaAttr = (Object[])viewAttr.Get(10);
        // Whether the ad has video content decides which main-media view is built below; the
        // registered callback only passes the end event to the default handler.
        VideoController vc = unifiedNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Video ads get a MediaView registered as the media asset; other ads get an ImageView,
        // registered as the image asset, that shows the first image. Both use tag 10 and attribute
        // array 10.
        if (vc.hasVideoContent()) {
            MediaView mediaView = new MediaView(ba.context);
            if ((Boolean)mediaAttr[0]) adLayout.addView(mediaView, new BALayout.LayoutParams((Integer)mediaAttr[1] , (Integer)mediaAttr[2], (Integer)mediaAttr[3], (Integer)mediaAttr[4]));
            mediaView.setTag(10);
            adView.setMediaView(mediaView);
            if (mediaAttr[9]!=null) mediaView.setBackground((Drawable)mediaAttr[9]);
            if (mediaAttr[10]!=null) mediaView.setBackgroundColor((Integer)mediaAttr[10]);
            if (mediaAttr[17]!=null) mediaView.setAlpha(((Number)mediaAttr[17]).floatValue());
            if (mediaAttr[18]!=null) mediaView.setElevation((Integer)mediaAttr[18]);
            if (mediaAttr[5]!=null && mediaAttr[6]!=null && mediaAttr[7]!=null && mediaAttr[8]!=null) mediaView.setPadding((Integer)mediaAttr[5], (Integer)mediaAttr[6], (Integer)mediaAttr[7], (Integer)mediaAttr[8]);
        }
        else {
            ImageView mainImageView = new ImageView(ba.context);
            if ((Boolean)mediaAttr[0]) adLayout.addView(mainImageView, new BALayout.LayoutParams((Integer)mediaAttr[1] , (Integer)mediaAttr[2], (Integer)mediaAttr[3], (Integer)mediaAttr[4]));
            mainImageView.setTag(10);
            adView.setImageView(mainImageView);
            java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages();
            // An empty image list leaves the view blank, though it is still placed and registered.
            if (images.size()>0) mainImageView.setImageDrawable(images.get(0).getDrawable());
            if (mediaAttr[9]!=null) mainImageView.setBackground((Drawable)mediaAttr[9]);
            if (mediaAttr[10]!=null) mainImageView.setBackgroundColor((Integer)mediaAttr[10]);
            if (mediaAttr[17]!=null) mainImageView.setAlpha(((Number)mediaAttr[17]).floatValue());
            if (mediaAttr[18]!=null) mainImageView.setElevation((Integer)mediaAttr[18]);
            if (mediaAttr[5]!=null && mediaAttr[6]!=null && mediaAttr[7]!=null && mediaAttr[8]!=null) mainImageView.setPadding((Integer)mediaAttr[5], (Integer)mediaAttr[6], (Integer)mediaAttr[7], (Integer)mediaAttr[8]);
        }

        //Icon
        Object[] iconAttr = (Object[])viewAttr.Get(11);
        ImageView iconView = new ImageView(ba.context);
        // The icon is placed whenever flag 0 is set, before its content is checked, so a hidden
        // icon stays in the layout as a GONE child.
        if ((Boolean)iconAttr[0]) adLayout.addView(iconView, new BALayout.LayoutParams((Integer)iconAttr[1] , (Integer)iconAttr[2], (Integer)iconAttr[3], (Integer)iconAttr[4]));
        iconView.setTag(11);
        adView.setIconView(iconView);
        // With no icon, a video ad hides the icon view, while a non-video ad shows its first image
        // as the icon, the same picture as its main image.
        if (unifiedNativeAd.getIcon()==null && vc.hasVideoContent()) iconView.setVisibility(View.GONE);
        else {
            if (unifiedNativeAd.getIcon()!=null) iconView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            else if (unifiedNativeAd.getIcon()==null) {
                java.util.List<NativeAd.Image> images = unifiedNativeAd.getImages();
                if (images.size()>0) iconView.setImageDrawable(images.get(0).getDrawable());
            }
            if (iconAttr[9]!=null) iconView.setBackground((Drawable)iconAttr[9]);
            if (iconAttr[10]!=null) iconView.setBackgroundColor((Integer)iconAttr[10]);
            if (iconAttr[17]!=null) iconView.setAlpha(((Number)iconAttr[17]).floatValue());
            if (iconAttr[18]!=null) iconView.setElevation((Integer)iconAttr[18]);
            if (iconAttr[5]!=null && iconAttr[6]!=null && iconAttr[7]!=null && iconAttr[8]!=null) iconView.setPadding((Integer)iconAttr[5], (Integer)iconAttr[6], (Integer)iconAttr[7], (Integer)iconAttr[8]);
        }
        // Runs only after every asset view has been created, styled and assigned to adView.
        adView.setNativeAd(unifiedNativeAd);
        // Raised once for each ad drawn into a parent; a preloaded ad raises it only when
        // loadAdFromList later draws it.
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_unifiednativeadloaded", false, null);
    }
}
