/*
 * Runs the app's startup: onCreate stores the static instance, initializes both preference stores
 * and the config bootstrap, starts remote configuration, then initializes Audience Network.
 * super.onCreate, which sets up ads in OpenApplication, sits in a finally block, so it runs after
 * these steps even if one of them throws. initConfig looks up the public IP only when no country
 * code is stored, then fetches remote config. The fetch callback starts tracking through
 * initAdjust and may copy a country-specific ad network priority into the active priority key.
 * Static helpers read stored server and priority values, with fallbacks.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.ads.AudienceNetworkAds;

import app.ads.config.AdConfig;
import app.ads.sdk.core.config.ConfigBootstrap;
import app.ads.config.IpLocator;
import app.ads.config.PrefsHelper;
import app.ads.manager.PrefsManager;
import app.remoteconfig.RemoteConfigManager;
import app.tracking.sdk.core.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MainApp extends OpenApplication {

    /**
     * Set first thing in onCreate and null before that; initAdjust passes it to AdjustConfig.
     */
    public static MainApp instance;
    public static Bitmap bitmap;
    /** The one bitmap that the editor and its tool screens hand to each other. */
    public static Bitmap splashBitmap;

    public static MainApp getInstance() {
        return instance;
    }


    /**
     * Each step has its own try block, so a failing IP lookup does not stop the remote config
     * fetch.
     */
    public final void initConfig() {

        try {
            // The lookup runs only while no country code is stored, so a launch that already has
            // one skips the network call.
            if (TextUtils.isEmpty(PrefsHelper.getCountryCode())) {
                IpLocator.fetchPublicIp(this);
            }
        } catch (Exception e) {
            Log.e("MainApp_TAG", "initConfig1: exception ", e);
            e.printStackTrace();
        }

        try {
            RemoteConfigManager.init(this);
            // Tracking is started from inside this completion callback rather than directly in
            // onCreate.
            RemoteConfigManager.getInstance().fetchConfig(startupSettings -> {
                initAdjust();
                String codeMax = PrefsManager.get().getString(AdConfig.countryMaxKey, "");
                String code = PrefsHelper.getCountryCode();

                Log.d("MainApp_TAG", "onComplete: code: " + code
                        + " __ codeMax: " + codeMax);

                // Countries listed in the remote config get their own ad network priority
                if (!TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(codeMax)
                        && codeMax.contains(code)) {
                    // Falls back to the APPLOVIN_NET ordinal when no country-specific priority is
                    // stored.
                    int codePriority = PrefsManager.get().getInt(AdConfig.countryPriorityKey, AdConfig.AdNetwork.APPLOVIN_NET.ordinal());
                    Log.d("MainApp_TAG", "onComplete: codePrioty: " + codePriority);
                    PrefsManager.get().put(AdConfig.flagPriorityKey, codePriority);
                }
            });
        } catch (Exception e) {
            Log.e("MainApp_TAG", "initConfig: exception ", e);
            e.printStackTrace();
        }
    }

    public void initAdjust() {
        // The tracker is started with a one-element list holding the stored id, and only when that
        // id is non-empty.
        String tyroId = PrefsManager.get().getString(AdConfig.tyroIdKey, AdConfig.emptyPlaceholder);

        if (!TextUtils.isEmpty(tyroId)) {
            List<String> tLibList = new ArrayList<>();
            tLibList.add(tyroId);
            Tracker.start(this, tLibList);
        }
        // Falls back to AdConfig.appKey when no id is stored. The callbacks registered below
        // forward activity resume and pause to Adjust.
        String adjustId = PrefsManager.get().getString(AdConfig.adjustIdKey, AdConfig.appKey);
        if (!TextUtils.isEmpty(adjustId)) {
            AdjustConfig config = new AdjustConfig(instance, adjustId, AdjustConfig.ENVIRONMENT_PRODUCTION);
            Adjust.onCreate(config);
            registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }
    }

    /**
     * instance must be assigned before the init calls, because they receive it and initAdjust
     * later reads it.
     */
    @Override
    public void onCreate() {
        try {
            instance = this;

            PrefsManager.init(instance);

            PrefsHelper.init(instance);

            new ConfigBootstrap(instance);

            initConfig();

            AudienceNetworkAds.initialize(instance);

        } catch (Exception e) {
            Log.d("MainApp_TAG", "onCreate: ex = " + e.getMessage());
            e.printStackTrace();
        } finally {
            super.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Tracker.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Uses the stored domain only if it starts with "http". A stored value without a scheme, an
     * empty value or an exception all give baseUrlSecure.
     */
    public static String getServerUrl() {
        try {
            String domainName = PrefsManager.get().getString(AdConfig.domainNameKey, AdConfig.baseUrlSecure);

            if (!TextUtils.isEmpty(domainName) && domainName.startsWith("http")) {
                return domainName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AdConfig.baseUrlSecure;
    }

    /**
     * Forwards only resume and pause to Adjust. The other lifecycle events are ignored.
     */
    public static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

    }

    /**
     * Returns the stored value as text when it is zero or more. For example, 5 gives "5", while -1
     * or an exception gives "24".
     */
    public static String getPriorityLimit() {
        try {
            int index = PrefsManager.get().getInt(AdConfig.storeIdKey, 24);
            if (index >= 0) {
                return String.valueOf(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(24);
    }

}
