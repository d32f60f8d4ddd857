// Stand-in for the Mobile Ads SDK: an ad size in dp; FULL_WIDTH and AUTO_HEIGHT are sentinels.
package com.google.android.gms.ads;

public class AdSize {
	public static final int FULL_WIDTH = -1, AUTO_HEIGHT = -2;
	public static final AdSize BANNER = new AdSize(320, 50), LARGE_BANNER = new AdSize(320, 100),
			FULL_BANNER = new AdSize(468, 60), LEADERBOARD = new AdSize(728, 90),
			MEDIUM_RECTANGLE = new AdSize(300, 250), WIDE_SKYSCRAPER = new AdSize(160, 600),
			SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT), FLUID = new AdSize(FULL_WIDTH, AUTO_HEIGHT);
	final int height;

	/**
	 * The width is dropped here, unlike the SDK, where getWidth returns it.
	 */
	public AdSize(int width, int height) { this.height = height; }
}
