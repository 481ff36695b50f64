// Stand-in for GPUImage's saturation filter (see GPUImage.java): each pixel is mixed between its
// luminance (0) and its own colour (1); above 1 the colour is pushed further from grey.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float lum = 0.2125f * Color.red(c) + 0.7154f * Color.green(c) + 0.0721f * Color.blue(c);
            px[i] = Color.argb(Color.alpha(c), mix(lum, Color.red(c)), mix(lum, Color.green(c)), mix(lum, Color.blue(c)));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private int mix(float grey, int channel) {
        return Math.max(0, Math.min(255, Math.round(grey + (channel - grey) * saturation)));
    }
}
