/*
 * Receives the result of a rewarded ad request. On success it stores the ad, sets isRewardedLoaded
 * and attaches a revenue listener plus a RewardAdManager$RewardedContentCallback built from this
 * object. On failure it clears the ad, logs a fail event and retries once, guarded by a static
 * flag.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.config.AdConfig;

public class RewardAdManager$RewardedLoadCallback extends RewardedAdLoadCallback{
    public final RewardAdManager manager;
    public final Context context;
    public RewardAdManager$RewardedLoadCallback(RewardAdManager manager,Context context){
        super();

        this.manager = manager;
        this.context = context;

    }
    @Override
    public void onAdLoaded(RewardedAd ad) {
        // The RewardedAd reference will be null until
        // an ad is loaded.
        RewardAdManager.setRewardedAd(manager, ad);
        RewardAdManager.isRewardedLoaded = true;

        RewardAdManager.getRewardedAd(manager).setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                // Same conversion as the interstitial path: micros are divided by 1,000,000.0, so
                // 750,000 micros becomes 0.75.
                adjustAdRevenue.setRevenue(adValue.getValueMicros()/1000000.0, adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adjustAdRevenue);
            }
        });

        // The content callback gets this object so it can reach the manager and context when it
        // reloads after dismissal.
        RewardAdManager.getRewardedAd(manager).setFullScreenContentCallback(new RewardAdManager$RewardedContentCallback(this));
        Log.d("VideoRewardTool", "Ad was loaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("VideoRewardTool", loadAdError.getMessage());
        RewardAdManager.setRewardedAd(manager, null);
        FirebaseAnalytics.getInstance(context).logEvent(AdConfig.rewardedFailEventName, null);

        // Setting the flag before reloading means a failed retry finds it already true and stops;
        // the retry uses the fixed rewarded unit id.
        if(!RewardAdManager.isRewardRetried){
            RewardAdManager.isRewardRetried = true;
            manager.loadRewardedAd(context, AdConfig.gadInterstitialIdD);
        }
    }
}
