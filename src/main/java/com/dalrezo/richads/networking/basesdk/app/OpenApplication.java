/*
 * Sets up Mobile Ads, tracks the foreground activity and shows app open ads. onCreate initializes
 * Mobile Ads, registers this class for activity callbacks and as a process lifecycle observer, and
 * creates the one static AppOpenAdManager. onActivityStarted records each started activity as
 * currentActivity unless an ad is showing. When the process comes to the foreground,
 * onMoveToForeground shows an ad over that activity, except on the welcome screen. The manager
 * holds a single loaded ad with its load time, loading and showing flags, and the time it was last
 * shown. loadAd fills that ad, showAdWithCallback consumes it, and a new load starts after the ad
 * is dismissed or fails to show.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obravia.App;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;

import java.util.Date;

public class OpenApplication extends App implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    /**
     * Created at the end of onCreate. The static helpers return false while it is null, but
     * showAppOpenAd and onActivityStarted dereference it directly.
     */
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Written by onActivityStarted and setCurrentActivity. The foreground show and the ad-activity
     * checks in showAdWithCallback read it.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // The completion listener is empty, so nothing waits for initialization before ads are
        // loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // ON_START from the process lifecycle reaches onMoveToForeground through
        // OpenApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (this.currentActivity instanceof ScreenWellcome) {
            return;
        }
        appOpenAdManager.showAdForActivity(this.currentActivity);
    }


    /**
     * Returns true whenever the manager exists, even when loadAd returns at once because a load is
     * running or a fresh ad is held.
     */
    public static boolean preloadAd(Context context) {
        if (appOpenAdManager == null) {
            return false;
        }
        appOpenAdManager.loadAd(context);
        return true;
    }

    public static boolean isAdReady() {
        if (appOpenAdManager == null) {
            return false;
        }
        if (!appOpenAdManager.isLoading) {
            return true;
        }
        return appOpenAdManager.hasValidAd();
    }

    public static boolean isAdShowing() {
        if (appOpenAdManager == null) {
            return false;
        }
        return appOpenAdManager.isShowing;
    }

    /**
     * Every branch of showAdWithCallback ends in onFinished. It is called at once when the ad is
     * skipped, or from the dismiss or failure callback when the ad is shown.
     */
    public void showAppOpenAd(Activity activity, AdShowCallback callback) {
        appOpenAdManager.showAdWithCallback(activity, callback);
    }

    public interface AdShowCallback {
        void onFinished();
    }

    public class AppOpenAdManager {

        private static final String TAG = "AppOpenAdManager";

        /**
         * Null until a load succeeds, and set back to null once a shown ad is dismissed or fails
         * to show.
         */
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        /**
         * Epoch milliseconds of the last successful load, used to expire the ad after four hours.
         */
        public long loadTime = 0;
        /**
         * Stays 0 until the first show, so the one-minute check passes at startup because the
         * difference is the whole epoch time.
         */
        public long lastShownTime = 0;

        public final void loadAd(Context context) {

            // Guards against parallel requests and against replacing an ad that is still fresh.
            // Both load callbacks clear isLoading, so a failed load does not block later attempts.
            if (isLoading || hasValidAd()) {
                return;
            }
            isLoading = true;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    AdConfig.gadInterstitialIdF,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d(TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                            Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    }
            );
        }

        public final boolean hasValidAd() {
            // An ad counts as usable for four hours after loading. An older ad is treated as
            // absent, and loadAd replaces it.
            return appOpenAd != null && loadedWithinHours(4);
        }

        public final boolean loadedWithinHours(long numHours) {
            // For example, an ad loaded 3 h 59 min ago gives 14,340,000 ms, which is below
            // 14,400,000, so it is still valid.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public final boolean wasShownWithinMinutes(long numMinutes) {
            long dateDifference = (new Date()).getTime() - this.lastShownTime;
            // The constant is 60,000 ms, which is one minute. A show 30 s ago gives 30,000 <
            // 60,000, so the ad is suppressed.
            long numMilliSecondsPerHour = 60000;
            return (dateDifference < (numMilliSecondsPerHour * numMinutes));
        }

        public final void showAdForActivity(Activity activity) {
            showAdWithCallback(activity, new AdShowCallback() {
                @Override
                public void onFinished() {
                }
            });
        }

        public final void showAdWithCallback(final Activity activity, final AdShowCallback callback) {
            // It releases the callback at once, so the caller's onFinished is still invoked in
            // this case.
            if (this.isShowing) {
                Log.d(TAG, "The app open ad is already showing.");
                callback.onFinished();
                return;
            }
            // The caller continues at once, and a load starts so an ad may be ready next time.
            if (!hasValidAd()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                callback.onFinished();
                loadAd(activity);
                return;
            }
            // Skip for premium users, while another full-screen ad is up, or right after the last one
            if (this.isShowing || PrefsHelper.isPremium() || AdManager.gadShowing
                    || AdManager.fbShowing || RewardAdManager.isFullScreenShowing
                    || RewardAdManager.isVideoShown
                    || wasShownWithinMinutes(1)
                    || getCurrentActivity(OpenApplication.this) instanceof AdActivity
                    || getCurrentActivity(OpenApplication.this) instanceof AudienceNetworkActivity)  {
                Log.d(TAG, "splash not show1");
                callback.onFinished();
            } else {
                Log.d(TAG, "Will show ad.");
                // Converts micros to currency units for Adjust: 2,500,000 micros is reported as
                // 2.5.
                appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB);
                        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000. , adValue.getCurrencyCode());
                        Adjust.trackAdRevenue(adjustAdRevenue);
                    }
                });
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the ad makes hasValidAd false, so the loadAd call that
                                // follows actually requests a new ad.
                                appOpenAd = null;
                                isShowing = false;
                                Log.d(TAG, "onAdDismissedFullScreenContent.");
                                callback.onFinished();
                                loadAd(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAd = null;
                                isShowing = false;
                                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                callback.onFinished();
                                loadAd(activity);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowing = true;
                                // Records the show time, which wasShownWithinMinutes(1) uses to
                                // block another ad for one minute.
                                lastShownTime = (new Date()).getTime();
                                Log.d(TAG, "onAdShowedFullScreenContent.");
                            }
                        }
                );
                // Set before show, so onActivityStarted does not record the ad's own activity, and
                // a foreground event during the show gets callback.onFinished at once.
                isShowing = true;
                appOpenAd.show(activity);
            }
        }

    }

    /**
     * The activity's Application must be an OpenApplication, otherwise the cast throws.
     */
    public static void setCurrentActivity(Activity activity) {
        ((OpenApplication) activity.getApplication()).currentActivity = activity;
    }

    public static Activity getCurrentActivity(OpenApplication openApplication) {
        return openApplication.currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * While an ad is showing, activities started by that ad are not recorded, so currentActivity
     * keeps pointing at the app screen underneath.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
