/*
 * Holds an integer degree value, always clamped to [minDegrees, maxDegrees] by setCurrentDegrees.
 * A drag converts pixels into whole-degree steps using spacing, and the leftover pixels stay in
 * lastX so slow drags still add up. onDraw centres the tick at the current value, so the ruler
 * seems to slide under a fixed centre. The listener hears start, each real change, and end.
 */
package com.obravia.photoeditor.collage.editor.filterscolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal ruler dial: dragging it left or right changes the degrees within the range. */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int minDegrees = -45, maxDegrees = 45, currentDegrees;
    public float lastX;
    public ScrollingListener listener;
    /** Pixels of drag per degree. */
    public float spacing = 12f;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    /**
     * Re-clamps the current value into the new range: 40 becomes 30 when the range is [-30, 30].
     */
    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (listener != null) listener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value. With lastX 100 and x 70, 30 / 12 gives 2 steps,
                // truncated toward zero.
                int steps = (int) ((lastX - event.getX()) / spacing);
                if (steps != 0) {
                    // lastX moves only by the pixels that were used: 100 - 24 = 76, keeping the 6
                    // px remainder for the next move.
                    lastX -= steps * spacing;
                    int old = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    // Nothing is reported when clamping at a limit kept the value unchanged.
                    if (old != currentDegrees && listener != null) listener.onScroll(currentDegrees);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollEnd();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        for (int d = minDegrees; d <= maxDegrees; d++) {
            // The current value's tick sits at the centre, and each degree away shifts the tick by
            // spacing pixels.
            float x = cx + (d - currentDegrees) * spacing;
            // Ticks outside the view are skipped.
            if (x < 0 || x > getWidth()) continue;
            // Every tenth degree gets a long tick; Java's % gives 0 for negatives too, for example
            // -20 % 10.
            float len = d % 10 == 0 ? h / 2f : h / 4f;
            paint.setAlpha(d == currentDegrees ? 255 : 140);
            canvas.drawLine(x, (h - len) / 2f, x, (h + len) / 2f, paint);
        }
        paint.setAlpha(255);
        paint.setTextSize(h / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is h / 4 high with its baseline at h / 4, so it sits in the top quarter, above
        // the middle ticks.
        canvas.drawText(String.valueOf(currentDegrees), cx, h / 4f, paint);
    }
}
