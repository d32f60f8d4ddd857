// Stand-in for the Mobile Ads SDK: rewarded video results.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewarded(RewardItem reward);
	void onRewardedVideoAdFailedToLoad(int errorCode);
	void onRewardedVideoAdLoaded();
	void onRewardedVideoAdClosed();
	void onRewardedVideoAdLeftApplication();
	void onRewardedVideoAdOpened();
	void onRewardedVideoStarted();
	void onRewardedVideoCompleted();
}
