// Stand-in for GPUImage's sharpen filter (see GPUImage.java): each pixel gains sharpness times the
// difference to its four neighbours (negative values blur).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        int[] res = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int l = px[y * w + Math.max(x - 1, 0)], r = px[y * w + Math.min(x + 1, w - 1)];
                int u = px[Math.max(y - 1, 0) * w + x], d = px[Math.min(y + 1, h - 1) * w + x];
                res[y * w + x] = Color.argb(Color.alpha(c),
                        channel(Color.red(c), Color.red(l) + Color.red(r) + Color.red(u) + Color.red(d)),
                        channel(Color.green(c), Color.green(l) + Color.green(r) + Color.green(u) + Color.green(d)),
                        channel(Color.blue(c), Color.blue(l) + Color.blue(r) + Color.blue(u) + Color.blue(d)));
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(res, 0, w, 0, 0, w, h);
        return out;
    }

    private int channel(int centre, int neighbours) {
        return Math.max(0, Math.min(255, Math.round(centre * (1 + 4 * sharpness) - neighbours * sharpness)));
    }
}
