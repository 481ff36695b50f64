// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not on Maven Central):
// an ImageView with a crop frame that is dragged by touch, fixed to a ratio or free; crops for real.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { FREE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90);

        final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    Bitmap bitmap;
    CropMode mode = CropMode.FREE;
    int ratioX = 1, ratioY = 1;
    /** The frame, in image pixels. */
    final RectF frame = new RectF();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float lastX, lastY;
    int corner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Only a bitmap set here or by rotateImage is tracked; setImageResource or setImageDrawable
     * leave it as it was, unlike the library, which crops those images too.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.setRotate(degrees.value);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int l = Math.max(0, Math.round(frame.left)), t = Math.max(0, Math.round(frame.top));
        int w = Math.min(bitmap.getWidth() - l, Math.round(frame.width()));
        int h = Math.min(bitmap.getHeight() - t, Math.round(frame.height()));
        return Bitmap.createBitmap(bitmap, l, t, Math.max(1, w), Math.max(1, h));
    }

    /** The whole image in free mode, else the largest centred frame of the ratio. */
    void resetFrame() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (mode == CropMode.FREE) {
            frame.set(0, 0, w, h);
        } else {
            float fw = w, fh = w * ratioY / ratioX;
            if (fh > h) {
                fh = h;
                fw = h * ratioX / ratioY;
            }
            frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        p[0] -= getPaddingLeft();
        p[1] -= getPaddingTop();
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                float near = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 10f;
                // Corners are grabbed only in FREE mode, so a CUSTOM frame can be moved but not
                // resized, whereas the library resizes it and keeps the ratio.
                for (int i = 0; i < 4 && mode == CropMode.FREE; i++) {
                    if (Math.hypot(p[0] - corners[i][0], p[1] - corners[i][1]) < near) corner = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY;
                // A touch off the corners moves the frame even when it starts outside it; the
                // library moves it only for a touch inside.
                if (corner < 0) {
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    if (corner % 2 == 0) frame.left = clamp(p[0], 0, frame.right - 1);
                    else frame.right = clamp(p[0], frame.left + 1, bitmap.getWidth());
                    if (corner < 2) frame.top = clamp(p[1], 0, frame.bottom - 1);
                    else frame.bottom = clamp(p[1], frame.top + 1, bitmap.getHeight());
                }
                invalidate();
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(outside, paint);
        // No corner handles or guide lines are drawn, as the library does.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }
}
