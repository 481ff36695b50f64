package app.editor.bitmap.util;

import android.graphics.Bitmap;

public final class ImageResizer {
    public static final int MAX_SIDE = 1999;

    private ImageResizer() {
    }

    /** Scales the bitmap down, keeping its aspect, so that its longer side is under 2000 px. */
    public static Bitmap resize(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) return bitmap;
        float s = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)), Math.max(1, Math.round(bitmap.getHeight() * s)), true);
    }
}
