// Stand-in for GPUImage's white balance filter (see GPUImage.java): the tint shifts the colour
// between green and magenta (YIQ's Q axis), then the temperature (kelvin, 5000 neutral) overlays a
// warm orange, or a cool blue below 5000, as GPUImage's shader does.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;
    private float tint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    public Bitmap render(Bitmap input) {
        float amount = temperature < 5000 ? 0.0004f * (temperature - 5000) : 0.00006f * (temperature - 5000);
        float q = tint / 100f * 0.5226f * 0.1f;
        float[] warm = {0.93f, 0.54f, 0f};
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = Color.red(c) / 255f, g = Color.green(c) / 255f, b = Color.blue(c) / 255f;
            float yy = 0.299f * r + 0.587f * g + 0.114f * b;
            float ii = 0.596f * r - 0.274f * g - 0.322f * b;
            float qq = Math.max(-0.5226f, Math.min(0.5226f, 0.212f * r - 0.523f * g + 0.311f * b + q));
            float[] rgb = {yy + 0.956f * ii + 0.621f * qq, yy - 0.272f * ii - 0.647f * qq, yy - 1.106f * ii + 1.703f * qq};
            int[] o = new int[3];
            for (int k = 0; k < 3; k++) {
                float v = rgb[k];
                float over = v < 0.5f ? 2 * v * warm[k] : 1 - 2 * (1 - v) * (1 - warm[k]);
                o[k] = Math.max(0, Math.min(255, Math.round(255 * (v + (over - v) * amount))));
            }
            px[i] = Color.argb(Color.alpha(c), o[0], o[1], o[2]);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
