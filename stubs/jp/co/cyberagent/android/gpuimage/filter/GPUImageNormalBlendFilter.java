// Stand-in for GPUImage's Normal blend (see GPUImage.java): the overlay laid over the image,
// weighted by the overlay's alpha.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected int blend(int base, int overlay) {
        float k = Color.alpha(overlay) / 255f;
        return Color.argb(Color.alpha(base), mix(Color.red(base), Color.red(overlay), k),
                mix(Color.green(base), Color.green(overlay), k), mix(Color.blue(base), Color.blue(overlay), k));
    }

    static int mix(int base, int over, float k) {
        return Math.round(base * (1 - k) + over * k);
    }
}
