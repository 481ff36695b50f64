// Stand-in for GPUImage's Add blend (see GPUImage.java): adds the overlay's colour to the image's, weighted by the
// overlay's alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        return Color.argb(Color.alpha(base), mix(Color.red(base), Color.red(overlay), k),
                mix(Color.green(base), Color.green(overlay), k), mix(Color.blue(base), Color.blue(overlay), k));
    }

    static int mix(int base, int over, float k) {
        float b = base / 255f, s = over / 255f;
        float out = Math.min(1f, b + s);
        return Math.round(255 * (b * (1 - k) + out * k));
    }
}
