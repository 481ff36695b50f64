/*
 * Draws the picture into an offscreen layer, then draws the shape drawable over it in a second
 * layer that is merged with DST_IN. Where the shape is transparent the picture is cut away, and
 * where it is half transparent the picture fades to match. With no shape set, the view draws like
 * a plain image view.
 */
package com.obravia.lib.shape.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/** An image view whose picture shows only where the shape drawable is opaque. */
public class ShapesImage extends AppCompatImageView {
    public Drawable shape;
    /**
     * DST_IN keeps the pixels already drawn, scaled by the alpha of what is drawn over them. As
     * the paint of a saved layer, it applies to the whole shape layer at once when that layer is
     * restored.
     */
    final Paint maskPaint = new Paint();

    public ShapesImage(Context context) {
        super(context);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setShapeDrawable(int resId) {
        shape = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null) {
            super.onDraw(canvas);
            return;
        }
        // This layer holds only the picture, so the mask cuts the picture and not whatever the
        // parent drew beneath the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        int mask = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        shape.setBounds(0, 0, getWidth(), getHeight());
        shape.draw(canvas);
        // The mask layer must be restored first: that merges the shape into the picture layer with
        // DST_IN, and the next restore draws the masked result onto the canvas.
        canvas.restoreToCount(mask);
        canvas.restoreToCount(layer);
    }
}
