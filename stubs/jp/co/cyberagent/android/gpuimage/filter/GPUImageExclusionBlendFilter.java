// Stand-in for GPUImage's Exclusion blend (see GPUImage.java): keeps the difference of the two colours, softened, weighted by the
// overlay's alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageExclusionBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        return Color.argb(Color.alpha(base), mix(Color.red(base), Color.red(overlay), k),
                mix(Color.green(base), Color.green(overlay), k), mix(Color.blue(base), Color.blue(overlay), k));
    }

    static int mix(int base, int over, float k) {
        float b = base / 255f, s = over / 255f;
        float out = b + s - 2f * b * s;
        return Math.round(255 * (b * (1 - k) + out * k));
    }
}
