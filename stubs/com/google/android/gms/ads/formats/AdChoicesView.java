// Stand-in for the Mobile Ads SDK: the AdChoices corner, an empty layout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
	public AdChoicesView(Context context) { super(context); }
}
