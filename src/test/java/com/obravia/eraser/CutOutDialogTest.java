/*
 * Tests of the cut-out and eraser dialog on a 60x60 ToolHost photo. open builds the dialog in a
 * given mode with a callback that copies the erased bitmap. touch sends events at fractions of the
 * draw view's size, and alphaAt reads the view's drawing cache at such fractions. The tests cover
 * an eraser stroke with undo, redo and apply through the save prompt, the auto-clear tap in mode
 * 3, and the cap on undo history.
 */
package com.obravia.eraser;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads.manager.AdManager;
import app.core.res.Ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutDialogTest {
    /**
     * A one-element array so the callback can store the copy it makes.
     */
    private final Bitmap[] erased = {null};
    private AppCompatActivity host;
    private CutOutDialog dialog;

    private void open(int mode) {
        host = ToolHost.host();
        Bitmap photo = ToolHost.photo(60, 60, Color.RED);
        // The same photo is passed in both bitmap positions.
        dialog = new CutOutDialog(host, host, photo, mode, photo);
        dialog.setCallback(new CutOutDialog.CutOutCallback() {
            public void onCutOutReady(Bitmap bitmap) { }
            public void onAddImage() { }
            public void onEraseReady(Bitmap bitmap) { erased[0] = bitmap.copy(Bitmap.Config.ARGB_8888, false); } // the drawing cache goes with the dialog
            public void onCancel() { }
        });
        // Shown under CutOutDialog.logTag, then idled so the view is laid out before touches are
        // sent.
        AdManager.showDialogFragmentRandom(host, host.getSupportFragmentManager(), dialog, CutOutDialog.logTag, 3);
        ToolHost.idle();
    }

    private void touch(int action, float fx, float fy) {
        DrawView v = dialog.drawView;
        long t = SystemClock.uptimeMillis();
        // Fractions scale to pixels; for example fx 0.95 on a view 400 px wide gives x 380.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() * fx, v.getHeight() * fy, 0));
    }

    /** Alpha of the shown picture at a fraction of the view's size. */
    private int alphaAt(float fx, float fy) {
        Bitmap shown = dialog.drawView.getDrawingCache();
        // The int casts truncate, so fraction 0.5 of a 45 px cache reads column 22.
        return Color.alpha(shown.getPixel((int) (shown.getWidth() * fx), (int) (shown.getHeight() * fy)));
    }

    @Test
    public void theEraserClearsWhereDraggedUndoBringsItBackAndApplyHandsItOn() throws Exception {
        open(1);
        // A horizontal stroke at mid height from 5 % to 95 % of the width.
        touch(MotionEvent.ACTION_DOWN, 0.05f, 0.5f);
        touch(MotionEvent.ACTION_MOVE, 0.95f, 0.5f);
        touch(MotionEvent.ACTION_UP, 0.95f, 0.5f);
        assertEquals(0, alphaAt(0.5f, 0.5f));
        // A point at 10 % height is off the stroke and must stay opaque.
        assertEquals(255, alphaAt(0.5f, 0.1f));
        dialog.rootView.findViewById(Ids.undo).performClick();
        assertEquals(255, alphaAt(0.5f, 0.5f));
        dialog.rootView.findViewById(Ids.redo).performClick();
        assertEquals(0, alphaAt(0.5f, 0.5f));

        dialog.rootView.findViewById(Ids.done).performClick();
        ToolHost.idle();
        // Done shows a prompt tagged TAG_SAVE; its positive button applies the erase, which calls
        // onEraseReady.
        DialogFragment ask = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolHost.idle();
        Bitmap out = erased[0];
        assertEquals(0, Color.alpha(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
        // The applied bitmap keeps the same pattern: centre cleared, row at a tenth of the height
        // opaque.
        assertEquals(255, Color.alpha(out.getPixel(out.getWidth() / 2, out.getHeight() / 10)));
    }

    @Test
    public void autoClearRemovesTheTappedColourOnly() throws Exception {
        open(3);
        // Turns on auto-clear; the tap that follows picks the colour at the corner.
        dialog.rootView.findViewById(Ids.ll_magic).performClick();
        touch(MotionEvent.ACTION_DOWN, 0.05f, 0.05f);
        touch(MotionEvent.ACTION_UP, 0.05f, 0.05f);
        // The fill runs in the background; its end hides the loader and redraws.
        ToolHost.waitFor(() -> dialog.loadingModal.getVisibility() == View.INVISIBLE && alphaAt(0.9f, 0.9f) == 0);
        // (0.1, 0.5) shares the tapped colour and is cleared, while the centre has another colour
        // and stays opaque.
        assertEquals(0, alphaAt(0.1f, 0.5f));
        assertEquals(255, alphaAt(0.5f, 0.5f));
        dialog.rootView.findViewById(Ids.done).performClick(); // background removal: no question
        // In this mode done hands the result on at once, with no prompt and no idle.
        assertFalse(erased[0] == null);
        // The centre of the result keeps its strong red.
        assertTrue(Color.red(erased[0].getPixel(erased[0].getWidth() / 2, erased[0].getHeight() / 2)) > 200);
    }

    @Test
    public void onlyTheLatestStrokesAreKeptForUndo() throws Exception {
        open(1);
        // Each dab sits on its own row at y = 0.04 + i × 0.08 of the height, two more dabs than
        // the undo cap.
        for (int i = 0; i < DrawView.MAX_UNDO + 2; i++) { // a dab on each row
            touch(MotionEvent.ACTION_DOWN, 0.05f, 0.04f + i * 0.08f);
            touch(MotionEvent.ACTION_UP, 0.05f, 0.04f + i * 0.08f);
        }
        View undo = dialog.rootView.findViewById(Ids.undo);
        int undone = 0;
        // Clicks undo until it is disabled; the 50 limit ends the loop even if it never is.
        for (; undo.isEnabled() && undone < 50; undone++) undo.performClick();
        // Only MAX_UNDO of the MAX_UNDO + 2 strokes can be undone.
        assertEquals(DrawView.MAX_UNDO, undone);
        assertEquals(0, alphaAt(0.05f, 0.04f)); // the first dab is past undo
    }
}
