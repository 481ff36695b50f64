/*
 * Robolectric tests for the motion effect dialog, opened on an 80x80 photo together with a cut-out
 * that holds only the person. The dialog's listener writes into the fields applied and dismissed,
 * which the assertions then read. The save test sets distance and angle, clicks save and samples
 * the person, the area to its right and the area to its left. The close test checks that dismissal
 * is reported and that no bitmap is handed back.
 */
package com.obravia.motionmodule.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads.manager.AdManager;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionEffectDialogTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own host and starts
     * with applied null and dismissed false.
     */
    AppCompatActivity host = ToolHost.host();
    Bitmap applied;
    boolean dismissed;

    /** Opened as the editor opens it for MOTION: the photo and its cut-out person (transparent elsewhere). */
    MotionEffectDialog open() throws Exception {
        // ToolHost.photo fills the photo with grey rgb(100, 100, 100) and draws a red square from
        // w/4 to 3w/4, which is 20 to 60 here.
        Bitmap photo = ToolHost.photo(80, 80, Color.RED);
        Bitmap person = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        // The cut-out covers the same 20..60 square as the photo's red square, so person and photo
        // line up pixel for pixel; everything else stays transparent.
        for (int x = 20; x < 60; x++) for (int y = 20; y < 60; y++) person.setPixel(x, y, Color.RED);
        MotionEffectDialog dialog = new MotionEffectDialog(host, host, photo, person);
        dialog.setListener(new MotionEffectDialog.MotionEffectListener() {
            public void onMotionApplied(Bitmap bitmap) {
                applied = bitmap;
            }

            public void onMotionDismissed() {
                dismissed = true;
            }
        });
        AdManager.showDialogFragmentRandom(host, host.getSupportFragmentManager(), dialog, MotionEffectDialog.TAG, 3);
        // The tests run only after the first render. waitFor throws "timed out" if resultBitmap is
        // still null after 500 looper rounds.
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        return dialog;
    }

    @Test
    public void saveHandsBackTheTrailBehindThePerson() throws Exception {
        MotionEffectDialog dialog = open();
        dialog.distanceSeekBar.setProgress(100);
        dialog.angleSeekBar.setProgress(0);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // (40, 40) lies inside the person, so the trail must be drawn behind the person and must
        // not cover it.
        assertEquals(Color.RED, applied.getPixel(40, 40));
        // (70, 40) is grey in the photo, right of the square; with angle 0 the red trail is
        // expected there.
        assertTrue("trail to the right", Color.red(applied.getPixel(70, 40)) > 140);
        // (10, 40) is left of the square and must keep the photo's background grey exactly.
        assertEquals("nothing on the left", Color.rgb(100, 100, 100), applied.getPixel(10, 40));
    }

    @Test
    public void closeReportsDismissedWithNoResult() throws Exception {
        open().getView().findViewById(IdRes.tool_close).performClick();
        // Queued main-thread work runs here, so the dismissal callback has fired before the
        // asserts.
        ToolHost.idle();
        assertTrue(dismissed);
        assertNull(applied);
    }
}
