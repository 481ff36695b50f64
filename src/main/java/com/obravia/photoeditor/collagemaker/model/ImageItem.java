package com.obravia.photoeditor.collagemaker.model;

import android.graphics.Bitmap;
import android.net.Uri;

/** One picture of the long picture: where it came from and its decoded pixels. */
public class ImageItem {
    private final Uri uri;
    private final Bitmap bitmap;

    public ImageItem(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
