// Stand-in for the Audience Network SDK: banner sizes.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50, BANNER_HEIGHT_90, BANNER_320_50, RECTANGLE_HEIGHT_250
}
