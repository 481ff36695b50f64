package app.editor.photo.core.tools.model;

import android.graphics.Bitmap;

/** A splash shape: the mask (its alpha is the hole) and the frame drawn over it. */
public class SplashMask {
    public Bitmap mask;
    public Bitmap frame;

    public SplashMask(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }

    public void updateMask(Bitmap mask) {
        this.mask = mask;
    }
}
