// Stand-in for GPUImage's LinearBurn blend (see GPUImage.java): adds the colours and takes one away, weighted by the
// overlay's alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageLinearBurnBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        return Color.argb(Color.alpha(base), mix(Color.red(base), Color.red(overlay), k),
                mix(Color.green(base), Color.green(overlay), k), mix(Color.blue(base), Color.blue(overlay), k));
    }

    static int mix(int base, int over, float k) {
        float b = base / 255f, s = over / 255f;
        float out = Math.max(0f, b + s - 1f);
        return Math.round(255 * (b * (1 - k) + out * k));
    }
}
