package com.obravia.photoeditor.collage.view.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that keeps the original bitmap it shows and can fit it to fill the view. While
 * moving is on, one finger moves the image and two zoom it; it flips in place.
 */
public class ZoomImageView extends AppCompatImageView {
    private Bitmap bitmapOrigin;
    private Bitmap bitmapCurrent;
    private final Matrix matrix = new Matrix();
    private boolean moveEnabled = true;
    private float lastX, lastY, lastSpan;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapOrigin(Bitmap bitmap) {
        bitmapOrigin = bitmap;
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public Bitmap getBitmapCurrent() {
        return bitmapCurrent;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        bitmapCurrent = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Shows the bitmap; with reset, it is fitted to the view again. */
    public void setImageBitmap(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap);
        if (reset) setFilImageNew();
    }

    public void setTypeMoveImage(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    /** Fits the image to the view: it covers the whole view, centred, keeping its proportions. */
    public void setFilImageNew() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void flipHorizontal() {
        transform().postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    public void flipVertical() {
        transform().postScale(1f, -1f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    /** The matrix the image is drawn with, taken over from the scale type on the first change. */
    private Matrix transform() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!moveEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (lastSpan > 10f) transform().postScale(span / lastSpan, span / lastSpan, getWidth() / 2f, getHeight() / 2f);
                    lastSpan = span;
                } else {
                    transform().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
