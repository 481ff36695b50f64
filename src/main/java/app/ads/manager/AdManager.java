/*
 * Loads one Google Mobile Ads interstitial and one Facebook Audience Network interstitial, and
 * shows one of them at splash, before a dialog or before starting an activity, based on switches
 * and network-priority values read from PrefsManager. All state is static and shared process-wide:
 * the two ad objects, the ready and failed flags, one load listener and one close listener.
 * requestInterstitial stores the load listener and starts both loads, and each network's load
 * callbacks report to whichever listener is stored when they fire. Each show path either hands the
 * close listener to the displayed ad, which calls onAdClosed on dismissal, or calls onAdClosed
 * itself and clears it. The wrapper methods install their own close listener, show a loading
 * dialog, then post the actual show to the main looper after a short delay.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.dalrezo.richads.networking.basesdk.app.OpenApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.dialog.LoadingDialog;
import app.houseads.util.DeviceUtils;
import androidx.fragment.app.FragmentTransaction;

import java.util.Random;

/**
 * Every member used here is static, so all callers share one pair of ads, one pending load
 * listener and one pending close listener; the object from getInstance holds no state of its own.
 */
public final class AdManager {
    public static String logTag = "AdManager2_TAG";
    /**
     * Loaded Google interstitial waiting to be shown. It is null until a load succeeds and again
     * once the ad goes on screen, so the show paths treat non-null as "Google ad ready".
     */
    public static InterstitialAd interstitialAd;
    /**
     * Created once by initFacebookAd and reused for every later load; its own isAdLoaded and
     * isAdInvalidated decide whether it can be shown.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Within this file adReady is only ever set to true, by the first successful load on either
     * network. gadFailed and fbFailed are set by each network's load failure, and each network's
     * failure handler reads the other's flag so a combined failure can be reported.
     */
    public static boolean adReady, gadFailed, fbFailed;
    /**
     * Throttle for showDialogFragmentRandom: an ad is considered only once showCounter has gone
     * above showInterval, and showCounter is reset only when that attempt is made.
     */
    public static int showInterval = 3, showCounter = 0;
    /**
     * True only while the matching full-screen ad is on screen; set in the displayed callback and
     * cleared on dismissal.
     */
    public static boolean gadShowing, fbShowing;

    /**
     * Replaced on every requestInterstitial call. The load callbacks read this field when they
     * fire, so results of an earlier load reach whichever listener was stored most recently.
     */
    public static AdLoadListener loadCallback = null;
    /**
     * Single listener for the next show. Every branch that shows nothing calls onAdClosed and then
     * nulls the field, so the caller is told once and a stale listener is not reused.
     */
    public static AdCloseListener closeCallback = null;

    public static boolean isGadFailed() {
        return gadFailed;
    }

    /**
     * Returns the value it assigns, like the other setters in this class.
     */
    public static boolean setGadFailed(boolean b) {
        return gadFailed = b;
    }

    public static boolean isFbFailed() {
        return fbFailed;
    }

    public static boolean setFbFailed(boolean b) {
        return fbFailed = b;
    }

    public static boolean isAdReady() {
        return adReady;
    }


