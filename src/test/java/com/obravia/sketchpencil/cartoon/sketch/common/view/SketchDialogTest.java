/*
 * Tests SketchDialog, which turns a photo into a pencil sketch. Flat areas must come out near
 * white and edges dark. The second mode must keep the person's original colour inside the given
 * mask when saving. The last test checks that turning the device closes a dialog that has lost its
 * photo instead of crashing. The saved field collects the bitmap passed to the save callback.
 */
package com.obravia.sketchpencil.cartoon.sketch.common.view;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchDialogTest {
    Bitmap saved;

    @Test
    public void flatAreasTurnWhiteEdgesStayDarkAndThePersonCanKeepItsColour() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(40, 40, Color.RED);
        Bitmap person = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The person mask is a 20x20 red square at 10 to 29 on both axes.
        for (int x = 10; x < 30; x++) for (int y = 10; y < 30; y++) person.setPixel(x, y, Color.RED);
        SketchDialog dialog = SketchDialog.show(host, photo, b -> saved = b, person);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        // (2, 2) lies in a flat area and must come out almost white (red above 245); (10, 20) on
        // the square's edge must stay darker (red below 235).
        assertTrue(Color.red(dialog.resultBitmap.getPixel(2, 2)) > 245);
        assertTrue(Color.red(dialog.resultBitmap.getPixel(10, 20)) < 235);

        // The second child of the modes container keeps the person's colour; the assertions depend
        // on that order.
        dialog.modes.getChildAt(1).performClick();
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // Inside the mask at (20, 20) the saved picture keeps pure red, while the flat corner
        // stays sketch-white.
        assertEquals(Color.RED, saved.getPixel(20, 20));
        assertTrue(Color.red(saved.getPixel(2, 2)) > 245);
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        // A null person mask is passed; only the rotation behaviour is checked.
        SketchDialog dialog = SketchDialog.show(controller.get(), ToolHost.photo(40, 40, Color.RED), b -> saved = b, null);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        ToolHost.assertClosedWhenTurned(controller, "SketchDialog");
    }
}
