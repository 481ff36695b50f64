package app.editor.photo.base.sky.detector;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Whether a sky was found: the photo with the found sky cut out (transparent) is valid when the
 * cut-out part is at least the given percentage of its pixels.
 */
public class SkyChecker {
    public boolean isValid(Bitmap withSkyRemoved, int minPercent) {
        int w = withSkyRemoved.getWidth(), h = withSkyRemoved.getHeight();
        int[] px = new int[w * h];
        withSkyRemoved.getPixels(px, 0, w, 0, 0, w, h);
        long removed = 0;
        for (int p : px) if (Color.alpha(p) < 128) removed++;
        return removed * 100 >= (long) minPercent * px.length;
    }
}
