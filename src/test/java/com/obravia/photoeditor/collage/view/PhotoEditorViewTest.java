/*
 * Tests the photo editor view through an EditorController that has undo enabled. show puts a
 * 100x100 photo in a view laid out at 200x200, so each view coordinate is twice the photo
 * coordinate. drag sends a four-event touch gesture and redraws. pixel reads the composited result
 * through requestBitmap. The tests cover brush strokes with undo and redo, the eraser, moving and
 * deleting a sticker, and baking a filter at half intensity.
 */
package com.obravia.photoeditor.collage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.photo.editor.core.drawing.EditorController;
import lib.photo.editor.core.feature.sticker.DrawableSticker;
import lib.photo.editor.core.feature.sticker.StickerIcon;
import lib.photo.editor.core.feature.sticker.action.RemoveAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorViewTest {
    /**
     * The activity, view and controller are fields, so each test gets a fresh set from its own
     * test instance.
     */
    AppCompatActivity activity = ToolHost.host();
    PhotoEditorView view = new PhotoEditorView(activity);
    EditorController editor = new EditorController.Builder(activity, view).setUndoEnabled(true).build();

    static Bitmap plain(int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    void show(Bitmap photo) {
        view.setImageSource(photo);
        // At 200x200 the view shows the 100x100 photo at twice its size; for example, view y 40 is
        // photo row 20.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // One draw after layout lets the view set up its drawing state before any touch arrives.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    /**
     * DOWN, a MOVE to the midpoint, a MOVE to the end and UP, 10 ms apart, then a redraw so the
     * result is in place before it is read.
     */
    void drag(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    int pixel(int x, int y) {
        // out[0] is read right after requestBitmap returns, so it holds the pixel only if the
        // callback has already run by then; otherwise it stays 0.
        final int[] out = new int[1];
        editor.requestBitmap(b -> out[0] = b.getPixel(x, y));
        return out[0];
    }

    @Test
    public void undoAndRedoStepThroughStrokesAndTheEraserClearsOnlyStrokes() {
        show(plain(Color.WHITE));
        editor.setBrushDrawingMode(true);
        editor.setColor(Color.BLUE);
        editor.setBrushSize(10);
        drag(20, 40, 180, 40);   // photo row 20
        drag(20, 160, 180, 160); // photo row 80
        assertEquals(Color.BLUE, pixel(50, 20));
        assertEquals(Color.BLUE, pixel(50, 80));
        // Undo removes only the latest stroke (row 80); the stroke on row 20 stays.
        assertTrue(editor.undo());
        assertEquals(Color.BLUE, pixel(50, 20));
        assertEquals(Color.WHITE, pixel(50, 80));
        assertTrue(editor.redo());
        assertEquals(Color.BLUE, pixel(50, 80));
        assertEquals(Color.BLUE, view.getCurrentBitmap().getPixel(50, 80));
        editor.brushEraser();
        editor.setBrushEraserSize(30);
        // The eraser is 30 view px wide, 15 photo px, centred on column 50, so it covers about x
        // 42 to 58 and leaves x 10 blue.
        drag(100, 10, 100, 190); // photo column 50
        // Erasing lifts the stroke and shows the white photo beneath, so the photo itself is not
        // painted over.
        assertEquals(Color.WHITE, pixel(50, 20));
        assertEquals(Color.BLUE, pixel(10, 20));
        editor.undo();
        assertEquals(Color.BLUE, pixel(50, 20));
        editor.undo();
        editor.undo();
        // Erase and both strokes have been undone, so the history is empty and undo returns false.
        assertTrue(!editor.undo());
        assertEquals(Color.WHITE, pixel(50, 80));
    }

    @Test
    public void aStickerIsAddedMovedAndDeletedByItsIcon() {
        show(plain(Color.WHITE));
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), red);
        drawable.setTargetDensity(red.getDensity());
        StickerIcon remove = new StickerIcon(new ColorDrawable(Color.BLACK), 0, "REMOVE");
        remove.setIconEvent(new RemoveAction());
        view.setIcons(Arrays.asList(remove));
        view.addSticker(new DrawableSticker(drawable));
        // The 20x20 sticker is placed at the centre of the photo, so photo pixel (50, 50) is red.
        assertEquals(Color.RED, pixel(50, 50));   // centred, half the photo wide
        assertEquals(Color.WHITE, pixel(10, 10));
        // 60 view px up and left is 30 photo px, moving red onto (10, 10) and off (70, 70).
        drag(100, 100, 40, 40);                    // 30 photo pixels up and left
        assertEquals(Color.RED, pixel(10, 10));
        assertEquals(Color.WHITE, pixel(70, 70));
        // Draws again before the tap below aims at remove.x and remove.y, so the remove icon's
        // position reflects the moved sticker.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        drag(remove.x, remove.y, remove.x, remove.y);
        assertEquals(0, view.getStickers().size());
        assertEquals(Color.WHITE, pixel(10, 10));
    }

    @Test
    public void aFilterBakedAtHalfIntensityLandsHalfway() {
        show(plain(Color.rgb(100, 100, 100)));
        editor.setFilterEffect("@adjust brightness 0.4");
        view.setFilterIntensity(0.5f);
        int baked = editor.getCurrentFilter().apply(view.getCurrentBitmap()).getPixel(50, 50);
        // 151 ±2 is the midpoint between 100 and a fully applied result of about 202, as the half
        // intensity implies.
        assertEquals(151, Color.red(baked), 2);
        editor.resetFilter();
        // After resetFilter the composite shows the original grey of 100 again.
        assertEquals(100, Color.red(pixel(50, 50)));
    }
}
