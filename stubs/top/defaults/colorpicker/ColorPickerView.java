/*
 * Stand-in for ColorPickerView of the colorpicker library (top.defaults.colorpicker), which is
 * served only from JitPack: a plain HSV picker. Hue runs across, saturation down (value full); a
 * touch picks the colour under the finger.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Builds a palette bitmap on each resize, draws a ring at the last touch and returns that touch's
 * colour from getColor. Unlike the library, it shows no colour wheel or brightness slider, and
 * notifies no observers.
 */
public class ColorPickerView extends View {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap palette;
    private int color = Color.WHITE;
    private float markX = -1, markY = -1;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3f);
    }

    public int getColor() {
        return color;
    }

    private int colorAt(float x, float y) {
        float hue = 360f * Math.max(0f, Math.min(x / getWidth(), 1f));
        float saturation = Math.max(0f, Math.min(y / getHeight(), 1f));
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = colorAt(x, y);
            }
        }
        palette = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (palette != null) {
            canvas.drawBitmap(palette, 0, 0, null);
        }
        if (markX >= 0) {
            canvas.drawCircle(markX, markY, 12f, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        markX = event.getX();
        markY = event.getY();
        color = colorAt(markX, markY);
        invalidate();
        return true;
    }
}
