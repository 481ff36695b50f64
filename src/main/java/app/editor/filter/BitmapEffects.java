package app.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Colour filters and blur, computed on the CPU. */
public final class BitmapEffects {
    public static final String[] FILTERS = {"Original", "Mono", "Sepia", "Invert", "Warm", "Cool", "Vivid", "Fade"};

    private BitmapEffects() {
    }

    public static List<String> getFilters() {
        return new ArrayList<>(Arrays.asList(FILTERS));
    }

    public static List<Bitmap> createThumbnails(Bitmap source) {
        List<Bitmap> thumbnails = new ArrayList<>();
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
            float lum = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (name) {
                case "Mono": r = g = b = lum; break;
                case "Sepia": r = lum * 1.07f + 20; g = lum * 0.87f + 10; b = lum * 0.67f; break;
                case "Invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                case "Warm": r += 30; b -= 30; break;
                case "Cool": r -= 30; b += 30; break;
                case "Vivid": r = lum + (r - lum) * 1.6f; g = lum + (g - lum) * 1.6f; b = lum + (b - lum) * 1.6f; break;
                case "Fade": r = r * 0.7f + 60; g = g * 0.7f + 60; b = b * 0.7f + 60; break;
                default: continue;
            }
            px[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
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
        for (int pass = 0; r > 0 && pass < 2; pass++) {
            px = boxPass(px, w, h, r, true);
            px = boxPass(px, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    static int[] boxPass(int[] px, int w, int h, int r, boolean across) {
        int[] out = new int[px.length];
        int lines = across ? h : w, len = across ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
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
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
