// Stand-in for GPUImage's gamma filter (see GPUImage.java): each channel c (0..1) becomes c^gamma.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = Math.round(255 * (float) Math.pow(v / 255f, gamma));
        }
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = Color.argb(Color.alpha(c), table[Color.red(c)], table[Color.green(c)], table[Color.blue(c)]);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
