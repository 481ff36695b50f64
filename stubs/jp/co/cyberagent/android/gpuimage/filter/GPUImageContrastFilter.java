// Stand-in for GPUImage's contrast filter (see GPUImage.java): each channel is pushed away from
// (above 1) or towards (below 1) mid-grey by the contrast factor.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap render(Bitmap input) {
        Bitmap out = input.copy(Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getPixel(x, y);
                out.setPixel(x, y, Color.argb(Color.alpha(c), channel(Color.red(c)), channel(Color.green(c)), channel(Color.blue(c))));
            }
        }
        return out;
    }

    private int channel(int value) {
        return Math.max(0, Math.min(255, Math.round((value - 127.5f) * contrast + 127.5f)));
    }
}
