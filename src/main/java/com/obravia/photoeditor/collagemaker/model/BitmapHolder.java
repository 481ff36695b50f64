package com.obravia.photoeditor.collagemaker.model;

import android.graphics.Bitmap;

/** The last long picture captured for saving. */
public class BitmapHolder {
    public static Bitmap bitmap;
}
