/*
 * Coordinates three reward ad sources: an AdMob rewarded ad, an AdMob rewarded interstitial and a
 * Facebook rewarded video. init stores the activity and starts all three loads. The load callbacks
 * write their results back through the static setters, and showReward or showInterstitial then
 * show whatever is held. State lives partly in instance fields and partly in static flags shared
 * with the callback classes, and each retry flag allows one automatic reload after a failure.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.AppStrings;
import app.ads.config.AdConfig;

import java.util.Random;

public class RewardAdManager{

    public static RewardAdManager instance = null;
    /**
     * Set by init and checked in showReward before it shows a toast and reloads.
     */
    public static Activity activity;
    public static boolean isInterstitialRetried;
    public static boolean isVideoRetried;

    public static boolean isRewardRetried;

    /**
     * Set to true when an ad's full-screen content appears and to false when it is dismissed, by
     * the content callbacks.
     */
    public static boolean isFullScreenShowing;
    /**
     * Holds the listener from the latest show call; the Facebook video path calls it when the
     * video completes.
     */
    public OnUserEarnedRewardListener rewardListener;
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd interstitialAd;
    public RewardedVideoAd videoAd;
    public static boolean isVideoShown;
    public static boolean isRewardedLoaded;
    public static boolean isVideoLoaded;

    public RewardAdManager(){

    }

    public static RewardAdManager getInstance(){
        if(instance == null){
            instance = new RewardAdManager();
        }
        return instance;
    }

    /**
     * Static accessors let the separate callback classes read and replace this manager's ad
     * fields.
     */
    public static RewardedAd getRewardedAd(RewardAdManager manager){
        return manager.rewardedAd;
    }

    public static RewardedInterstitialAd getInterstitialAd(RewardAdManager manager){
        return manager.interstitialAd;
    }

    public static RewardedAd setRewardedAd(RewardAdManager manager, RewardedAd ad){
        manager.rewardedAd = ad;
        return ad;
    }

    public static RewardedInterstitialAd setInterstitialAd(RewardAdManager manager, RewardedInterstitialAd ad){
        manager.interstitialAd = ad;
        return ad;
    }



    /**
     * The three loads receive the application context rather than the activity, while the activity
     * itself stays in the static field.
     */
    public void init(Activity activity){
        RewardAdManager.activity = activity;
        new Random();

        loadRewardedAd(RewardAdManager.activity.getApplicationContext(), AdConfig.gadInterstitialIdD);

        loadInterstitialAd(RewardAdManager.activity.getApplicationContext(), AdConfig.gadInterstitialIdE);

        loadVideoAd(RewardAdManager.activity.getApplicationContext(), AdConfig.fbNativeIdC);
    }


    /**
     * Every call destroys videoAd and builds a new RewardedVideoAd in its place. The load is requested only if
     * that new object reports not loaded.
     */
    public void loadVideoAd(final Context context,final String id){
        try {

            if(videoAd!=null){
                videoAd.destroy();
            }
            videoAd = new RewardedVideoAd(context, id);

            // Create listeners for the Rewarded Video Ad

            RewardedVideoAdListener videoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded video ad failed to load
                    Log.d("VideoRewardTool", "Fail: "+error.getErrorMessage());

                    // The failed object is destroyed and the field nulled, so showReward skips the
                    // video path until a reload succeeds.
                    if(videoAd!=null){
                        videoAd.destroy();
                    }
                    videoAd = null;

                    FirebaseAnalytics.getInstance(context).logEvent(AdConfig.fbRewardedFailEventName, null);
                    // Retries once with the fixed id, even if a different id was passed; the
                    // static flag is set first, so a second failure stops.
                    if(!isVideoRetried){
                        isVideoRetried = true;
                        loadVideoAd(context, AdConfig.fbNativeIdC);
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                    Log.d("VideoRewardTool", "Rewarded video ad is loaded and ready to be displayed!");
                    // Set on load and cleared on impression or close; showReward checks isAdLoaded
                    // on the object itself instead.
                    isVideoLoaded = true;

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                    Log.d("VideoRewardTool", "Rewarded video ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded Video ad impression
                    Log.d("VideoRewardTool", "Rewarded video ad impression logged!");

                    isVideoShown = true;
                    isVideoLoaded = false;
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Rewarded Video View Complete - the video has been played to the end.
                    Log.d("VideoRewardTool", "Rewarded video completed!");
                    if(rewardListener!=null){
                        // A null RewardItem is passed, so a listener must not read the reward type
                        // or amount on this path.
                        rewardListener.onUserEarnedReward(null);
                    }
                }

                @Override
                public void onRewardedVideoClosed() {
                    // The Rewarded Video ad was closed
                    Log.d("VideoRewardTool", "Rewarded video ad closed!");
                    isVideoShown = false;
                    isVideoLoaded = false;
                    // Closing starts a fresh load, which destroys the shown object and replaces
                    // it.
                    loadVideoAd(context, AdConfig.fbNativeIdC);

                }
            };

            // initialize listeners and request an ad
            if(!videoAd.isAdLoaded()){
                videoAd.loadAd(
                        videoAd
                                .buildLoadAdConfig()
                                .withAdListener(videoAdListener)
                                .build()
                );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadRewardedAd(Context context,String id){
        try {
            // Skips the request while an ad is held; a request in flight does not set the field,
            // so a second call before it returns sends another request.
            if (rewardedAd == null) {
                RewardAdManager$RewardedLoadCallback loadCallback = new RewardAdManager$RewardedLoadCallback(this,context);
                RewardedAd.load(context, id,
                        new AdRequest.Builder().build(), loadCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * True only while a loaded rewarded interstitial is held; its content callback nulls it once
     * the ad shows.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd!=null;
    }

    public void loadInterstitialAd(Context context,String id){

        // Unlike loadRewardedAd, this always sends a request, even when an ad is already held.
        RewardAdManager$InterstitialLoadCallback loadCallback = new RewardAdManager$InterstitialLoadCallback(this,context);
        RewardedInterstitialAd.load(context, id,
                new AdRequest.Builder().build(), loadCallback);
    }

    public void showReward(Activity activity,OnUserEarnedRewardListener listener){
        rewardListener = listener;

        // The network priority comes from preferences, with AdConfig.defaultNetwork as the
        // fallback.
        int flag = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);

        if(flag == AdConfig.AdNetwork.FB_GAD_INTERSTITIAL.ordinal()
                || flag == AdConfig.AdNetwork.FG_FLEXIBLE.ordinal()
                || flag == AdConfig.AdNetwork.FB_NET.ordinal()){
            // Both branches show the AdMob rewarded ad if one is held, else a loaded video. Otherwise the user is told,
            // and a reload starts.
            if(rewardedAd!=null){
                rewardedAd.show(activity, listener);
            }else{
                if(!TextUtils.isEmpty(AdConfig.fbNativeIdC)){
                    // The video is shown only when it exists, has loaded and has not been
                    // invalidated by the SDK.
                    if(videoAd!=null
                            && videoAd.isAdLoaded()
                            && !videoAd.isAdInvalidated()){
                        videoAd.show();
                        return;
                    }
                }
                // Reached when neither ad can be shown; the toast uses the activity argument,
                // while the check is on the activity stored by init.
                if(RewardAdManager.activity!=null){
                    Toast.makeText(activity, AppStrings.dont_have_reward, Toast.LENGTH_SHORT).show();
                    loadRewardedAd(activity, AdConfig.gadInterstitialIdD);
                }
            }
        }else {
            if (rewardedAd != null) {
                rewardedAd.show(activity, listener);
            } else {
                if(!TextUtils.isEmpty(AdConfig.fbNativeIdC)){
                    if(videoAd!=null
                            && videoAd.isAdLoaded()
                            && !videoAd.isAdInvalidated()){
                        videoAd.show();
                        return;
                    }
                }

                if (RewardAdManager.activity != null) {
                    Toast.makeText(activity, AppStrings.dont_have_reward, Toast.LENGTH_SHORT).show();
                    loadRewardedAd(activity, AdConfig.gadInterstitialIdD);
                }
            }
        }
    }

    public void showInterstitial(Activity activity,OnUserEarnedRewardListener listener){
        rewardListener = listener;

        if(interstitialAd!=null){
            // Shown with the caller's listener; when no ad is held, a load starts and nothing is
            // shown, so the listener is not called.
            interstitialAd.show(activity, listener);
        }else {
            loadInterstitialAd(activity, AdConfig.gadInterstitialIdE);
        }
    }


    /**
     * Called with false by the rewarded content callback when the ad shows and when it is
     * dismissed.
     */
    public void onScreenChanged(boolean b) {
    }
}
