/*
 * Erases marked regions of a bitmap. Each public variant calls remove with a mask polarity and a
 * finishing step. remove turns the mask's alpha into a hole map and fills the holes in fill by
 * repeated neighbour averaging. It then either blurs them with smooth or swaps them for match's
 * best patch centre, and writes the pixels back. Every stage changes only pixels in the hole map.
 */
package com.obravia.superai.image.process;

import android.app.Activity;
import android.graphics.Bitmap;

public class GoNetworkIO {
    /**
     * The copy is mutable, so the variants can write into it with setPixels. A mode other than 1,
     * 2 or 3 returns the copy unchanged.
     */
    public static Bitmap removeByMode(int mode, Bitmap original, Bitmap mask){
        Bitmap resultBitmap = original.copy(original.getConfig(),true);
        if (mode == 1){
            GoNetworkIO.removePix(original, mask, resultBitmap);
        }else if (mode == 2){
            GoNetworkIO.removeOP(original, mask, resultBitmap);
        }else if(mode == 3){
            GoNetworkIO.removePM1(original, mask, resultBitmap);
        }
        return resultBitmap;
    }

    /** Nothing to prepare: the removal runs in Java. */
    public static void init(Activity act) {
    }

    /** Normal: the painted pixels (transparent in the mask) filled from their neighbours. */
    public static void removePix(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out) {
        remove(bitmap_in, bitmap_mask, bitmap_out, false, 0);
    }

    /** Medium: as normal (painted pixels opaque in the mask), then smoothed over the filled area. */
    public static void removeOP(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out) {
        remove(bitmap_in, bitmap_mask, bitmap_out, true, 1);
    }

    /** Smart: as normal, then each filled pixel takes the best matching patch's centre nearby. */
    public static void removePM1(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out) {
        remove(bitmap_in, bitmap_mask, bitmap_out, true, 2);
    }

    private static void remove(Bitmap in, Bitmap maskBitmap, Bitmap out, boolean opaqueMarks, int finish) {
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h], m = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(maskBitmap, w, h, false).getPixels(m, 0, w, 0, 0, w, h);
        boolean[] hole = new boolean[w * h];
        // A pixel is a hole when its mask alpha lies on the marking side of 127. With opaqueMarks
        // false, alpha 0 is a hole. With true, alpha 200 is a hole and alpha 100 is not.
        for (int i = 0; i < m.length; i++) hole[i] = (m[i] >>> 24 > 127) == opaqueMarks;
        boolean[] known = new boolean[w * h];
        for (int i = 0; i < hole.length; i++) known[i] = !hole[i];
        // fill overwrites known, so the separate hole array keeps the original marking for the
        // finishing passes.
        fill(px, known, w, h);
        if (finish == 1) {
            for (int k = 0; k < 10; k++) smooth(px, hole, w, h);
        } else if (finish == 2) {
            match(px, hole, w, h);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Fills the unknown pixels from the edge inwards, each the mean of its known 8 neighbours. */
    private static void fill(int[] px, boolean[] known, int w, int h) {
        // Pixels filled in a pass are marked only in next, so they become sources from the
        // following pass and the fill grows ring by ring from the hole's edge. The loop ends after
        // a pass that filled nothing, which is the first pass if no pixel is known.
        boolean changed = true;
        while (changed) {
            changed = false;
            boolean[] next = known.clone();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (known[y * w + x]) continue;
                    int n = 0, a = 0, r = 0, g = 0, b = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx, yy = y + dy;
                            if (xx < 0 || yy < 0 || xx >= w || yy >= h || !known[yy * w + xx]) continue;
                            int c = px[yy * w + xx];
                            a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                        }
                    }
                    if (n > 0) {
                        // Each channel is averaged with truncating division: known neighbours with
                        // red 200 and 101 give red 150.
                        px[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
                        next[y * w + x] = true;
                        changed = true;
                    }
                }
            }
            System.arraycopy(next, 0, known, 0, known.length);
        }
    }

    private static void smooth(int[] px, boolean[] hole, int w, int h) {
        int[] src = px.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!hole[y * w + x]) continue;
                int n = 0, a = 0, r = 0, g = 0, b = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        // Coordinates are clamped, so at the border the edge pixel counts more
                        // than once and n is always 9.
                        int xx = Math.max(0, Math.min(w - 1, x + dx)), yy = Math.max(0, Math.min(h - 1, y + dy));
                        int c = src[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                    }
                }
                px[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }

    /** Each hole pixel takes the centre of the untouched 3x3 patch (within 8 px) most like its own. */
    private static void match(int[] px, boolean[] hole, int w, int h) {
        int[] src = px.clone();
        // Border rows and columns are skipped so that the 3x3 patch stays in range; those pixels
        // keep their fill value.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                if (!hole[y * w + x]) continue;
                long best = Long.MAX_VALUE;
                for (int sy = Math.max(1, y - 8); sy <= Math.min(h - 2, y + 8); sy++) {
                    for (int sx = Math.max(1, x - 8); sx <= Math.min(w - 2, x + 8); sx++) {
                        // Only the candidate centre must lie outside the hole. The strict
                        // comparison keeps the first best candidate in row order, and with none in
                        // range the fill value stays.
                        if (hole[sy * w + sx]) continue;
                        long d = 0;
                        for (int k = -1; k <= 1; k++) {
                            for (int j = -1; j <= 1; j++) {
                                d += distance(src[(y + k) * w + x + j], src[(sy + k) * w + sx + j]);
                            }
                        }
                        if (d < best) {
                            best = d;
                            px[y * w + x] = src[sy * w + sx];
                        }
                    }
                }
            }
        }
    }

    private static long distance(int c1, int c2) {
        // Squared RGB distance with alpha ignored. It is at most 3 times 255 squared (195075),
        // which fits in an int; match sums nine of them in a long.
        int r = ((c1 >> 16) & 255) - ((c2 >> 16) & 255), g = ((c1 >> 8) & 255) - ((c2 >> 8) & 255), b = (c1 & 255) - (c2 & 255);
        return r * r + g * g + b * b;
    }
    static {
        // A failed load is only logged; the removal methods above run in Java.
        try {
            System.loadLibrary("gonetwork");
        }catch (Exception e){
            e.printStackTrace();
        }
        catch (Error e){
            e.printStackTrace();
        }
    }
}
