// Stand-in for the Mobile Ads SDK: a media view; local ads have no video to play in it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) { super(context); }
}
