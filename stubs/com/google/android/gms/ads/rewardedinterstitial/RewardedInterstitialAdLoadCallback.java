/* Stand-in for Google AdMob's RewardedInterstitialAdLoadCallback (the real SDK is not served here):
 * the load result of RewardedInterstitialAd.load; both methods are no-ops that subclasses may call via super. */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public RewardedInterstitialAdLoadCallback() {
    }

    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
