// Stand-in for GPUImage's two-input filter (see GPUImage.java): each pixel of the image is blended
// with the matching pixel of the second bitmap, which is stretched to the image's size.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap second;

    public void setBitmap(Bitmap bitmap) {
        second = bitmap;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        if (second != null) {
            Bitmap other = Bitmap.createScaledBitmap(second, w, h, true);
            int[] ov = new int[w * h];
            other.getPixels(ov, 0, w, 0, 0, w, h);
            for (int i = 0; i < px.length; i++) px[i] = blend(px[i], ov[i]);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** The colour of one pixel: base from the image, overlay from the second bitmap. */
    protected int blend(int base, int overlay) {
        return base;
    }
}
