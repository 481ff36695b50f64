/*
 * Tests for the splash tool, opened through show3 the same way the editor opens it, with a source,
 * an optional blurred bitmap, an optional grey bitmap, a save callback and a pro flag. The helper
 * open waits until the editor and its first shape mask exist. The tests cover colour and blur
 * mode, a locked shape that triggers the reward prompt instead of saving, closing before a delayed
 * prompt appears, and closing after the process is rebuilt.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.splash;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.editor.filter.BitmapEffects;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashDialogTest {
    /**
     * A field initialiser runs once per test instance, so each test gets a new host activity
     * before the test body runs.
     */
    AppCompatActivity host = ToolHost.host();
    Bitmap saved;

    /** Opens the tool as the editor does, and waits for the first shape to load. */
    SplashDialog open(Bitmap src, Bitmap blurred, Bitmap gray, boolean pro) throws Exception {
        // The arguments go in the order source, blurred, grey, save callback, pro flag; saved is
        // written only when the dialog saves.
        SplashDialog dialog = SplashDialog.show3(host, src, blurred, gray, b -> saved = b, pro);
        ToolHost.waitFor(() -> dialog.splashEditor != null && dialog.splashEditor.splashMask != null);
        return dialog;
    }

    @Test
    public void colourSplashKeepsColourOnlyInsideTheShape() throws Exception {
        Bitmap src = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        // A null blurred bitmap with a grey one given selects colour mode. Inside the shape the
        // red source stays, and the grey corner has equal red and green channels.
        SplashDialog dialog = open(src, null, BitmapEffects.applyFilter(src, "Mono"), true);
        dialog.getView().findViewById(IdRes.imgSave).performClick();
        assertEquals(Color.RED, saved.getPixel(30, 20));
        int corner = saved.getPixel(1, 1);
        assertEquals(Color.red(corner), Color.green(corner));
    }

    @Test
    public void blurBlursOnlyOutsideTheShape() throws Exception {
        Bitmap src = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A checkerboard of 2x2 blocks of pure black and white, so any blurring gives channel
        // values strictly between 0 and 255.
        for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) src.setPixel(x, y, (x / 2 + y / 2) % 2 == 0 ? Color.BLACK : Color.WHITE);
        Bitmap blur3 = BitmapEffects.blur(src, 3);
        SplashDialog dialog = open(src, blur3, null, false);
        ViewGroup blurNumber = dialog.getView().findViewById(IdRes.blurNumber);
        // The wait compares references: it ends once the editor's base bitmap has been replaced by
        // a new blur.
        blurNumber.getChildAt(2).performClick(); // "+": blur radius 1
        ToolHost.waitFor(() -> dialog.splashEditor.base != blur3);
        dialog.getView().findViewById(IdRes.imgSave).performClick();
        // The centre, inside the shape, must equal the source pixel exactly.
        assertEquals(src.getPixel(30, 20), saved.getPixel(30, 20));
        int outside = Color.red(saved.getPixel(2, 2));
        // An unblurred checker pixel is 0 or 255, so any value in between proves that blurring
        // happened outside the shape.
        assertTrue("blurred: " + outside, outside > 0 && outside < 255);
    }

    @Test
    public void aLockedShapeAsksForTheRewardBeforeSaving() throws Exception {
        Bitmap src = ToolHost.photo(60, 40, Color.RED);
        SplashDialog dialog = open(src, null, BitmapEffects.applyFilter(src, "Mono"), true);
        RecyclerView shapes = dialog.getView().findViewById(IdRes.rvSplashView);
        // The list is scrolled first because findViewHolderForAdapterPosition returns null for
        // items that are not bound.
        shapes.scrollToPosition(15);
        ToolHost.waitFor(() -> shapes.findViewHolderForAdapterPosition(15) != null);
        shapes.findViewHolderForAdapterPosition(15).itemView.performClick();
        // The wait requires usageCount to reach 15 and the loading layout to be gone before
        // saving.
        ToolHost.waitFor(() -> dialog.usageCount == 15 && dialog.loadingLayout.getVisibility() == View.GONE);
        dialog.getView().findViewById(IdRes.imgSave).performClick();
        ToolHost.idle();
        // Saving a locked shape must deliver no bitmap, must show the reward dialog under the tag
        // "TAG", and must keep the splash dialog open.
        assertNull(saved);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("TAG") instanceof MakeDialogCheckRemoveAds);
        assertNotEquals(null, dialog.getDialog());
    }

    @Test
    public void closingWithinTheFirstSecondDoesNotLetTheLateHelpPromptCrash() {
        Bitmap src = ToolHost.photo(60, 40, Color.RED);
        SplashDialog dialog = SplashDialog.show3(host, src, null, BitmapEffects.applyFilter(src, "Mono"), b -> saved = b, true);
        ToolHost.idle();
        dialog.getView().findViewById(IdRes.imgClose).performClick();
        // Advancing the main looper clock by 1.5 s runs any callbacks posted with a one-second
        // delay after the dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // past the help prompt's second
        assertFalse(dialog.isAdded());
        assertNull(saved);
    }

    @Test
    public void theToolRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        Bitmap photo = ToolHost.photo(60, 40, Color.RED);
        SplashDialog.show3(controller.get(), photo, photo, photo, b -> saved = b, true);
        ToolHost.idle();

        // The photo is passed as the source, blurred and grey bitmap at once, since only the
        // rebuild behaviour is checked.
        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "SplashDialog");
    }
}
