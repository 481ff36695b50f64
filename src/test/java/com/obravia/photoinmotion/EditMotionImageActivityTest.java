/*
 * Checks how EditMotionImageActivity hands its photo back through the shared static
 * MainApp.splashBitmap. open() puts a 100x100 test photo there and starts the activity through
 * AdManager.startActivityWithAd, the same call used in the app, then builds the activity from the
 * intent the host actually started. Save must replace splashBitmap with a new, blurred bitmap;
 * close must set it to null. Both must finish the activity.
 */
package com.obravia.photoinmotion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads.manager.AdManager;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditMotionImageActivityTest {
    /**
     * ToolHost.photo builds the input; the assertions expect grey rgb(100, 100, 100) at (50, 22)
     * and red reaching x 24 only once smeared.
     */
    Bitmap photo = ToolHost.photo(100, 100, Color.RED);

    /** Started as the editor's MotionEffectTask starts it: the photo in MainApp.splashBitmap. */
    EditMotionImageActivity open() throws Exception {
        AppCompatActivity host = ToolHost.host();
        MainApp.splashBitmap = photo;
        AdManager.startActivityWithAd(host, new Intent(host, EditMotionImageActivity.class));
        // startActivityWithAd may start the activity later, so this waits until the host has a
        // started intent before taking it.
        ToolHost.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(EditMotionImageActivity.class, started).setup().get();
    }

    @Test
    public void saveLeavesTheBlurredPhotoInSplashBitmap() throws Exception {
        EditMotionImageActivity activity = open();
        // Full length and angle 0 give the strongest horizontal motion blur.
        activity.lengthSeekBar.setProgress(100);
        activity.angleSeekBar.setProgress(0);
        activity.findViewById(IdRes.tool_save).performClick();
        Bitmap result = MainApp.splashBitmap;
        assertNotSame(photo, result);
        assertTrue(activity.isFinishing());
        int edge = result.getPixel(24, 50);
        // Pixel (24, 50) must be mostly red after blurring (red above 110, green below 95), while
        // (50, 22) must keep the exact grey: the blur spreads sideways only.
        assertTrue("red smeared sideways", Color.red(edge) > 110 && Color.green(edge) < 95);
        assertEquals("not smeared up or down", Color.rgb(100, 100, 100), result.getPixel(50, 22));
    }

    @Test
    public void closeClearsSplashBitmap() throws Exception {
        EditMotionImageActivity activity = open();
        activity.findViewById(IdRes.tool_close).performClick();
        assertNull(MainApp.splashBitmap);
        assertTrue(activity.isFinishing());
    }
}
