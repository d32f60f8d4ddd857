/*
 * Wraps a com.facebook.ads NativeAd for a B4A app: it loads native ads and draws them into a
 * caller's panel, either as a 300 or 400 dp template or as a custom layout built from a list of
 * attribute arrays. initializeAd must run first, because every request uses the context, placement
 * id and screen density it stores. Each request goes through callAd, whose mode tells the load
 * listener what to do: show at once, store in the preload list, show and refill, or serve the
 * queue of waiting async callers. loadAdFromList takes ads from the preload list and refills it,
 * while shared counters cap outstanding preloads and retries after errors. Results reach the app
 * as events named from the lowercased event prefix, such as _adloaded, _error and _adclicked.
 */
package telriTec;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout.LayoutParams;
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

@BA.ShortName("ttsAudience_NativeAd2")
public class audience_native2 extends AbsObjectWrapper<NativeAd> {
	private BA ba;
	/**
	 * Event prefix, lowercased in initializeAd; every raised event is this prefix plus a fixed
	 * suffix like "_error".
	 */
	private String eventName;
	private String placementId = "";
	/**
	 * Static, so the most recent initializeAd on any instance sets it for all instances; it turns
	 * the template heights in dp into pixels.
	 */
	private static float density; // 屏幕绘图分辨率
	/**
	 * adsize codes: 0 and 1 select the 300 and 400 dp templates, and 2 selects the custom layout,
	 * which is only built when viewAttr is initialized.
	 */
	public static int TemplateAd_HEIGHT_300 = 0;
	public static int TemplateAd_HEIGHT_400 = 1;
	public static int CustomizedAd = 2;
	/**
	 * Not initialized here, so passing it as viewAttr makes IsInitialized false and selects the
	 * template rendered with default styling.
	 */
	public static List Ad_noAttribute = new List();
	/**
	 * Loaded ads waiting to be shown, used first in first out: loadAdFromList always takes index
	 * 0.
	 */
	private ArrayList<NativeAd> arrPreloadAds = new ArrayList<NativeAd>();
	/**
	 * Async callers waiting for an ad, each an Object[] of {panel, viewAttr}; each mode 3 load
	 * serves the head entry.
	 */
	private ArrayList<Object[]> arrCalling = new ArrayList<Object[]>();
	/**
	 * Target number of preloaded ads; with the default 0, prepareAds2List issues no requests.
	 */
	public int maxPreloadNum = 0;
	/**
	 * When true, prepareAds2List issues all missing requests at once and an empty list triggers a
	 * direct request; when false, requests run one at a time and callers wait in arrCalling.
	 */
	public boolean isSynchronousMode = false;
	/**
	 * Calls beyond this many waiting entries are not queued and get no ad.
	 */
	public int maxAsyncQueueNum = 10;
	/**
	 * Number of consecutive failures after which retries stop, counted separately for preloads and
	 * for direct loads.
	 */
	public int maxErrorNum = 3;
	private int countSingleError = 0;
	private int countPreloadError = 0;
	/**
	 * Counts preload slots in use: ads held in arrPreloadAds plus preload requests still in
	 * flight.
	 */
	private int countAddToList = 0;

	/**
	 * Must run before any load method. The event name is lowercased with the B4A culture so it
	 * matches the event sub names.
	 */
	public void initializeAd(BA ba, String EventName, String PlacementID) {
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		placementId = PlacementID;

		// 获取设备屏幕分辨率
		density = ba.context.getResources().getDisplayMetrics().density;

	}

	/**
	 * One-off load in mode 0: the ad is drawn into objPanel when it arrives and the preload list
	 * is not touched.
	 */
	public void loadAd(ViewGroup objPanel, int adsize, List viewAttr) {
		callAd(0, objPanel, adsize, viewAttr);
	}

	/**
	 * Synchronous example with maxPreloadNum 3 and nothing held: the loop issues three mode 1
	 * requests and leaves countAddToList at 3. Asynchronous mode issues one request; its
	 * onAdLoaded calls back here to issue the next, so the list fills one ad at a time. Either
	 * way, refilling stops once countPreloadError reaches maxErrorNum, until a success or
	 * clearAdsList resets it.
	 */
	public void prepareAds2List(final int adsize) {
		if (isSynchronousMode) {
			while (countAddToList < maxPreloadNum && countPreloadError < maxErrorNum) {
				if (countAddToList++ > maxPreloadNum)
					countAddToList = maxPreloadNum;
				callAd(1, null, adsize, null);
			}
		} else {
			if (countAddToList < maxPreloadNum && countPreloadError < maxErrorNum) {
				if (countAddToList++ > maxPreloadNum)
					countAddToList = maxPreloadNum;
				callAd(1, null, adsize, null);
			}
		}
	}

	/**
	 * Resets all counters so preloading can start again after the error cap is reached; it neither
	 * destroys the held ads nor empties arrCalling.
	 */
	public void clearAdsList() {
		arrPreloadAds.clear();
		countAddToList = 0;
		countSingleError = 0;
		countPreloadError = 0;
	}

