// Stand-in for GPUImage's colour blend (see GPUImage.java): the overlay's hue and saturation with
// the image's luminance, weighted by the overlay's alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageColorBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        float[] b = {Color.red(base) / 255f, Color.green(base) / 255f, Color.blue(base) / 255f};
        float[] s = {Color.red(overlay) / 255f, Color.green(overlay) / 255f, Color.blue(overlay) / 255f};
        // the overlay's colour moved to the image's luminance, clipped into range around it
        float d = lum(b) - lum(s);
        float[] c = {s[0] + d, s[1] + d, s[2] + d};
        float l = lum(c), n = Math.min(c[0], Math.min(c[1], c[2])), x = Math.max(c[0], Math.max(c[1], c[2]));
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            float v = c[i];
            if (n < 0f) v = l + (v - l) * l / (l - n);
            if (x > 1f) v = l + (v - l) * (1f - l) / (x - l);
            out[i] = Math.round(255 * (b[i] * (1 - k) + Math.max(0f, Math.min(1f, v)) * k));
        }
        return Color.argb(Color.alpha(base), out[0], out[1], out[2]);
    }

    static float lum(float[] c) {
        return 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2];
    }
}
