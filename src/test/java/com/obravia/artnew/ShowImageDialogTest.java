/*
 * Robolectric tests that drive the art-style dialog from opening to save. open puts the photo into
 * ImageSource and builds the dialog with an EditListener whose onSave stores the result in saved.
 * It shows the dialog through AdManager and waits until the loading dialog hides. pickStyle taps
 * the first style row and waits for the dialog that appears while the style runs. Each test then
 * changes the blend, tab or colour, taps save, and checks pixels of the bitmap handed to onSave.
 */
package com.obravia.artnew;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.manager.AdManager;
import app.art.editor.R;
import app.art.styles.data.catalog.ImageLinks;
import lib.common.filter.ImageSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowImageDialogTest {
    /**
     * A one-element array lets the anonymous listener write the result from inside its method; it
     * stays null until save is tapped.
     */
    private final Bitmap[] saved = {null};
    private ShowImageDialog dialog;

    /**
     * Uses the shared ToolHost activity as both host arguments.
     */
    private void open(Bitmap photo, Bitmap person) throws Exception {
        open(ToolHost.host(), photo, person);
    }

    private void open(AppCompatActivity host, Bitmap photo, Bitmap person) throws Exception {
        // Clearing first keeps a bitmap left by an earlier test from reaching the new dialog.
        ImageSource.clear();
        ImageSource.setBitmap(photo);
        dialog = new ShowImageDialog(host, host, person);
        dialog.setActionListener(new ShowImageDialog.EditListener() {
            public void onBack() { }
            public void onRequestImage(int tag) { }
            public void onPreview(Bitmap view) { }
            public void onSave(Bitmap view) { saved[0] = view; }
        });
        AdManager.showDialogFragmentRandom(host, host.getSupportFragmentManager(), dialog, "ShowImageActivity", 3);
        ToolHost.idle();
        // Read straight after idling, so the latest dialog here is the loader; waitFor then polls
        // until it stops showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        ToolHost.waitFor(() -> !loading.isShowing()); // the model loaded
    }

    /** Taps the first style: the style runs (the stand-in model hands the image back) with the current blend. */
    private void pickStyle() throws Exception {
        RecyclerView styles = dialog.getView().findViewById(R.id.my_rec_vw);
        View first = styles.getChildAt(0);
        // Down and up at the same point, 50 ms apart and 5 px inside the first child, make a tap
        // the list's touch handling treats as a click.
        long t = SystemClock.uptimeMillis();
        float x = first.getX() + 5, y = first.getY() + 5;
        styles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        styles.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The latest dialog now is the one shown while the style is applied.
        Dialog applying = ShadowDialog.getLatestDialog();
        ToolHost.waitFor(() -> !applying.isShowing());
    }

    private void tap(int id) {
        dialog.getView().findViewById(id).performClick();
        ToolHost.idle();
    }

    @Test
    public void aStyleWithABlendChangesThePictureAndSaveHandsItBack() throws Exception {
        open(ToolHost.photo(60, 60, Color.RED), null);
        pickStyle();
        RecyclerView blends = dialog.getView().findViewById(R.id.lv_filter_art);
        // Position 8 must be scrolled in and laid out first, or findViewHolderForAdapterPosition
        // returns null for it.
        blends.scrollToPosition(8);
        ToolHost.idle();
        blends.findViewHolderForAdapterPosition(8).itemView.performClick(); // multiply
        ToolHost.idle();
        tap(R.id.img_save_art);
        Bitmap out = saved[0];
        int corner = out.getPixel(2, 2); // grey 100 multiplied by itself, 80 % over the original
        // The hex string is the failure message; green must fall strictly between 30 and 70.
        assertTrue(Integer.toHexString(corner), Color.green(corner) < 70 && Color.green(corner) > 30);
        // OR-ing with 0xFF000000 forces full alpha, so only the RGB of the centre pixel is
        // compared with pure red.
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2) | 0xFF000000);
    }

    @Test
    public void thePeopleTabPutsTheStyledPersonOnTheChosenColour() throws Exception {
        Bitmap person = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // Draws a black square over x and y 15 to 44; everything outside it stays transparent.
        for (int y = 15; y < 45; y++) for (int x = 15; x < 45; x++) person.setPixel(x, y, Color.BLACK);
        open(ToolHost.photo(60, 60, Color.RED), person);
        pickStyle();
        tap(R.id.tv_art_people);
        tap(R.id.img_add_color);
        tap(R.id.tv_choose_color); // the picker's colour: white until touched
        tap(R.id.img_save_art);
        Bitmap out = saved[0];
        // The corner (2,2) is outside the person's square, so only the chosen colour can show
        // there.
        assertEquals(Color.WHITE, out.getPixel(2, 2));
        // The centre lies inside the person's square and must come out strongly red, not the
        // person's black or the white backdrop.
        assertTrue(Color.red(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)) > 200);
    }

    @Test
    public void turningTheDeviceKeepsTheDialogShownWithEachStyleOnce() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so the AppCompat views inflate with it.
        controller.get().setTheme(com.photoeditor.ai.picart.R.style.AppTheme);
        open(controller.setup().get(), ToolHost.photo(60, 60, Color.RED), null);
        // recreate destroys and rebuilds the activity, so the dialog has to be restored with the
        // new one.
        controller.recreate();
        ToolHost.idle();
        assertTrue(dialog.getDialog() != null && dialog.getDialog().isShowing());
        RecyclerView styles = dialog.getView().findViewById(R.id.my_rec_vw);
        // Exactly one adapter item per ImageLinks.STYLES entry, so restoring must not add the
        // styles a second time.
        assertEquals(ImageLinks.STYLES.length, styles.getAdapter().getItemCount());
    }
}
