/*
 * Robolectric test, with native graphics, for the cartoon dialog. open builds it with a 60 by 60
 * yellow photo, shows it once under the CARTOON_AI tag and waits for the first result. Saving must
 * write flat tones with black edges at set pixels. A new background must fill the area around the
 * person and keep the person's red channel high.
 */
package com.edit.photo.face.body.phototosketch.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogPhotoToAICartoonTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host activity.
     */
    AppCompatActivity host = ToolHost.host();

    /** Opened as the editor's CartoonAiTask opens it. */
    DialogPhotoToAICartoon open() throws Exception {
        DialogPhotoToAICartoon dialog = new DialogPhotoToAICartoon("photo.png", ToolHost.photo(60, 60, Color.rgb(240, 200, 40)), host);
        // The empty body compiles only because Callback declares no abstract method.
        dialog.setCallback(new DialogPhotoToAICartoon.Callback() {
        });
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "CARTOON_AI");
        // Processing runs asynchronously, so the dialog is ready only once resultBitmap is set.
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        return dialog;
    }

    @Test
    public void saveWritesFlatTonesWithInkedEdges() throws Exception {
        DialogPhotoToAICartoon dialog = open();
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(dialog.savedFile.getPath());
        // The black pixel at (15, 30) is expected to be an inked edge, and the centre is expected
        // to be flattened from rgb(240, 200, 40) to rgb(229, 178, 25).
        assertEquals("edge inked", Color.BLACK, saved.getPixel(15, 30));
        assertEquals("tone flattened", Color.rgb(229, 178, 25), saved.getPixel(30, 30));
        assertEquals(Color.rgb(76, 76, 76), saved.getPixel(3, 3));
    }

    @Test
    public void backgroundReplacesAllButThePerson() throws Exception {
        DialogPhotoToAICartoon dialog = open();
        Bitmap blue = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        dialog.setBackgroundBitmap(blue);
        // Waits until resultBitmap is a different object from cartoonBitmap, which marks the
        // composite with the new background as done.
        ToolHost.waitFor(() -> dialog.resultBitmap != dialog.cartoonBitmap);
        assertEquals(Color.BLUE, dialog.resultBitmap.getPixel(3, 3));
        // The centre stays on the person, whose red channel was 240 in the photo.
        assertTrue(Color.red(dialog.resultBitmap.getPixel(30, 30)) > 200);
    }
}
