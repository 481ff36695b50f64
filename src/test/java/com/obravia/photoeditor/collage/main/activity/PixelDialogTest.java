/*
 * Runs the pixel-art dialog on a 96x96 red photo and steps through every style tab, checking that
 * each one changes the picture. It also checks that save passes the last rendered bitmap to the
 * callback. Rendering happens off the main thread, so every step waits until resultBitmap is set
 * again.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelDialogTest {
    @Test
    public void eachStyleChangesTheImageAndSaveHandsItBack() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(96, 96, Color.RED);
        // A one-element array lets the lambda store the saved bitmap where the test can read it.
        Bitmap[] saved = {null};
        PixelDialog dialog = PixelDialog.show(host, photo, host, b -> saved[0] = b);
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        assertSame(photo, dialog.resultBitmap); // the origin tab

        TabLayout tabs = dialog.getView().findViewById(IdRes.tabLayout);
        // There are 16 tabs: index 0 is the origin tab, and 1 to 15 are the styles checked in the
        // loop.
        assertEquals(16, tabs.getTabCount());
        for (int i = 1; i < 16; i++) {
            // Clearing resultBitmap first makes the wait below stop only on the new style's
            // output, not on the previous one.
            dialog.resultBitmap = null;
            tabs.getTabAt(i).select();
            ToolHost.waitFor(() -> dialog.resultBitmap != null);
            assertFalse("style " + i, photo.sameAs(dialog.resultBitmap));
        }
        Bitmap last = dialog.resultBitmap;
        dialog.getView().findViewById(IdRes.img_save_group).performClick();
        // Save must hand back the very same instance, not a copy.
        assertSame(last, saved[0]);
    }
}
