/*
 * Runs the launch screen from start to the home screen. After two seconds of main-looper time, the
 * last clickable span in the consent text must start WebViewActivity with the bundled asset policy
 * page. Then the start button, followed by seven more seconds of looper time, must start
 * StoriesActivity and finish the launch screen.
 */
package com.photoeditor.ai.picart;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.libstoryviewer.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ArtSplashScreenTest {

    @Test
    public void launchEndsOnTheHomeAndItsPolicyLinkOpensThePage() {
        // Granting storage permission up front keeps a permission request from stopping the launch
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArtSplashScreen launch = Robolectric.buildActivity(ArtSplashScreen.class).setup().get();
        // Advances the main looper clock by two seconds so delayed work on the launch screen runs
        // before the consent text is read.
        idleMainLooper(2, TimeUnit.SECONDS);

        TextView consent = launch.findViewById(R.id.chipads_text_policy);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The policy link is taken to be the last clickable span; calling its onClick acts like
        // tapping the link.
        links[links.length - 1].onClick(consent);
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/pol.html", page.getStringExtra("LOAD_WEB_SERVICE"));

        launch.findViewById(R.id.chipads_view_start).performClick();
        // After start, seven seconds of looper time must be enough for the delayed move to the
        // home screen.
        idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(StoriesActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
