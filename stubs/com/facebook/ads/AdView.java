// Stand-in for the Audience Network SDK: a banner that shows the placement id's headline on a plain background once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private final String placementId;
	private AdListener listener;
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize size) { super(context); this.placementId = placementId; }
	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd() {
		LocalAd.answer(placementId, () -> {
			setText(placementId + " headline");
			setBackground(new ColorDrawable(0xFFDDDDDD));
			listener.onAdLoaded(this);
		}, e -> listener.onError(this, e));
	}

	public boolean isAdInvalidated() { return destroyed; }
	public void destroy() { destroyed = true; setText(""); }
}
