/*
 * Opens TouchRetouchDialog on a PNG written to the cache directory, paints a stroke over a red
 * line in the 20x20 image, runs removal and saves. touch converts image coordinates to view
 * coordinates by assuming the image is fitted and centred in the view. After saving, the listener
 * must receive a bitmap with the line gone plus the output path, and that path must be the input
 * file, now rewritten with the retouched picture.
 */
package com.obravia.removeobjects.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.manager.AdManager;
import app.editor.core.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchRetouchDialogTest {
    static final int GREY = Color.rgb(100, 100, 100);
    Bitmap result;
    String output;

    void touch(View view, int action, float x, float y) {
        // Fit-centre mapping: for a 480x800 view, scale is min(24, 40) = 24, left is 0 and top is
        // (800 - 480) / 2 = 160, so image point (8, 10.5) lands at (192, 412).
        float scale = Math.min(view.getWidth() / 20f, view.getHeight() / 20f);
        float left = (view.getWidth() - 20 * scale) / 2, top = (view.getHeight() - 20 * scale) / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, left + x * scale, top + y * scale, 0));
    }

    /** Opened as the editor's RetouchSaveTask opens it, on a photo file with a red line; the line is painted and removed. */
    @Test
    public void saveWritesTheRetouchedPhotoAndHandsBackBoth() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        // A three-pixel red line at x 9 to 11 on row 10 over a grey background.
        for (int x = 9; x <= 11; x++) photo.setPixel(x, 10, Color.RED);
        File file = new File(host.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The dialog takes the photo as a file URI string, not a bitmap.
        TouchRetouchDialog dialog = new TouchRetouchDialog(host, host, "file://" + file.getPath());
        dialog.setOnRetouchListener((bitmap, outputFile) -> {
            result = bitmap;
            output = outputFile;
        });
        AdManager.showDialogFragmentRandom(host, host.getSupportFragmentManager(), dialog, TouchRetouchDialog.TAG, 3);
        // Touches can only be mapped once the graffiti view has a real size, so this waits for a
        // non-zero width as well as the view.
        ToolHost.waitFor(() -> dialog.getView() != null && dialog.graffitiView.getWidth() > 0);

        View root = dialog.getView();
        // One stroke along y 10.5, from x 8 to 13, covers the whole red line with a margin on each
        // side.
        touch(dialog.graffitiView, MotionEvent.ACTION_DOWN, 8, 10.5f);
        touch(dialog.graffitiView, MotionEvent.ACTION_MOVE, 10.5f, 10.5f);
        touch(dialog.graffitiView, MotionEvent.ACTION_UP, 13, 10.5f);
        root.findViewById(R.id.fl_go).performClick();
        // Removal is done when the history holds a step beyond the first and the loading view is
        // hidden.
        ToolHost.waitFor(() -> dialog.bitmapHistory.size() > 1 && root.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        root.findViewById(R.id.img_save_project).performClick();

        assertEquals(GREY, result.getPixel(10, 10));
        assertEquals(file.getPath(), output);
        // Decoding the file checks that the retouched picture was written to disk, not only handed
        // to the listener.
        assertEquals(GREY, BitmapFactory.decodeFile(output).getPixel(10, 10));
    }
}
