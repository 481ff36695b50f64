/*
 * Base for items placed over the photo: subclasses supply the drawable, its size, its drawing and
 * its alpha. This class keeps the placement matrix, a visible flag and seven integer tone settings
 * with plain getters and setters. Hit testing and the corner and centre points all work by mapping
 * between the sticker's own width by height box and photo space through the matrix.
 */
package lib.photo.editor.core.feature.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * An item laid over the photo. Its matrix places it in the photo's pixel space; the tone values
 * (hue, contrast ...) are the slider positions the editor keeps for it.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean visible = true;
    public int hue, contrast, saturation, sharpness, grayscale, whiteBalance, gamma;

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract Sticker setAlpha(int alpha);

    public abstract int getAlpha();

    /** The sticker's picture at its own size, unplaced. */
    public Bitmap getBitmap() {
        // Math.max(1, ...) keeps createBitmap from failing on a zero or negative size; an
        // intrinsic width of -1 still yields a bitmap 1 pixel wide, and a null drawable leaves it
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public void release() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Corners left-top, right-top, left-bottom, right-bottom, as x,y pairs, after the matrix. */
    public float[] getMappedBoundPoints() {
        float w = getWidth(), h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        // Centre of the unplaced box, e.g. 100 by 50 gives (50, 25), before mapping to photo
        // space.
        float[] c = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(c);
        return new PointF(c[0], c[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one scaled to zero, has no inside, so every
        // point misses.
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The point is mapped back into the sticker's own box and tested with the edges included,
        // so a rotated sticker is hit by its true shape, not by its axis-aligned bounds.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getGrayscale() {
        return grayscale;
    }

    public void setGrayscale(int grayscale) {
        this.grayscale = grayscale;
    }

    public int getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(int whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public int getGamma() {
        return gamma;
    }

    public void setGamma(int gamma) {
        this.gamma = gamma;
    }
}
