/*
 * Covers the settings screen: the language spinner saves the chosen code and restarts the app from
 * its splash screen in a fresh task, each row starts its target screen or link, rating with five
 * stars sends the user to the market listing, and premium users see a different set of rows. The
 * clicked helper idles the looper after a click and returns the next started activity, or null
 * when the click started none.
 */
package com.obravia.libstoryviewer.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.photoeditor.ai.picart.ArtSplashScreen;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.config.PrefsHelper;
import app.core.ui.dialog.RateDialog;
import app.lib.language.util.LanguageHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent clicked(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void choosingLanguageSavesItAndRestartsThroughLauncher() {
        // Starts from English so the spinner opens at position 0 and moving to 4 is a real change.
        LanguageHelper.saveLanguage(org.robolectric.RuntimeEnvironment.getApplication(), "en");
        SettingActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.ae3);
        assertEquals(0, spinner.getSelectedItemPosition());
        // Opening the screen starts nothing; only a new selection triggers the restart.
        assertNull(shadowOf(activity).getNextStartedActivity());
        spinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Spinner position 4 maps to the language code ja.
        assertEquals("ja", LanguageHelper.getLanguage(activity));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtSplashScreen.class.getName(), restart.getComponent().getClassName());
        // Both flags together start the splash screen in a new task with the old one cleared, and
        // the settings screen finishes itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(activity.isFinishing());
        // A freshly opened screen reads the saved language and shows position 4 again.
        assertEquals(4, open().<Spinner>findViewById(R.id.ae3).getSelectedItemPosition());
    }

    @Test
    public void rowsOpenTheirTargets() {
        SettingActivity activity = open();
        assertEquals(PrefsHelper.getSavePathPref(), activity.<android.widget.TextView>findViewById(R.id.akk).getText().toString());
        // For a non-premium user the gf row is shown and gg hidden; the last test shows the
        // reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gf).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gg).getVisibility());

        Intent policy = clicked(activity, R.id.go);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/pol.html", policy.getStringExtra("LOAD_WEB_SERVICE"));
        assertEquals("file:///android_asset/tos.html", clicked(activity, R.id.he).getStringExtra("LOAD_WEB_SERVICE"));
        assertEquals(PremiumMemberActivity.class.getName(), clicked(activity, R.id.gf).getComponent().getClassName());
        assertEquals(PremiumMemberActivity.class.getName(), clicked(activity, R.id.agq).getComponent().getClassName());
        String storePage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals(storePage, clicked(activity, R.id.hg).getDataString());
        // The share row starts a chooser whose wrapped EXTRA_INTENT carries the store link as its
        // text.
        Intent share = clicked(activity, R.id.h1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));

        // The rate row starts no activity but shows a RateDialog; five stars and the rate button
        // close it and open the market link.
        assertNull(clicked(activity, R.id.gu));
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.<RatingBar>findViewById(R.id.rate_dialog_stars).setRating(5);
        rate.findViewById(R.id.rate_dialog_rate).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        clicked(activity, R.id.acv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserSeesPremiumRowOnly() {
        PrefsHelper.setPremium(true);
        SettingActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.gf).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.agq).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gg).getVisibility());
    }
}
