/*
 * An ImageView drawn through a matrix. setImageBitmap fits the picture, centred, into the fixed
 * area, and move turns each touch event into a translate, scale or rotate added to that matrix.
 * The last pointer position, span, angle and count are kept between events, so each event applies
 * only the change since the previous one. A listener, if set, sees every event before this view
 * handles it. handleTouch applies an event to whichever view is passed to it.
 */
package com.obravia.photoeditor.collage.cutimage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image fitted into a w x h area that one finger moves and two fingers zoom and turn. With a
 * listener, each touch is also handed to it (so a layer behind can move along).
 */
public class ImageTouchView extends ImageView {
    public interface TouchListener {
        boolean onTouch(MotionEvent event);
    }

    /**
     * Only used to fit a new bitmap; the view's real size plays no part.
     */
    public final int areaWidth, areaHeight;
    public TouchListener listener;
    public final Matrix matrix = new Matrix();
    float lastX, lastY, lastSpan, lastAngle;
    int lastCount;

    public ImageTouchView(Context context, int width, int height) {
        this(context, width, height, null);
    }

    public ImageTouchView(Context context, int width, int height, TouchListener listener) {
        super(context);
        areaWidth = width;
        areaHeight = height;
        this.listener = listener;
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Null clears the image and keeps the old matrix.
        if (bm == null) return;
        // Fit: a 2000x1000 bitmap in a 1000x800 area gives s = min(0.5, 0.8) = 0.5, which is
        // 1000x500 drawn at offset (0, 150).
        float s = Math.min((float) areaWidth / bm.getWidth(), (float) areaHeight / bm.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate((areaWidth - bm.getWidth() * s) / 2f, (areaHeight - bm.getHeight() * s) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener's return value is ignored, and this view always handles the event.
        if (listener != null) listener.onTouch(event);
        return handleTouch(this, event);
    }

    public boolean handleTouch(ImageTouchView view, MotionEvent event) {
        return view.move(event);
    }

    final boolean move(MotionEvent event) {
        int count = event.getPointerCount();
        // Pointer 0 is the anchor, span and angle run from pointer 0 to pointer 1, and any further
        // pointers are ignored.
        float x = event.getX(0), y = event.getY(0), span = 0, angle = 0;
        if (count > 1) {
            float dx = event.getX(1) - x, dy = event.getY(1) - y;
            span = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        // Changes are applied only when the pointer count matches the previous event. After a
        // finger is added or lifted, the first event only resets the baselines, so the image
        // doesn't jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            // The lastSpan > 0 check avoids dividing by zero right after the second finger
            // arrives.
            if (count > 1 && lastSpan > 0) {
                // Scale and rotation pivot on finger 0, not on the midpoint between the fingers.
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            } else if (count == 1) {
                matrix.postTranslate(x - lastX, y - lastY);
            }
            setImageMatrix(matrix);
        }
        // When pointer 0 lifts, pointer 1 becomes index 0 on the next event, so the baseline is
        // taken from it to avoid a jump.
        boolean firstUp = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0;
        lastX = firstUp ? event.getX(1) : x;
        lastY = firstUp ? event.getY(1) : y;
        lastSpan = span;
        lastAngle = angle;
        // A pointer-up event still counts the finger that is lifting. For example, two fingers
        // with one lifting gives 1, which matches the next one-finger move.
        lastCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? count - 1 : count;
        return true;
    }
}
