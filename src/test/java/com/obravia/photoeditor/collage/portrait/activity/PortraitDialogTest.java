/*
 * Drives the portrait tool, which draws a chosen portrait image over the cut-out person in a
 * photo. open shows the dialog with a red photo and a centred red-square cut-out, then fetches the
 * dialog by its log tag. The tests check the saved composite, races between quick picks, recovery
 * after a failed load, a dialog rebuilt after process death, and a first layout that arrives late.
 * They synchronise on PortraitDialog.getPortraitDraw(): once its tinted bitmap is set, the chosen
 * portrait has been drawn.
 */
package com.obravia.photoeditor.collage.portrait.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.editor.portrait.module.feature.model.PortraitItem;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitDialogTest {
    /** Opens the tool on a 40x30 photo whose person (the cut-out) is a red square; the first portrait loads 0.2 s later. */
    static PortraitDialog open(AppCompatActivity host, PortraitDialog.PortraitCallback callback) {
        // The whole photo is red, so any pixel the portrait does not cover reads as pure red.
        Bitmap original = ToolHost.photo(40, 30, Color.RED);
        Bitmap cutout = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The cut-out covers x 10 to 30 and y 7.5 to 22.5, a 20x15 square centred in the 40x30
        // frame.
        new Canvas(cutout).drawRect(10, 7.5f, 30, 22.5f, red);
        PortraitDialog.show4(host, original, cutout, host, callback);
        ToolHost.idle();
        // show4 does not return the dialog, so it is looked up by the same tag after the
        // transaction has run.
        return (PortraitDialog) host.getSupportFragmentManager().findFragmentByTag(PortraitDialog.logTag);
    }

    @Test
    public void drawsThePortraitOverThePersonAndSaves() throws Exception {
        Bitmap[] saved = {null};
        PortraitDialog dialog = open(ToolHost.host(), b -> saved[0] = b);
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw() != null && PortraitDialog.getPortraitDraw().tinted != null);
        dialog.getView().findViewById(IdRes.img_save_group).performClick();
        ToolHost.waitFor(() -> saved[0] != null);

        // person is the width of the dialog's scaled photo; offsets taken as a fraction of it stay
        // in proportion whatever size the saved image comes out.
        int cx = saved[0].getWidth() / 2, cy = saved[0].getHeight() / 2, person = dialog.scaledBitmap.getWidth();
        int portrait = saved[0].getPixel(cx, cy);
        // The centre must be covered by an opaque portrait pixel and not by the red photo.
        assertNotEquals(Color.RED, portrait);
        assertEquals(255, Color.alpha(portrait));
        // 23% of that width left of centre must still be the red photo, showing the portrait does
        // not cover that point.
        assertEquals(Color.RED, saved[0].getPixel(cx - person * 23 / 100, cy));
    }

    @Test
    public void anEarlierPickWhoseImageComesLastDoesNotReplaceTheLaterPick() throws Exception {
        Glide.tearDown(); // no portrait left in memory by earlier tests
        PortraitDialog dialog = open(ToolHost.host(), b -> { });
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw().tinted != null); // portrait 0 (p1.png) shown, so Glide has it in memory
        // two quick taps (within one frame, so through the list's pick handler)
        dialog.portraitAdapter.onPicked(1); // p2.png: loads in the background
        dialog.portraitAdapter.onPicked(3); // p1.png again: comes from memory at once, before p2.png
        // The loading layout is already hidden because the second pick was served from memory and
        // finished first.
        assertEquals(View.GONE, dialog.loadingLayout.getVisibility());
        Bitmap shown = PortraitDialog.getPortraitDraw().portrait;
        for (int i = 0; i < 20; i++) { // a second for p2.png's load to come in
            Thread.sleep(50);
            ToolHost.idle();
        }
        // The same bitmap instance must still be shown after the slower p2.png load arrives, so
        // that late result must be dropped.
        assertSame(shown, PortraitDialog.getPortraitDraw().portrait);
    }

    @Test
    public void aPortraitPickedAfterTheFirstFailedToLoadIsShown() throws Exception {
        PortraitDialog dialog = open(ToolHost.host(), b -> { });
        // Replaced right after open, before the first load starts 0.2 s in, so the first load
        // fails.
        dialog.portraitItems.set(0, new PortraitItem("portrait/missing.png")); // the first portrait's image is missing
        ToolHost.waitFor(() -> !dialog.isFirstLoad && dialog.loadingLayout.getVisibility() == View.GONE);
        // After a failed first load the portrait layer stays INVISIBLE rather than showing a stale
        // or empty image.
        assertEquals(View.INVISIBLE, PortraitDialog.getPortraitDraw().getVisibility());

        RecyclerView portraits = dialog.getView().findViewById(IdRes.spiral_content);
        portraits.findViewHolderForAdapterPosition(1).itemView.performClick();
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw().tinted != null);
        assertEquals(View.VISIBLE, PortraitDialog.getPortraitDraw().getVisibility());
    }

    @Test
    public void theToolRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        Bitmap photo = ToolHost.photo(40, 30, Color.RED);
        PortraitDialog.show4(controller.get(), photo, photo, controller.get(), b -> { });
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw() != null && PortraitDialog.getPortraitDraw().tinted != null);
        PortraitDialog.foregroundBitmap = null; // a new process starts without the editor's photo
        PortraitDialog.appContext = null;

        // Recreates the host with the dialog's saved state; the dialog must close itself, found by
        // logTag, instead of running without its static bitmap and context.
        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, PortraitDialog.logTag);
    }

    @Test
    public void aLayoutThatComesAfterTheFirstLookStillLoadsTheFirstPortrait() throws Exception {
        PortraitDialog dialog = open(ToolHost.host(), b -> { });
        // Forces a zero-size layout so the first-load timer finds no room to draw in.
        dialog.boundLayout.layout(0, 0, 0, 0); // not laid out yet 0.2 s in (a slow device)
        // 250 ms takes the clock past the 0.2 s first load while the layout is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(0, dialog.boundLayout.getHeight());

        // The real layout that arrives late must still trigger the first portrait load.
        dialog.boundLayout.requestLayout();
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw().tinted != null);
        assertEquals(View.GONE, dialog.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, PortraitDialog.getPortraitDraw().getVisibility());
    }
}
