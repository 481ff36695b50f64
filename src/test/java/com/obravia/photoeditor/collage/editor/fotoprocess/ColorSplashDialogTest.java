/*
 * Tests for the colour splash tool, which greys the photo and lets a brush bring back the original
 * colour. Host is an activity that takes the result through OnSplashSavedListener.
 * ColorSplashDialog.show opens the tool on it. The test waits for the preview to have a width,
 * strokes across it, saves, and samples one pixel the stroke hits and one it misses.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialogTest;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSplashDialogTest {
    /** The editor's part: an activity that takes splash results. */
    public static class Host extends AppCompatActivity implements SplashDialog.OnSplashSavedListener {
        /**
         * This field is null until onSplashSaved runs.
         */
        public Bitmap saved;

        @Override
        public void onSplashSaved(Bitmap bitmap) {
            saved = bitmap;
        }

        /**
         * As in ToolHost.hostController, the theme is set on the activity before setup creates its
         * views.
         */
        public static Host create() {
            ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
            controller.get().setTheme(R.style.AppTheme);
            return controller.setup().get();
        }
    }

    @Test
    public void thePhotoTurnsGreyAndTheBrushBringsItsColourBack() throws Exception {
        Host host = Host.create();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The photo is plain red with no grey in it, so any grey in the result comes from the tool
        // and any red from the brush.
        photo.eraseColor(Color.RED);
        ColorSplashDialog dialog = ColorSplashDialog.show(host, photo);
        // The stroke needs a laid-out preview, since touches on a view with zero width land
        // nowhere.
        ToolHost.waitFor(() -> dialog.preview != null && dialog.preview.getWidth() > 0);
        MosaicDialogTest.strokeAcross(dialog.preview);
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        // The result is read right after the click without waiting, so the save must hand it to
        // the host synchronously. The asserts expect the stroke to cover (20, 20).
        assertEquals(Color.RED, host.saved.getPixel(20, 20));
        int grey = host.saved.getPixel(20, 2);
        // (20, 2) is expected outside the stroke, where the photo stays grey, so red equals green.
        assertEquals(Color.red(grey), Color.green(grey));
    }
}
