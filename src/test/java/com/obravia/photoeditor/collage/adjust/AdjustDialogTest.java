package com.obravia.photoeditor.collage.adjust;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustDialogTest {
    @Test
    public void brightnessSliderBrightensAndSaveHandsBackTheBitmap() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(40, 30, Color.rgb(100, 100, 100));
        Bitmap[] saved = {null};
        AdjustDialog dialog = new AdjustDialog();
        dialog.activity = host;
        dialog.bitmap = photo;
        dialog.saveCallback = new AdjustDialog.SaveCallback() {
            public void onSaveStart() {
            }

            public void onSaveComplete(Bitmap bitmap) {
                saved[0] = bitmap;
            }
        };
        dialog.show(host.getSupportFragmentManager(), "adjust");
        ToolHost.idle();

        SeekBar brightness = dialog.rootView.findViewById(IdRes.sb_brightness);
        brightness.setProgress(75);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        dialog.rootView.findViewById(IdRes.img_save_adjust).performClick();
        ToolHost.waitFor(() -> saved[0] != null);

        assertEquals(40, saved[0].getWidth());
        int centre = saved[0].getPixel(20, 15);
        assertTrue("brighter: " + Color.red(centre), Color.red(centre) > 200);
    }
}
