/* Stand-in for Meta Audience Network's NativeAdsManager (the real SDK is not served here): an
 * always-filling test loader. loadAds() posts Listener.onAdsLoaded on the main looper, after
 * which isLoaded() is true. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdsLoaded();
        });
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
