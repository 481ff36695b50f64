/*
 * Tests of the glitch effect dialog on a 200x100 photo. open builds it with a listener that
 * records the applied bitmap or the cancel, and shows it under the "glitchImage" tag through
 * FragmentUtils.showDialogIfAbsent. It then waits until the first effect row is bound. The tests
 * check that save hands back a changed bitmap of the same size, that close cancels with no result,
 * and that a recreate closes the tool.
 */
package com.obravia.glitchimage.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEffectActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own host, photo and
     * empty results.
     */
    AppCompatActivity host = ToolHost.host();
    Bitmap photo = ToolHost.photo(200, 100, Color.rgb(240, 200, 40));
    Bitmap applied;
    boolean cancelled;

    /** Opened as the editor's GlitchEffectTask opens it. */
    PictureEffectActivity open() throws Exception {
        PictureEffectActivity dialog = new PictureEffectActivity(host, host, photo);
        dialog.setOnEffectListener(new PictureEffectActivity.OnEffectListener() {
            public void onEffectApplied(Bitmap bitmap) {
                applied = bitmap;
            }

            public void onEffectCancelled() {
                cancelled = true;
            }
        });
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "glitchImage");
        // Waits until effectList exists and row 0 is bound, so tests can click that row straight
        // away.
        ToolHost.waitFor(() -> dialog.effectList != null && dialog.effectList.findViewHolderForAdapterPosition(0) != null);
        return dialog;
    }

    @Test
    public void pickedEffectIsHandedBackOnSave() throws Exception {
        PictureEffectActivity dialog = open();
        dialog.effectList.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        assertEquals(photo.getWidth(), applied.getWidth());
        assertEquals(photo.getHeight(), applied.getHeight());
        int changed = 0;
        // Compares all 20,000 pixels and counts those that differ; more than 100 must change.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 100; y++) if (applied.getPixel(x, y) != photo.getPixel(x, y)) changed++;
        assertTrue("glitched", changed > 100);
    }

    @Test
    public void closeCancelsWithNoResult() throws Exception {
        open().getView().findViewById(IdRes.tool_close).performClick();
        assertTrue(cancelled);
        // Close must not also hand back a bitmap, so applied stays null.
        assertNull(applied);
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        // host is replaced before open, so the dialog is shown in the controller's activity that
        // is about to be turned.
        host = controller.get();
        open();
        ToolHost.assertClosedWhenTurned(controller, "glitchImage");
    }
}
