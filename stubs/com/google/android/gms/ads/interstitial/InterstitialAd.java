/* Stand-in for Google AdMob's InterstitialAd (the real SDK is not served here): an always-filling
 * test ad. load() reports onAdLoaded on the main looper; show() posts, in order,
 * onAdShowedFullScreenContent and onAdDismissedFullScreenContent. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialAd {
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}
