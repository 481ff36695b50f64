/* Stand-in for Meta Audience Network's InterstitialAd (the real SDK is not served here): an
 * always-filling test ad. loadAd(config) reports onAdLoaded(this) on the main looper; isAdLoaded()
 * is true from then until show(), which posts onInterstitialDisplayed then onInterstitialDismissed. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false in this stub, unlike the real SDK, which reports true once a loaded ad has
     * expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        InterstitialAdListener l = listener;
        main.post(() -> {
            if (l != null) l.onInterstitialDisplayed(this);
        });
        // Dismissal follows display with no user action, unlike a real interstitial, which closes
        // when the user dismisses it.
        main.post(() -> {
            if (l != null) l.onInterstitialDismissed(this);
        });
    }

    public final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        private final InterstitialAdListener listener;

        private LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
