/*
 * Builds a drawable that paints a repeating checkerboard of 16-pixel white and light-gray squares,
 * from one 32 by 32 tile that holds four squares.
 */
package ui.background.drawable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The checkerboard shown behind a picture with transparent parts. */
public final class BackgroundFactory {
    private BackgroundFactory() {
    }

    public static Drawable createBackground() {
        Bitmap tile = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.WHITE);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                // This holds when exactly one of the two halves is true, so pixel (20, 5) turns
                // gray while (5, 5) and (20, 20) stay white, making the top-right and bottom-left
                // quadrants gray.
                if ((x < 16) != (y < 16)) tile.setPixel(x, y, Color.LTGRAY);
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(null, tile);
        // Without repeat tile modes the drawable would scale the single tile across its bounds
        // instead of repeating 16-pixel squares.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
