/*
 * Tests of the double-exposure dialog. The first picks the second texture, waits for the control
 * bar, saves, and compares the saved blend with the photo pixel by pixel. The second switches to
 * people mode and sends a two-finger pinch, then a one-finger drag, to the people layer, checking
 * scale and translation. person draws one figure both as the photo, on a light background, and as
 * the cut-out, on transparency. distance is the colour measure the pixel checks use.
 */
package com.obravia.doubleexposuremodule.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.ai.picart.R;

import app.syvavex.adapter.SyvaVexAdapter;
import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyvaVexDialogTest {
    /**
     * Set by the listener's onSave and null until save is pressed.
     */
    private Bitmap saved;

    /**
     * A 120x160 bitmap: a head circle of radius 20 centred at (60,40) and a body rectangle from x
     * 35 to 85 and y 60 to 160, both rgb(40,30,120).
     */
    static Bitmap person(boolean background) {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background) {
            canvas.drawColor(Color.rgb(230, 230, 230));
        }
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 30, 120));
        canvas.drawCircle(60, 40, 20, paint);
        canvas.drawRect(35, 60, 85, 160, paint);
        return bitmap;
    }

    @Test
    public void textureIsBlendedIntoThePersonAndSaveHandsTheBlendBack() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        Bitmap photo = person(true);
        SyvaVexDialog dialog = new SyvaVexDialog(host, host, photo, person(false));
        dialog.setExposureListener(new SyvaVexDialog.ExposureListener() {
            public void onSave(Bitmap result) {
                saved = result;
            }

            public void onPickImage(int requestCode) {
            }

            public void onClose() {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "SyvaVexDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // Position 1 is the second texture; its icon's click applies it.
        RecyclerView textures = dialog.filterRecycler;
        ((SyvaVexAdapter.ItemViewHolder) textures.findViewHolderForAdapterPosition(1)).iconView.performClick();
        // Polls up to 300 times, 10 ms apart (about 3 s), until the control bar shows, which marks
        // the texture as applied.
        for (int i = 0; i < 300 && dialog.controlTypeLayout.getVisibility() != android.view.View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        dialog.saveButton.performClick();

        assertNotNull(saved);
        // The texture colour the blended body is expected to move toward.
        int texture = Color.rgb(0x03, 0x9B, 0xE5);
        // (60,100) is inside the body rectangle and must change by more than 60 summed channel
        // units, while (5,5) is background and must change by less than 40.
        assertTrue(distance(photo.getPixel(60, 100), saved.getPixel(60, 100)) > 60);
        assertTrue(distance(photo.getPixel(5, 5), saved.getPixel(5, 5)) < 40);
        // The body pixel must end up nearer the texture colour than it was in the photo.
        assertTrue(distance(texture, saved.getPixel(60, 100)) < distance(texture, photo.getPixel(60, 100)));
    }

    @Test
    public void afterAPinchTheFingerLeftDownMovesThePersonOnlyByItsOwnDrag() throws Exception {
        AppCompatActivity host = ToolHost.host();
        SyvaVexDialog dialog = new SyvaVexDialog(host, host, person(true), person(false));
        dialog.show(host.getSupportFragmentManager(), "SyvaVexDialog");
        ToolHost.idle();
        ((SyvaVexAdapter.ItemViewHolder) dialog.filterRecycler.findViewHolderForAdapterPosition(1)).iconView.performClick();
        // Waits for the control bar, as the first test does, before switching modes.
        ToolHost.waitFor(() -> dialog.controlTypeLayout.getVisibility() == View.VISIBLE);
        dialog.peopleModeText.performClick();
        // A width over 200 px shows the people image has been laid out and is ready for touches.
        ToolHost.waitFor(() -> dialog.peopleImage.isShown() && dialog.peopleImage.getWidth() > 200);
        View layer = dialog.peopleLayout, person = dialog.peopleImage;
        // Two fingers 40 apart spread to 80, held there a moment, then one is lifted.
        layer.dispatchTouchEvent(ToolHost.fingers(0, MotionEvent.ACTION_DOWN, 1, 100, 140, 100));
        // Pointer index 1 is shifted into the action bits, so this is the second finger coming
        // down at x 140, 40 px from the first.
        layer.dispatchTouchEvent(ToolHost.fingers(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 140, 100));
        // Both fingers move to 80 and 160, now 80 apart: 80 / 40 gives the scale of 2 checked
        // below.
        layer.dispatchTouchEvent(ToolHost.fingers(20, MotionEvent.ACTION_MOVE, 2, 80, 160, 100));
        layer.dispatchTouchEvent(ToolHost.fingers(30, MotionEvent.ACTION_MOVE, 2, 80, 160, 100));
        assertEquals(2f, person.getScaleX(), 0.01f);
        // Pointer index 1 lifts, leaving the first finger down at x 80.
        layer.dispatchTouchEvent(ToolHost.fingers(40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 80, 160, 100));
        // The finger left down drags 5 to the right.
        layer.dispatchTouchEvent(ToolHost.fingers(50, MotionEvent.ACTION_MOVE, 1, 80, 0, 100));
        // The remaining finger goes from 80 to 85, so the expected translation is 5. Measured from
        // its first down at 100, it would be -15. Its y stays at 100, so translationY stays 0.
        layer.dispatchTouchEvent(ToolHost.fingers(60, MotionEvent.ACTION_MOVE, 1, 85, 0, 100));
        assertEquals(5f, person.getTranslationX(), 0.01f);
        assertEquals(0f, person.getTranslationY(), 0.01f);
    }

    /**
     * Sum of absolute red, green and blue differences, from 0 to 765; alpha is ignored.
     */
    static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
