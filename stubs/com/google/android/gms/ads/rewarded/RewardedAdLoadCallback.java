/* Stand-in for Google AdMob's RewardedAdLoadCallback (the real SDK is not served here):
 * the load result of RewardedAd.load; both methods are no-ops that subclasses may call via super. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public RewardedAdLoadCallback() {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
