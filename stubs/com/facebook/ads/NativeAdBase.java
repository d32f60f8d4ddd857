// Stand-in for the Audience Network SDK: a plain local native ad; its texts are taken from the placement id,
// its images are plain colour drawables (cover blue, icon orange).
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NativeAdBase implements Ad {
	private final String placementId;
	private NativeAdListener listener;
	private boolean loaded, destroyed;

	NativeAdBase(String placementId) { this.placementId = placementId; }

	public void setAdListener(NativeAdListener listener) { this.listener = listener; }

	public void loadAd() {
		LocalAd.answer(placementId, () -> {
			loaded = true;
			listener.onMediaDownloaded(this);
			listener.onAdLoaded(this);
		}, e -> listener.onError(this, e));
	}

	public boolean isAdLoaded() { return loaded; }
	public boolean isAdInvalidated() { return destroyed; }
	public void destroy() { destroyed = true; loaded = false; }
	/** Clicks are not tracked, so there is nothing to unregister. */
	public void unregisterView() {}

	public String getAdvertiserName() { return placementId + " advertiser"; }
	public String getAdSocialContext() { return placementId + " social"; }
	public String getSponsoredTranslation() { return placementId + " sponsored"; }
	public String getAdCallToAction() { return placementId + " action"; }
	public String getAdHeadline() { return placementId + " headline"; }
	public String getAdTranslation() { return placementId + " ad"; }
	public String getAdBodyText() { return placementId + " body"; }
	/**
	 * Always true here. The SDK answers from the loaded ad.
	 */
	public boolean hasCallToAction() { return true; }

	/** Puts the given colour into the view the SDK would fill with an image. */
	static void fill(LinearLayout view, int color) {
		if (view == null) return;
		ImageView image = new ImageView(view.getContext());
		image.setImageDrawable(new ColorDrawable(color));
		view.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/** A template: headline, body and call-to-action button, in the attributes' colours. */
	View render(Context context, NativeAdViewAttributes a) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context), body = new TextView(context);
		Button button = new Button(context);
		title.setText(getAdHeadline());
		body.setText(getAdBodyText());
		button.setText(getAdCallToAction());
		if (a != null) {
			if (a.background != null) layout.setBackgroundColor(a.background);
			if (a.titleColor != null) title.setTextColor(a.titleColor);
			if (a.buttonColor != null) button.setBackgroundColor(a.buttonColor);
			if (a.buttonTextColor != null) button.setTextColor(a.buttonTextColor);
			if (a.typeface != null) { title.setTypeface(a.typeface); body.setTypeface(a.typeface); button.setTypeface(a.typeface); }
		}
		layout.addView(title);
		layout.addView(body);
		layout.addView(button);
		return layout;
	}
}
