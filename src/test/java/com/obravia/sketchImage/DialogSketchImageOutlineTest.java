/*
 * Tests DialogSketchImageOutline, which draws an outline along the edges of the picture onto a
 * transparent result bitmap. The first test checks the default white outline, then picks red in
 * the colour picker and checks that the re-render uses the chosen colour. Each wait depends on
 * both resultBitmap and the progress bar, since rendering is asynchronous. The second test checks
 * that the dialog closes instead of crashing when rebuilt after process death.
 */
package com.obravia.sketchImage;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.modules.sketch.Ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogSketchImageOutlineTest {
    @Test
    public void theOutlineFollowsThePictureEdgesInTheColourPicked() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(200, 200, Color.WHITE);
        Bitmap input = ToolHost.photo(200, 200, Color.WHITE);
        // The same white test picture is passed both as the photo and as the input the outline is
        // traced from.
        DialogSketchImageOutline dialog = new DialogSketchImageOutline(photo, input, host, host);
        dialog.show(host.getSupportFragmentManager(), "sketch");
        ToolHost.waitFor(() -> dialog.resultBitmap != null && dialog.progressBar.getVisibility() == View.GONE);
        // the square's edge is outlined in white, its flat inside is not
        assertEquals(Color.WHITE, dialog.resultBitmap.getPixel(50, 100));
        assertEquals(Color.TRANSPARENT, dialog.resultBitmap.getPixel(100, 100));

        // Opens the colour picker; idle lets it appear before ShadowDialog returns it as the
        // latest dialog.
        dialog.getView().findViewById(Ids.img_color).performClick();
        ToolHost.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        long now = SystemClock.uptimeMillis();
        // full saturation and brightness at hue 0: red
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, square.getWidth() - 1, 0, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, square.getWidth() - 1, 0, 0));
        // Confirming the picker starts a new render with the chosen colour.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing resultBitmap makes the wait below finish only when the new render assigns a
        // fresh bitmap.
        dialog.resultBitmap = null;
        ToolHost.waitFor(() -> dialog.resultBitmap != null && dialog.progressBar.getVisibility() == View.GONE);
        // Loose bounds (red 255, green below 8) allow for rounding in the picker's colour
        // conversion.
        assertTrue(Color.red(dialog.outlineColor) == 255 && Color.green(dialog.outlineColor) < 8);
        // The edge pixel must now use the picked colour exactly.
        assertEquals(dialog.outlineColor, dialog.resultBitmap.getPixel(50, 100));
    }

    @Test
    public void theOutlineRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        AppCompatActivity host = controller.get();
        Bitmap photo = ToolHost.photo(200, 200, Color.WHITE);
        // A single bitmap is passed for both arguments; only the rebuild behaviour matters here.
        DialogSketchImageOutline dialog = new DialogSketchImageOutline(photo, photo, host, host);
        dialog.show(host.getSupportFragmentManager(), "sketch");
        ToolHost.waitFor(() -> dialog.resultBitmap != null && dialog.progressBar.getVisibility() == View.GONE);

        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "sketch");
    }
}
