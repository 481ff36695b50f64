// Stand-in for GPUImage's base filter (see GPUImage.java): passes the image through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {
    /** The filtered copy of the input, computed on the CPU (in place of the filter's shader). */
    public Bitmap render(Bitmap input) {
        return input.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Releases the filter (its shader program on the GPU; nothing here). */
    public void destroy() {
    }
}
