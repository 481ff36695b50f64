/* Stand-in for Google AdMob's OnUserEarnedRewardListener (the real SDK is not served here):
 * told by a shown rewarded test ad that the reward was earned. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
