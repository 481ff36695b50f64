package app.photo.dispersion.editor.shape.settings;

import android.graphics.Bitmap;

/** The dispersion's current settings, shared by the editor and its tasks. */
public final class EffectSettings {
    private EffectSettings() {
    }

    /** The slider that a release applies to: 1 stretch, 2 size, 3 erase (angle). */
    public static int mode = 2;
    public static Bitmap baseBitmap;
    public static boolean editing;
    /** How far the particles fly, 0..200. */
    public static float stretchValue = 60;
    /** Particle size in pixels. */
    public static int sizeValue = 30;
    /** The direction the particles fly, in degrees (0 is to the right). */
    public static float eraseValue = 0;
}
