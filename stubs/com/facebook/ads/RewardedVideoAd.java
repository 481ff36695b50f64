/* Stand-in for Meta Audience Network's RewardedVideoAd (the real SDK is not served here): an
 * always-filling test ad. loadAd(config) reports onAdLoaded(this) on the main looper; isAdLoaded()
 * is true from then until show(), which posts onRewardedVideoCompleted then onRewardedVideoClosed;
 * destroy() drops the ad and its listener. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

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
        RewardedVideoAdListener l = listener;
        main.post(() -> {
            if (l != null) l.onRewardedVideoCompleted();
        });
        main.post(() -> {
            if (l != null) l.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public final class LoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        private final RewardedVideoAdListener listener;

        private LoadConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
