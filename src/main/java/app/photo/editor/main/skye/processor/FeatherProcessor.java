/*
 * Feathers a mask by blurring only its alpha channel. feather copies the alpha out, runs blur once
 * along rows and once along columns, then writes the result back over the original RGB into a new
 * ARGB_8888 bitmap. The two one-dimensional passes together give the square box average.
 */
package app.photo.editor.main.skye.processor;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Softens the edge of a mask: its alpha is averaged over a square of the given radius. */
public class FeatherProcessor {

    public Bitmap feather(Bitmap mask, int px) {
        int w = mask.getWidth(), h = mask.getHeight();
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] alpha = new int[w * h];
        for (int i = 0; i < pixels.length; i++) alpha[i] = Color.alpha(pixels[i]);
        // With px at zero or below, the alpha is written back unchanged, so the output is a plain
        // copy of the input pixels.
        if (px > 0) {
            alpha = blur(alpha, w, h, px, true);
            alpha = blur(alpha, w, h, px, false);
        }
        // Each blurred value is an average of 0..255 inputs, so it fits in the top byte after the
        // 24-bit shift.
        for (int i = 0; i < pixels.length; i++) pixels[i] = (alpha[i] << 24) | (pixels[i] & 0xFFFFFF);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** A box blur along rows (or columns), edges clamped. */
    private static int[] blur(int[] in, int w, int h, int r, boolean rows) {
        int[] out = new int[in.length];
        int lines = rows ? h : w, len = rows ? w : h;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int sum = 0;
                for (int k = -r; k <= r; k++) {
                    // Clamping repeats the edge pixel. For example, with i = 0 and r = 2, offsets
                    // -2 and -1 both read element 0, so the window still has 2r+1 samples.
                    int j = Math.max(0, Math.min(len - 1, i + k));
                    sum += in[rows ? l * w + j : j * w + l];
                }
                // Integer division truncates. For example, a sum of 1002 with r = 2 gives 1002 / 5
                // = 200.
                out[rows ? l * w + i : i * w + l] = sum / (2 * r + 1);
            }
        }
        return out;
    }
}
