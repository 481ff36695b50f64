/*
 * Welcome screen that starts the ad SDKs, plays an intro fade once ad data loading finishes either
 * way, then takes the user through policy consent and the storage permission before leaving
 * through an optional ad. The fade's end listener calls showLaunchContent, which fades in the
 * policy panel or, once consent is stored, checks the permission; a grant leads to navigateToMain.
 * That step may show an update dialog instead, or wait up to six seconds for an app-open or splash
 * ad before openMainScreen. The flags navigating and mainOpened make those steps one-shot, and
 * needsSettings lets onResume continue after a trip to system settings.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.AppDrawables;
import app.AppIds;
import app.res.LayoutIds;
import app.AppStrings;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.loader.AdDataLoader;
import app.ads.manager.AdManager;
import app.ads.manager.PrefsManager;

import app.houseads.core.LoadCallback;
import core.util.NetUtils;
import app.houseads.util.DeviceUtils;

import java.util.Arrays;
import java.util.List;

public class ScreenWellcome extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = ScreenWellcome.class.getName();
    public Activity activity;
    /**
     * Set to true by the ad close and finished callbacks in navigateToMain; both timers' onFinish
     * skip showing an ad once it is true.
     */
    public boolean adShown = false;
    /**
     * The intro sequence, built and started by startIntroAnimations; its end listener drives
     * showLaunchContent.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public View appNameView;
    public CardView cardView;
    /**
     * Created while the activity is constructed on the main thread, so the delayed permission
     * check posted in showLaunchContent runs on the UI thread.
     */
    public Handler handler = new Handler();
    public View logoView;
    /**
     * One-shot guard for navigateToMain; it is set before any branch, so after an update dialog or
     * a pending ad wait, later calls return at once.
     */
    public boolean mainOpened = false;
    /**
     * True after a permanent denial; then Allow opens the app's settings page instead of the
     * system prompt, and onResume moves on once the permission reads as granted.
     */
    public boolean needsSettings = false;
    /**
     * One-shot guard for showLaunchContent, so a repeated end event or any later call does
     * nothing.
     */
    public boolean navigating = false;
    public View permissionView;
    public View policyLayout;
    public TextView allowButton;
    public TextView denyButton;
    public TextView messageText;
    public TextView titleText;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout splashView;

    /**
     * No-op base for animator listeners. It is an inner class, so subclasses such as the fade-in
     * and permission listeners must bind an enclosing screen with the qualified screen2.super()
     * call in their constructors.
     */
    public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    }

    /**
     * Order matters: the SDKs start before the layout is set, and initViews must bind the views
     * before initAds starts the load whose callback animates them. Any exception here skips the
     * welcome flow and goes straight to navigateToMain(true).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            activity = this;

            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            if (!AudienceNetworkAds.isInitialized(activity)) {
                AudienceNetworkAds.initialize(activity);
            }
            MobileAds.initialize(activity);

            setContentView(getLayoutId());
            initViews();
            initAds();

            AdManager.getInstance();
            // Requests an interstitial up front; all three listener callbacks are empty, so the
            // outcome does not affect this screen's flow.
            AdManager.requestInterstitial(activity, new AdManager.AdLoadListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onAdsDisabled() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onCreate: error " + e);
            navigateToMain(true);
        }
    }

    /**
     * Covers the return from the app settings page: only after a permanent denial (needsSettings)
     * and only once the permission now reads as granted does it move on, with showAds true.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (this.needsSettings && hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Log.d(TAG, "onResume: " + this.needsSettings);
                proceedToMain(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true without checking;
     * otherwise it checks this process's pid and uid, and a result of 0 counts as granted.
     */
    public final boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < 23
                || checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * Binds views and click handlers and fills the permission panel's title and message. The panel
     * starts GONE and is shown later only by checkStoragePermission or a denial. A failure while
     * building the consent text is caught and logged so the remaining views still bind; the start,
     * allow and deny views all route to onClick.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public final void initViews() {
        Log.d(TAG, "initPermission: ");
        logoView = findViewById(AppIds.chipads_iv_logo);
        cardView = findViewById(AppIds.card_view);
        appNameView = findViewById(AppIds.chipads_iv_app_name);
        splashView = findViewById(AppIds.chipads_splash_view);
        policyLayout = findViewById(AppIds.chipads_layout_policy);

        permissionView = findViewById(AppIds.view_permission);
        permissionView.setVisibility(View.GONE);
        try {
            TextView tvConsent = findViewById(AppIds.chipads_text_policy);
            applyConsentText(this, tvConsent);
            Log.d(TAG, "initPermission: 2");

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "initPermission: ex " + ex);
        }
        findViewById(AppIds.chipads_view_start).setOnClickListener(this);

        titleText = findViewById(AppIds.tv_per_title);
        messageText = findViewById(AppIds.tv_per_message);
        allowButton = findViewById(AppIds.tv_per_allow);
        denyButton = findViewById(AppIds.tv_per_deny);

        allowButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        titleText.setText(getString(
                AppStrings.richads_permission_rationale_allow_title,
                getString(AppStrings.richads_permission_storage)));
        messageText.setText(
                getString(
                        AppStrings.richads_permission_rationale_allow_sdcard_msg,
                        getString(AppStrings.richads_permission_storage),
                        getString(AppStrings.richads_permission_storage)));
    }

    /**
     * Starts the shimmer as a loading state, registers test devices on debuggable builds only,
     * registers this activity with OpenApplication, then starts the ad data load whose callbacks
     * both lead to startIntroAnimations.
     */
    public final void initAds() {
        // Menginisialisasi ShimmerFrameLayout dengan ID yang benar
        this.shimmerLayout = findViewById(AppIds.shimmer_view_container);

        // Pastikan shimmerLayout tidak null sebelum memulai shimmer
        if (this.shimmerLayout != null) {
            this.shimmerLayout.startShimmer();
        }

        // Mode debug: aktifkan log Facebook dan daftarkan perangkat uji
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            List<String> testDeviceIds = Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID_1",
                    "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3"});
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        }

        // Registers this screen only when the application is an OpenApplication; navigateToMain
        // makes the same type check before taking the app-open ad route.
        if (getApplication() instanceof OpenApplication) {
            OpenApplication.setCurrentActivity(activity);
        }

        // Implementasi AdDataLoader dengan listener
        AdDataLoader.loadAds(activity, true, new LoadCallback() {
            @Override
            public void onFailure() {
                // Animasi tetap dimulai walaupun pemuatan gagal
                startIntroAnimations();
            }

            @Override
            public void onSuccess() {
                // Animasi dimulai setelah data iklan selesai dimuat
                startIntroAnimations();
            }
        });
    }

    /**
     * Overridable layout hook passed to setContentView; initViews calls methods on several of the
     * looked-up views without null checks, so the layout needs those ids.
     */
    public int getLayoutId() {
        return LayoutIds.fullsnap;
    }

    /**
     * Stops the loading shimmer, flattens the card, then fades card, logo and app name in one
     * after another, 600 ms each, about 1.8 s in all. Each fade's own listener makes its view
     * visible as it starts, and the set's end listener restarts the shimmer if storage is granted
     * and calls showLaunchContent.
     */
    public final void startIntroAnimations() {
        stopShimmer();
        cardView.setCardElevation(0.0f);

        animatorSet.playSequentially(
                createFadeIn(cardView, 600L),
                createFadeIn(logoView, 600L),
                createFadeIn(appNameView, 600L)
        );
        animatorSet.addListener(new PermissionAnimationEndListener(this));
        animatorSet.start();
    }

    /**
     * Null-safe because initAds accepts a layout without a shimmer container.
     */
    public final void stopShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * Swaps the loading shimmer for the splash view; called just before leaving for the main
     * screen and when the update dialog is shown.
     */
    public final void showSplashView() {
        stopShimmer();
        if (splashView != null) {
            splashView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once the policy has been agreed, Back leaves forward through navigateToMain(true) rather
     * than closing; before agreement it behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if(PrefsHelper.getPrefs().getBoolean(PrefsHelper.agreePolicyKey, false)){
            navigateToMain(true);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Tells whether the running platform is at least API level version. Three early release
     * strings map to fixed levels: release 1.0 accepts only version 1, 1.1 up to 2, and 1.5 up to
     * 3; otherwise SDK_INT is compared, so version 23 on API 22 gives false. Any exception counts
     * as supported.
     */
    public static boolean isVersionSupported(int version) {
        boolean supported = true;
        try {
            if (Build.VERSION.RELEASE.startsWith("1.0")) {
                if (version != 1) {
                    supported = false;
                }
                return supported;
            } else if (Build.VERSION.RELEASE.startsWith("1.1")) {
                if (version > 2) {
                    supported = false;
                }
                return supported;
            } else if (Build.VERSION.RELEASE.startsWith("1.5")) {
                if (version > 3) {
                    supported = false;
                }
                return supported;
            } else {
                if (Build.VERSION.SDK_INT < version) {
                    supported = false;
                }
                return supported;
            }
        } catch (Exception e) {
            return true;
        }
    }


    /**
     * Dispatches the three clickable views by id. Start stores policy agreement before checking
     * permission, so onBackPressed and showLaunchContent read the user as agreed from then on.
     * Allow hides the panel and either opens the app's details settings after a permanent denial
     * or shows the system prompt with request code 2000; Deny closes the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == AppIds.chipads_view_start) {
                PrefsHelper.getPrefs().edit().putBoolean(PrefsHelper.agreePolicyKey, true).apply();
                checkStoragePermission();
            } else if (v.getId() == AppIds.tv_per_allow) {
                permissionView.setVisibility(View.GONE);
                if (needsSettings) {
                    Intent i = new Intent();
                    i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    i.addCategory("android.intent.category.DEFAULT");
                    // The package: URI selects this app's own details page.
                    i.setData(Uri.parse("package:" + getPackageName()));
                    i.addFlags(268435456);
                    i.addFlags(1073741824);
                    i.addFlags(8388608);
                    startActivity(i);
                } else if (isVersionSupported(23)) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2000);
                }
            } else if (v.getId() == AppIds.tv_per_deny) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 2000 from onClick. A denial re-shows the panel, logs the deny
     * event and decides what Allow does next: a retryable denial keeps the system prompt, a
     * permanent one sets needsSettings so Allow opens settings. A grant logs the allow event and
     * proceeds with showAds true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A non-zero first result means the storage permission was denied. An interrupted request
        // gives no results, and the panel shows again so that the user can allow.
        if (requestCode == 2000) {
            if (grantResults != null && grantResults.length == 0) {
                permissionView.setVisibility(View.VISIBLE);
            } else if (grantResults != null && grantResults[0] != 0) {
                permissionView.setVisibility(View.VISIBLE);
                try {
                    stopShimmer();
                    FirebaseAnalytics.getInstance(this).logEvent(AdConfig.denyPermissionEventName, null);
                    // True means a plain denial that the prompt can ask again; false after the
                    // user has chosen not to be asked again.
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        needsSettings = false;
                        allowButton.setText(AppStrings.allow);
                        denyButton.setText(AppStrings.deny);
                        messageText.setText(getString(AppStrings.richads_permission_storage));
                    } else {
                        // Izin ditolak permanen: arahkan ke pengaturan aplikasi
                        stopShimmer();
                        needsSettings = true;
                        allowButton.setText(AppStrings.richads_permission_app_settings);
                        denyButton.setText(AppStrings.deny);
                        String message = getString(AppStrings.richads_permission_rationale_allow_sdcard_msg,
                                getString(AppStrings.richads_permission_storage),
                                getString(AppStrings.richads_permission_storage));
                        messageText.setText(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    proceedToMain(true);
                    FirebaseAnalytics.getInstance(this).logEvent(AdConfig.allowPermissionEventName, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With the permission held it goes on with showAds false, which in navigateToMain allows the
     * app-open ad route; otherwise the splash is hidden, the permission panel is shown and the
     * flow waits for onClick.
     */
    public final void checkStoragePermission() {
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            proceedToMain(false);
        } else {
            stopShimmer();
            splashView.setVisibility(View.GONE);
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    public final void proceedToMain(boolean showAds) {
        navigateToMain(showAds);
    }

    /**
     * Alpha 0 to 1 over duration ms; the start listener sets the target VISIBLE, so in a sequence
     * each hidden view appears only when its own fade begins rather than all at once.
     */
    public final ObjectAnimator createFadeIn(View target, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(duration);
        animator.addListener(new FadeInStartListener(this, target));
        return animator;
    }

    /**
     * One-shot, and skipped once the activity is destroyed, since it is reached from an animation
     * callback. With stored agreement it checks permission 500 ms later; otherwise it fades in the
     * policy panel over 500 ms and leaves the next step to the Start click.
     */
    public final void showLaunchContent() {
        if (navigating || isDestroyed()) {
            return;
        }

        navigating = true;

        boolean agreed = PrefsHelper.getPrefs().getBoolean(PrefsHelper.agreePolicyKey, false);
        if (agreed) {
            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkStoragePermission();
                    }
                }, 500);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            stopShimmer();
            // A separate local set, so the intro set and its end listener are left untouched.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(createFadeIn(policyLayout, 500));
            animatorSet.start();
        }
    }

    /**
     * Builds the consent sentence from the first part, the terms title, the second part and the
     * policy title, making the two titles clickable so they pass the bundled tos.html or pol.html
     * to onLinkOpened. Each span covers the last title-length characters just appended; e.g.
     * "Agree to" plus a space and "Terms" gives "Agree to Terms", length 14, span 9 to 14. A null
     * context or view returns without changes.
     */
    public void applyConsentText(final Context context, TextView tvConsent) throws Exception {
        if (context == null || tvConsent == null) return;

        String firstPart = context.getResources().getString(AppStrings.consent_policy_first_part).trim();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstPart + " ");
        spannableStringBuilder.append(context.getResources().getString(AppStrings.consent_term_of_services_title).trim());
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ScreenWellcome.this.onLinkOpened("LOAD_WEB_SERVICE", "file:///android_asset/tos.html");
            }
        }, spannableStringBuilder.length() - context.getResources().getString(AppStrings.consent_term_of_services_title).length(), spannableStringBuilder.length(), 0);

        spannableStringBuilder.append(" " + context.getResources().getString(AppStrings.consent_policy_second_part) + " ");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), spannableStringBuilder.length(), spannableStringBuilder.length(), 0);
        spannableStringBuilder.append(context.getResources().getString(AppStrings.consent_privacy_policy_title).trim());
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ScreenWellcome.this.onLinkOpened("LOAD_WEB_SERVICE", "file:///android_asset/pol.html");
            }
        }, spannableStringBuilder.length() - context.getResources().getString(AppStrings.consent_privacy_policy_title).length(), spannableStringBuilder.length(), 0);

        // LinkMovementMethod delivers taps to the ClickableSpans; the transparent highlight hides
        // the tap highlight on a link.
        tvConsent.setMovementMethod(LinkMovementMethod.getInstance());
        tvConsent.setHighlightColor(Color.TRANSPARENT);
        tvConsent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Static bridges that take the screen explicitly; the listener classes and the timer callbacks
     * in navigateToMain reach instance state through them.
     */
    public static boolean hasPermission(ScreenWellcome screen2, String permission) {
        return screen2.hasPermission(permission);
    }

    public static void startIntroAnimations(ScreenWellcome screen2) {
        screen2.startIntroAnimations();
    }

    public static void checkStoragePermission(ScreenWellcome screen2) {
        screen2.checkStoragePermission();
    }

    public static ShimmerFrameLayout getShimmerLayout(ScreenWellcome screen2) {
        return screen2.shimmerLayout;
    }

    public static void showLaunchContent(ScreenWellcome screen2) {
        screen2.showLaunchContent();
    }

    public static Activity getActivity(ScreenWellcome screen2) {
        return screen2.activity;
    }

    public static boolean isAdShown(ScreenWellcome screen2) {
        return screen2.adShown;
    }

    public static void showSplashView(ScreenWellcome screen2) {
        screen2.showSplashView();
    }

    public static boolean setAdShown(ScreenWellcome screen2, boolean shown) {
        screen2.adShown = shown;
        return shown;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * One-shot exit routine; mainOpened is set before any check. A newer version code stored in
     * prefs (default: the installed code) diverts to showUpdateDialog, e.g. installed 10 and
     * stored 12; an installed code of 0 skips that check. Then the stored show type picks the
     * route: the app-open ad for SHOW_OPEN_ADS with showAds false, straight to openMainScreen for
     * NO_SHOW, and the splash ad for anything else.
     */
    public final void navigateToMain(boolean showAds) {
        if (mainOpened) {
            return;
        }
        mainOpened = true;

        int currentVersionCode = 0;
        String versionName = "6.6.6";

        // NameNotFoundException leaves the code at 0, which turns off the update check below.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            currentVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int newestVersionCode = PrefsHelper.getPrefs().getInt(AdConfig.versionCodeKey, currentVersionCode);
        if (currentVersionCode != 0) {
            if (newestVersionCode > currentVersionCode) {
                showUpdateDialog(activity, newestVersionCode, versionName);
                return;
            }
        }

        int splashAdsPopup = PrefsManager.get().getInt(AdConfig.showSplashKey, AdConfig.defaultShowType);
        Log.e(TAG, showAds + "openMain: " + splashAdsPopup);
        // Here only checkStoragePermission passes false, so with showAds true a SHOW_OPEN_ADS
        // setting falls through to the splash-ad branch.
        if (splashAdsPopup == AdConfig.AdShowType.SHOW_OPEN_ADS.ordinal() && !showAds) {
            Application application = getApplication();
            // Either missing precondition skips the ad and opens the main screen directly, without
            // showing the splash view.
            if (!(application instanceof OpenApplication)) {
                Log.e(TAG, "Failed to cast application to MyApplication.");
                openMainScreen();
                return;
            }
            if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                openMainScreen();
                return;
            }

            // Polls about every 2 s for up to 6 s: no network or the NO_NET priority ends at once,
            // an ad reported ready ends early, and otherwise onFinish runs when the 6 s are up.
            // Calling cancel right after onFinish in onTick keeps the timer from calling onFinish
            // a second time.
            CountDownTimer myCountDownTimer = new CountDownTimer(6000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int adNetworkPrPosition = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
                    if (!DeviceUtils.isNetworkAvailable(getActivity(ScreenWellcome.this)) || adNetworkPrPosition == AdConfig.AdNetwork.NO_NET.ordinal()) {
                        onFinish(); //next
                        cancel();
                    } else {
                        Log.d(getTag(), "onTick: 1" + millisUntilFinished);
                        if (OpenApplication.isAdReady()) {
                            onFinish();
                            cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Log.d(getTag(), "onFinish");
                    if (!isAdShown(ScreenWellcome.this)) {
                        ((OpenApplication) application).showAppOpenAd(getActivity(ScreenWellcome.this), new OpenApplication.AdShowCallback() {
                            @Override
                            public void onFinished() {
                                // Marks the ad as shown before showing the splash and leaving, so
                                // a later onFinish cannot show it again.
                                setAdShown(ScreenWellcome.this, true);
                                showSplashView(ScreenWellcome.this);
                                openMainScreen();
                            }
                        });
                    }
                }
            };
            myCountDownTimer.start();
        } else if (splashAdsPopup == AdConfig.AdShowType.NO_SHOW.ordinal()) {
            showSplashView();
            openMainScreen();
        } else {
            // Same polling as above, but every 1 s and checking the ad manager's readiness; here
            // the main screen opens only from the splash ad's onAdClosed.
            CountDownTimer mCountDownTimer = new CountDownTimer(6000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int adNetworkPrPosition = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
                    if (!DeviceUtils.isNetworkAvailable(getActivity(ScreenWellcome.this)) || adNetworkPrPosition == AdConfig.AdNetwork.NO_NET.ordinal()) {
                        onFinish(); // Lanjutkan
                        cancel();
                    } else {
                        Log.d(getTag(), "onTick: 2" + millisUntilFinished);
                        boolean isAdReady = AdManager.isAnyAdReady();
                        if (isAdReady) {
                            onFinish();
                            cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Log.d(getTag(), "onFinish2");
                    if (!isAdShown(ScreenWellcome.this)) {
                        AdManager.showSplashAd(getActivity(ScreenWellcome.this), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdShowed() {
                            }

                            @Override
                            public void onAdClosed() {
                                setAdShown(ScreenWellcome.this, true);
                                showSplashView(ScreenWellcome.this);
                                openMainScreen();
                            }
                        });
                    }
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Shows a non-cancelable update prompt naming the newer version code and the given version
     * name. Update opens the store page for the package stored in prefs (default: this app) and
     * finishes; Exit opens the main screen only when the forcePDateKey pref is 0, then finishes
     * either way.
     */
    @SuppressLint("StringFormatMatches")
    public final void showUpdateDialog(final Activity context, final int newestVersionCode, String newestVersionName) {
        showSplashView();
        final String packageName = PrefsHelper.getPrefs().getString(AdConfig.packageNameKey, context.getPackageName());
        String description = String.format(context.getString(AppStrings.appupdater_update_available_description_dialog), String.valueOf(newestVersionCode), newestVersionName);

        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        NetUtils.openStore(context, packageName);
                        context.finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (PrefsHelper.getPrefs().getInt(AdConfig.forcePDateKey, 0) == 0) {
                            openMainScreen();
                        }
                        context.finish();
                        break;
                }
            }
        };

        View viewInflated = context.getLayoutInflater().inflate(LayoutIds.dialog_update_app, null);
        ((TextView) viewInflated.findViewById(AppIds.update_text_notify)).setText(description);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewInflated);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(AppStrings.appupdater_btn_update), dialogOnClickListener);
        builder.setNegativeButton(context.getString(AppStrings.appupdater_btn_exit), dialogOnClickListener);

        final AlertDialog alertDialog = builder.create();

        // The dialog's buttons exist only after show, so their styling is applied in the show
        // listener.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(AppDrawables.btn_native_ads);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.ITALIC);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            }
        });
        alertDialog.show();
    }

    /**
     * Empty in this class; every exit route from navigateToMain and the update dialog ends in this
     * call.
     */
    public void openMainScreen() {
    }

    /**
     * Empty in this class; receives the command and asset URL from taps on the consent text's
     * links.
     */
    public void onLinkOpened(String command, String url) {
    }
}
