/*
 * Robolectric tests for the launch screen ArtSplashScreen. Helpers grant storage, mark the policy
 * as agreed and launch the screen with two seconds of looper time so its delayed steps run. The
 * tests cover cached house ads and the logo fade-in, the start button storing consent, the
 * storage-permission panel through denial, the settings screen, interruption and grant, the deny
 * button, the update dialog shown when a newer version code is stored, the colour of its update
 * button, and back before and after the policy is agreed. Whether main opened or an ad showed is
 * read from the screen's mainOpened and adShown fields.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.photoeditor.ai.picart.ArtSplashScreen;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.PrefsManager;
import app.houseads.core.HouseAdStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The launch screen's jobs, from the launcher that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Granting through the shadow application makes the screen's storage check pass, so the
     * permission panel never shows.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void agreePolicy() {
        // commit writes at once, so the value is in place before the screen reads it at launch.
        PrefsHelper.getPrefs().edit().putBoolean(PrefsHelper.agreePolicyKey, true).commit();
    }

    private static ArtSplashScreen launch() {
        // setup runs create, start and resume; the two-second advance then lets delayed steps such
        // as the logo and name fade-in finish.
        ArtSplashScreen screen = Robolectric.buildActivity(ArtSplashScreen.class).setup().get();
        idleMainLooper(2, TimeUnit.SECONDS);
        return screen;
    }

    @Test
    public void cachedHouseAdsLoadThenTheLogoAndNameFadeIn() {
        // Stores one house ad as a JSON list with the current time as its stamp; the launch is
        // expected to read it back into HouseAdStore.houseAds.
        PrefsManager.get().setString(AdConfig.prefAllHouseAdKey, "[{\"packageName\":\"com.example.other\"}]");
        PrefsManager.get().setLong(AdConfig.prefCurrentTimeHouseAdKey, System.currentTimeMillis());
        ArtSplashScreen screen = launch();
        assertEquals("com.example.other", HouseAdStore.houseAds.get(0).getPackageName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chipads_iv_logo).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chipads_iv_app_name).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chipads_layout_policy).getVisibility());
    }

    @Test
    public void startStoresConsentThenEndsTheLaunchWhenStorageIsGranted() {
        grantStorage();
        ArtSplashScreen screen = launch();
        // With storage granted the screen still waits for the start click before opening main.
        assertFalse(screen.mainOpened);
        screen.findViewById(R.id.chipads_view_start).performClick();
        // Seven seconds lets consent be stored and the ad and the main screen open.
        idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(PrefsHelper.getPrefs().getBoolean(PrefsHelper.agreePolicyKey, false));
        assertTrue(screen.mainOpened);
        assertTrue(screen.adShown);
    }

    @Test
    public void permissionPanelAsksThenReactsToTheAnswer() {
        // Storage is not granted here, so the start click brings up the permission panel.
        ArtSplashScreen screen = launch();
        screen.findViewById(R.id.chipads_view_start).performClick();
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());

        screen.findViewById(R.id.tv_per_allow).performClick();
        // The allow click must request the permission with request code 2000, which the results
        // below reuse.
        assertEquals(2000, shadowOf(screen).getLastRequestedPermission().requestCode);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // -1 is PERMISSION_DENIED: the panel stays, needsSettings is set, the button switches to
        // the app-settings label and the message gets the storage label in both of its slots.
        screen.onRequestPermissionsResult(2000, storage, new int[]{-1});
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());
        assertTrue(screen.needsSettings);
        assertEquals(screen.getString(R.string.richads_permission_app_settings),
                ((TextView) screen.findViewById(R.id.tv_per_allow)).getText().toString());
        String label = screen.getString(R.string.richads_permission_storage);
        assertEquals(screen.getString(R.string.richads_permission_rationale_allow_sdcard_msg, label, label),
                ((TextView) screen.findViewById(R.id.tv_per_message)).getText().toString());
        // Once settings are needed, the same allow button opens this app's details screen in
        // system settings instead of asking again.
        screen.findViewById(R.id.tv_per_allow).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        // 0 is PERMISSION_GRANTED, so this result must open main.
        screen.onRequestPermissionsResult(2000, storage, new int[]{0});
        assertTrue(screen.mainOpened);
    }

    @Test
    public void interruptedPermissionRequestAsksAgain() {
        ArtSplashScreen screen = launch();
        screen.findViewById(R.id.chipads_view_start).performClick();
        screen.findViewById(R.id.tv_per_allow).performClick();
        // The panel is hidden while the request is pending.
        assertEquals(View.GONE, screen.permissionView.getVisibility());

        // Empty arrays are what arrives when a permission request is interrupted; the panel must
        // come back and needsSettings must stay false, so the next allow asks again.
        screen.onRequestPermissionsResult(2000, new String[0], new int[0]);
        assertEquals(View.VISIBLE, screen.permissionView.getVisibility());
        assertFalse(screen.needsSettings);
    }

    @Test
    public void denyClosesTheApp() {
        ArtSplashScreen screen = launch();
        screen.findViewById(R.id.chipads_view_start).performClick();
        screen.findViewById(R.id.tv_per_deny).performClick();
        // Deny must end the screen rather than just close the panel.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newerStoredVersionShowsTheUpdateDialogAndExitGoesOn() {
        grantStorage();
        agreePolicy();
        // A stored version code of 5 is taken as newer than the app's, so the update dialog shows
        // and its text must contain 5.
        PrefsHelper.getPrefs().edit().putInt(AdConfig.versionCodeKey, 5).commit();
        ArtSplashScreen screen = launch();
        idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.update_text_notify)).getText().toString().contains("5"));
        // No ad is shown while the update dialog is up.
        assertFalse(screen.adShown);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    /**
     * Native graphics are needed so drawing the decor view yields real pixels to sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updateButtonShowsTheColoursItIsGiven() {
        grantStorage();
        agreePolicy();
        PrefsHelper.getPrefs().edit().putInt(AdConfig.versionCodeKey, 5).commit();
        launch();
        idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View update = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        View decor = dialog.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        int[] at = new int[2];
        update.getLocationInWindow(at);
        // Samples 2 pixels inside the update button's left edge at its vertical middle, e.g. a
        // button at (40, 300) with height 48 gives (42, 324), where the button's theme colour is
        // expected.
        assertEquals(ContextCompat.getColor(dialog.getContext(), R.color.main_color_theme), shot.getPixel(at[0] + 2, at[1] + update.getHeight() / 2));
        // The launch loaded the interstitials; the photo tests that share this graphics mode open
        // their tools with none loaded, as before.
        AdManager.interstitialAd = null;
        AdManager.facebookInterstitialAd = null;
    }

    @Test
    public void backEntersTheAppOnlyOnceThePolicyIsAgreed() {
        ArtSplashScreen fresh = launch();
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
        assertFalse(fresh.mainOpened);

        agreePolicy();
        // Built without the two-second idle because only the back press is checked.
        ArtSplashScreen agreed = Robolectric.buildActivity(ArtSplashScreen.class).setup().get();
        agreed.onBackPressed();
        assertTrue(agreed.mainOpened);
    }
}
