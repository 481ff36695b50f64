/*
 * Tests for the mosaic brush. A white photo and a striped mosaic bitmap are passed to the dialog,
 * one horizontal finger stroke is sent across the preview, and the saved bitmap is checked to hold
 * mosaic pixels along the stroke and the original photo elsewhere. The second test checks that the
 * tool closes when the device is turned.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.mosaic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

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
public class MosaicDialogTest {
    Bitmap saved;

    /** A finger stroke across the middle of the preview, left to right. */
    public static void strokeAcross(View view) {
        // All three events share down time 0, with event times 0, 10 and 20 ms. The stroke runs at
        // half the view's height from x 0 to the full width, so the view must already have a size.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    @Test
    public void theBrushedStripTakesTheMosaicPixels() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Bitmap mosaic = photo.copy(Bitmap.Config.ARGB_8888, true);
        // The stripes are 8 columns wide: columns 0 to 7 are black, 8 to 15 green, then black
        // again, so a pixel's column alone fixes its expected colour.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) mosaic.setPixel(x, y, (x / 8) % 2 == 0 ? Color.BLACK : Color.GREEN);
        MosaicDialog dialog = MosaicDialog.show(host, photo, mosaic, b -> saved = b);
        // The wait includes a non-zero width because strokeAcross computes its coordinates from
        // the preview's size.
        ToolHost.waitFor(() -> dialog.preview != null && dialog.preview.getWidth() > 0);
        strokeAcross(dialog.preview);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // On row 20, where the stroke runs, column 4 falls in a black stripe and column 12 in a
        // green one. Row 2 lies above the brushed strip and must stay white.
        assertEquals(Color.BLACK, saved.getPixel(4, 20));
        assertEquals(Color.GREEN, saved.getPixel(12, 20));
        assertEquals(Color.WHITE, saved.getPixel(12, 2));
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        Bitmap photo = ToolHost.photo(40, 40, Color.RED);
        // The photo is passed as both the source and the mosaic, since this test only checks
        // closing on rotation, not pixels.
        MosaicDialog.show(controller.get(), photo, photo, b -> saved = b);
        ToolHost.idle();
        ToolHost.assertClosedWhenTurned(controller, "MosaicDialog");
    }
}
