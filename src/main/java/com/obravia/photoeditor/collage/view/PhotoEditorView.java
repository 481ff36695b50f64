package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import app.photo.editor.core.drawing.BitmapCallback;
import app.photo.editor.core.drawing.EditorController;
import lib.photo.editor.core.feature.sticker.Sticker;

/**
 * The editor's view: the source image, the filtered image as a layer above it (its intensity is
 * the layer's opacity), the brush strokes, then the stickers. Strokes and stickers are kept in the
 * source image's pixels, so they can be drawn into it at full size.
 */
public class PhotoEditorView extends StickerView {
    public final ImageView sourceView;
    public final ImageGLSurfaceView filterView;
    public Bitmap source;
    public volatile Bitmap filtered;
    public String filter;
    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Stroke> undoneStrokes = new ArrayList<>();
    public boolean brushDrawingMode, eraser;
    public int brushColor = Color.RED;
    public float brushSize = 25, eraserSize = 50;
    /** Set by a magic brush: strokes paint with this instead of the plain colour. */
    public Shader brushShader;
    Stroke currentStroke;

    /** One brush or eraser stroke, in source pixels. */
    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sourceView = new ImageView(context);
        filterView = new ImageGLSurfaceView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(sourceView, params);
        addView(filterView, new LayoutParams(params));
    }

    /** Shows a new image; the strokes drawn on the old one are dropped. */
    public void setImageSource(Bitmap bitmap) {
        source = bitmap;
        strokes.clear();
        undoneStrokes.clear();
        sourceView.setImageBitmap(bitmap);
        render();
    }

    public void setFilterEffect(String rule) {
        filter = rule;
        render();
    }

    public void setFilterIntensity(float intensity) {
        filterView.setFilterIntensity(intensity);
    }

    public final void render() {
        if (source == null) return;
        filtered = filter == null || filter.trim().isEmpty() ? source : EditorController.render(source, filter);
        filterView.setImageBitmap(filtered);
    }

    /** The filtered layer; hiding it shows the source. */
    public ImageGLSurfaceView getGLSurfaceView() {
        return filterView;
    }

    /** Hands the image shown back at once, on the calling thread: the filter at its intensity over the source. */
    public void requestBitmap(BitmapCallback callback) {
        callback.onBitmapReady(filteredAtIntensity());
    }

    /** The filtered image as rendered, drawn over the source at the filter's intensity. */
    Bitmap filteredAtIntensity() {
        if (filtered == null || filtered == source) return source;
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(Math.round(filterView.filterIntensity * 255));
        new Canvas(out).drawBitmap(filtered, 0, 0, paint);
        return out;
    }

    /** The source image with the brush strokes drawn in (no filter, no stickers). */
    public Bitmap getCurrentBitmap() {
        if (source == null || strokes.isEmpty()) return source;
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(out));
        return out;
    }

    /** Everything shown, at the source's size: filtered image at its intensity, strokes, stickers. */
    public Bitmap capture() {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(filteredAtIntensity(), 0, 0, null);
        drawStrokes(canvas);
        for (Sticker sticker : getStickers()) {
            if (sticker.visible) sticker.draw(canvas);
        }
        return out;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
    }

    public void undoStroke() {
        if (strokes.isEmpty()) return;
        undoneStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void redoStroke() {
        if (undoneStrokes.isEmpty()) return;
        strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
        invalidate();
    }

    @Override
    public Matrix getContentMatrix() {
        Matrix matrix = new Matrix();
        if (source == null || getWidth() == 0 || getHeight() == 0) return matrix;
        float scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - source.getWidth() * scale) / 2f, (getHeight() - source.getHeight() * scale) / 2f);
        return matrix;
    }

    @Override
    public float[] getContentSize() {
        return source == null ? super.getContentSize() : new float[]{source.getWidth(), source.getHeight()};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return brushDrawingMode || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawingMode) return super.onTouchEvent(event);
        PointF p = toContent(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke();
                float scale = getContentMatrix().mapRadius(1f);
                currentStroke.paint.setStyle(Paint.Style.STROKE);
                currentStroke.paint.setStrokeCap(Paint.Cap.ROUND);
                currentStroke.paint.setStrokeJoin(Paint.Join.ROUND);
                currentStroke.paint.setStrokeWidth((eraser ? eraserSize : brushSize) / (scale > 0 ? scale : 1f));
                currentStroke.paint.setColor(brushColor);
                if (!eraser && brushShader != null) currentStroke.paint.setShader(brushShader);
                if (eraser) currentStroke.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                currentStroke.path.moveTo(p.x, p.y);
                strokes.add(currentStroke);
                undoneStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) currentStroke.path.lineTo(p.x, p.y);
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) currentStroke.path.lineTo(p.x, p.y);
                currentStroke = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        if (strokes.isEmpty()) return;
        canvas.save();
        canvas.concat(getContentMatrix());
        drawStrokes(canvas);
        canvas.restore();
    }

    /** Strokes go on a layer of their own, so the eraser clears strokes and not the photo. */
    void drawStrokes(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        for (Stroke stroke : new ArrayList<>(strokes)) canvas.drawPath(stroke.path, stroke.paint);
        canvas.restoreToCount(layer);
    }
}
