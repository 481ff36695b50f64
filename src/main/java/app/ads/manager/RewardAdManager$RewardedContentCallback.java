package app.ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.config.AdConfig;

/**
 * Full-screen callback for the AdMob rewarded ad. It clears the slot on show and loads a
 * replacement after dismissal.
 */
public class RewardAdManager$RewardedContentCallback extends FullScreenContentCallback{
    public final RewardAdManager$RewardedLoadCallback loadCallback;

    public RewardAdManager$RewardedContentCallback(RewardAdManager$RewardedLoadCallback callback){
        super();
        loadCallback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("VideoRewardTool", "Ad was shown.");
        RewardAdManager.isFullScreenShowing = true;
        // Nulling on show lets the null check in loadRewardedAd pass, so a new load can start
        // while this ad is still on screen.
        RewardAdManager.setRewardedAd(loadCallback.manager, null);
        loadCallback.manager.onScreenChanged(false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("VideoRewardTool", "Ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("VideoRewardTool", "Ad was dismissed.");


        FirebaseAnalytics.getInstance(loadCallback.context).logEvent(AdConfig.rewardedCloseEventName, null);
        RewardAdManager.isFullScreenShowing = false;
        loadCallback.manager.onScreenChanged(false);
        // The slot must be null before reloading, because loadRewardedAd does nothing while an ad
        // is held.
        RewardAdManager.setRewardedAd(loadCallback.manager, null);
        loadCallback.manager.loadRewardedAd(loadCallback.context, AdConfig.gadInterstitialIdD);
    }
}
