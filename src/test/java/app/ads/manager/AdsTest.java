/*
 * Robolectric tests for the ad flow: an app-open ad on return to the foreground, the exit dialog,
 * an interstitial before a new screen or a tool dialog, and a rewarded ad. Each test starts from a
 * fresh AppCompatActivity, and setUp clears the static interstitial and show counter that
 * AdManager keeps between calls. Loading, showing and dismissing all go through queued main-thread
 * work, so the tests advance the main looper, sometimes by a fixed second, before they check what
 * started or closed. Changed prefs and ad fields are put back in finally blocks so later tests see
 * the defaults.
 */
package app.ads.manager;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.dalrezo.richads.networking.basesdk.app.OpenApplication;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The ads the screens show: app-open, exit, interstitial before a screen or a tool, rewarded unlock. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // These are statics, so an ad loaded or a count raised in an earlier test would otherwise
        // decide which branch the next test takes.
        AdManager.interstitialAd = null;
        AdManager.showCounter = 0;
    }

    /**
     * Requests an interstitial with no listener, runs the queued load callback, then fails early
     * if nothing was stored, so the tests that use it fail on showing and not on loading.
     */
    private void loadInterstitial() {
        AdManager.requestInterstitial(activity, null);
        idleMainLooper();
        assertNotNull(AdManager.interstitialAd);
    }

    /**
     * The first foreground call only loads; once premium is set a return shows nothing; after it
     * is cleared a return shows the ad, and the ad has closed by the time the looper drains.
     */
    @Test
    public void appOpenAdLoadsThenShowsOnReturnUnlessPremium() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        app.currentActivity = activity;
        app.onMoveToForeground();
        // Lets the load finish so hasValidAd is true before any show is tried.
        idleMainLooper();
        OpenApplication.AppOpenAdManager manager = OpenApplication.appOpenAdManager;
        assertTrue(manager.hasValidAd());

        PrefsHelper.setPremium(true);
        app.onMoveToForeground();
        assertFalse(manager.isShowing);

        PrefsHelper.setPremium(false);
        app.onMoveToForeground();
        // isShowing is checked before idling, because the queued work that ends the show clears it
        // again.
        assertTrue(manager.isShowing);
        idleMainLooper();
        assertFalse(manager.isShowing);
        // The finished show must have recorded its time, so a check over a one-minute window
        // counts it.
        assertTrue(manager.wasShownWithinMinutes(1));
    }

    @Test
    public void exitDialogSlidesUpAndBackDismissesIt() {
        ExitAdDialog.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_quit));
        // A back key-down alone is enough to dismiss the dialog; no key-up is sent.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    /**
     * With no interstitial the next screen starts at once; with one loaded nothing starts until a
     * second of main-looper time has passed, so the start waits on the ad.
     */
    @Test
    public void screenOpensAfterTheInterstitialCloses() {
        Intent next = new Intent(activity, AppCompatActivity.class);
        AdManager.startActivityWithAd(activity, next);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());

        loadInterstitial();
        AdManager.startActivityWithAd(activity, next);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void screenStillOpensWhenThePriorityIsAppLovin() {
        // Reads the current priority, with defaultNetwork as the fallback, so the finally block
        // can write back exactly what was there.
        int before = PrefsManager.get().getInt(AdConfig.flagPriorityKey, AdConfig.defaultNetwork);
        PrefsManager.get().setInt(AdConfig.flagPriorityKey, AdConfig.AdNetwork.APPLOVIN_NET.ordinal());
        try {
            loadInterstitial();
            Intent next = new Intent(activity, AppCompatActivity.class);
            AdManager.startActivityWithAd(activity, next);
            Dialog loading = ShadowDialog.getLatestDialog();
            // Under this priority a loading dialog is shown first, and the checks below expect it
            // closed once the screen has started.
            assertTrue(loading.isShowing());
            idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(next, shadowOf(activity).getNextStartedActivity());
            assertFalse(loading.isShowing());
        } finally {
            PrefsManager.get().setInt(AdConfig.flagPriorityKey, before);
            // Both interstitial fields are cleared because this path can leave either one loaded
            // for the next test.
            AdManager.interstitialAd = null;
            AdManager.facebookInterstitialAd = null;
        }
    }

    @Test
    public void toolDialogIsAddedAtOnceThenAfterAnAdFromTheFourthCall() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // With the counter at zero the fragment is added without an ad, so it is present as soon
        // as pending transactions run.
        AdManager.showDialogFragmentRandom(activity, fm, new DialogFragment(), "first", 1);
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag("first"));

        loadInterstitial();
        // Setting the counter to showInterval makes the next call show the interstitial first, so
        // the fragment only appears after a second of looper time.
        AdManager.showCounter = AdManager.showInterval;
        AdManager.showDialogFragmentRandom(activity, fm, new DialogFragment(), "after_ad", 1);
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("after_ad"));
        idleMainLooper(1, TimeUnit.SECONDS);
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag("after_ad"));
    }

    @Test
    public void rewardedAdUnlocksThroughItsListener() {
        List<RewardItem> rewards = new ArrayList<>();
        RewardAdManager.getInstance().init(activity);
        idleMainLooper();
        // rewards::add serves as the reward listener, so the list size counts how many rewards
        // reached it; exactly one is expected.
        RewardAdManager.getInstance().showReward(activity, rewards::add);
        idleMainLooper();
        assertEquals(1, rewards.size());
    }
}
