/*
 * Shows the person mask stretched over the view, with the user's strokes drawn on top, and edits
 * it by touch. A touch down creates a Stroke whose Paint is fixed at that moment, moves extend its
 * path, and onDraw replays the mask and then every stroke in order. Eraser strokes use CLEAR, so
 * they remove the mask and any earlier strokes beneath them. Undo and redo move whole strokes
 * between two lists, and starting a new stroke empties the redo list.
 */
package com.obravia.libmaskpeople.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The person mask, stretched over the view, with the user's strokes: the brush paints more of
 * the mask, the eraser clears it. What it draws is the new mask.
 */
public class BrushDrawingView extends View {
    /**
     * One gesture's path and the paint captured at its touch down, so later changes to the brush
     * settings never restyle strokes already drawn.
     */
    static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    public Bitmap peopleMask;
    public boolean drawingEnabled;
    public boolean erasing;
    public int drawMode;
    public int brushColor = Color.BLUE;
    public float brushSize = 25;
    /**
     * Drawn in list order, so a later eraser stroke clears what earlier strokes and the mask put
     * under it.
     */
    final List<Stroke> strokes = new ArrayList<>();
    /**
     * Used as a stack: its last element is the next stroke that redo brings back.
     */
    final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke that ACTION_MOVE points are added to; null between gestures.
     */
    Stroke current;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view its own offscreen layer, which the CLEAR strokes make transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBitmapPeopleMask(Bitmap mask) {
        peopleMask = mask;
        invalidate();
    }

    public void setBrushDrawingMode(boolean enabled) {
        drawingEnabled = enabled;
        // Turning drawing on or off always leaves eraser mode, so the next stroke is a brush
        // stroke.
        erasing = false;
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void brushEraser() {
        drawingEnabled = true;
        erasing = true;
    }

    public void undo() {
        // On an empty history only a redraw happens.
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void redo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null source rect takes the whole bitmap and scales it to the view's size, so the
        // mask's aspect ratio is not kept.
        if (peopleMask != null) canvas.drawBitmap(peopleMask, null, new Rect(0, 0, getWidth(), getHeight()), null);
        for (Stroke stroke : strokes) canvas.drawPath(stroke.path, stroke.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while drawing is off means this view gets no further events of the
        // gesture.
        if (!drawingEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(brushSize);
                paint.setColor(brushColor);
                // CLEAR ignores the paint's colour and makes every pixel under the stroke
                // transparent.
                if (erasing) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                current = new Stroke(paint);
                current.path.moveTo(event.getX(), event.getY());
                strokes.add(current);
                // A new stroke makes the redo history invalid.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(event.getX(), event.getY());
                break;
            // Up, cancel and a second finger going down all end the stroke; later moves are
            // ignored until the next touch down.
            default:
                current = null;
        }
        invalidate();
        return true;
    }
}
