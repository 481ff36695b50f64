package app.image;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ImageUtils {
    /** The longest side a loaded bitmap may have: the screen's longer side times scale, at most max. */
    public static int getMaxBitmapSize(Context context, int scale, float max) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) Math.min(Math.max(metrics.widthPixels, metrics.heightPixels) * scale, max);
    }
}
