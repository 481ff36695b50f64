// Stand-in for GPUImage's Sobel edge detection (see GPUImage.java): the luminance's gradient, read
// lineSize pixels apart, as grey (white on strong edges, black on flat areas).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageSobelEdgeDetectionFilter extends GPUImageFilter {
    private float lineSize = 1f;

    public void setLineSize(float size) {
        lineSize = size;
    }

    @Override
    public Bitmap render(Bitmap input) {
        // The line size is rounded to whole pixels here, with at least 1. GPUImage's shader
        // offsets its samples by lineSize texels and can read between pixels for fractional sizes.
        int w = input.getWidth(), h = input.getHeight(), d = Math.max(1, Math.round(lineSize));
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        float[] lum = new float[w * h];
        for (int i = 0; i < px.length; i++) {
            lum[i] = (0.2125f * Color.red(px[i]) + 0.7154f * Color.green(px[i]) + 0.0721f * Color.blue(px[i])) / 255f;
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            int t = Math.max(0, y - d) * w, m = y * w, b = Math.min(h - 1, y + d) * w;
            for (int x = 0; x < w; x++) {
                int l = Math.max(0, x - d), r = Math.min(w - 1, x + d);
                float gx = -lum[t + l] - 2 * lum[m + l] - lum[b + l] + lum[t + r] + 2 * lum[m + r] + lum[b + r];
                float gy = -lum[t + l] - 2 * lum[t + x] - lum[t + r] + lum[b + l] + 2 * lum[b + x] + lum[b + r];
                int v = Math.round(255 * Math.min(1f, (float) Math.sqrt(gx * gx + gy * gy)));
                out[m + x] = Color.rgb(v, v, v);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
