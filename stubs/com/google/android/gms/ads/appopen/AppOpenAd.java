/* Stand-in for Google AdMob's AppOpenAd (the real SDK is not served here): an always-filling
 * test ad. load() reports onAdLoaded on the main looper; show() posts, in order,
 * onAdShowedFullScreenContent and onAdDismissedFullScreenContent. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;

    private AppOpenAd() {
    }

    /** The context may be null; it is not used. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            int orientation, AppOpenAdLoadCallback callback) {
        AppOpenAd ad = new AppOpenAd();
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
