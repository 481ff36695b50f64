/*
 * Runs the dispersion dialog on a 120x120 test photo with a subject mask, waiting on its
 * asynchronous resultBitmap. The first test checks where particles land: with the default angle
 * they must appear to the right of the masked square and nowhere left of it, and saving must lay
 * the effect over the original picture. The second checks that releasing the size slider without
 * moving it re-renders but keeps EffectSettings.sizeValue and its label. The third checks that the
 * dialog closes instead of crashing when rebuilt after process death.
 */
package com.obravia.photosolutions.main.dispersionmodule.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.dispersion.editor.shape.settings.EffectSettings;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.photo.editor.dispersion.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DispersionApplyActivityTest {
    @Test
    public void theSubjectFliesApartInParticlesOverThePicture() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(120, 120, Color.RED);
        Bitmap mask = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // The mask marks a 60x60 white subject from 30 to 89 on both axes; the rest stays
        // transparent.
        for (int y = 30; y < 90; y++) {
            for (int x = 30; x < 90; x++) mask.setPixel(x, y, Color.WHITE);
        }
        DispersionApplyActivity dialog = new DispersionApplyActivity(host, host, photo, mask);
        Bitmap[] result = {null};
        dialog.setResultListener(b -> result[0] = b);
        dialog.show(host.getSupportFragmentManager(), "dispersion");
        // The effect renders off the main thread; resultBitmap becomes non-null when the first
        // render is ready.
        ToolHost.waitFor(() -> dialog.resultBitmap != null);

        // particles fly to the right (angle 0): red pieces land right of the subject, none left of it
        int right = 0, left = 0;
        for (int y = 0; y < 120; y++) {
            // The right strip runs from x 92, two pixels beyond the subject's edge at 89, and
            // counts exact-red particle pixels. The left strip, x 0 to 27, must contain no pixel
            // with any alpha at all.
            for (int x = 92; x < 120; x++) if (dialog.resultBitmap.getPixel(x, y) == Color.RED) right++;
            for (int x = 0; x < 28; x++) if (Color.alpha(dialog.resultBitmap.getPixel(x, y)) != 0) left++;
        }
        assertEquals(0, left);
        assertTrue(right > 0);
        // The rendered effect must also be shown in the main image view.
        assertNotNull(((ImageView) dialog.getView().findViewById(R.id.imageViewMain)).getDrawable());

        dialog.getView().findViewById(R.id.img_save_image).performClick();
        // The saved bitmap is the effect over the photo: (60, 60) in the subject is red, and (5,
        // 5) keeps the photo's grey background.
        assertEquals(Color.RED, result[0].getPixel(60, 60));
        assertEquals(Color.rgb(100, 100, 100), result[0].getPixel(5, 5));
    }

    @Test
    public void releasingTheSizeBarWithoutMovingItKeepsTheSize() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(120, 120, Color.RED);
        // An empty mask is enough here, since only the slider behaviour is checked.
        Bitmap mask = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        DispersionApplyActivity dialog = new DispersionApplyActivity(host, host, photo, mask);
        dialog.show(host.getSupportFragmentManager(), "dispersion");
        ToolHost.waitFor(() -> dialog.resultBitmap != null);
        // The value is read after the first render and must be unchanged once the slider is
        // released.
        int size = EffectSettings.sizeValue;

        RecyclerView filters = dialog.getView().findViewById(R.id.rvDispersionFilters);
        SeekBar bar = dialog.getView().findViewById(R.id.stoke_width_seekbar_size);
        TextView label = dialog.getView().findViewById(R.id.seekBarCountSize);
        filters.findViewHolderForAdapterPosition(2).itemView.performClick(); // size
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.rSliderSize).getVisibility());
        // When the panel opens, the label must already show the bar's current progress.
        assertEquals("" + bar.getProgress(), label.getText().toString());
        Bitmap shown = dialog.resultBitmap;
        // Calls only the stop-tracking callback, as releasing a thumb that was never dragged
        // would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Waits for a new resultBitmap object, which proves releasing triggered a render.
        ToolHost.waitFor(() -> dialog.resultBitmap != shown);
        assertEquals(size, EffectSettings.sizeValue);
        assertEquals("" + bar.getProgress(), label.getText().toString());
    }

    @Test
    public void theToolRebuiltAfterTheAppWasKilledClosesInsteadOfCrashing() throws Exception {
        // The controller gives the helper access to the host's lifecycle so it can rebuild the
        // host and its fragments.
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        AppCompatActivity host = controller.get();
        Bitmap photo = ToolHost.photo(120, 120, Color.RED);
        DispersionApplyActivity dialog = new DispersionApplyActivity(host, host, photo, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        dialog.show(host.getSupportFragmentManager(), "dispersion");
        ToolHost.waitFor(() -> dialog.resultBitmap != null);

        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "dispersion");
    }
}
