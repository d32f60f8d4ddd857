// Stand-in for the Mobile Ads SDK: the reward of a watched rewarded video.
package com.google.android.gms.ads.reward;

/**
 * No type or amount here, unlike the SDK's RewardItem.
 */
public class RewardItem {
}
