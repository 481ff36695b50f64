/*
 * Runs the photo enhancer on real bitmaps. One test feeds a low-contrast gradient and checks that
 * the saved result spreads it across almost the whole green range; the other shows the dialog on a
 * controllable activity and checks that turning the device closes it rather than crashing. Both
 * wait until resultBitmap is set before acting on the dialog.
 */
package com.obravia.libenhancer;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.fotoprocess.ColorSplashDialogTest.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnhancePhotoDialogTest {
    @Test
    public void aDullPhotoGetsItsFullRange() throws Exception {
        Host host = Host.create();
        Bitmap photo = Bitmap.createBitmap(50, 10, Bitmap.Config.ARGB_8888);
        // Column x gets green 100 + x, so across 50 columns green only climbs from 100 to 149, a
        // spread of 49.
        for (int x = 0; x < 50; x++) for (int y = 0; y < 10; y++) photo.setPixel(x, y, Color.rgb(100 + x, 100 + x, 90 + x));
        EnhancePhotoDialog dialog = new EnhancePhotoDialog(host, photo);
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "enhancePhotoDialog");
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // host.saved is read after the save click. The green gap between the last and first column
        // must exceed 200, against 49 in the input, so the enhancer must have stretched the range.
        assertTrue(Color.green(host.saved.getPixel(49, 5)) - Color.green(host.saved.getPixel(0, 5)) > 200);
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        EnhancePhotoDialog dialog = new EnhancePhotoDialog(controller.get(), ToolHost.photo(50, 10, Color.RED));
        FragmentUtils.showDialogIfAbsent(controller.get().getSupportFragmentManager(), dialog, "enhancePhotoDialog");
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        ToolHost.assertClosedWhenTurned(controller, "enhancePhotoDialog");
    }
}
