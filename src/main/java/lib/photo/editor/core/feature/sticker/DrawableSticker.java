/*
 * Draws a Drawable as a sticker: the base class's matrix maps the drawable's intrinsic width by
 * height box onto the photo. The alpha is stored so it carries over when the drawable is swapped.
 */
package lib.photo.editor.core.feature.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture sticker: the drawable at its intrinsic size, placed by the matrix. */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public int alpha = 255;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Reapplies the stored alpha so a new drawable keeps the sticker's opacity.
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the matrix from reaching any drawing that follows on the same
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        this.alpha = alpha;
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }
}
