/*
 * Tests for the square-format tool. A red 40x20 photo and a blue blurred copy are passed in, the
 * tool waits for its first result, and then it saves. The first test checks that the output is a
 * 40x40 square with red in the middle and blue filling the space around the photo. The second test
 * checks that the tool closes when the device is turned.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.insta;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaDialogTest {
    /**
     * Filled by the save callback, which runs during the save click, so the assertions can read it
     * straight after that click.
     */
    Bitmap saved;

    @Test
    public void thePhotoSitsInASquareOnItsBlurredCopyInsideTheBorder() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Bitmap blurred = photo.copy(Bitmap.Config.ARGB_8888, true);
        // Painting the copy blue means any blue pixel in the output can only come from the blurred
        // bitmap.
        blurred.eraseColor(Color.BLUE);
        InstaDialog dialog = InstaDialog.show(host, b -> saved = b, photo, blurred);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        // Sets the border slider to 100 before saving, so the saved picture includes the border
        // setting.
        dialog.borderSeekBar.setProgress(100);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        assertEquals(40, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // The 40x20 photo centred in a 40x40 square covers rows 10 to 29, so (20,20) is red.
        // (20,3) above the photo and (3,20) near the left edge are blue.
        assertEquals(Color.RED, saved.getPixel(20, 20));
        assertEquals(Color.BLUE, saved.getPixel(20, 3));
        assertEquals(Color.BLUE, saved.getPixel(3, 20));
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        Bitmap photo = ToolHost.photo(40, 20, Color.RED);
        InstaDialog dialog = InstaDialog.show(controller.get(), b -> saved = b, photo, photo);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        ToolHost.assertClosedWhenTurned(controller, "InstaDialog");
    }
}
