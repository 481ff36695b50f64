/*
 * One test opens the base settings screen and checks its rows: the pro button shows, and the
 * language spinner starts on English. Choosing position 6 must set both the stored language and
 * the default locale to French. The update button must open the store page with ACTION_VIEW, and
 * the back arrow must finish the activity.
 */
package com.obravia.base.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.lib.language.util.LanguageHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityBaseTest {

    @Test
    public void languageAndRowsOfTheBaseSettings() {
        SettingActivityBase activity = Robolectric.buildActivity(SettingActivityBase.class).setup().get();
        // Idling runs posted main-thread work, so the spinner's first selection is in place before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_get_pro).getVisibility());
        Spinner spinner = activity.findViewById(R.id.spinner1);
        assertEquals("English", spinner.getSelectedItem().toString());
        // The asserts that follow require position 6 of the spinner's list to be French.
        spinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", LanguageHelper.getLanguage(activity));
        // The default Locale is checked as well, so the choice must change the process locale and
        // not only the stored preference.
        assertEquals("fr", Locale.getDefault().getLanguage());

        activity.findViewById(R.id.btn_update_app).performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), update.getDataString());
        activity.findViewById(R.id.setting_iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
