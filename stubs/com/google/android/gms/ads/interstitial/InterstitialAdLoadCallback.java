/* Stand-in for Google AdMob's InterstitialAdLoadCallback (the real SDK is not served here):
 * the load result of InterstitialAd.load; both methods are no-ops that subclasses may call via super. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
