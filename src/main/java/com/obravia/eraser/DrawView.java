/*
 * Erases parts of a copied picture in place; the picture is stretched over the whole view. Manual
 * strokes clear along a Path in image pixels, and auto clear flood-fills a colour region to
 * transparent on a background thread. Before each stroke or auto clear, remember() pushes a full
 * copy of the picture onto the undo stack. Undo and redo swap the current picture with the top of
 * the other stack, and updateButtons enables each optional button only when its stack is
 * non-empty. setBitmap resets both stacks.
 */
package com.obravia.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's canvas: the picture fitted to the view. Manual clear erases along the finger's
 * path; auto clear clears the region of similar colour around the tapped point (in the
 * background, with the loading modal shown); zoom leaves touches to the gesture layout.
 */
public class DrawView extends View {
    public enum DrawMode {AUTO_CLEAR, ZOOM, MANUAL_CLEAR}

    /**
     * The largest summed RGB difference from the tapped colour that still clears.
     */
    private static final int TOLERANCE = 30;
    /** Each step is a full-size copy of the picture, so only the latest ones are kept. */
    static final int MAX_UNDO = 10;
    private final List<Bitmap> undoStack = new ArrayList<>();
    private final List<Bitmap> redoStack = new ArrayList<>();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;
    private DrawMode drawMode = DrawMode.MANUAL_CLEAR;
    private Path path;
    private ImageView undoButton, redoButton;
    private FrameLayout loadingModal;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR turns every pixel the stroke covers transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Width in view pixels; each draw scales it to image pixels.
        erasePaint.setStrokeWidth(50);
    }

    public void setDrawMode(DrawMode drawMode) {
        this.drawMode = drawMode;
    }

    public void setBitmap(Bitmap bitmap) {
        // A mutable ARGB_8888 copy, so erasing leaves the caller's bitmap alone and a Canvas can
        // draw into it.
        image = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        undoStack.clear();
        redoStack.clear();
        updateButtons();
        invalidate();
    }

    public void setStrokeWidth(int width) {
        erasePaint.setStrokeWidth(width);
    }

    public void setUndoRedoButtons(ImageView undo, ImageView redo) {
        undoButton = undo;
        redoButton = redo;
    }

    public void setLoadingModal(FrameLayout loadingModal) {
        this.loadingModal = loadingModal;
    }

    public void undo() {
        step(undoStack, redoStack);
    }

    public void redo() {
        step(redoStack, undoStack);
    }

    private void step(List<Bitmap> from, List<Bitmap> to) {
        if (from.isEmpty()) return;
        // The current picture moves onto the other stack, so an undo can be redone and vice versa;
        // an empty source stack does nothing.
        to.add(image);
        image = from.remove(from.size() - 1);
        updateButtons();
        invalidate();
    }

    private void remember() {
        // A copy, since erasing keeps changing image in place.
        undoStack.add(image.copy(Bitmap.Config.ARGB_8888, true));
        // The oldest copy drops once more than MAX_UNDO are held.
        if (undoStack.size() > MAX_UNDO) undoStack.remove(0);
        // A new edit makes the undone steps unreachable, so the redo stack empties.
        redoStack.clear();
        updateButtons();
    }

    private void updateButtons() {
        if (undoButton != null) undoButton.setEnabled(!undoStack.isEmpty());
        if (redoButton != null) redoButton.setEnabled(!redoStack.isEmpty());
    }

    private float scale() {
        // The image-to-view width ratio, e.g. 2 for a 1080-px image in a 540-px view; it is 1
        // until layout gives the view a width.
        return getWidth() == 0 ? 1f : (float) image.getWidth() / getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in zoom mode lets the touch go to the parent gesture layout.
        if (image == null || drawMode == DrawMode.ZOOM) return false;
        // Both axes use the width ratio: with a ratio of 2, a touch at (100, 50) maps to (200,
        // 100).
        float x = event.getX() * scale(), y = event.getY() * scale();
        if (drawMode == DrawMode.AUTO_CLEAR) {
            // Only the lift starts an auto clear, so one tap clears once.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) autoClear((int) x, (int) y);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The undo copy is taken before the first pixel changes.
                remember();
                path = new Path();
                path.moveTo(x, y);
                // A tiny segment lets a tap without movement still erase a round dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(x, y);
                break;
            default:
                break;
        }
        if (path != null) {
            Paint paint = new Paint(erasePaint);
            // Scaled so the eraser looks the same width on screen: 50 at a ratio of 2 becomes 100
            // image pixels.
            paint.setStrokeWidth(erasePaint.getStrokeWidth() * scale());
            // The whole path is redrawn on each event; clearing pixels already cleared changes
            // nothing.
            new Canvas(image).drawPath(path, paint);
            // Any action other than down or move, such as up or cancel, ends the stroke after this
            // last draw.
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                path = null;
            }
        }
        invalidate();
        return true;
    }

    private void autoClear(int x, int y) {
        // Taps outside the picture do nothing and take no undo step.
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) return;
        remember();
        if (loadingModal != null) loadingModal.setVisibility(VISIBLE);
        // The bitmap to clear is captured now. The fill writes into it on the background thread,
        // and onPostExecute then hides the modal and redraws on the main thread.
        final Bitmap target = image;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                floodClear(target, x, y);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                if (loadingModal != null) loadingModal.setVisibility(INVISIBLE);
                invalidate();
            }
        }.execute();
    }

    /** Clears every pixel joined to (x, y) whose colour is within TOLERANCE of the one tapped. */
    static void floodClear(Bitmap bitmap, int x, int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int seed = px[y * w + x];
        // Tapping a pixel that is already transparent clears nothing.
        if (Color.alpha(seed) == 0) return;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = px[i];
            // Colours are compared with the seed, not with the neighbour, so the region can't
            // drift: seed (200, 100, 50) clears (210, 110, 60) at a difference of 30 but not (211,
            // 110, 60) at 31.
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) + Math.abs(Color.green(c) - Color.green(seed))
                    + Math.abs(Color.blue(c) - Color.blue(seed)) > TOLERANCE) continue;
            // Clearing also marks the pixel as visited: a later visit finds alpha 0 and skips it,
            // which is what ends the loop.
            px[i] = Color.TRANSPARENT;
            int cx = i % w, cy = i / w;
            // Four-way neighbours; the bounds checks stop the fill from wrapping from one row's
            // edge to the next row.
            if (cx > 0) queue.add(i - 1);
            if (cx < w - 1) queue.add(i + 1);
            if (cy > 0) queue.add(i - w);
            if (cy < h - 1) queue.add(i + w);
        }
        // Written back once, after the whole fill.
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
}
