/*
 * Exercises the people-mask editor on a 40x40 red photo whose mask covers the middle 20x20 square.
 * Drawing with the brush adds to the mask, the eraser removes from it, undo and redo step through
 * the stroke, and save hands the composed bitmap to the listener. A third test rebuilds the
 * activity after process death and expects the dialog to close.
 */
package com.obravia.libmaskpeople;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskPeopleDialogTest {
    /**
     * One-element array so the anonymous listener can assign the result that save waits for.
     */
    private final Bitmap[] saved = {null};
    private MaskPeopleDialog dialog;
    private ActivityController<AppCompatActivity> controller;

    /** Opens the dialog on a 40x40 photo whose mask is its middle square. */
    private void open() {
        controller = ToolHost.hostController();
        AppCompatActivity host = controller.get();
        Bitmap photo = ToolHost.photo(40, 40, Color.RED);
        Bitmap mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Mask pixels with x and y from 10 to 29 are opaque black; everything else stays
        // transparent.
        for (int y = 10; y < 30; y++) for (int x = 10; x < 30; x++) mask.setPixel(x, y, Color.BLACK);
        dialog = new MaskPeopleDialog(host, mask, photo, 1);
        dialog.setListener(new MaskPeopleDialog.MaskResultListener() {
            public void onMaskSaved(Bitmap b) { saved[0] = b; }
            public void onMaskCancelled() { }
        });
        dialog.show(host.getSupportFragmentManager(), "mask");
        ToolHost.idle();
    }

    /** Drags across the brush view along the row at the given fraction of its height. */
    private void drag(float row) {
        View v = dialog.brushView;
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() * row;
        // The three events share one timestamp and describe a single straight stroke from the left
        // edge to the right edge at height y.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth(), y, 0));
    }

    private Bitmap save() throws Exception {
        dialog.rootView.findViewById(R.id.img_save_mask_people).performClick();
        ToolHost.waitFor(() -> saved[0] != null);
        return saved[0];
    }

    @Test
    public void theBrushAddsToTheMask() throws Exception {
        open();
        // The brush view must already be laid out, otherwise drag would stroke a zero-width row.
        assertTrue(dialog.brushView.getWidth() > 0);
        drag(0.1f); // outside the person
        Bitmap out = save();
        // A stroke at a tenth of the height shows up at row 4 of the 40-pixel photo as grey 100;
        // inside the mask the photo keeps its red, and unpainted rows outside the mask, such as
        // row 36, are fully transparent.
        assertEquals(Color.rgb(100, 100, 100), out.getPixel(20, 4));
        assertEquals(Color.RED, out.getPixel(20, 20));
        assertEquals(0, Color.alpha(out.getPixel(20, 36)));
    }

    @Test
    public void theEraserClearsTheMaskAndUndoRedoFollow() throws Exception {
        open();
        dialog.rootView.findViewById(R.id.img_erase).performClick();
        drag(0.5f); // across the person
        View brush = dialog.brushView;
        dialog.rootView.findViewById(R.id.img_undo).performClick();
        // After undo the erased stroke is gone, so the centre of the brush view is covered again.
        assertTrue(Color.alpha(dialog.captureView(brush).getPixel(brush.getWidth() / 2, brush.getHeight() / 2)) > 0);
        dialog.rootView.findViewById(R.id.img_redo).performClick();
        Bitmap out = save();
        // Redo reapplies the erase, so pixel 20,20 on the stroke row is transparent while row 13,
        // inside the mask but away from the stroke, keeps its red.
        assertEquals(0, Color.alpha(out.getPixel(20, 20)));
        assertEquals(Color.RED, out.getPixel(20, 13));
    }

    @Test
    public void theMaskRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() {
        open();
        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "mask");
    }
}
