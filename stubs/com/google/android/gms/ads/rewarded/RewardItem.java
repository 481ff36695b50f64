/* Stand-in for Google AdMob's RewardItem (the real SDK is not served here):
 * the reward handed to OnUserEarnedRewardListener; the app uses it as a type only. */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public RewardItem() {
    }
}
