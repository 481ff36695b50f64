package com.obravia.photoeditor.collage.view.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user moves with one finger and zooms with two (while moving is on), that fills
 * its view on request and flips in place. It keeps the original bitmap it is given beside the one
 * it shows.
 */
public class ZoomImageView extends AppCompatImageView {
    private Bitmap bitmapOrigin;
    private Bitmap bitmapCurrent;
    private final Matrix matrix = new Matrix();
    private boolean moveEnabled = true;
    private float lastX, lastY, lastSpan;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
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

    /** Scales the picture to fill the view, centred. */
    public void setFilImageNew() {
        if (bitmapCurrent == null) return;
        if (getWidth() == 0 || getHeight() == 0) {
            post(this::setFilImageNew);
            return;
        }
        float scale = Math.max((float) getWidth() / bitmapCurrent.getWidth(), (float) getHeight() / bitmapCurrent.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmapCurrent.getWidth() * scale) / 2f, (getHeight() - bitmapCurrent.getHeight() * scale) / 2f);
        setImageMatrix(matrix);
    }

    public void flipHorizontal() {
        matrix.postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    public void flipVertical() {
        matrix.postScale(1f, -1f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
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
                    if (lastSpan > 10f) matrix.postScale(span / lastSpan, span / lastSpan, getWidth() / 2f, getHeight() / 2f);
                    lastSpan = span;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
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
