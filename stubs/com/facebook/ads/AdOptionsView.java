// Stand-in for the Audience Network SDK: the ad options corner, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
	public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) { super(context); }
}
