/*
 * Receives the result of a rewarded interstitial request. On success it stores the ad in the
 * manager. It then attaches a revenue listener and a RewardAdManager$InterstitialContentCallback
 * that shares this object's manager and context. On failure it clears the stored ad, logs a fail
 * event and retries once, guarded by a static flag.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.config.AdConfig;

public class RewardAdManager$InterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardAdManager manager;
    public final Context context;

    public RewardAdManager$InterstitialLoadCallback(RewardAdManager manager,Context context){
        this.manager = manager;
        this.context = context;

    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
        // The RewardedInterstitialAd reference will be null until
        // an ad is loaded.
        RewardAdManager.setInterstitialAd(manager, interstitialAd);


        RewardAdManager.getInterstitialAd(manager).setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                // Micros are divided by one million to get currency units, so 2,500,000 micros is
                // reported as 2.5 in the ad's currency code.
                adjustAdRevenue.setRevenue(adValue.getValueMicros()/1000000.0, adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adjustAdRevenue);
            }
        });
        // The content callback reads the manager and context back from this object so it can
        // reload after dismissal.
        RewardAdManager.getInterstitialAd(manager).setFullScreenContentCallback(new RewardAdManager$InterstitialContentCallback(RewardAdManager$InterstitialLoadCallback.this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.e("VideoRewardTool", "onAdFailedToLoad");
        RewardAdManager.setInterstitialAd(manager, null);

        // The static flag is set before the retry, so a second failure does not start another
        // load; the retry always uses the fixed unit id.
        if(!RewardAdManager.isInterstitialRetried){
            RewardAdManager.isInterstitialRetried = true;
            manager.loadInterstitialAd(context, AdConfig.gadInterstitialIdE);
        }

        FirebaseAnalytics.getInstance(context).logEvent(AdConfig.rewardedFailEventName, null);
    }
}
