/*
 * flip is the only entry point; the private constructor keeps the class from being instantiated
 * elsewhere.
 */
package app.image.flip;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.isseiaoki.simplecropview.CropImageView;

/** Mirrors the crop view's image and sets the mirrored copy back. */
public final class FlipHelper {
    private FlipHelper() {
    }

    public static void flip(CropImageView view, FlipDirection direction) {
        Bitmap bitmap = view.getImageBitmap();
        // No image is loaded yet, so there is nothing to flip.
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        // Scale -1 on one axis mirrors along it; createBitmap shifts the mirrored bounds back to
        // the origin.
        if (direction == FlipDirection.HORIZONTAL) matrix.setScale(-1, 1);
        else matrix.setScale(1, -1);
        // Filtering is on, and the new copy replaces the view's image.
        view.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
