package app.photo.dispersion.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Bitmap helpers of the dispersion editor. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The bitmap scaled so that its longer side is maxSide, proportions kept. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxSide, boolean filter) {
        float scale = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
    }

    /** The overlay drawn over the base, at the base's size. */
    public static Bitmap combineBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, base.getWidth(), base.getHeight(), true), 0, 0, null);
        return out;
    }
}
