// Stand-in for the Audience Network SDK: a view that registerViewForInteraction fills with the ad's image.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class MediaView extends LinearLayout {
	public MediaView(Context context) { super(context); }
}
