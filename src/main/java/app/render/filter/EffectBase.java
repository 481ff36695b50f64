package app.render.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The image transform behind every glitch effect: bands of rows slid sideways, the red and blue
 * channels pulled apart, blocks, fewer colour levels, scan lines, noise and a mirrored half. Each
 * effect sets these up in its constructor; a size stored with setSize scales the output.
 */
public abstract class EffectBase {
    private static final Map<Class<?>, int[]> SIZES = new HashMap<>();

    /** Channel split, in thousandths of the width. */
    protected int shift;
    /** Number of bands of rows slid sideways (up to a twentieth of the width). */
    protected int slices;
    /** Every n-th row darkened; 0 for none. */
    protected int scanlines;
    /** Noise amplitude, 0..255. */
    protected int noise;
    /** Colour levels per channel; 0 keeps them all. */
    protected int levels;
    /** Block size in pixels; 0 for none. */
    protected int block;
    /** The right half shows the left half mirrored. */
    protected boolean mirror;

    protected static void storeSize(Class<?> effect, int width, int height) {
        SIZES.put(effect, new int[]{width, height});
    }

    public Bitmap apply(Bitmap src) {
        int[] size = SIZES.get(getClass());
        Bitmap in = size == null || size[0] <= 0 || size[1] <= 0 ? src
                : Bitmap.createScaledBitmap(src, size[0], size[1], true);
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h], out = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        Random random = new Random(getClass().getName().hashCode());
        int[] bandOffsets = new int[Math.max(1, slices)];
        for (int i = 0; i < slices; i++) {
            bandOffsets[i] = (random.nextInt(21) - 10) * w / 200;
        }
        int dx = shift > 0 ? Math.max(1, w * shift / 1000) : 0;
        for (int y = 0; y < h; y++) {
            int offset = slices > 0 ? bandOffsets[y * slices / h] : 0;
            for (int x = 0; x < w; x++) {
                int sx = mirror && x >= w / 2 ? w - 1 - x : x, sy = y;
                if (block > 1) {
                    sx = sx / block * block;
                    sy = sy / block * block;
                }
                sx += offset;
                int row = sy * w;
                int r = Color.red(px[row + clamp(sx - dx, w)]);
                int g = Color.green(px[row + clamp(sx, w)]);
                int b = Color.blue(px[row + clamp(sx + dx, w)]);
                int a = Color.alpha(px[row + clamp(sx, w)]);
                int n = noise > 0 ? random.nextInt(2 * noise + 1) - noise : 0;
                boolean dark = scanlines > 0 && y % scanlines == 0;
                out[y * w + x] = Color.argb(a, tone(r, n, dark), tone(g, n, dark), tone(b, n, dark));
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private int tone(int c, int n, boolean dark) {
        if (levels > 1) {
            int step = 256 / levels;
            c = Math.min(levels - 1, c / step) * 255 / (levels - 1);
        }
        if (dark) {
            c = c * 3 / 5;
        }
        return Math.max(0, Math.min(255, c + n));
    }

    private static int clamp(int x, int w) {
        return x < 0 ? 0 : (x >= w ? w - 1 : x);
    }
}