	/**
	 * Serves the oldest preloaded ad if one is held, otherwise falls back to a direct request or
	 * to the async queue.
	 */
	public void loadAdFromList(ViewGroup objPanel, int adsize, List viewAttr) {
		if (arrPreloadAds.size() > 0) {
			nativeAd2ViewGroup(arrPreloadAds.get(0), objPanel, adsize, viewAttr);
			arrPreloadAds.remove(0);
			// A successful hand-out resets the preload error count, so a stalled refill can start
			// again.
			countPreloadError = 0;
			if (--countAddToList < 0)
				countAddToList = 0;
			if (isSynchronousMode) {
				prepareAds2List(adsize);
			} else {
				// Size equal to the counter means no preload request is in flight, so one new
				// chain starts here. Example: maxPreloadNum 3, three held and a counter of 3;
				// taking one leaves two held and a counter of 2, so one request is issued. If a
				// request were in flight, the counter would exceed the size and that chain would
				// refill by itself.
				if (arrPreloadAds.size() == countAddToList)
					prepareAds2List(adsize);
			}
		} else {
			if (isSynchronousMode) {
				// Mode 2 draws the ad into this panel when it loads and then starts refilling the
				// list.
				callAd(2, objPanel, adsize, viewAttr);
			} else {
				if (arrCalling.size() < maxAsyncQueueNum)
					arrCalling.add(new Object[] { objPanel, viewAttr });
				// Only the first queued caller starts a request; later entries are served one
				// after another by the mode 3 chain in onAdLoaded.
				if (arrCalling.size() == 1)
					callAd(3, null, adsize, null);
			}
		}
	}

