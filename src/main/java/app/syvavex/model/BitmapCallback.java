/*
 * Receives the bitmap that PreviewItem.loadInto produces, which may be null.
 */
package app.syvavex.model;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
