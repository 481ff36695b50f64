/*
 * Handles full-screen events of a rewarded interstitial for the manager held by its load callback.
 * When the ad shows, it sets the shared isFullScreenShowing flag and drops the ad reference. On
 * dismissal it clears the flag, logs a close event and requests the next ad with the fixed unit
 * id.
 */
package app.ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.config.AdConfig;

public class RewardAdManager$InterstitialContentCallback extends FullScreenContentCallback {
    public final RewardAdManager$InterstitialLoadCallback loadCallback;

    public RewardAdManager$InterstitialContentCallback(RewardAdManager$InterstitialLoadCallback loadCallback){
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("VideoRewardTool", "onAdShowedFullScreenContent");

        // a shown ad can't be shown again, so drop the reference
        RewardAdManager.isFullScreenShowing = true;
        RewardAdManager.setInterstitialAd(loadCallback.manager, null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("VideoRewardTool", "onAdDismissedFullScreenContent");

        RewardAdManager.isFullScreenShowing = false;
        RewardAdManager.setInterstitialAd(loadCallback.manager, null);
        // Logged under the rewarded close event name, the same one the rewarded ad's content
        // callback uses.
        FirebaseAnalytics.getInstance(loadCallback.context).logEvent(AdConfig.rewardedCloseEventName, null);

        //load a new ad to be shown next time
        loadCallback.manager.loadInterstitialAd(loadCallback.context, AdConfig.gadInterstitialIdE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves the flag and the ad reference unchanged, so the same ad object
        // stays held.
        Log.i("VideoRewardTool", "onAdFailedToShowFullScreenContent");
    }
}
