// Stand-in for GPUImage's hue filter (see GPUImage.java): turns each colour's hue by the given
// number of degrees.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns each hue in HSV space here, while GPUImage's shader turns it in YIQ space, so colours can
 * come out slightly different.
 */
public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    public Bitmap render(Bitmap input) {
        Bitmap out = input.copy(Bitmap.Config.ARGB_8888, true);
        float[] hsv = new float[3];
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getPixel(x, y);
                Color.colorToHSV(c, hsv);
                hsv[0] = ((hsv[0] + hue) % 360 + 360) % 360;
                out.setPixel(x, y, Color.HSVToColor(Color.alpha(c), hsv));
            }
        }
        return out;
    }
}
