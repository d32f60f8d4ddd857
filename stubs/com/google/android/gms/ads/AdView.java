// Stand-in for the Mobile Ads SDK: a banner that shows the unit id's headline on a plain background once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

public class AdView extends TextView {
	private String unitId;
	private AdListener listener;

	public AdView(Context context) { super(context); }
	public void setAdSize(AdSize size) { setMinHeight(size.height > 0 ? (int) (size.height * getResources().getDisplayMetrics().density) : 0); }
	public void setAdUnitId(String unitId) { this.unitId = unitId; }
	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request) {
		// A null listener throws here; the SDK needs none.
		LocalAd.answer(unitId, () -> {
			setText(unitId + " headline");
			setBackground(new ColorDrawable(0xFFDDDDDD));
			listener.onAdLoaded();
		}, listener::onAdFailedToLoad);
	}

	/** Nothing runs between loads, so there is nothing to pause or resume. */
	public void pause() {}
	public void resume() {}
}
