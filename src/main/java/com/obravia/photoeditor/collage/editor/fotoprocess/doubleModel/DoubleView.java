/*
 * Stacks an ImageView under a SplashView and gives the splash view a SplashMask built from
 * alpha-faded copies of the mask bitmap. One of the setDataForView overloads must run before
 * setAlphaForImageMask, because createAlphaBitmap reads maskBitmap's size and pixels. The two
 * overloads differ in what the splash view shows: a scaled copy of a given source bitmap, or a
 * scaled drawable resource.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashView;

import app.photo.editor.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.editor.photo.core.tools.model.SplashMask;

public class DoubleView extends RelativeLayout {

    public ImageView backgroundView;
    public Bitmap maskBitmap;
    public Bitmap imageBitmap;
    public SplashView splashView;
    public SplashMask maskEffect;

    public DoubleView(Context context) {
        super(context);
        initView();
    }

    public DoubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DoubleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("WrongConstant")
    public final void initView() {
        // The literal is the value of Context.LAYOUT_INFLATER_SERVICE, which the lint suppression
        // covers.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");

        // Attaches the layout's children to this view, so the findViewById calls below find them.
        inflater.inflate(LayoutIds.layout_double_view, this, true);

        backgroundView = findViewById(IdRes.img_background_double);
        splashView = findViewById(IdRes.splash_view);

        splashView.refreshDrawableState();
        // Each constructor runs this once, giving the splash view a hardware layer.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * cutBitmap is shown under the splash view and backgroundBitmap becomes the mask source; width
     * and height set the size of the splash image.
     */
    public void setDataForView(Bitmap sourceBitmap, Bitmap cutBitmap, Bitmap backgroundBitmap, int wight, int height) {
        imageBitmap = cutBitmap;
        maskBitmap = backgroundBitmap;
        backgroundView.setImageBitmap(cutBitmap);

        // Scaled without filtering to the given size, for example 1080x1600.
        Bitmap backgroundBittmap = Bitmap.createScaledBitmap(sourceBitmap, wight, height, false);
        splashView.setImageBitmap(backgroundBittmap);
        // The mask starts from two copies, drawn at alpha 250 and 150, each sized like the mask
        // bitmap.
        maskEffect = new SplashMask(createAlphaBitmap(250),
                createAlphaBitmap(150));

        splashView.setSplashMask(maskEffect);

    }

    /**
     * alpha is a Paint alpha, from 0 (transparent) to 255 (opaque). Each call allocates a new
     * ARGB_8888 bitmap as large as the mask.
     */
    public void setAlphaForImageMask(int alpha) {
        maskEffect.updateMask(createAlphaBitmap(alpha));
        splashView.invalidate();
    }

    public void setDataForView(Bitmap cutBitmap, Bitmap backgroundBittmap, int wight, int height) {
        imageBitmap=cutBitmap;
        maskBitmap=backgroundBittmap;
        backgroundView.setImageBitmap(cutBitmap);
        // Unlike the other overload, the splash image here is a bundled drawable, decoded on each
        // call and then scaled.
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.img_bacgkround_double);
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, wight, height, false);
        splashView.setImageBitmap(backgroundBitmap);
        maskEffect = new SplashMask(createAlphaBitmap(250),
                createAlphaBitmap(150));

        splashView.setSplashMask(maskEffect);

    }

    /**
     * Draws the whole mask at (0, 0) onto a blank bitmap of the same size using the paint's alpha,
     * so each pixel's alpha is scaled by alpha/255: a pixel at 200 drawn with 150 ends near 118.
     */
    public final Bitmap createAlphaBitmap(int alpha) {
        Bitmap b = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        c.drawBitmap(maskBitmap, 0, 0, paint);
        return b;
    }

}