    /**
     * Builds the Facebook ad with the stored unit id, falling back to the default id when the
     * stored one is empty. The object is only built if none exists, so a later change of the
     * stored id does not replace an existing ad. Nothing is created or loaded when the Facebook
     * switches or network priority rule it out.
     */
    public static void initFacebookAd(Activity activity) {
        long timeStart = System.currentTimeMillis();
        if (activity == null)
            return;
        if (isFacebookEnabled()) {
            String flagFbId = PrefsManager.get().getString(AdConfig.fanItSplashKey, AdConfig.fbNativeIdA);
            if (TextUtils.isEmpty(flagFbId)) {
                flagFbId = AdConfig.fbNativeIdA;
            }
            if (facebookInterstitialAd == null) {
                facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, flagFbId);
            }
            loadFacebookAd(activity);
        }
    }

    /**
     * Starts a Facebook load only when the object exists and holds no loaded ad. Otherwise, if an
     * ad was already reported ready, it repeats onAdLoaded so a listener set by a new request
     * still hears about it.
     */
    public static void loadFacebookAd(Activity activity) {
        if (facebookInterstitialAd != null && !facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Forwards the display to the current close listener before
                                    // the showing flag is set.
                                    if (getCloseCallback() != null) {
                                        getCloseCallback().onAdShowed();
                                    }
                                    fbShowing = true;
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Clears the showing flag, delivers onAdClosed once and drops
                                    // the listener, then starts a fresh load so the next show has
                                    // an ad.
                                    fbShowing = false;
                                    if (getCloseCallback() != null) {
                                        getCloseCallback().onAdClosed();
                                        setCloseCallback(null);
                                    }

                                    preloadFacebookAd(activity);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // If the splash show type is Facebook only, the failure is
                                    // reported at once. Otherwise it waits for Google. For
                                    // example, with SHOW_GAD_FB and Google still loading, nothing
                                    // is reported here; if Google then fails, its handler sees
                                    // fbFailed and reports.
                                    if (!isFbFailed()) {
                                        setFbFailed(true);
                                    }
                                    if (PrefsManager.get().getInt(AdConfig.showSplashKey, AdConfig.defaultShowType) == AdConfig.AdShowType.SHOW_FB_NET.ordinal()) {
                                        if (loadCallback != null) {
                                            loadCallback.onAdFailedToLoad();
                                        }
                                    } else {
                                        if (isGadFailed()) {
                                            if (loadCallback != null) {
                                                loadCallback.onAdFailedToLoad();
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Because adReady is never reset in this file, only the first
                                    // successful load across both networks reaches
                                    // loadCallback.onAdLoaded here.
                                    if (!isAdReady()) {
                                        setAdReady(true);
                                        if (loadCallback != null) {
                                            loadCallback.onAdLoaded();
                                        }
                                    }

                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Clicks are counted as a Firebase Analytics event under the
                                    // configured name, with no parameters.
                                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                                    firebaseAnalytics.logEvent(AdConfig.fbInterstitialEventName, null);
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            })
                            .build());
        } else {
            // No load was started, either because the object is missing or it already holds an ad;
            // a ready state is re-announced to the current listener.
            if (isAdReady()) {
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }
        }
    }

    /**
     * When the global Google switch is off, this returns with no callback at all, so a waiting
     * load listener only hears from the Facebook side. If an ad is already held, no new load
     * starts and only a ready state is re-announced.
     */
    public static void loadGadAd(Activity activity) {
        if (!PrefsManager.get().getBoolean(AdConfig.gadItGlobalLiveKey, true)) {

            return;
        }
        // Stored unit id, with the default used when the stored value is empty.
        String gadId = PrefsManager.get().getString(AdConfig.gadItResultKey, AdConfig.gadInterstitialIdB);
        if (TextUtils.isEmpty(gadId))
            gadId = AdConfig.gadInterstitialIdB;
        if (interstitialAd != null) {
            if (isAdReady()) {
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }
        } else {
            InterstitialAd.load(activity, gadId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd interstitialAd) {
                    // Marks the shared ready state, then stores the ad and attaches revenue
                    // tracking and the full-screen callbacks to the stored instance.
                    super.onAdLoaded(interstitialAd);
                    if (!isAdReady()) {
                        setAdReady(true);
                        if (loadCallback != null) {
                            loadCallback.onAdLoaded();
                        }
                    }
                    setInterstitialAd(interstitialAd);
                    getInterstitialAd().setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                            // Converts micros to currency units for Adjust; for example 1,500,000
                            // micros becomes 1.5 in the reported currency code.
                            adRevenue.setRevenue((double) adValue.getValueMicros() / 1000000, adValue.getCurrencyCode());

                            Adjust.trackAdRevenue(adRevenue);
                        }
                    });
                    getInterstitialAd().setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(logTag, "onAdShowedFullScreenContent: ");
                                    if (getCloseCallback() != null) {
                                        getCloseCallback().onAdShowed();
                                    }
                                    // Clearing the ad as soon as it appears makes every
                                    // interstitialAd != null check fail while it is up, so no path
                                    // shows it a second time. A new ad comes from the reload on
                                    // dismissal.
                                    setInterstitialAd(null);
                                    gadShowing = true;
                                }


                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Delivers onAdClosed once and drops the listener before
                                    // reloading, so a listener installed for this show is not
                                    // reused for the next one.
                                    if (getCloseCallback() != null) {
                                        getCloseCallback().onAdClosed();
                                        setCloseCallback(null);
                                    }
                                    Log.d(logTag, "onAdDismissedFullScreenContent: ");
                                    gadShowing = false;
                                    // Reloads with the activity captured by the original load
                                    // call.
                                    loadGadAd(activity);
                                }
                            });
                }

                @Override
                public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Drops any held ad and records the failure. It then reports at once when the
                    // splash show type is Google only, or otherwise only when Facebook has already
                    // failed.
                    setInterstitialAd(null);
                    if (!isGadFailed()) {
                        setGadFailed(true);
                    }
                    if (PrefsManager.get().getInt(AdConfig.showSplashKey, AdConfig.defaultShowType) == AdConfig.AdShowType.SHOW_GAD_NET.ordinal()) {
                        if (loadCallback != null) {
                            loadCallback.onAdFailedToLoad();
                        }
                    } else {
                        if (isFbFailed()) {
                            if (loadCallback != null) {
                                loadCallback.onAdFailedToLoad();
                            }
                        }
                    }

                }
            });
        }


    }

    /**
     * True when either network can be shown right now; both checks also return false while
     * OpenApplication reports another ad on screen.
     */
    public static boolean isAnyAdReady() {
        return isFacebookAdReady() || isGadAdReady();
    }

    /**
     * Facebook is enabled if any of its four placement switches is on (each defaults to on when
     * unset) and the network priority allows ads.
     */
    public static boolean isFacebookEnabled() {
        return (PrefsManager.get().getBoolean(AdConfig.fanItSplashLiveKey, true) ||
                PrefsManager.get().getBoolean(AdConfig.fanItFeatureLiveKey, true) ||
                PrefsManager.get().getBoolean(AdConfig.fanItResultLiveKey, true) ||
                PrefsManager.get().getBoolean(AdConfig.fanItEditLiveKey, true)) && isNetPriorityAllowed();
    }

    /**
     * Same rule for Google with its three placement switches.
     */
    public static boolean isInterstitialLoadEnabled() {
        return (PrefsManager.get().getBoolean(AdConfig.gadItResultLiveKey, true) ||
                PrefsManager.get().getBoolean(AdConfig.gadItFeatureLiveKey, true) ||
                PrefsManager.get().getBoolean(AdConfig.gadItSplashLiveKey, true)) && isNetPriorityAllowed();
    }

    /**
     * Only the listed priority values allow loading; NO_NET, and any other value not listed,
     * returns false.
     */
    public static boolean isNetPriorityAllowed() {
        int netPriority = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
        Log.d(logTag, "checkToLoadAD: netPriority " + netPriority);
        return netPriority == AdConfig.AdNetwork.FB_NET.ordinal() ||
                netPriority == AdConfig.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() ||
                netPriority == AdConfig.AdNetwork.FG_FLEXIBLE.ordinal() ||
                netPriority == AdConfig.AdNetwork.GAD_NET.ordinal() || netPriority == AdConfig.AdNetwork.APPLOVIN_NET.ordinal() || netPriority == AdConfig.AdNetwork.IRON_NET.ordinal();
    }

    /**
     * Returns null for premium users, users who removed ads, or priority NO_NET, so callers must
     * null-check. The wrappers use a null dialog to choose a shorter delay before showing. The
     * dismiss listener does nothing.
     */
    public static LoadingDialog createLoadingDialog(Activity activity) {
        int netPriority = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
        Log.d(logTag, "showAdFeature: netPriority " + netPriority);
        if (PrefsHelper.isPremium() || PrefsHelper.isRemoveAds() || netPriority == AdConfig.AdNetwork.NO_NET.ordinal()) {
            return null;
        }
        return LoadingDialog.create(activity, new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Ready means Facebook is enabled, the ad is loaded and not invalidated, and no other ad is
     * reported on screen.
     */
    public static boolean isFacebookAdReady() {
        if (isFacebookEnabled()) {
            if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded() && !facebookInterstitialAd.isAdInvalidated()) {
                return !OpenApplication.isAdShowing();
            }

        }
        return false;
    }

    /**
     * Ready means no other ad is on screen, Google loading is enabled, and a loaded ad is held.
     */
    public static boolean isGadAdReady() {
        return !OpenApplication.isAdShowing() && isInterstitialLoadEnabled() && isInterstitialLoadEnabled() && interstitialAd != null;
    }

    /////////////////// api
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Same as loadFacebookAd; used to start the next load after a Facebook ad is dismissed.
     */
    public static void preloadFacebookAd(Activity activity) {
        loadFacebookAd(activity);
    }

    /**
     * The listener is stored before the checks so onAdsDisabled reaches it. Both loads then start,
     * and the listener may receive onAdLoaded synchronously if an ad is already ready.
     */
    public static void requestInterstitial(Activity activity, AdLoadListener adLoadCallback) {
        loadCallback = adLoadCallback;
        if (!isNetPriorityAllowed()) {
            if (loadCallback != null) {
                loadCallback.onAdsDisabled();
            }

            return;
        }
        if (PrefsHelper.isPremium() || PrefsHelper.isRemoveAds()) {
            if (loadCallback != null) {
                loadCallback.onAdsDisabled();
            }
            return;
        }
        initFacebookAd(activity);
        loadGadAd(activity);
    }

    /**
     * Callers check interstitialAd first. If it is null anyway, show throws NullPointerException
     * and the catch turns that into onAdClosed.
     */
    public static void showGadAd(Activity activity) {
        try {
            // The ad is not shown while another ad reported by OpenApplication is on screen.
            // When it is not shown, or show throws, the close callback fires so the caller goes on.
            if (!OpenApplication.isAdShowing()) {
                interstitialAd.show(activity);
            } else if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
        }
    }

    /**
     * Shows the Facebook ad without its own readiness check; callers use isFacebookAdReady first.
     */
    public static void showFacebookAd() {
        try {
            // The ad is not shown while another ad reported by OpenApplication is on screen.
            // When it is not shown, or show throws, the close callback fires so the caller goes on.
            if (!OpenApplication.isAdShowing()) {
                facebookInterstitialAd.show();
            } else if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
        }
    }

    /**
     * Shows an ad before a feature, ending with onAdClosed when ads are off, the device is offline
     * or the priority is NO_NET. The priority sets which network is tried first, and each network
     * also needs its feature switch on.
     */
    public static void showAdFeature(Activity activity) {
        int netPriority = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
        Log.d(logTag, "showAdFeature: netPriority " + netPriority);
        if (PrefsHelper.isPremium() || PrefsHelper.isRemoveAds() || !DeviceUtils.isNetworkAvailable(activity) || netPriority == AdConfig.AdNetwork.NO_NET.ordinal()) {
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
            return;
        }
        // Facebook first. For example, with FG_FLEXIBLE, a ready Facebook ad but its feature
        // switch off, the Google ad is tried next; if none is held, onAdClosed fires.
        if (netPriority == AdConfig.AdNetwork.FG_FLEXIBLE.ordinal() || netPriority == AdConfig.AdNetwork.FB_NET.ordinal()) {
            if (isFacebookAdReady() && PrefsManager.get().getBoolean(AdConfig.fanItFeatureLiveKey, true)) {
                showFacebookAd();
            } else {

                if (interstitialAd != null && PrefsManager.get().getBoolean(AdConfig.gadItFeatureLiveKey, true)) {
                    showGadAd(activity);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            }
        } else if (netPriority == AdConfig.AdNetwork.FB_GAD_INTERSTITIAL.ordinal() || netPriority == AdConfig.AdNetwork.GAD_NET.ordinal()) {
            // Google first for these priorities, with Facebook as the fallback.
            if (interstitialAd != null && PrefsManager.get().getBoolean(AdConfig.gadItFeatureLiveKey, true)) {
                showGadAd(activity);
            } else {
                if (isFacebookAdReady() && PrefsManager.get().getBoolean(AdConfig.fanItFeatureLiveKey, true)) {
                    showFacebookAd();
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            }
        } else {
            // Any other priority shows nothing and releases the caller.
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
        }
    }

    /**
     * A frequency of 1 always shows. For a frequency n above 1, the ad shows only when nextInt(n)
     * returns 1; for example, with 4 it picks from 0 to 3, a 1 in 4 chance. A stored value of 0 or
     * less makes nextInt throw IllegalArgumentException, which this method does not catch.
     */
    public static void showSplashAdRandom(Activity activity) {
        int flagSplashFreq = PrefsManager.get().getInt(AdConfig.splashRandomKey, 1);
        Log.d(logTag, "showAdSplashRandomLoading: flagSplashFreq = " + flagSplashFreq);
        Random random = new Random();
        if (flagSplashFreq == 1) {
            showSplashAd(activity);
        } else {
            if (random.nextInt(flagSplashFreq) == 1) {
                showSplashAd(activity);
            } else { // nhay vao day la khong hien ad
                if (closeCallback != null) {
                    closeCallback.onAdClosed();
                    closeCallback = null;
                }
            }
        }
    }

    /**
     * Installs the listener first, because showSplashAd reports only through the shared field.
     */
    public static void showSplashAd(Activity activity, AdCloseListener listener) {
        closeCallback = listener;
        showSplashAd(activity);
    }

    /**
     * The show type decides the order: Facebook only, Google only, Google then Facebook, or
     * Facebook then Google (both SHOW_FB_GA and SHOW_OPEN_ADS). Any other type closes at once. The
     * Facebook splash switch defaults to AdConfig.showAdsEnabled, while the Google one defaults to
     * true.
     */
    public static void showSplashAd(Activity activity) {
        try {
            int flagShowSplash = PrefsManager.get().getInt(AdConfig.showSplashKey, AdConfig.defaultShowType);
            int flagPriority = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
            Log.d(logTag, "showAdSplash: netPriority " + flagPriority);
            if (PrefsHelper.isPremium() || PrefsHelper.isRemoveAds() || flagShowSplash == AdConfig.AdShowType.NO_SHOW.ordinal() || flagPriority == AdConfig.AdNetwork.NO_NET.ordinal()) {
                if (closeCallback != null) {
                    closeCallback.onAdClosed();
                    closeCallback = null;
                }
                return;
            }
            if (flagShowSplash == AdConfig.AdShowType.SHOW_FB_NET.ordinal()) {
                Log.d(logTag, "showAdSplash: 1 ");
                if (PrefsManager.get().getBoolean(AdConfig.fanItSplashLiveKey, AdConfig.showAdsEnabled) && isFacebookAdReady()) {
                    showFacebookAd();
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            } else if (flagShowSplash == AdConfig.AdShowType.SHOW_GAD_NET.ordinal()) {
                Log.d(logTag, "showAdSplash: 2 ");
                if (PrefsManager.get().getBoolean(AdConfig.gadItSplashLiveKey, true) && interstitialAd != null) {
                    showGadAd(activity);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            } else if (flagShowSplash == AdConfig.AdShowType.SHOW_GAD_FB.ordinal()) {
                Log.d(logTag, "showAdSplash: 3 ");
                if (PrefsManager.get().getBoolean(AdConfig.gadItSplashLiveKey, true) && interstitialAd != null) {
                    showGadAd(activity);
                } else if (PrefsManager.get().getBoolean(AdConfig.fanItSplashLiveKey, AdConfig.showAdsEnabled) && isFacebookAdReady()) {
                    showFacebookAd();
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;

                    }
                }
            } else if (flagShowSplash == AdConfig.AdShowType.SHOW_FB_GA.ordinal()) {
                Log.d(logTag, "showAdSplash: 4 ");
                if (PrefsManager.get().getBoolean(AdConfig.fanItSplashLiveKey, AdConfig.showAdsEnabled) && isFacebookAdReady()) {
                    showFacebookAd();
                } else if (PrefsManager.get().getBoolean(AdConfig.gadItSplashLiveKey, true) && interstitialAd != null) {
                    showGadAd(activity);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            } else if (flagShowSplash == AdConfig.AdShowType.SHOW_OPEN_ADS.ordinal()) {
                Log.d(logTag, "showAdSplash: 6 ");
                if (PrefsManager.get().getBoolean(AdConfig.fanItSplashLiveKey, AdConfig.showAdsEnabled) && isFacebookAdReady()) {
                    showFacebookAd();
                } else if (PrefsManager.get().getBoolean(AdConfig.gadItSplashLiveKey, true) && interstitialAd != null) {
                    showGadAd(activity);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            } else {
                Log.d(logTag, "showAdSplash: 5 ");
                if (closeCallback != null) {
                    closeCallback.onAdClosed();
                    closeCallback = null;
                }
            }
        } catch (Exception ex) {
            // Any exception while reading prefs or choosing a network still releases the caller
            // through onAdClosed.
            Log.d(logTag, "showAdSplash: ex = " + ex.getMessage());
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
            ex.printStackTrace();
        }


    }

    /**
     * Adds the dialog only when no fragment with the same tag exists, so repeated calls do not
     * stack copies. Exceptions such as an IllegalStateException from committing after the state is
     * saved are printed and swallowed.
     */
    public static void showDialogFragment(Context context, FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        try {
            if (fragmentManager != null && dialogFragment != null && fragmentManager.findFragmentByTag(tag) == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(dialogFragment, tag);
                fragmentTransaction.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    } // show dialog

    /**
     * Each call counts. Once the count is above showInterval and nextInt(limit) is not 1, the
     * counter resets and an ad is tried before the dialog. For example, with interval 3 and limit
     * 5, calls 1 to 3 show the dialog at once; call 4 tries an ad unless the draw is 1 (1 in 5).
     * After such a miss the counter keeps growing, so the next call tries again. limit must be at
     * least 1.
     */
    public static void showDialogFragmentRandom(Context context, FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, int limit) {
        showCounter++;
        Random random = new Random();
        if (showCounter > showInterval && random.nextInt(limit) != 1) {
            showCounter = 0;
            if (context != null) {
                try {
                    // If interstitialAd is null and the Facebook object was never created,
                    // isAdLoaded throws, and the catch below shows the dialog directly.
                    if (DeviceUtils.isNetworkAvailable(context) && (interstitialAd != null || facebookInterstitialAd.isAdLoaded()) && context instanceof Activity) {
                        final Activity activity = (Activity) context;
                        LoadingDialog createDialog;
                        // Stricter check than the condition above: a held but unshowable ad, for
                        // instance while another ad is on screen, skips straight to the dialog.
                        if (!isAnyAdReady()) {
                            showDialogFragment(context, fragmentManager, dialogFragment, tag);
                            return;
                        }
                        createDialog = createLoadingDialog((Activity) context);
                        // Replaces any pending close listener. After the ad closes, or if no ad is
                        // shown, it dismisses the loading dialog and adds the dialog, repeating
                        // the duplicate-tag check.
                        closeCallback = new AdCloseListener() {
                            @Override
                            public void onAdShowed() {
                                Log.d(logTag, "setShowAdAndClose: onAdShowed");
                            }

                            @Override
                            public void onAdClosed() {
                                Log.d(logTag, "setShowAdAndClose:onAdClosed startActivity");
                                if (createDialog != null) {
                                    createDialog.dismiss();
                                }

                                try {
                                    if (fragmentManager != null && dialogFragment != null && fragmentManager.findFragmentByTag(tag) == null) {
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.add(dialogFragment, tag);
                                        fragmentTransaction.commit();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        // Waits 200 ms when a loading dialog is shown and 100 ms otherwise before
                        // showing the ad.
                        long showTime = 100;
                        if (createDialog != null) {
                            showTime = 200;
                            createDialog.show();
                        }


                        long finalShowTime = showTime;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If showAdFeature shows nothing, it calls onAdClosed at once, so
                                // the dialog still appears.
                                showAdFeature(activity);
                            }
                        }, finalShowTime);

                    } else {
                        showDialogFragment(context, fragmentManager, dialogFragment, tag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialogFragment(context, fragmentManager, dialogFragment, tag);
                }
            }

        } else {
            showDialogFragment(context, fragmentManager, dialogFragment, tag);
        }


    }

    /**
     * Stores the caller's listener, then closes at once when ads are off, the priority is NO_NET,
     * the splash show type is NO_SHOW or the device is offline. With ads allowed and an Activity
     * context, a ready ad leads to a delayed showSplashAdRandom. With a non-Activity context,
     * neither a show nor onAdClosed happens here.
     */
    public static void setShowSplashAndClose(Context activity, AdCloseListener adCloseListener) {
        closeCallback = adCloseListener;
        int flagPriority = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
        int flagShowSplash = PrefsManager.get().getInt(AdConfig.showSplashKey, AdConfig.defaultShowType);
        Log.d(logTag, flagShowSplash + "setShowSplashAndClose: netPriority = " + flagPriority);
        if (PrefsHelper.isPremium()
                || PrefsHelper.isRemoveAds() || flagPriority == AdConfig.AdNetwork.NO_NET.ordinal() || flagShowSplash == AdConfig.AdShowType.NO_SHOW.ordinal() || !DeviceUtils.isNetworkAvailable(activity)) {
            Log.d(logTag, "setShowSplashAndClose: return");
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
            return;
        }

        try {
            Log.d(logTag, "setShowSplashAndClose: 1");
            if (activity instanceof Activity) {
                final Activity activity1 = (Activity) activity;
                LoadingDialog createDialog;
                if (isAnyAdReady()) {
                    createDialog = createLoadingDialog((Activity) activity);

                    long showTime = 100;
                    if (createDialog != null) {
                        showTime = 800;
                        // Wraps the caller's listener so that closing also dismisses the loading
                        // dialog. The field keeps the original listener when no dialog was
                        // created.
                        closeCallback = new AdCloseListener() {
                            @Override
                            public void onAdShowed() {
                                if (adCloseListener != null) {
                                    adCloseListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                createDialog.dismiss();
                                if (adCloseListener != null) {
                                    adCloseListener.onAdClosed();
                                }
                            }
                        };
                        createDialog.show();
                    }

                    // Waits 800 ms with a loading dialog and 100 ms without before the random
                    // splash show, which may still decide to show nothing and close.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(logTag, "setShowSplashAndClose: 6");
                            showSplashAdRandom(activity1);
                        }
                    }, showTime);
                } else {
                    // Nothing ready to show, so the splash flow continues immediately.
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }

            }


        } catch (Exception ex) {
            Log.d(logTag, "setShowSplashAndClose: ex = " + ex.getMessage());
            if (closeCallback != null) {
                closeCallback.onAdClosed();
                closeCallback = null;
            }
            ex.printStackTrace();
        }

    }

    /**
     * Starts the intent after an ad if one is ready, or at once otherwise. The close listener
     * starts it both on dismissal and when showAdFeature shows nothing. A non-Activity context
     * does nothing.
     */
    public static void startActivityWithAd(Context context, final Intent intent) {
        if (context instanceof Activity) {
            final Activity activity1 = (Activity) context;
            if (isAnyAdReady()) {
                final LoadingDialog createDialog = createLoadingDialog((Activity) context);
                closeCallback = new AdCloseListener() {
                    @Override
                    public void onAdShowed() {
                        Log.d(logTag, "setShowAdAndClose: onAdShowed");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(logTag, "setShowAdAndClose:onAdClosed startActivity");
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        activity1.startActivity(intent);
                    }
                };

                // Waits 500 ms with a loading dialog and 100 ms without before showing the ad.
                long showTime = 100;
                if (createDialog != null) {
                    showTime = 500;
                    createDialog.show();
                }


                long finalShowTime = showTime;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdFeature(activity1);
                    }
                }, finalShowTime);
            } else {
                activity1.startActivity(intent);
            }
        }
    }

    /**
     * Passing null detaches the pending listener; the ad callbacks use this after delivering
     * onAdClosed.
     */
    public static AdCloseListener setCloseCallback(AdCloseListener closeCallback) {
        AdManager.closeCallback = closeCallback;
        return closeCallback;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(InterstitialAd interstitialAd) {
        return AdManager.interstitialAd = interstitialAd;
    }

    public static AdCloseListener getCloseCallback() {
        return closeCallback;
    }

    /**
     * Returns the new value.
     */
    public static boolean setAdReady(boolean b) {
        adReady = b;
        return adReady;
    }

    /**
     * Listener for requestInterstitial. onAdLoaded can fire synchronously when an ad is already
     * ready. onAdFailedToLoad fires as described in the two failure handlers.
     */
    public interface AdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        // Called when ads are turned off (premium, removed ads or no allowed network)
        void onAdsDisabled();
    }

    /**
     * onAdShowed fires when an ad appears. onAdClosed fires when it is dismissed, or right away
     * when no ad is shown.
     */
    public interface AdCloseListener {
        void onAdShowed();

        void onAdClosed();
    }

    /**
     * Backing field for getInstance.
     */
    public static AdManager instance;

}
