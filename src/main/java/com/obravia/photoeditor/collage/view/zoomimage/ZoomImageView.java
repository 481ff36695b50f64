package com.obravia.photoeditor.collage.view.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that keeps the original bitmap it shows and can fit it to fill the view. */
public class ZoomImageView extends AppCompatImageView {
    private Bitmap bitmapOrigin;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapOrigin(Bitmap bitmap) {
        bitmapOrigin = bitmap;
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    /** Fits the image to the view: it covers the whole view, centred, keeping its proportions. */
    public void setFilImageNew() {
        setScaleType(ScaleType.CENTER_CROP);
    }
}
