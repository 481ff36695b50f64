/*
 * Robolectric tests with native graphics drive the crop dialog only through its views. open builds
 * the dialog on a host activity with a callback that stores the output bitmap and effect type in
 * fields. Each test then taps ratio, rotate or save and checks what the callback stored. The last
 * test holds the background crop in a list, so the back press is certain to happen before the crop
 * finishes.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropDialogFragmentTest {
    /**
     * Both stay null until the dialog's callback runs, and the tests treat a non-null result as
     * the sign that saving finished; JUnit builds a new instance per test, so no value carries
     * over.
     */
    Bitmap result;
    CropDialogFragment.EffectType type;

    CropDialogFragment open(Bitmap photo) {
        AppCompatActivity host = ToolHost.host();
        CropDialogFragment dialog = CropDialogFragment.newInstance(host, (b, t) -> {
            result = b;
            type = t;
        }, photo, CropDialogFragment.EffectType.NORMAL);
        // Idling before returning lets the dialog's view exist, so callers can use requireView at
        // once.
        ToolHost.idle();
        return dialog;
    }

    @Test
    public void aRatioCropsToThatRatio() throws Exception {
        CropDialogFragment dialog = open(ToolHost.photo(60, 40, Color.RED));
        RecyclerView ratios = dialog.requireView().findViewById(IdRes.fixed_ratio_list);
        // A 60x40 photo cropped to 1:1 gives the largest square that fits, which is bounded by the
        // shorter side: 40x40.
        ratios.findViewHolderForAdapterPosition(1).itemView.findViewById(IdRes.aspect_ratio_preview).performClick(); // 1:1
        dialog.requireView().findViewById(IdRes.imgSave).performClick();
        ToolHost.waitFor(() -> result != null);
        assertEquals(40, result.getWidth());
        assertEquals(40, result.getHeight());
        assertEquals(CropDialogFragment.EffectType.NORMAL, type);
    }

    @Test
    public void rotateTurnsTheImage() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red rectangle covers columns 0 to 29 over the full height, so colour tells which
        // side of the source a pixel came from.
        new Canvas(photo).drawRect(0, 0, 30, 40, red); // left half red
        CropDialogFragment dialog = open(photo);
        View root = dialog.requireView();
        root.findViewById(IdRes.rotate).performClick();
        root.findViewById(IdRes.imgSave).performClick();
        ToolHost.waitFor(() -> result != null);
        assertEquals(40, result.getWidth());
        assertEquals(60, result.getHeight());
        // A clockwise turn sends source column x to output row x, so row 5 comes from red column 5
        // and row 55 comes from blue column 55.
        assertEquals(Color.RED, result.getPixel(20, 5)); // turned clockwise: the left is now on top
        assertEquals(Color.BLUE, result.getPixel(20, 55));
    }

    @Test
    public void backWhileCroppingDropsTheCropAndLeavesTheEditorTouchable() throws Exception {
        List<Runnable> crops = new ArrayList<>();
        // Runnables handed to the paused AsyncTask executor are only collected, so the crop stays
        // pending while back is pressed.
        ShadowPausedAsyncTask.overrideExecutor(crops::add); // the crop runs only when the test lets it
        CropDialogFragment dialog = open(ToolHost.photo(60, 40, Color.RED));
        Activity host = dialog.requireActivity();
        dialog.requireView().findViewById(IdRes.imgSave).performClick();
        dialog.requireDialog().onBackPressed();
        ToolHost.idle();
        assertFalse(dialog.isAdded());

        // The held crop runs only after the dialog is gone; no result may arrive, and the masked
        // flag must be 0, meaning FLAG_NOT_TOUCHABLE is off.
        crops.forEach(Runnable::run);
        ToolHost.idle();
        assertNull(result);
        assertEquals(0, host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
