/*
 * An ImageView that, when inflated from XML, cuts a content image to the shape of a mask image and
 * shows the result over a background resource. The constructor reads three resource attributes and
 * throws if any is missing. It then decodes content and mask, combines them on an offscreen canvas
 * with Porter-Duff DST_IN, and installs the result stretched to the view's bounds. Everything
 * happens once, at construction; later changes to the public fields have no effect on the shown
 * bitmap.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.res.BitmapUtils;

public class MaskImage extends ImageView {
    public int maskResId;
    public int contentResId;
    public int backgroundResId = 0;
    public RuntimeException configError;
    
    public MaskImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getResourceId indexes follow positions in this array: 0 is frame (background), 1 is
        // image (content), 2 is mask.
        int[] attributes = new int[]{BitmapUtils.frame, BitmapUtils.image, BitmapUtils.mask};
        TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, attributes, 0, 0);
        this.contentResId = attributeArray.getResourceId(1, 0);
        this.maskResId = attributeArray.getResourceId(2, 0);
        this.backgroundResId = attributeArray.getResourceId(0, 0);
        // A resource id of 0 means the attribute is absent, so any one of the three missing makes
        // the view fail to build.
        if (contentResId == 0 || maskResId == 0 || this.backgroundResId == 0) {
            this.configError = new IllegalArgumentException(attributeArray.getPositionDescription()
                                                                    + ": The content attribute is required and must refer to a valid image.");
        }
        
        if (this.configError != null) throw configError;
        
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), this.contentResId);
        Bitmap mBitmapMask = BitmapFactory.decodeResource(getResources(), this.maskResId);
        // The output takes the mask's size, and the content is drawn unscaled at the origin:
        // content larger than the mask is cropped, and where it is smaller the output stays
        // transparent.
        Bitmap resultBitmap = Bitmap.createBitmap(mBitmapMask.getWidth(), mBitmapMask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(resultBitmap);
        // Flag value 1 turns on anti-aliasing for the mask draw.
        Paint mPaint = new Paint(1);
        // DST_IN keeps the content only as far as the mask is opaque, scaled by the mask's alpha.
        // The mask is drawn at its own size over the whole output.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Drawn with no paint first, so the content is the destination that DST_IN later filters.
        mCanvas.drawBitmap(mBitmap, 0, 0, null);
        RectF rectF = new RectF(0, 0, mBitmapMask.getWidth(), mBitmapMask.getHeight());
        mCanvas.drawBitmap(mBitmapMask, null, rectF, mPaint);
        mPaint.setXfermode(null);
        this.setImageBitmap(resultBitmap);
        // FIT_XY stretches the mask-sized bitmap to the view bounds, ignoring aspect ratio.
        setScaleType(ScaleType.FIT_XY);
        setBackgroundResource(backgroundResId);
        attributeArray.recycle();
    }
}
