// Stand-in for GPUImage's soft-light blend (see GPUImage.java): the second bitmap lightens the
// image where it is light and darkens it where it is dark, weighted by its alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        int r = channel(Color.red(base), Color.red(overlay), k);
        int g = channel(Color.green(base), Color.green(overlay), k);
        int b = channel(Color.blue(base), Color.blue(overlay), k);
        return Color.argb(Color.alpha(base), r, g, b);
    }

    static int channel(int base, int light, float k) {
        float cb = base / 255f, cs = light / 255f, out;
        if (cs <= 0.5f) {
            out = cb - (1 - 2 * cs) * cb * (1 - cb);
        } else {
            float d = cb <= 0.25f ? ((16 * cb - 12) * cb + 4) * cb : (float) Math.sqrt(cb);
            out = cb + (2 * cs - 1) * (d - cb);
        }
        return Math.round(255 * (cb * (1 - k) + out * k));
    }
}
