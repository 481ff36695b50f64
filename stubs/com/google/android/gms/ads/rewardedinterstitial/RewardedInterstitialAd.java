/* Stand-in for Google AdMob's RewardedInterstitialAd (the real SDK is not served here): an
 * always-filling test ad. load() reports onAdLoaded on the main looper; show() posts, in order,
 * onAdShowedFullScreenContent, the reward (OnUserEarnedRewardListener) and
 * onAdDismissedFullScreenContent. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;

    private RewardedInterstitialAd() {
    }

    /**
     * The context, ad unit id and request are ignored; the real SDK requests the ad with them.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback callback) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /**
     * Kept but never called; the real SDK reports the ad's earnings to it.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
        });
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}
