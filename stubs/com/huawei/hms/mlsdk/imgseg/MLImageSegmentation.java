/*
 * Stand-in for Huawei ML Kit's segmentation result: the foreground (the person on transparent),
 * the per-pixel classes (1 person, 0 background) and the mask as a grey image.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;
    private final Bitmap grayscale;
    private final byte[] masks;

    public MLImageSegmentation(Bitmap foreground, Bitmap grayscale, byte[] masks) {
        this.foreground = foreground;
        this.grayscale = grayscale;
        this.masks = masks;
    }

    public Bitmap getForeground() {
        return foreground;
    }

    public Bitmap getGrayscale() {
        return grayscale;
    }

    public byte[] getMasks() {
        return masks;
    }
}
