/*
 * Tests of the drip dialog. Most tests open it with DripDialog.showDialog on a photo and cut-out
 * drawn by person, then wait until it is ready with strip and result bitmaps. They check that a
 * swatch tints the background and the drip, that a locked photo dragged aside stays put when a
 * colour is picked, and that hint flags persist through DripUtils. Others check that a recreate
 * rebuilds the picture and restores touch, that a rebuild after the static bitmaps are cleared
 * closes the dialog, and that the default strip's guide line is not saved. near and headLeft find
 * the figure's colour among result pixels.
 */
package com.obravia.drip.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.drip.util.DialogState;
import app.drip.util.DripUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DripDialogTest {
    /**
     * Set by the save callback in the tests that keep the result.
     */
    private Bitmap saved;

    /** A dark figure (head and body) on a plain light background, or on nothing for the cut-out. */
    static Bitmap person(boolean background) {
        // Same figure as in the double-exposure tests: head circle of radius 20 at (60,40) and
        // body from y 60 to the bottom edge at 160.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background) {
            canvas.drawColor(Color.rgb(230, 230, 230));
        }
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 30, 120));
        canvas.drawCircle(60, 40, 20, paint);
        canvas.drawRect(35, 60, 85, 160, paint);
        return bitmap;
    }

    /**
     * Up to 300 rounds of main-looper idle plus a 10 ms sleep; the final assert makes a timeout
     * fail the test instead of running on with the dialog half-built.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void colourSwatchTintsTheDripBelowThePersonAndSaveHandsItBack() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        DripDialog dialog = DripDialog.showDialog(host, person(true), person(false), host, bitmap -> saved = bitmap);
        // The dialog builds its strip and result bitmaps asynchronously, so the test waits for all
        // three conditions before touching it.
        waitFor(() -> dialog.isReady && dialog.stripBitmap != null && dialog.resultBitmap != null);

        ViewGroup swatches = dialog.colorStylesContainer;
        // The test takes the swatch at child 1 to apply colorValues[0].
        swatches.getChildAt(1).performClick();
        int red = dialog.colorValues[0];
        dialog.saveButton.performClick();
        // Advancing the main-looper clock by 700 ms lets delayed work started by save run before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // The strip's band covers the body below the head, tinted like the background.
        assertNotNull(saved);
        Bitmap drip = dialog.resultBitmap;
        // (5,5) is background, (60,40) is the centre of the head, and (60,118) is in the body
        // below the head.
        assertTrue(near(red, drip.getPixel(5, 5)));
        assertTrue(near(Color.rgb(40, 30, 120), drip.getPixel(60, 40)));
        assertTrue(near(red, drip.getPixel(60, 118)));
        // Scans the centre column top to bottom; a red pixel counts only once a head pixel has
        // been seen, so drips > 0 shows tint below the figure's colour.
        int x = saved.getWidth() / 2, heads = 0, drips = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            heads += near(Color.rgb(40, 30, 120), saved.getPixel(x, y)) ? 1 : 0;
            drips += near(red, saved.getPixel(x, y)) && heads > 0 ? 1 : 0;
        }
        assertTrue(heads > 0 && drips > 0);
    }

    /**
     * Summed channel distance under 12, with b fully opaque; only b's alpha is tested, so the
     * expected colour goes first.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 12 && Color.alpha(b) == 255;
    }

    /** Left edge of the figure's head (row 40 of the photo) in the shown picture. */
    private static int headLeft(Bitmap picture) {
        // Returns the first column from the left whose row-40 pixel matches the figure, or -1 if
        // none does.
        for (int x = 0; x < picture.getWidth(); x++) {
            if (near(Color.rgb(40, 30, 120), picture.getPixel(x, 40))) return x;
        }
        return -1;
    }

    @Test
    public void aLockedPhotoDraggedAsideStaysThereWhenAColourIsPicked() throws Exception {
        AppCompatActivity host = ToolHost.host();
        DripDialog dialog = DripDialog.showDialog(host, person(true), person(false), host, bitmap -> { });
        waitFor(() -> dialog.isReady && dialog.stripBitmap != null && dialog.resultBitmap != null);
        dialog.peopleCheckIcon.performClick(); // lock: touches move the photo
        View photo = dialog.mainImageView;
        long now = SystemClock.uptimeMillis();
        // Down, move and up 50 ms apart drag the photo 40 px to the right.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 140, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 140, 100, 0));
        // Position of the head in the result after the drag.
        int dragged = headLeft(dialog.resultBitmap);
        assertTrue(dragged > 40); // the head started at x 40

        dialog.colorStylesContainer.getChildAt(1).performClick();
        // Picking a colour re-renders the picture, and the head must still start at the dragged
        // column.
        assertEquals(dragged, headLeft(dialog.resultBitmap));
    }

    @Test
    public void hintFlagsPersist() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogState state = new DialogState();
        // Only cached is set; shown keeps its default, and both must come back unchanged from
        // loadDialogState.
        state.cached = true;
        DripUtils.saveDialogState(state, host);
        DialogState loaded = DripUtils.loadDialogState(host);
        assertTrue(loaded.cached && !loaded.shown);
    }

    @Test
    public void turningTheDeviceRebuildsTheDripPictureAndLeavesTheScreenTouchable() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        AppCompatActivity first = controller.get();
        DripDialog dialog = DripDialog.showDialog(first, person(true), person(false), first, bitmap -> { });
        waitFor(() -> dialog.isReady && dialog.stripBitmap != null && dialog.resultBitmap != null);

        controller.recreate();
        // The wait also lets the dialog rebuild its views for the new activity.
        ToolHost.waitFor(() -> dialog.mainImageView.getWidth() > 0); // the new view's layout pass

        assertNotNull(dialog.mainImageView.getDrawable());
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
        // FLAG_NOT_TOUCHABLE must be clear on the rebuilt window, or the screen would ignore every
        // touch.
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void aDripRebuiltAfterTheAppWasKilledClosesWithoutItsPhoto() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        DripDialog dialog = DripDialog.showDialog(controller.get(), person(true), person(false), controller.get(), bitmap -> { });
        waitFor(() -> dialog.isReady && dialog.resultBitmap != null);
        DripDialog.originalBitmap = DripDialog.baseBitmap = DripDialog.previewBitmap = null; // a new process starts without them
        // Clears the stored context too, so the rebuild sees nothing kept from the first run.
        DripDialog.appContext = null;

        // The ToolHost helper recreates the activity and checks that the dialog under this tag is
        // closed.
        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, DripDialog.dialogTag);
    }

    @Test
    public void theDefaultStripsGuideLineIsNotInTheSavedPicture() throws Exception {
        AppCompatActivity host = ToolHost.host();
        DripDialog dialog = DripDialog.showDialog(host, person(true), person(false), host, bitmap -> saved = bitmap);
        waitFor(() -> dialog.isReady && dialog.stripBitmap != null && dialog.resultBitmap != null);
        dialog.renderDrip(0, 0, false, -1.0F, -4, dialog.overlayBitmap, dialog.photoBitmap); // as when the default strip comes in after the layout
        dialog.saveButton.performClick(); // the strip untouched
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertNotNull(saved);
        // Both the on-screen result and the saved bitmap are scanned.
        for (Bitmap picture : new Bitmap[]{dialog.resultBitmap, saved}) {
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    int c = picture.getPixel(x, y);
                    // A pixel with green above 200 and red and blue below 60 counts as guide line;
                    // the message names its coordinates.
                    assertFalse("guide line at " + x + "," + y, Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60);
                }
            }
        }
    }
}
