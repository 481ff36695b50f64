/*
 * The single test sets the glitch dialog's activity, bitmap and listener fields directly, then
 * shows it. It checks that a 40x30 picture is scaled to the screen width with its aspect ratio
 * kept, and that the back button calls the listener and removes the dialog.
 */
package com.obravia.photoeditor.collage.glitchimage;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogGlitchImageTest {
    @Test
    public void aSmallPictureIsStretchedToTheScreenWidthAndBackCloses() {
        AppCompatActivity host = ToolHost.host();
        DialogGlitchImage dialog = new DialogGlitchImage();
        dialog.activity = host;
        dialog.bitmap = ToolHost.photo(40, 30, Color.RED);
        // A one-element array, so the lambda can record the call even though it cannot assign to a
        // local variable.
        boolean[] back = {false};
        dialog.listener = () -> back[0] = true;
        dialog.show(host.getSupportFragmentManager(), "glitch");
        ToolHost.idle();

        int screen = host.getResources().getDisplayMetrics().widthPixels;
        // The check reads dialog.bitmap, so the scaled picture must be stored back into the same
        // field.
        assertEquals(screen, dialog.bitmap.getWidth());
        // The height keeps the 40:30 ratio with integer division; for example, a screen 320 pixels
        // wide gives 320*30/40 = 240.
        assertEquals(screen * 30 / 40, dialog.bitmap.getHeight());
        dialog.backButton.performClick();
        ToolHost.idle();
        assertTrue(back[0]);
        // After back, no fragment may remain under the tag "glitch".
        assertNull(host.getSupportFragmentManager().findFragmentByTag("glitch"));
    }
}
