package app.photo.editor.core.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A filter rule at an intensity: applying it draws the filtered image over the input at that opacity. */
public class PhotoFilter {
    public final String rule;
    public final float intensity;

    public PhotoFilter(String rule, float intensity) {
        this.rule = rule;
        this.intensity = intensity;
    }

    public Bitmap apply(Bitmap bitmap) {
        if (rule == null || rule.trim().isEmpty()) return bitmap;
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(Math.round(intensity * 255));
        new Canvas(out).drawBitmap(EditorController.render(bitmap, rule), 0, 0, paint);
        return out;
    }
}
