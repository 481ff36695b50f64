/*
 * Tests for the beauty tool on a 40x20 photo whose left half is skin in two alternating tones and
 * whose right half is blue. open shows the tool with a callback that stores the saved bitmap, then
 * waits for the first result. The tests cover save after smoothing and whitening, close without a
 * result, and closing when the device is turned.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.beauty;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyDialogTest {
    /**
     * The turning test replaces host before open runs, so the dialog lands on the activity that
     * the controller recreates.
     */
    AppCompatActivity host = ToolHost.host();
    Bitmap saved;

    /** Left half: skin in two alternating tones; right half: blue (not skin). */
    BeautyDialog open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 20; y++)
                photo.setPixel(x, y, x >= 20 ? Color.BLUE : (x + y) % 2 == 0 ? Color.rgb(200, 140, 110) : Color.rgb(230, 170, 140));
        BeautyDialog dialog = BeautyDialog.show(host, photo, b -> saved = b);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        return dialog;
    }

    @Test
    public void smoothAndWhitenChangeOnlyTheSkin() throws Exception {
        BeautyDialog dialog = open();
        dialog.smoothSeekBar.setProgress(100);
        dialog.whitenSeekBar.setProgress(60);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // (10, 10) gives (10 + 10) % 2 == 0, the darker tone, and (11, 10) the lighter one, so
        // their red channels start 30 apart.
        int a = saved.getPixel(10, 10), b = saved.getPixel(11, 10);
        // Smoothing must shrink the red gap of 30 between the two neighbours to below 6.
        assertTrue("smoothed", Math.abs(Color.red(a) - Color.red(b)) < 6);
        // The darker pixel's green starts at 140 and must rise above 170, past even the lighter
        // tone.
        assertTrue("whitened", Color.green(a) > 170);
        // (30, 10) lies in the blue half, which is not skin, and must come back exactly blue.
        assertEquals(Color.BLUE, saved.getPixel(30, 10));
    }

    @Test
    public void closeGivesNoResult() throws Exception {
        BeautyDialog dialog = open();
        dialog.getView().findViewById(IdRes.tool_close).performClick();
        ToolHost.idle();
        assertNull(saved);
        // Close must remove the fragment tagged "BeautyDialog" and never call the save callback.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BeautyDialog"));
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        host = controller.get();
        open();
        // The helper recreates the activity, idles, and requires that no "BeautyDialog" fragment
        // is left.
        ToolHost.assertClosedWhenTurned(controller, "BeautyDialog");
    }
}
