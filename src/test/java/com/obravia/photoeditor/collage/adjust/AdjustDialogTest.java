/*
 * Tests for the adjust tools. AdjustDialog has six bars, and AdjustDialogNew has a dial. Each tool
 * gets its bitmap, host and save callback through public fields and is shown under the tag
 * "adjust". A bar is moved, or the dial is dragged, then save is clicked, and waitFor loops until
 * the callback has filled a one-element array. Other tests check the saving overlay, the rebuild
 * after process death, and that warmth still works in a locale that writes decimals with a comma.
 */
package com.obravia.photoeditor.collage.adjust;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustDialogTest {
    /** Opens the six-bar adjust tool on a grey 40x30 photo; the saved bitmap lands in saved[0]. */
    static AdjustDialog open(AppCompatActivity host, Bitmap[] saved) {
        AdjustDialog dialog = new AdjustDialog();
        dialog.activity = host;
        // The person colour equals the background grey, so the whole 40x30 photo is uniform
        // rgb(100, 100, 100) and every channel at the centre starts at 100.
        dialog.bitmap = ToolHost.photo(40, 30, Color.rgb(100, 100, 100));
        // The anonymous callback cannot assign a local variable, so the result goes into the
        // caller's one-element array.
        dialog.saveCallback = new AdjustDialog.SaveCallback() {
            public void onSaveStart() {
            }

            public void onSaveComplete(Bitmap bitmap) {
                saved[0] = bitmap;
            }
        };
        dialog.show(host.getSupportFragmentManager(), "adjust");
        ToolHost.idle();
        return dialog;
    }

    @Test
    public void brightnessSliderBrightensAndSaveHandsBackTheBitmap() throws Exception {
        Bitmap[] saved = {null};
        AdjustDialog dialog = open(ToolHost.host(), saved);

        SeekBar brightness = dialog.rootView.findViewById(IdRes.sb_brightness);
        brightness.setProgress(75);
        // setProgress from code does not fire onStopTrackingTouch, so the listener taken from the
        // shadow is called directly, as when a finger is lifted.
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        dialog.rootView.findViewById(IdRes.img_save_adjust).performClick();
        // Saving finishes asynchronously, so the result is polled until the callback has run.
        ToolHost.waitFor(() -> saved[0] != null);

        assertEquals(40, saved[0].getWidth());
        int centre = saved[0].getPixel(20, 15);
        // The centre's red channel starts at 100 and must end above 200 after brightness 75.
        assertTrue("brighter: " + Color.red(centre), Color.red(centre) > 200);
    }

    @Test
    public void saveKeepsTheDialogShownWithItsSavingOverlayUntilTheBitmapIsHandedBack() throws Exception {
        Bitmap[] saved = {null};
        AdjustDialog dialog = open(ToolHost.host(), saved);
        dialog.rootView.findViewById(IdRes.img_save_adjust).performClick();
        // These checks run right after the click, before any looper work, so the dialog must stay
        // shown with the overlay visible while the save is still running.
        assertTrue("still shown while saving", dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.savingLayout.getVisibility());

        ToolHost.waitFor(() -> saved[0] != null);
        // This idle runs the dismissal that follows the handed-back bitmap; only after it are
        // isAdded false and getDialog null.
        ToolHost.idle();
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
    }

    @Test
    public void theDialTurnsBrightnessUpAndSaveHandsBackTheBitmap() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap[] saved = {null};
        // AdjustDialogNew uses its own field names: sourceBitmap for the photo, dialogListener for
        // the callback, plus context, which AdjustDialog does not have.
        AdjustDialogNew dialog = new AdjustDialogNew();
        dialog.context = host;
        dialog.activity = host;
        dialog.sourceBitmap = ToolHost.photo(40, 30, Color.rgb(100, 100, 100));
        dialog.dialogListener = new AdjustDialog.SaveCallback() {
            public void onSaveStart() {
            }

            public void onSaveComplete(Bitmap bitmap) {
                saved[0] = bitmap;
            }
        };
        dialog.show(host.getSupportFragmentManager(), "adjust");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list of adjustments comes after a second

        DegreeSeekBar dial = dialog.rootView.findViewById(IdRes.adjustLevel);
        // All three events share one timestamp and start at x 400. The move and the release are 25
        // dial spacings to the left, so the distance follows the dial's own spacing value.
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400 - 25 * dial.spacing, 10, 0)); // +25 degrees
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400 - 25 * dial.spacing, 10, 0));
        dialog.rootView.findViewById(IdRes.img_save_adjust).performClick();
        ToolHost.waitFor(() -> saved[0] != null);

        int centre = saved[0].getPixel(20, 15);
        assertTrue("brighter: " + Color.red(centre), Color.red(centre) > 200);
    }

    @Test
    public void theToolRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        // The dialog is shown on the controller's own activity, so that activity's saved state
        // records the fragment.
        open(controller.get(), new Bitmap[1]);

        // The helper rebuilds a fresh activity from the saved state and runs two seconds of
        // delayed work. It then requires that no "adjust" fragment is left and that
        // FLAG_NOT_TOUCHABLE is clear.
        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "adjust");
    }

    @Test
    public void inADecimalCommaLocaleTheWarmthBarStillWarmsTheSavedPhoto() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // writes 0.5 as "0,5"
        try {
            Bitmap[] saved = {null};
            AdjustDialog dialog = open(ToolHost.host(), saved);
            SeekBar warmth = dialog.rootView.findViewById(IdRes.sb_temp);
            warmth.setProgress(75); // white balance 0.5
            shadowOf(warmth).getOnSeekBarChangeListener().onStopTrackingTouch(warmth);
            dialog.rootView.findViewById(IdRes.img_save_adjust).performClick();
            ToolHost.waitFor(() -> saved[0] != null);

            // 100 + 30 gives red 130 and 100 - 30 gives blue 70, a gap of 60, which is above the
            // 50 required.
            int centre = saved[0].getPixel(20, 15); // grey: red up and blue down by 30
            assertTrue(Color.red(centre) - Color.blue(centre) > 50);
        } finally {
            // The JVM-wide default locale is put back, even when an assertion fails, so later
            // tests are not run in German.
            Locale.setDefault(before);
        }
    }
}
