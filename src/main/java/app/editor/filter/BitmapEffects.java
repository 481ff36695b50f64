/*
 * Builds filtered, pixelated and blurred copies of a bitmap. The pixel methods read every pixel
 * into an int array, rewrite the array in Java and write it to a new ARGB_8888 bitmap, so they
 * leave the source unchanged. The names in FILTERS are handled by applyFilter. The rule strings in
 * EFFECTS and BLEND_MODES go to EditorController.render for their previews. Each thumbnail list
 * holds one bitmap per array entry, in array order, so index i of a list matches entry i of the
 * list from getFilters or getBlendModes.
 */
package app.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.photo.editor.core.drawing.EditorController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Colour filters, filter previews, blur and pixelate, computed on the CPU. */
public final class BitmapEffects {
    /**
     * These are the names applyFilter recognises; "Original" matches no case, so it comes back as
     * an unchanged copy.
     */
    public static final String[] FILTERS = {"Original", "Mono", "Sepia", "Invert", "Warm", "Cool", "Vivid", "Fade"};
    /** The editor's effect list: filter rules (EditorController's syntax); the empty rule is the original. */
    public static final String[] EFFECTS = {"", "@adjust saturation 0", "@adjust contrast 1.4", "@adjust brightness 0.15 @adjust saturation 1.4",
            "@adjust whitebalance 0.5", "@adjust whitebalance -0.5", "@vignette 0.2 0.6", "@adjust brightness -0.15 @adjust contrast 1.3"};
    /** The editor's filter list, rules as {@link #EFFECTS}. */
    public static final String[] BLEND_MODES = {"", "@adjust brightness 0.2", "@adjust contrast 1.3", "@adjust saturation 1.6",
            "@adjust saturation 0.4", "@adjust whitebalance 0.3 @adjust contrast 1.1", "@adjust sharpen 6 1", "@vignette 0.4 0.4 @adjust saturation 1.2"};

    private BitmapEffects() {
    }

    public static List<String> getFilters() {
        // Each call returns a new mutable list, so a caller can change it without touching the
        // shared array.
        return new ArrayList<>(Arrays.asList(FILTERS));
    }

    public static List<Bitmap> createThumbnails(Bitmap source) {
        List<Bitmap> thumbnails = new ArrayList<>();
        // Thumbnails are full source size, not scaled down.
        for (String name : FILTERS) thumbnails.add(applyFilter(source, name));
        return thumbnails;
    }

    public static Bitmap applyFilter(Bitmap source, String name) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = Color.alpha(c);
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            // Luminance uses the 0.299/0.587/0.114 weights. Mono, Sepia and Vivid derive their
            // output from it.
            float lum = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (name) {
                case "Mono": r = g = b = lum; break;
                case "Sepia": r = lum * 1.07f + 20; g = lum * 0.87f + 10; b = lum * 0.67f; break;
                case "Invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                case "Warm": r += 30; b -= 30; break;
                case "Cool": r -= 30; b += 30; break;
                // Vivid pushes each channel 1.6 times further from the luminance. For example,
                // (200,100,100) has luminance 129.9 and becomes about (242,82,82).
                case "Vivid": r = lum + (r - lum) * 1.6f; g = lum + (g - lum) * 1.6f; b = lum + (b - lum) * 1.6f; break;
                // Fade maps the range 0..255 onto 60..239, so blacks turn grey and whites darken
                // slightly.
                case "Fade": r = r * 0.7f + 60; g = g * 0.7f + 60; b = b * 0.7f + 60; break;
                // Unknown names skip the write and keep the pixel exactly as read.
                default: continue;
            }
            // Alpha is kept as it was; each channel is rounded and clamped. For example, Warm on
            // red 240 gives 270, which is stored as 255.
            px[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static List<String> getBlendModes() {
        return new ArrayList<>(Arrays.asList(BLEND_MODES));
    }

    /** One preview per filter of {@link #BLEND_MODES}. */
    public static List<Bitmap> getThumbnails(Bitmap source) {
        List<Bitmap> thumbnails = new ArrayList<>();
        for (String rule : BLEND_MODES) thumbnails.add(EditorController.render(source, rule));
        return thumbnails;
    }

    /** One preview per effect of {@link #EFFECTS}. */
    public static List<Bitmap> getSmallThumbnails(Bitmap source) {
        List<Bitmap> thumbnails = new ArrayList<>();
        for (String rule : EFFECTS) thumbnails.add(EditorController.render(source, rule));
        return thumbnails;
    }

    public static Bitmap copyBitmap(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap grayscale(Bitmap source) {
        return applyFilter(source, "Mono");
    }

    /** Blocks of about a thirtieth of the longer side. */
    public static Bitmap pixelate(Bitmap source) {
        // The block is the longer side over 30, but never less than 4. For example, 1200x800 gives
        // 40 and 90x60 gives 4.
        return pixelate(source, Math.max(4, Math.max(source.getWidth(), source.getHeight()) / 30f));
    }

    /** Each block of block x block pixels takes the average colour of its pixels. */
    public static Bitmap pixelate(Bitmap source, float block) {
        // The block size is rounded and kept at 1 or more; a block of 1 makes each pixel its own
        // average and returns a copy.
        int w = source.getWidth(), h = source.getHeight(), b = Math.max(1, Math.round(block));
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += b) {
            for (int bx = 0; bx < w; bx += b) {
                // Blocks on the right and bottom edges are cut at the image border, so n counts
                // only the pixels inside. n is never zero because each block starts inside the
                // image.
                long a = 0, r = 0, g = 0, bl = 0, n = 0;
                for (int y = by; y < Math.min(h, by + b); y++) {
                    for (int x = bx; x < Math.min(w, bx + b); x++) {
                        int c = px[y * w + x];
                        a += Color.alpha(c); r += Color.red(c); g += Color.green(c); bl += Color.blue(c); n++;
                    }
                }
                // Integer division truncates, so an average of 127.9 becomes 127.
                int c = Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (bl / n));
                for (int y = by; y < Math.min(h, by + b); y++) {
                    for (int x = bx; x < Math.min(w, bx + b); x++) px[y * w + x] = c;
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Box blur of the given radius in pixels, run twice across and down; 0 gives a copy. */
    public static Bitmap blur(Bitmap source, float radius) {
        int w = source.getWidth(), h = source.getHeight(), r = Math.round(radius);
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        // A rounded radius of 0 or below skips both passes and returns a plain copy.
        for (int pass = 0; r > 0 && pass < 2; pass++) {
            // Each pass blurs across the rows first, then down the columns of that result.
            px = boxPass(px, w, h, r, true);
            px = boxPass(px, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Each output pixel is the mean of up to 2r+1 neighbours along its row (across) or its column.
     * The line index is the row when across and the column otherwise.
     */
    static int[] boxPass(int[] px, int w, int h, int r, boolean across) {
        int[] out = new int[px.length];
        int lines = across ? h : w, len = across ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends rather than padded. With r=2, pixel 0 averages
                // only pixels 0..2, so n=3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[across ? line * w + k : k * w + line];
                    a += Color.alpha(c); red += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
                }
                out[across ? line * w + i : i * w + line] = Color.argb(a / n, red / n, g / n, b / n);
            }
        }
        return out;
    }

    static int clamp(float v) {
        // Rounds first, then limits to 0..255; for example, -10 gives 0 and 254.6 gives 255.
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
