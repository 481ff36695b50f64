/*
 * Stand-in for Huawei ML Kit's image segmentation analyzer. It has no model: the border colour of
 * the image (the mean of its edge pixels) is taken as the background, and every pixel that is
 * unlike it is the person.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    private static final int THRESHOLD = 60;
    /**
     * Stored but never read, so analyzer type and exactness change nothing here, unlike ML Kit.
     */
    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.getPreviewBitmap();
        if (bitmap == null) {
            return new Task<>(null, new IllegalArgumentException("The frame has no bitmap"));
        }
        // The whole analysis runs now on the calling thread and only the listeners are posted,
        // while ML Kit analyses in the background.
        return new Task<>(analyse(bitmap), null);
    }

    private MLImageSegmentation analyse(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                n++;
            }
        }
        int border = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        byte[] masks = new byte[pixels.length];
        int[] foreground = new int[pixels.length];
        int[] grey = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            boolean person = Color.alpha(p) > 0 && Math.abs(Color.red(p) - Color.red(border))
                    + Math.abs(Color.green(p) - Color.green(border)) + Math.abs(Color.blue(p) - Color.blue(border)) > THRESHOLD;
            masks[i] = (byte) (person ? 1 : 0);
            foreground[i] = person ? p : Color.TRANSPARENT;
            grey[i] = person ? Color.WHITE : Color.BLACK;
        }
        return new MLImageSegmentation(Bitmap.createBitmap(foreground, w, h, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(grey, w, h, Bitmap.Config.ARGB_8888), masks);
    }

    public void stop() throws IOException {
    }
}
