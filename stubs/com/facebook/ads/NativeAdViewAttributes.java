// Stand-in for the Audience Network SDK: colours and typeface of a template (local ads have no border or video).
package com.facebook.ads;

import android.graphics.Typeface;

public class NativeAdViewAttributes {
	Integer background, titleColor, buttonColor, buttonTextColor;
	Typeface typeface;

	public void setBackgroundColor(int c) { background = c; }
	public void setTitleTextColor(int c) { titleColor = c; }
	public void setButtonColor(int c) { buttonColor = c; }
	public void setButtonBorderColor(int c) {}
	public void setButtonTextColor(int c) { buttonTextColor = c; }
	public void setTypeface(Typeface t) { typeface = t; }
	public void setAutoplay(boolean b) {}
	public void setAutoplayOnMobile(boolean b) {}
}
