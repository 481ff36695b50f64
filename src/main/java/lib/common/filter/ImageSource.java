package lib.common.filter;

import android.graphics.Bitmap;

/** The picture handed from the editor to the art screen (ShowImageDialog reads it). */
public final class ImageSource {
    public static Bitmap bitmap;

    private ImageSource() {
    }

    public static void clear() {
        bitmap = null;
    }

    public static void setBitmap(Bitmap value) {
        bitmap = value;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }
}
