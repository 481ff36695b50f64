/*
 * Decodes each URI into a bitmap scaled so its longest side is at most MAX_SIDE, and turned 90
 * degrees when the preference asks. It keeps each bitmap both in items and in images, the drawing
 * order. onMeasure lays a rect for each picture down the view and sums the height; onDraw paints
 * each bitmap into its rect. Rects change only in onMeasure, so each change to the pictures calls
 * rebuild to measure and draw again.
 */
package com.obravia.photoeditor.collagemaker.longpicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obravia.photoeditor.collagemaker.model.ImageItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The long picture: its pictures stacked top to bottom at the view's width, with a white border
 * around each when the frame is on. With orientation 1 (preference "share type ori") each picture
 * is turned 90 degrees, so the strip turned back by 270 degrees on saving runs left to right.
 */
public class LongPicView extends ViewGroup {
    /**
     * Static, so it holds for every instance; while true, onDraw leaves out the overlay, so a
     * capture holds only the pictures.
     */
    public static boolean isSharing;

    /** Told when the pictures have been loaded. */
    public interface OnLoadListener {
        void onDismiss();
    }

    /**
     * Longest side after loading: a 4320x2880 photo is scaled by 0.25 to 1080x720; smaller ones
     * keep their size.
     */
    static final int MAX_SIDE = 1080;
    /** The pictures as listed in the sort panel (the same list). */
    private final ArrayList<ImageItem> items = new ArrayList<>();
    /** The pictures in drawing order. */
    private final ArrayList<Bitmap> images = new ArrayList<>();
    /**
     * Entry i is where images entry i is drawn; it stays empty until the first measure.
     */
    private RectF[] rects = new RectF[0];
    private float totalHeight;
    private boolean addFrame;
    private OnLoadListener loadListener;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();

    public LongPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlayPaint.setColor(0x660288D1);
    }

    public void setLoad(OnLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Each call flips the frame; rebuild is needed because the border moves every rect.
     */
    public void setIsaddframer() {
        addFrame = !addFrame;
        rebuild();
    }

    /** The whole length of the picture. */
    public float getTotalHeight() {
        return totalHeight;
    }

    /**
     * requestLayout makes onMeasure recompute rects and totalHeight, and invalidate repaints with
     * them.
     */
    public void rebuild() {
        requestLayout();
        invalidate();
    }

    public ArrayList<ImageItem> getBitmaps() {
        return items;
    }

    /**
     * Only the drawing order changes here; rects keep the old heights until the next measure.
     */
    public void swapImages(int from, int to) {
        Collections.swap(images, from, to);
    }

    /** Where each picture stands in the view. */
    public RectF[] getMkir() {
        return rects;
    }

    public void addUri(Uri uri) {
        load(uri);
        rebuild();
    }

    /**
     * Scrolls to the top and zeroes the height without removing pictures; rects stay until the
     * next measure.
     */
    public void reset() {
        scrollTo(0, 0);
        totalHeight = 0;
    }

    public void clear() {
        items.clear();
        images.clear();
        rects = new RectF[0];
        totalHeight = 0;
    }

    /**
     * Clearing first makes the new list replace the old one; loading runs on the calling thread,
     * so onDismiss follows all decodes.
     */
    public void setUriList(ArrayList<Uri> uris) {
        clear();
        for (Uri uri : uris) {
            load(uri);
        }
        rebuild();
        if (loadListener != null) {
            loadListener.onDismiss();
        }
    }

    /**
     * The same index is removed from both lists.
     */
    public void removeAt(int index) {
        items.remove(index);
        images.remove(index);
        rebuild();
    }

    private void load(Uri uri) {
        try {
            Bitmap bitmap = decode(uri);
            if (bitmap == null) return;
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The preference is read for each picture, so a change affects only pictures loaded
            // after it.
            if (getContext().getSharedPreferences("share type ori", 0).getInt("share type ori", 0) == 1) {
                matrix.postRotate(90);
            }
            // With scale 1 and no turn the decoded bitmap is kept as it is.
            if (!matrix.isIdentity()) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            items.add(new ImageItem(uri, bitmap));
            images.add(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap decode(Uri uri) throws Exception {
        // File URIs are decoded from their path, others through the content resolver; an
        // undecodable image gives null, which load skips.
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The border is 8 dp: at density 3 that is 24 px.
        float border = addFrame ? 8 * getResources().getDisplayMetrics().density : 0;
        float y = border;
        rects = new RectF[images.size()];
        for (int i = 0; i < images.size(); i++) {
            Bitmap image = images.get(i);
            // Each picture fills the width left inside the borders: width 1080, border 24 and a
            // 1080x720 picture give 1032 x 688.
            float height = image.getHeight() * (width - 2 * border) / image.getWidth();
            rects[i] = new RectF(border, y, width - border, y + height);
            y += height + border;
        }
        // y already holds the border below the last picture; with no pictures the height is 0
        // rather than a lone border.
        totalHeight = images.isEmpty() ? 0 : y;
        // Rounded up so a fractional last row is not cut off.
        setMeasuredDimension(width, (int) Math.ceil(totalHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background shows through the borders, so the frame is white.
        canvas.drawColor(addFrame ? Color.WHITE : Color.BLACK);
        // Both lengths bound the loop because images can change before the next measure rebuilds
        // rects.
        for (int i = 0; i < rects.length && i < images.size(); i++) {
            canvas.drawBitmap(images.get(i), null, rects[i], paint);
            if (!MyScrollView.hideOverlay && !isSharing) {
                canvas.drawRect(rects[i], overlayPaint);
            }
        }
    }
}
