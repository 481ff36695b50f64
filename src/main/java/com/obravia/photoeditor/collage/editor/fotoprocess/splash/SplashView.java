/*
 * Computes everything from base, maskMatrix and the stroke lists whenever it draws or exports.
 * getLayer copies the bitmap, cuts out the mask and strokes with DST_OUT, and adds the frame.
 * onDraw shows that layer through shownMatrix, and onTouchEvent maps touches back through its
 * inverse into bitmap pixels. In draw mode touches add strokes; in shape mode they move or scale
 * maskMatrix. Setting a bitmap of a new size clears the strokes and places the mask again; one of
 * the same size keeps both.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.editor.photo.core.tools.model.SplashMask;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its bitmap as a layer with holes: in shape mode the mask's shape (moved with one finger,
 * zoomed with two), in draw mode the brush strokes (with undo and redo). What lies under the view
 * shows through the holes.
 */
public class SplashView extends ImageView {
    public static final int MODE_SHAPE = 0, MODE_DRAW = 1;

    /**
     * One brush stroke, with its path and width both in bitmap pixels, so it stays in place
     * however the view is scaled.
     */
    static class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    public Bitmap base;
    public SplashMask splashMask;
    /** Places the mask on the bitmap, in bitmap pixels. */
    public final Matrix maskMatrix = new Matrix();
    /**
     * Once the mask is placed, placeMask does nothing, so the user's moves and zooms survive later
     * calls.
     */
    public boolean maskPlaced;
    public int mode = MODE_SHAPE;
    /**
     * setBrushBitmapSize changes only the pending size. applyBrushSize makes it active, and only
     * strokes started after that use it.
     */
    public int pendingBrushSize = 50, brushSize = 50;
    /**
     * strokes holds what is drawn, and undone holds the removed strokes for redo. Starting a new
     * stroke clears undone.
     */
    final List<Stroke> strokes = new ArrayList<>();
    final List<Stroke> undone = new ArrayList<>();
    Stroke current;
    /**
     * lastSpan is the distance between the first two fingers at the last event, or 0 after a
     * one-finger event.
     */
    float lastX, lastY, lastSpan;
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A bitmap of the same dimensions keeps the strokes and the mask placement; any other
        // size, or null, resets both.
        boolean sameSize = base != null && bm != null && base.getWidth() == bm.getWidth() && base.getHeight() == bm.getHeight();
        base = bm;
        super.setImageBitmap(bm);
        if (!sameSize) {
            maskPlaced = false;
            strokes.clear();
            undone.clear();
        }
        // placeMask runs after the reset, so a new mask placement happens only when the reset
        // cleared maskPlaced.
        placeMask();
        invalidate();
    }

    public void setSplashMask(SplashMask mask) {
        splashMask = mask;
        // A new mask drops the previous placement and is centred again.
        maskPlaced = false;
        placeMask();
        invalidate();
    }

    /** Fits the mask into the middle of the bitmap. */
    final void placeMask() {
        if (maskPlaced || splashMask == null || splashMask.mask == null || base == null) return;
        Bitmap m = splashMask.mask;
        // The mask is scaled to fit inside the bitmap and then centred. For a 1000 by 800 bitmap
        // and a 500 by 500 mask, s = min(2, 1.6) = 1.6, giving 800 by 800 moved right by 100.
        float s = Math.min((float) base.getWidth() / m.getWidth(), (float) base.getHeight() / m.getHeight());
        maskMatrix.setScale(s, s);
        maskMatrix.postTranslate((base.getWidth() - m.getWidth() * s) / 2f, (base.getHeight() - m.getHeight() * s) / 2f);
        maskPlaced = true;
    }

    public void setCurrentSplashMode(int mode) {
        this.mode = mode;
    }

    public void setBrushBitmapSize(int size) {
        pendingBrushSize = size;
    }

    public void applyBrushSize() {
        brushSize = pendingBrushSize;
    }

    public void undo() {
        // The newest stroke moves to undone, and redo moves it back; both do nothing on an empty
        // list.
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void redo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    /** The bitmap with the mask shape and the strokes cut out, and the mask's frame over it. */
    public Bitmap getLayer() {
        // Each call makes a new copy of base, so neither cutting nor drawing ever changes base.
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        out.setHasAlpha(true); // an opaque source (a decoded JPEG or PNG) would hide the holes
        Canvas canvas = new Canvas(out);
        Paint cut = new Paint(paint);
        // DST_OUT clears the copy wherever the source is opaque, so the mask's opaque pixels and
        // the strokes become holes.
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        if (splashMask != null && splashMask.mask != null) canvas.drawBitmap(splashMask.mask, maskMatrix, cut);
        cut.setStyle(Paint.Style.STROKE);
        cut.setStrokeCap(Paint.Cap.ROUND);
        cut.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : strokes) {
            cut.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, cut);
        }
        // The frame is drawn with the normal paint after the cuts, so it stays visible over the
        // holes' edges.
        if (splashMask != null && splashMask.frame != null) canvas.drawBitmap(splashMask.frame, maskMatrix, paint);
        return out;
    }

    /** src with this view's layer over it, at the size of src. */
    public Bitmap getResultBitmap(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        // The layer is stretched to src's size, so base and src may differ in size.
        if (base != null) canvas.drawBitmap(getLayer(), null, new Rect(0, 0, src.getWidth(), src.getHeight()), paint);
        return out;
    }

    /** Never opaque: what lies under the view shows through its holes. */
    @Override
    public boolean isOpaque() {
        return false;
    }

    /** Bitmap to view as shown: FIT_XY stretches the drawable to its bounds, outside the image matrix. */
    Matrix shownMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, base.getWidth(), base.getHeight()), new RectF(getDrawable().getBounds()), Matrix.ScaleToFit.FILL);
        matrix.postConcat(getImageMatrix());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (base == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        // Padding is applied first, because shownMatrix maps only into the drawable's bounds.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(shownMatrix());
        // onDraw rebuilds the whole layer on every draw, so the mask, the strokes and undo all
        // show without keeping a cached copy.
        canvas.drawBitmap(getLayer(), 0, 0, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (base == null) return false;
        Matrix inverse = new Matrix();
        shownMatrix().invert(inverse);
        // When the first finger lifts, the point is read from the finger that stays (index 1).
        // lastX and lastY then follow that finger, so the next one-finger move does not jump.
        int stay = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float[] p = {event.getX(stay) - getPaddingLeft(), event.getY(stay) - getPaddingTop()};
        // The inverse turns the touch into bitmap pixels, the space that maskMatrix and the
        // strokes both use.
        inverse.mapPoints(p);
        int action = event.getActionMasked();
        if (mode == MODE_DRAW) {
            if (action == MotionEvent.ACTION_DOWN) {
                // This is the view-to-bitmap scale, so brushSize is in screen pixels. A bitmap
                // shown at half size gives 2, and a brush of 50 becomes 100 bitmap pixels.
                float scale = inverse.mapRadius(1f);
                current = new Stroke(brushSize * scale);
                current.path.moveTo(p[0], p[1]);
                // A tiny segment lets a tap with no move still draw a round dot.
                current.path.lineTo(p[0] + 0.1f, p[1]);
                strokes.add(current);
                undone.clear();
            } else if (action == MotionEvent.ACTION_MOVE && current != null) {
                current.path.lineTo(p[0], p[1]);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                current = null;
            }
        } else {
            // The distance between the first two fingers; it is 0 with one finger.
            float span = event.getPointerCount() > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
            // lastSpan > 0 needs an earlier two-finger event, so the first one only records the
            // span. A span going from 200 to 300 scales the mask by 1.5 around the mapped touch
            // point.
            if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1 && lastSpan > 0) {
                maskMatrix.postScale(span / lastSpan, span / lastSpan, p[0], p[1]);
            } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                // With one finger, the mask moves by the change in bitmap pixels since the last
                // event.
                maskMatrix.postTranslate(p[0] - lastX, p[1] - lastY);
            }
            // One-finger events set lastSpan to 0, so a later pinch starts fresh and does not
            // scale against an old span.
            lastSpan = span;
        }
        // This is updated in both modes and for every action, so moves are always measured from
        // the latest event.
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }
}
