/*
 * Scans bitmap pixels by alpha and shows a simple notice dialog. cropTransparency and
 * getTransparentBottom both find the bounding box of pixels with nonzero alpha: the first crops to
 * it and the second returns only its lowest row. hasColorContent samples every other pixel to
 * decide whether enough non-white visible content exists. Each scan copies the whole bitmap into
 * one int array, so memory grows with width times height.
 */
package app.editor.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.TextView;

import app.ui.layout.LayoutIds;
import app.ui.layout.ViewIds;

public class ImageUtils {
    /**
     * The minimums start at full size and the maximums at -1, so any visible pixel moves both. If
     * none is found, the maximums stay below the minimums and the source is returned unchanged.
     * Example: a 10x10 bitmap with visible pixels only at (2,3) and (5,7) crops to x 2..5 and y
     * 3..7, giving 4x5. Null is returned as is, and errors are logged with the source returned.
     */
    public static Bitmap cropTransparency(Bitmap sourceBitmap) {
        if (sourceBitmap == null) {
            return sourceBitmap;
        }
        try {
            Log.e("PhotoEditerUtils", "cropBitmapTransparency: ");
            int minX = sourceBitmap.getWidth();
            int minY = sourceBitmap.getHeight();
            int maxX = -1;
            int maxY = -1;
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            int[] pixels = new int[width * height];
            sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int alpha = Color.alpha(pixels[y * width + x]);
                    if (alpha > 0) {
                        if (x < minX) {
                            minX = x;
                        }
                        if (x > maxX) {
                            maxX = x;
                        }
                        if (y < minY) {
                            minY = y;
                        }
                        if (y > maxY) {
                            maxY = y;
                        }
                    }
                }
            }

            if ((maxX < minX) || (maxY < minY)) {
                return sourceBitmap;
            }

            sourceBitmap = Bitmap.createBitmap(sourceBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
        } catch (Exception e) {
            Log.e("PhotoEditerUtils", "cropBitmapTransparency: " + e.getMessage());
            e.printStackTrace();
        }

        return sourceBitmap;
    }

    /**
     * Returns the 0-based row of the lowest pixel with nonzero alpha: a 100-row bitmap whose last
     * visible row is 79 returns 79. A fully transparent bitmap or a failure returns the height,
     * and null returns 0.
     */
    public static int getTransparentBottom(Bitmap sourceBitmap) {
        if (sourceBitmap == null) {
            return 0;
        }
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Log.e("statusGetSkySizeAfter2", "bitmapHeight" + height);
        try {
            int[] pixels = new int[width * height];
            sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int alpha = Color.alpha(pixels[y * width + x]);
                    if (alpha > 0) {
                        if (x < minX) {
                            minX = x;
                        }
                        if (x > maxX) {
                            maxX = x;
                        }
                        if (y < minY) {
                            minY = y;
                        }
                        if (y > maxY) {
                            maxY = y;
                        }
                    }
                }
            }

            if ((maxX < minX) || (maxY < minY)) {
                return height;
            }

        } catch (Exception e) {
            Log.e("PhotoEditerUtils", "cropBitmapTransparency: " + e.getMessage());
            e.printStackTrace();
            return height;
        }

        return maxY;
    }

    /**
     * Samples pixels at even x and y, roughly a quarter of all pixels, but measures against half
     * the pixel count. It returns true as soon as visible, non-pure-white samples reach 0.2
     * percent of that count. Example: 1000x1000 gives totalPixel 500000, and the 1000th qualifying
     * sample returns true. Null returns true.
     */
    public static boolean hasColorContent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float totalPixel = (width * height / 2);
        int percent = 0;
        float percent1;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2) {
                int pixelColor = pixels[y * width + x];
                if (Color.alpha(pixelColor) != 0) {
                    // Pure white pixels are skipped whatever their alpha.
                    if (Color.blue(pixelColor) == 255 && Color.red(pixelColor) == 255 && Color.green(pixelColor) == 255) {
                        continue;
                    }
                    percent++;
                    percent1 = ((float) percent * 100) / totalPixel;
                    if (percent1 >= 0.2F) {
                        return true;
                    }
                }
            }
        }
        Log.d("PhotoEditerUtils", "FALSE");

        return false;
    }

    /**
     * Shows a modal notice that touching outside does not close; only tv_ok dismisses it.
     */
    public static void showCheckPeopleDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_check_people);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView tvOK = dialog.findViewById(ViewIds.tv_ok);
        tvOK.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
