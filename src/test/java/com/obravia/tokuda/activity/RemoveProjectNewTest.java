/*
 * Tests RemoveProjectNew, which erases painted objects from a photo and keeps a bitmapHistory for
 * undo and redo. open() builds a 20x20 grey photo with a red line and shows the dialog.
 * paintAndGo() paints a stroke over the line in image coordinates, taps Go and waits for exactly
 * one new history step. The tests check the fill, undo, that strokes are used up by a removal,
 * saving, the other two removal modes, and the initial undo and redo state.
 */
package com.obravia.tokuda.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.imagevideostudio.photoeditor.view.graffiti.GraffitiView;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.editor.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveProjectNewTest {
    static final int GREY = Color.rgb(100, 100, 100);

    /** A touch on the graffiti view at image coordinates (the image is fitted inside the view). */
    static void touch(GraffitiView view, int action, float x, float y) {
        // Same fit-centre mapping as for a 20x20 image: scale is the smaller of width/20 and
        // height/20, and any leftover space is split equally on both sides.
        float scale = Math.min(view.getWidth() / 20f, view.getHeight() / 20f);
        float left = (view.getWidth() - 20 * scale) / 2, top = (view.getHeight() - 20 * scale) / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, left + x * scale, top + y * scale, 0));
    }

    RemoveProjectNew open(AppCompatActivity host) {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        // The red line occupies x 9 to 11 on row 10.
        for (int x = 9; x <= 11; x++) photo.setPixel(x, 10, Color.RED);
        RemoveProjectNew dialog = new RemoveProjectNew(photo, host, host);
        dialog.show(host.getSupportFragmentManager(), RemoveProjectNew.TAG);
        // Idling lets the fragment commit so getView and the graffiti view exist before the caller
        // uses them.
        ToolHost.idle();
        return dialog;
    }

    /** Paints over the red line and taps Go; waits for the result. */
    static void paintAndGo(RemoveProjectNew dialog) throws Exception {
        View root = dialog.getView();
        // The history size is taken before painting so the wait needs exactly one new step, which
        // also works for a dialog that already has steps.
        int steps = dialog.bitmapHistory.size();
        touch(dialog.graffitiView, MotionEvent.ACTION_DOWN, 8, 10.5f);
        touch(dialog.graffitiView, MotionEvent.ACTION_MOVE, 10.5f, 10.5f);
        touch(dialog.graffitiView, MotionEvent.ACTION_UP, 13, 10.5f);
        root.findViewById(R.id.fl_go).performClick();
        ToolHost.waitFor(() -> dialog.bitmapHistory.size() == steps + 1 && root.findViewById(R.id.loadingView).getVisibility() == View.GONE);
    }

    @Test
    public void goFillsThePaintedObjectFromItsSurroundingsAndUndoBringsItBack() throws Exception {
        AppCompatActivity host = ToolHost.host();
        RemoveProjectNew dialog = open(host);
        Bitmap[] saved = {null};
        dialog.setSaveListener(b -> saved[0] = b);
        View root = dialog.getView();

        paintAndGo(dialog);
        assertEquals(GREY, dialog.currentBitmap.getPixel(10, 10));
        // After a removal, undo must be enabled.
        assertTrue(root.findViewById(R.id.img_undo).isEnabled());

        root.findViewById(R.id.img_undo).performClick();
        // Undo must restore the bitmap from before the removal, with the red line.
        assertEquals(Color.RED, dialog.currentBitmap.getPixel(10, 10));

        // the strokes were used up: Go again has nothing to remove
        root.findViewById(R.id.fl_go).performClick();
        // The stroke was spent by the first Go, so a second Go finds nothing and shows the
        // nothing_detect toast instead of running.
        assertEquals(host.getString(R.string.nothing_detect), ShadowToast.getTextOfLatestToast());

        root.findViewById(R.id.img_save_project).performClick();
        // Save hands back the current state, which after the undo still has the red line.
        assertEquals(Color.RED, saved[0].getPixel(10, 10));
    }

    @Test
    public void theMediumAndSmartModesFillThePaintedObjectToo() throws Exception {
        for (int mode : new int[]{R.id.rbtn_medium, R.id.rbtn_smart}) {
            // Each mode gets a new host and dialog, so no strokes or history carry over from the
            // last pass.
            RemoveProjectNew dialog = open(ToolHost.host());
            ((RadioGroup) dialog.getView().findViewById(R.id.rbtn_remove)).check(mode);
            paintAndGo(dialog);
            assertEquals(GREY, dialog.currentBitmap.getPixel(10, 10));
            // (10, 3) is far from the line and must stay grey, so the fill only changes the
            // painted area.
            assertEquals(GREY, dialog.currentBitmap.getPixel(10, 3));
        }
    }

    @Test
    public void undoAndRedoAreOffRightAfterOpeningWithNothingToStepTo() {
        RemoveProjectNew dialog = open(ToolHost.host());
        View root = dialog.getView();
        // Right after opening the history has nothing to step back or forward to, so both buttons
        // must be disabled.
        assertFalse(root.findViewById(R.id.img_undo).isEnabled());
        assertFalse(root.findViewById(R.id.img_redo).isEnabled());
    }
}
