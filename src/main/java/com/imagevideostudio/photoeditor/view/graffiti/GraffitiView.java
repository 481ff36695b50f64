/*
 * Draws the image scaled to fit and centred, then the stroke layer over it at half opacity, both
 * through one matrix that fit() recomputes from the current view size. Touches are mapped back
 * through the inverted matrix into image pixels, so strokes land in the layer at image resolution
 * whatever the screen size. Each gesture builds a Path that is redrawn into the layer on every
 * event. When the finger lifts, the path is pushed onto pathStack and reported to the listener.
 */
package com.imagevideostudio.photoeditor.view.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows an image fitted to the view and records the strokes painted over it, in the image's
 * coordinates, in an image-sized layer (opaque where painted). The hand pen paints, the eraser
 * takes paint away.
 */
public class GraffitiView extends View {
    public enum Pen {HAND, ERASER}

    /** Told when a stroke ends. */
    public interface GraffitiListener {
        void onStrokeFinished();
    }

    private Bitmap bmp;
    private Bitmap graffitiBitmap;
    private Canvas graffitiCanvas;
    private final GraffitiListener listener;
    private final ArrayList<Path> pathStack = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private Pen pen = Pen.HAND;
    /**
     * Stroke width in screen pixels; onTouchEvent converts it to image pixels.
     */
    private int paintSize = 30;
    /**
     * When false, touch points are clamped into the image so strokes can't leave it.
     */
    private boolean drawableOutside;
    private Path path;
    private float lastX, lastY;

    public GraffitiView(Context context, Bitmap bitmap, GraffitiListener listener, boolean drawableOutside) {
        super(context);
        this.listener = listener;
        this.drawableOutside = drawableOutside;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The layer shows at half opacity over the image.
        overlayPaint.setAlpha(128);
        setBmp(bitmap);
    }

    public void setIsDrawableOutside(boolean outside) {
        drawableOutside = outside;
    }

    public int getPaintSize() {
        return paintSize;
    }

    public void setPaintSize(int size) {
        paintSize = size;
    }

    /**
     * The live list, not a copy; strokes are added only when a finger lifts.
     */
    public ArrayList<Path> getPathStack() {
        return pathStack;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    /** The image shown; the strokes stay until refresh(). */
    public void setBmp(Bitmap bitmap) {
        bmp = bitmap;
        // A same-size image keeps the strokes; any other size gets a new empty layer and clears
        // pathStack.
        if (graffitiBitmap == null || graffitiBitmap.getWidth() != bitmap.getWidth()
                || graffitiBitmap.getHeight() != bitmap.getHeight()) {
            graffitiBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            graffitiCanvas = new Canvas(graffitiBitmap);
            pathStack.clear();
        }
        invalidate();
    }

    /** Starts afresh on the image shown: the strokes are cleared. */
    public void refresh() {
        graffitiBitmap.eraseColor(Color.TRANSPARENT);
        pathStack.clear();
        invalidate();
    }

    /** Image-sized, opaque where painted. */
    public Bitmap getmGraffitiBitmap() {
        return graffitiBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing draws until an image is set, nor while it is recycled.
        if (bmp == null || bmp.isRecycled()) return;
        fit();
        canvas.drawBitmap(bmp, matrix, null);
        canvas.drawBitmap(graffitiBitmap, matrix, overlayPaint);
    }

    /** The image fitted inside the view, centred. */
    private void fit() {
        // The smaller of the two ratios lets the whole image fit: a 1000 x 500 image in a 500 x
        // 500 view scales by 0.5 and is shifted down by (500 - 250) / 2 = 125.
        float scale = Math.min((float) getWidth() / bmp.getWidth(), (float) getHeight() / bmp.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bmp.getWidth() * scale) / 2, (getHeight() - bmp.getHeight() * scale) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        // Recomputed here so touches use the same mapping as the drawn image at the current view
        // size.
        fit();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // View coordinates become image pixels; with the 0.5 scale and 125 shift above, a touch at
        // (100, 225) maps to (200, 200).
        inverse.mapPoints(p);
        if (!drawableOutside) {
            // Clamped to the last valid pixel on each axis.
            p[0] = Math.max(0, Math.min(graffitiBitmap.getWidth() - 1, p[0]));
            p[1] = Math.max(0, Math.min(graffitiBitmap.getHeight() - 1, p[1]));
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or lift without a down in this view has no path and is ignored.
                if (path == null) return true;
                // Midpoint smoothing: the previous point is the control and the midpoint to the
                // new one is the end, so the stroke curves through the samples instead of
                // zigzagging between them.
                path.quadTo(lastX, lastY, (lastX + p[0]) / 2, (lastY + p[1]) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (path == null) return true;
                path.lineTo(p[0], p[1]);
                pathStack.add(path);
                break;
            default:
                // Other actions, such as cancel, draw nothing.
                return true;
        }
        // Saved for the next move's curve.
        lastX = p[0];
        lastY = p[1];
        float[] values = new float[9];
        matrix.getValues(values);
        // Dividing by the scale makes the on-screen width equal paintSize, so 30 at scale 0.5 is
        // 60 image pixels; the floor avoids division by zero when the view has no size yet.
        strokePaint.setStrokeWidth(paintSize / Math.max(values[Matrix.MSCALE_X], 0.0001f));
        // Always opaque red; under the half-opacity overlay it shows as translucent red, and the
        // layer is opaque wherever painted.
        strokePaint.setColor(Color.RED);
        // CLEAR makes the eraser wipe layer pixels to transparent instead of painting them.
        strokePaint.setXfermode(pen == Pen.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        // The whole path so far is drawn again on every event; with an opaque colour or CLEAR, the
        // repeats don't change pixels already drawn.
        graffitiCanvas.drawPath(path, strokePaint);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Cleared so stray moves after the lift are ignored until the next down.
            path = null;
            if (listener != null) listener.onStrokeFinished();
        }
        invalidate();
        return true;
    }
}