	/**
	 * Each call creates a new NativeAd and makes it the wrapped object, so isAdLoaded,
	 * isAdInvalidated and destroyAd act on the latest request, not on a preloaded ad that is on
	 * screen. The listener captures mode and the arguments for the load and retry paths.
	 */
	private void callAd(final int mode, final ViewGroup objPanel, final int adsize, final List viewAttr) {
		final NativeAd nativeAd = new NativeAd(ba.context, placementId);
		setObject(nativeAd);

		nativeAd.setAdListener(new NativeAdListener() {
			// 广告加载完成时触发回调
			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores callbacks whose Ad is not the one created by this call.
				if (nativeAd == null || nativeAd != ad)
					return;
				// 清空异常
				countSingleError = 0;
				countPreloadError = 0;
				if (mode == 0) {
					nativeAd2ViewGroup(nativeAd, objPanel, adsize, viewAttr);
				} else if (mode == 1) {
					arrPreloadAds.add(nativeAd);
					prepareAds2List(adsize);
				} else if (mode == 2) {
					nativeAd2ViewGroup(nativeAd, objPanel, adsize, viewAttr);
					prepareAds2List(adsize);
				} else if (mode == 3) {
					// Starts a refill only when nothing is held, so the async path also primes the
					// list for later loadAdFromList calls.
					if (arrPreloadAds.size() == 0) {
						prepareAds2List(adsize);
					}
					if (arrCalling.size() > 0) {
						Object[] objCall = arrCalling.get(0);
						nativeAd2ViewGroup(nativeAd, (ViewGroup)objCall[0], adsize, (List)objCall[1]);
						arrCalling.remove(0);
						// Requests the next ad while callers are still waiting, which keeps the
						// queue chain going one request at a time.
						if (arrCalling.size() > 0) {
							callAd(3, null, adsize, null);
						}
					}
				}
			}

			// 广告加载失败时触发回调
			@Override
			public void onError(Ad ad, AdError adError) {
				// A failed preload frees its slot and calls prepareAds2List, which retries until
				// the error count reaches the cap. With maxErrorNum 3, the third failure leaves
				// countPreloadError at 3 and the refill stops.
				if (mode == 1) {
					if (countPreloadError++ > maxErrorNum)
						countPreloadError = maxErrorNum;
					if (--countAddToList < 0)
						countAddToList = 0;
					prepareAds2List(adsize);
				} else if (mode == 0 || mode == 2 || mode == 3) {
					// Direct loads retry with the same panel and attributes. With maxErrorNum 3:
					// the first failure makes the count 1 and retries, the second makes it 2 and
					// retries, and the third makes it 3 and empties the queue, so three requests
					// in all.
					if (countSingleError++ > maxErrorNum)
						countSingleError = maxErrorNum;
					if (countSingleError < maxErrorNum) {
						callAd(mode, objPanel, adsize, viewAttr);
					} else {
						arrCalling.clear();
					}
				}
				// Raised on every failure, including those that are followed by a retry, with the
				// error message as the only argument.
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_error", false,
					new Object[] { adError.getErrorMessage() });
			}

			// 广告被单击时触发回调
			@Override
			public void onAdClicked(Ad ad) {
				// Click, impression and media events are forwarded unchanged, with no arguments.
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adclicked", false, null);
			}

			// 广告展示时触发回调
			@Override
			public void onLoggingImpression(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_loggingimpression", false, null);
			}

			// 当 NativeAdView 的媒体资源下载完成时触发回调
			@Override
			public void onMediaDownloaded(Ad ad) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_mediadownloaded", false, null);
			}

		});
		// The result only arrives through the listener above; nothing is drawn until onAdLoaded
		// runs.
		nativeAd.loadAd();
	}

	/**
	 * This method and the two below act on the NativeAd from the latest callAd; calling them
	 * before any load uses whatever object the wrapper holds.
	 */
	public boolean isAdLoaded() {
		return getObject().isAdLoaded();
	}

	public boolean isAdInvalidated() {
		return getObject().isAdInvalidated();
	}

	public void destroyAd() {
		getObject().destroy();
	}

	/**
	 * AT_MOST specs let the view take less than the given size but never more. Example: limits of
	 * 200 by 100 for text that needs 120 by 30 give {120, 30}.
	 */
	private int[] measureSize(TextView v, int Width, int Height) {
		int w = View.MeasureSpec.makeMeasureSpec(Width, View.MeasureSpec.AT_MOST);
		int h = View.MeasureSpec.makeMeasureSpec(Height, View.MeasureSpec.AT_MOST);
		v.measure(w, h);
		return new int[] { v.getMeasuredWidth(), v.getMeasuredHeight()};
	}

	// 将 NativeAd 转换为 ViewGroup  
	private void nativeAd2ViewGroup(NativeAd nativeAd, final ViewGroup objPanel, int adsize, List viewAttr) {
		// Clears the panel so each ad replaces the previous one, then nests objPanel,
		// NativeAdLayout and Parent; every ad view goes into Parent. An uninitialized viewAttr
		// with adsize 2 matches no branch and leaves Parent empty, though the _adloaded event
		// below still fires.
		objPanel.removeAllViews();

		PanelWrapper emptyPanel = new PanelWrapper();
		emptyPanel.Initialize(ba, "");
		ViewGroup Parent = emptyPanel.getObject();
		NativeAdLayout nativeAdLayout = new NativeAdLayout(ba.context);
		// The NativeAdLayout is also passed to AdOptionsView in the custom branch.
		nativeAdLayout.addView(Parent);
		objPanel.addView(nativeAdLayout);

		if (!viewAttr.IsInitialized() && adsize < 2) {
			if (adsize == 0) {
				// 广告容器配置
				View adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_300);
				// Template height is given in dp and converted to pixels. Example: with density
				// 2.0, the 300 template is 600 pixels tall. It fills Parent's width, which is
				// still 0 here because Parent was just made.
				Parent.addView(adView, new LayoutParams(Parent.getLeft(), Parent.getTop(),
						LayoutParams.MATCH_PARENT, (int) (300 * density)));

			} else if (adsize == 1) {
				// Same as the 300 template but 400 dp tall; at density 3.0 that is 1200 pixels.
				View adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_400);
				Parent.addView(adView, new LayoutParams(Parent.getLeft(), Parent.getTop(),
						LayoutParams.MATCH_PARENT, (int) (400 * density)));
			}
		} else if (viewAttr.IsInitialized() && adsize < 2) {
			// Template styling reads item 0 as an Object[] of eight optional slots: background
			// colour, title text colour, button colour, button border colour, button text colour,
			// typeface, autoplay and autoplay on mobile. A null slot keeps the template default.
			Object[] attr = (Object[]) viewAttr.Get(0);
			NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes();
			if (attr[0] != null)
				viewAttributes.setBackgroundColor((Integer) attr[0]);
			if (attr[1] != null)
				viewAttributes.setTitleTextColor((Integer) attr[1]);
			if (attr[2] != null)
				viewAttributes.setButtonColor((Integer) attr[2]);
			if (attr[3] != null)
				viewAttributes.setButtonBorderColor((Integer) attr[3]);
			if (attr[4] != null)
				viewAttributes.setButtonTextColor((Integer) attr[4]);
			if (attr[5] != null)
				viewAttributes.setTypeface((Typeface) attr[5]);
			if (attr[6] != null)
				viewAttributes.setAutoplay((Boolean) attr[6]);
			if (attr[7] != null)
				viewAttributes.setAutoplayOnMobile((Boolean) attr[7]);

			if (adsize == 0) {
				// 广告容器配置 
				View adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_300, viewAttributes);
				Parent.addView(adView, new LayoutParams(Parent.getLeft(), Parent.getTop(),
						LayoutParams.MATCH_PARENT, (int) (300 * density)));

			} else if (adsize == 1) {
				// 广告容器配置 
				View adView = NativeAdView.render(ba.context, nativeAd, NativeAdView.Type.HEIGHT_400, viewAttributes);
				Parent.addView(adView, new LayoutParams(Parent.getLeft(), Parent.getTop(),
						LayoutParams.MATCH_PARENT, (int) (400 * density)));
			}
		} else if (viewAttr.IsInitialized() && adsize == 2) {
			// 取消注册NativeAd 
			nativeAd.unregisterView();

			// 添加一个AdOptionsView 
			AdOptionsView adOptionsView = new AdOptionsView(ba.context, nativeAd, nativeAdLayout);
			// Custom layout reads ten Object[] items by index: options, title, icon, social
			// context, sponsored label, call to action, headline, ad label, body and media. The
			// options array uses only slot 0, a show flag, and slots 1 to 4, left, top, width and
			// height.
			Object[] optionsAttr = (Object[]) viewAttr.Get(0);
			if ((Boolean) optionsAttr[0])
				Parent.addView(adOptionsView, new LayoutParams((Integer) optionsAttr[1],
						(Integer) optionsAttr[2], (Integer) optionsAttr[3], (Integer) optionsAttr[4]));

			// 创建本地广告标题 NativeAdTitle 的文本对象 
			Object[] titleAttr = (Object[]) viewAttr.Get(1);
			// Text elements share one slot layout: 0 show, 1-4 left, top, width, height, 5-8
			// padding, 9 drawable, 10 background colour, 11 text colour, 12 text size, 13
			// typeface, 14 gravity, 15 single line, 16 max characters, 17 alpha, 18 elevation, 19
			// shrink to fit. Slots 0, 15 and 19 are unboxed without a null check, so they must be
			// set.
			TextView nativeAdTitle = new TextView(ba.context);
			// The title element shows the advertiser name.
			String text = nativeAd.getAdvertiserName();
			// A cut happens only if the limit is below the length. Example: limit 10 with 14
			// characters keeps 10 characters plus "...", 13 in all; exactly 10 characters is left
			// as is.
			if (titleAttr[16] != null && (Integer) titleAttr[16] < text.length())
				text = text.substring(0, (Integer) titleAttr[16]) + "...";
			nativeAdTitle.setText(text);
			if ((Boolean) titleAttr[15]) { // 锁定长度
				nativeAdTitle.setEllipsize(TruncateAt.END);
				nativeAdTitle.setSingleLine(true);
			}
			if (titleAttr[9] != null)
				nativeAdTitle.setBackground((Drawable) titleAttr[9]);
			// A background colour is applied after a drawable and replaces it when both are set.
			if (titleAttr[10] != null)
				nativeAdTitle.setBackgroundColor((Integer) titleAttr[10]);
			if (titleAttr[11] != null)
				nativeAdTitle.setTextColor((Integer) titleAttr[11]);
			// TextView.setTextSize with a single number uses scaled pixel units.
			if (titleAttr[12] != null)
				nativeAdTitle.setTextSize((Integer) titleAttr[12]);
			if (titleAttr[13] != null)
				nativeAdTitle.setTypeface((Typeface) titleAttr[13]);
			if (titleAttr[14] != null)
				nativeAdTitle.setGravity((Integer) titleAttr[14]);
			// Read as Number so any numeric type works, for example a Double 0.5 for half opacity.
			if (titleAttr[17] != null)
				nativeAdTitle.setAlpha(((Number)titleAttr[17]).floatValue());
			if (titleAttr[18] != null)
				nativeAdTitle.setElevation((Integer) titleAttr[18]);
			// Padding is applied only when all four sides are given.
			if (titleAttr[5] != null && titleAttr[6] != null && titleAttr[7] != null && titleAttr[8] != null)
				nativeAdTitle.setPadding((Integer) titleAttr[5], (Integer) titleAttr[6], (Integer) titleAttr[7], (Integer) titleAttr[8]);
			// Shrink to fit writes the measured size into a copy of the caller's array. Later
			// calls that reuse the same array start from the given size again.
			if ((Boolean) titleAttr[19]) {
				titleAttr = titleAttr.clone();
				// Measurement runs after the text, padding, size and typeface are set, so it
				// reflects them. Example: a box of 300 by 100 and a measurement of 180 by 40 give
				// a width of 180 and a height of 40 for the addView below.
				int[] mSize = measureSize(nativeAdTitle, (Integer) titleAttr[3], (Integer) titleAttr[4]);
				if (mSize[0] < (Integer) titleAttr[3]) titleAttr[3] = mSize[0];
				if (mSize[1] < (Integer) titleAttr[4]) titleAttr[4] = mSize[1];
			}
			// 将 NativeAdTitle 添加到 Parent 中 
			if ((Boolean) titleAttr[0]) Parent.addView(nativeAdTitle, new LayoutParams((Integer) titleAttr[1],
					(Integer) titleAttr[2], (Integer) titleAttr[3], (Integer) titleAttr[4]));

			// 创建本地广告图标 NativeAdIcon  
			AdIconView nativeAdIcon = new AdIconView(ba.context);
			// The icon uses only the layout, padding, background, gravity, alpha and elevation
			// slots; the text slots are ignored.
			Object[] iconAttr = (Object[]) viewAttr.Get(2);
			if (iconAttr[9] != null)
				nativeAdIcon.setBackground((Drawable) iconAttr[9]);
			if (iconAttr[10] != null)
				nativeAdIcon.setBackgroundColor((Integer) iconAttr[10]);
			if (iconAttr[14] != null)
				nativeAdIcon.setGravity((Integer) iconAttr[14]);
			if (iconAttr[17] != null)
				nativeAdIcon.setAlpha(((Number)iconAttr[17]).floatValue());
			if (iconAttr[18] != null)
				nativeAdIcon.setElevation((Integer) iconAttr[18]);
			if (iconAttr[5] != null && iconAttr[6] != null && iconAttr[7] != null && iconAttr[8] != null)
				nativeAdIcon.setPadding((Integer) iconAttr[5], (Integer) iconAttr[6], (Integer) iconAttr[7], (Integer) iconAttr[8]);
			if ((Boolean) iconAttr[0]) Parent.addView(nativeAdIcon, new LayoutParams((Integer) iconAttr[1],
					(Integer) iconAttr[2], (Integer) iconAttr[3], (Integer) iconAttr[4]));

			// 创建本地广告的社交内容 NativeAdSocialContext 的文本对象 
			Object[] socialAttr = (Object[]) viewAttr.Get(3);
			TextView nativeAdSocialContext = new TextView(ba.context);
			// Social context text; the steps match the title element.
			text = nativeAd.getAdSocialContext();
			if (socialAttr[16] != null && (Integer) socialAttr[16] < text.length())
				text = text.substring(0, (Integer) socialAttr[16]) + "...";
			nativeAdSocialContext.setText(text);
			if ((Boolean) socialAttr[15]) { // 锁定长度
				nativeAdSocialContext.setEllipsize(TruncateAt.END);
				nativeAdSocialContext.setSingleLine(true);
			}
			if (socialAttr[9] != null)
				nativeAdSocialContext.setBackground((Drawable) socialAttr[9]);
			if (socialAttr[10] != null)
				nativeAdSocialContext.setBackgroundColor((Integer) socialAttr[10]);
			if (socialAttr[11] != null)
				nativeAdSocialContext.setTextColor((Integer) socialAttr[11]);
			if (socialAttr[12] != null)
				nativeAdSocialContext.setTextSize((Integer) socialAttr[12]);
			if (socialAttr[13] != null)
				nativeAdSocialContext.setTypeface((Typeface) socialAttr[13]);
			if (socialAttr[14] != null)
				nativeAdSocialContext.setGravity((Integer) socialAttr[14]);
			if (socialAttr[17] != null)
				nativeAdSocialContext.setAlpha(((Number)socialAttr[17]).floatValue());
			if (socialAttr[18] != null)
				nativeAdSocialContext.setElevation((Integer) socialAttr[18]);
			if (socialAttr[5] != null && socialAttr[6] != null && socialAttr[7] != null && socialAttr[8] != null)
				nativeAdSocialContext.setPadding((Integer) socialAttr[5], (Integer) socialAttr[6], (Integer) socialAttr[7], (Integer) socialAttr[8]);
			if ((Boolean) socialAttr[19]) {
				socialAttr = socialAttr.clone();
				int[] mSize = measureSize(nativeAdSocialContext, (Integer) socialAttr[3], (Integer) socialAttr[4]);
				if (mSize[0] < (Integer) socialAttr[3]) socialAttr[3] = mSize[0];
				if (mSize[1] < (Integer) socialAttr[4]) socialAttr[4] = mSize[1];
			}
			// 将 NativeAdSocialContext 添加到 Parent 中 
			if ((Boolean) socialAttr[0]) Parent.addView(nativeAdSocialContext, new LayoutParams((Integer) socialAttr[1],
					(Integer) socialAttr[2], (Integer) socialAttr[3], (Integer) socialAttr[4]));

			// 建立本地广告赞助方 NativeAdSponsoredKey 的文本对象 
			Object[] sponsoredAttr = (Object[]) viewAttr.Get(4);
			TextView sponsoredLabel = new TextView(ba.context);
			// Sponsored label text; the steps match the title element.
			text = nativeAd.getSponsoredTranslation();
			if (sponsoredAttr[16] != null && (Integer) sponsoredAttr[16] < text.length())
				text = text.substring(0, (Integer) sponsoredAttr[16]) + "...";
			sponsoredLabel.setText(text);
			if ((Boolean) sponsoredAttr[15]) { // 锁定长度
				sponsoredLabel.setEllipsize(TruncateAt.END);
				sponsoredLabel.setSingleLine(true);
			}
			if (sponsoredAttr[9] != null)
				sponsoredLabel.setBackground((Drawable) sponsoredAttr[9]);
			if (sponsoredAttr[10] != null)
				sponsoredLabel.setBackgroundColor((Integer) sponsoredAttr[10]);
			if (sponsoredAttr[11] != null)
				sponsoredLabel.setTextColor((Integer) sponsoredAttr[11]);
			if (sponsoredAttr[12] != null)
				sponsoredLabel.setTextSize((Integer) sponsoredAttr[12]);
			if (sponsoredAttr[13] != null)
				sponsoredLabel.setTypeface((Typeface) sponsoredAttr[13]);
			if (sponsoredAttr[14] != null)
				sponsoredLabel.setGravity((Integer) sponsoredAttr[14]);
			if (sponsoredAttr[17] != null)
				sponsoredLabel.setAlpha(((Number)sponsoredAttr[17]).floatValue());
			if (sponsoredAttr[18] != null)
				sponsoredLabel.setElevation((Integer) sponsoredAttr[18]);
			if (sponsoredAttr[5] != null && sponsoredAttr[6] != null && sponsoredAttr[7] != null && sponsoredAttr[8] != null)
				sponsoredLabel.setPadding((Integer) sponsoredAttr[5], (Integer) sponsoredAttr[6], (Integer) sponsoredAttr[7], (Integer) sponsoredAttr[8]);
			if ((Boolean) sponsoredAttr[19]) {
				sponsoredAttr = sponsoredAttr.clone();
				int[] mSize = measureSize(sponsoredLabel, (Integer) sponsoredAttr[3], (Integer) sponsoredAttr[4]);
				if (mSize[0] < (Integer) sponsoredAttr[3]) sponsoredAttr[3] = mSize[0];
				if (mSize[1] < (Integer) sponsoredAttr[4]) sponsoredAttr[4] = mSize[1];
			}
			// 将 NativeAdSponsoredKey 添加到 Parent 中 
			if ((Boolean) sponsoredAttr[0]) Parent.addView(sponsoredLabel, new LayoutParams((Integer) sponsoredAttr[1],
					(Integer) sponsoredAttr[2], (Integer) sponsoredAttr[3], (Integer) sponsoredAttr[4]));

			// 创建 NativeAdCallToAction 按钮 
			Object[] ctaAttr = (Object[]) viewAttr.Get(5);
			Button nativeAdCallToAction = new Button(ba.context);
			// The call to action has no shrink-to-fit step, so slots 3 and 4 are used as given
			// even when slot 19 is set.
			text = nativeAd.getAdCallToAction();
			if (ctaAttr[16] != null && (Integer) ctaAttr[16] < text.length())
				text = text.substring(0, (Integer) ctaAttr[16]) + "...";
			nativeAdCallToAction.setText(text);
			if ((Boolean) ctaAttr[15]) { // 锁定长度
				nativeAdCallToAction.setEllipsize(TruncateAt.END);
				nativeAdCallToAction.setSingleLine(true);
			}
			// 只有一些Audience网络广告会显示，有些不会显示
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			if (ctaAttr[9] != null) nativeAdCallToAction.setBackground((Drawable) ctaAttr[9]);
			if (ctaAttr[10] != null) nativeAdCallToAction.setBackgroundColor((Integer) ctaAttr[10]);
			if (ctaAttr[11] != null) nativeAdCallToAction.setTextColor((Integer) ctaAttr[11]);
			if (ctaAttr[12] != null) nativeAdCallToAction.setTextSize((Integer) ctaAttr[12]);
			if (ctaAttr[13] != null) nativeAdCallToAction.setTypeface((Typeface) ctaAttr[13]);
			if (ctaAttr[14] != null) nativeAdCallToAction.setGravity((Integer) ctaAttr[14]);
			if (ctaAttr[17] != null) nativeAdCallToAction.setAlpha(((Number)ctaAttr[17]).floatValue());
			if (ctaAttr[18] != null) nativeAdCallToAction.setElevation((Integer) ctaAttr[18]);
			if (ctaAttr[5] != null && ctaAttr[6] != null && ctaAttr[7] != null && ctaAttr[8] != null)
				nativeAdCallToAction.setPadding((Integer) ctaAttr[5], (Integer) ctaAttr[6], (Integer) ctaAttr[7], (Integer) ctaAttr[8]);
			// 将 NativeAdCallToAction 添加到 Parent 中  
			if ((Boolean) ctaAttr[0]) Parent.addView(nativeAdCallToAction, new LayoutParams((Integer) ctaAttr[1],
					(Integer) ctaAttr[2], (Integer) ctaAttr[3], (Integer) ctaAttr[4]));

			// 创建本地广告头条 NativeAdHeadline 的文本对象 
			Object[] headlineAttr = (Object[]) viewAttr.Get(6);
			TextView adheadlineLabel = new TextView(ba.context);
			// Headline text; the steps match the title element.
			text = nativeAd.getAdHeadline();
			if (headlineAttr[16] != null && (Integer) headlineAttr[16] < text.length())
				text = text.substring(0, (Integer) headlineAttr[16]) + "...";
			adheadlineLabel.setText(text);
			if ((Boolean) headlineAttr[15]) { // 锁定长度
				adheadlineLabel.setEllipsize(TruncateAt.END);
				adheadlineLabel.setSingleLine(true);
			}
			if (headlineAttr[9] != null)
				adheadlineLabel.setBackground((Drawable) headlineAttr[9]);
			if (headlineAttr[10] != null)
				adheadlineLabel.setBackgroundColor((Integer) headlineAttr[10]);
			if (headlineAttr[11] != null)
				adheadlineLabel.setTextColor((Integer) headlineAttr[11]);
			if (headlineAttr[12] != null)
				adheadlineLabel.setTextSize((Integer) headlineAttr[12]);
			if (headlineAttr[13] != null)
				adheadlineLabel.setTypeface((Typeface) headlineAttr[13]);
			if (headlineAttr[14] != null)
				adheadlineLabel.setGravity((Integer) headlineAttr[14]);
			if (headlineAttr[17] != null)
				adheadlineLabel.setAlpha(((Number)headlineAttr[17]).floatValue());
			if (headlineAttr[18] != null)
				adheadlineLabel.setElevation((Integer) headlineAttr[18]);
			if (headlineAttr[5] != null && headlineAttr[6] != null && headlineAttr[7] != null && headlineAttr[8] != null)
				adheadlineLabel.setPadding((Integer) headlineAttr[5], (Integer) headlineAttr[6], (Integer) headlineAttr[7], (Integer) headlineAttr[8]);
			if ((Boolean) headlineAttr[19]) {
				headlineAttr = headlineAttr.clone();
				int[] mSize = measureSize(adheadlineLabel, (Integer) headlineAttr[3], (Integer) headlineAttr[4]);
				if (mSize[0] < (Integer) headlineAttr[3]) headlineAttr[3] = mSize[0];
				if (mSize[1] < (Integer) headlineAttr[4]) headlineAttr[4] = mSize[1];
			}
			// 将 NativeAdHeadline 添加到 Parent 中 
			if ((Boolean) headlineAttr[0]) Parent.addView(adheadlineLabel, new LayoutParams((Integer) headlineAttr[1],
					(Integer) headlineAttr[2], (Integer) headlineAttr[3], (Integer) headlineAttr[4]));

			// 建立本地广告 NativeAdTranslation 的文本对象 
			Object[] adLabelAttr = (Object[]) viewAttr.Get(7);
			TextView adLabel = new TextView(ba.context);
			// Ad label text from getAdTranslation; the steps match the title element.
			text = nativeAd.getAdTranslation();
			if (adLabelAttr[16] != null && (Integer) adLabelAttr[16] < text.length())
				text = text.substring(0, (Integer) adLabelAttr[16]) + "...";
			adLabel.setText(text);
			if ((Boolean) adLabelAttr[15]) { // 锁定长度
				adLabel.setEllipsize(TruncateAt.END);
				adLabel.setSingleLine(true);
			}
			if (adLabelAttr[9] != null)
				adLabel.setBackground((Drawable) adLabelAttr[9]);
			if (adLabelAttr[10] != null)
				adLabel.setBackgroundColor((Integer) adLabelAttr[10]);
			if (adLabelAttr[11] != null)
				adLabel.setTextColor((Integer) adLabelAttr[11]);
			if (adLabelAttr[12] != null)
				adLabel.setTextSize((Integer) adLabelAttr[12]);
			if (adLabelAttr[13] != null)
				adLabel.setTypeface((Typeface) adLabelAttr[13]);
			if (adLabelAttr[14] != null)
				adLabel.setGravity((Integer) adLabelAttr[14]);
			if (adLabelAttr[17] != null)
				adLabel.setAlpha(((Number)adLabelAttr[17]).floatValue());
			if (adLabelAttr[18] != null)
				adLabel.setElevation((Integer) adLabelAttr[18]);
			if (adLabelAttr[5] != null && adLabelAttr[6] != null && adLabelAttr[7] != null && adLabelAttr[8] != null)
				adLabel.setPadding((Integer) adLabelAttr[5], (Integer) adLabelAttr[6], (Integer) adLabelAttr[7], (Integer) adLabelAttr[8]);
			if ((Boolean) adLabelAttr[19]) {
				adLabelAttr = adLabelAttr.clone();
				int[] mSize = measureSize(adLabel, (Integer) adLabelAttr[3], (Integer) adLabelAttr[4]);
				if (mSize[0] < (Integer) adLabelAttr[3]) adLabelAttr[3] = mSize[0];
				if (mSize[1] < (Integer) adLabelAttr[4]) adLabelAttr[4] = mSize[1];
			}
			// 将 NativeAdTranslation 添加到 Parent 中 
			if ((Boolean) adLabelAttr[0]) Parent.addView(adLabel, new LayoutParams((Integer) adLabelAttr[1],
					(Integer) adLabelAttr[2], (Integer) adLabelAttr[3], (Integer) adLabelAttr[4]));

			// 创建本地广告正文 NativeAdBody 的文本对象 
			Object[] bodyAttr = (Object[]) viewAttr.Get(8);
			TextView adBodyText = new TextView(ba.context);
			// Body text; the steps match the title element.
			text = nativeAd.getAdBodyText();
			if (bodyAttr[16] != null && (Integer) bodyAttr[16] < text.length())
				text = text.substring(0, (Integer) bodyAttr[16]) + "...";
			adBodyText.setText(text);
			if ((Boolean) bodyAttr[15]) { // 锁定长度
				adBodyText.setEllipsize(TruncateAt.END);
				adBodyText.setSingleLine(true);
			}
			if (bodyAttr[9] != null)
				adBodyText.setBackground((Drawable) bodyAttr[9]);
			if (bodyAttr[10] != null)
				adBodyText.setBackgroundColor((Integer) bodyAttr[10]);
			if (bodyAttr[11] != null)
				adBodyText.setTextColor((Integer) bodyAttr[11]);
			if (bodyAttr[12] != null)
				adBodyText.setTextSize((Integer) bodyAttr[12]);
			if (bodyAttr[13] != null)
				adBodyText.setTypeface((Typeface) bodyAttr[13]);
			if (bodyAttr[14] != null)
				adBodyText.setGravity((Integer) bodyAttr[14]);
			if (bodyAttr[17] != null)
				adBodyText.setAlpha(((Number)bodyAttr[17]).floatValue());
			if (bodyAttr[18] != null)
				adBodyText.setElevation((Integer) bodyAttr[18]);
			if (bodyAttr[5] != null && bodyAttr[6] != null && bodyAttr[7] != null && bodyAttr[8] != null)
				adBodyText.setPadding((Integer) bodyAttr[5], (Integer) bodyAttr[6], (Integer) bodyAttr[7], (Integer) bodyAttr[8]);
			if ((Boolean) bodyAttr[19]) {
				bodyAttr = bodyAttr.clone();
				int[] mSize = measureSize(adBodyText, (Integer) bodyAttr[3], (Integer) bodyAttr[4]);
				if (mSize[0] < (Integer) bodyAttr[3]) bodyAttr[3] = mSize[0];
				if (mSize[1] < (Integer) bodyAttr[4]) bodyAttr[4] = mSize[1];
			}
			// 将 NativeAdBody 添加到 Parent 中 
			if ((Boolean) bodyAttr[0]) Parent.addView(adBodyText, new LayoutParams((Integer) bodyAttr[1],
					(Integer) bodyAttr[2], (Integer) bodyAttr[3], (Integer) bodyAttr[4]));

			// 创建本地广告主要图片 NativeAdMedia 
			Object[] mediaAttr = (Object[]) viewAttr.Get(9);
			// The media view, like the icon, reads no text slots.
			MediaView nativeAdMedia = new MediaView(ba.context);
			if (mediaAttr[9] != null)
				nativeAdMedia.setBackground((Drawable) mediaAttr[9]);
			if (mediaAttr[10] != null)
				nativeAdMedia.setBackgroundColor((Integer) mediaAttr[10]);
			if (mediaAttr[14] != null)
				nativeAdMedia.setGravity((Integer) mediaAttr[14]);
			if (mediaAttr[17] != null)
				nativeAdMedia.setAlpha(((Number)mediaAttr[17]).floatValue());
			if (mediaAttr[18] != null)
				nativeAdMedia.setElevation((Integer) mediaAttr[18]);
			if (mediaAttr[5] != null && mediaAttr[6] != null && mediaAttr[7] != null && mediaAttr[8] != null)
				nativeAdMedia.setPadding((Integer) mediaAttr[5], (Integer) mediaAttr[6], (Integer) mediaAttr[7], (Integer) mediaAttr[8]);
			// 将 NativeAdMedia 添加到 Parent 中 
			if ((Boolean) mediaAttr[0]) Parent.addView(nativeAdMedia, new LayoutParams((Integer) mediaAttr[1],
					(Integer) mediaAttr[2], (Integer) mediaAttr[3], (Integer) mediaAttr[4]));

			// 在 NativeAd 上注册 NativeAdIcon , NativeAdTitle , NativeAdBody 和 NativeAdCallToAction 进行广告点击 
			java.util.List<View> clickableViews = new ArrayList<>();

			// Only the icon, title, body and call to action are registered as clickable, even when
			// their show flag left them out of Parent.
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdTitle);
			clickableViews.add(adBodyText);
			clickableViews.add(nativeAdCallToAction);

			// Parent is registered as the ad container, and the library fills the media and icon
			// views with the ad's assets.
			nativeAd.registerViewForInteraction(Parent, nativeAdMedia, nativeAdIcon, clickableViews);
		}

		// Raised after every render, including preloaded ads handed out by loadAdFromList; mode 1
		// loads never reach this method, so storing an ad in the list raises no _adloaded event.
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_adloaded", false, null);
	}
}
