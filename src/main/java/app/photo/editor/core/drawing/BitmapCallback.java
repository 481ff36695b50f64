package app.photo.editor.core.drawing;

import android.graphics.Bitmap;

/** Receives the editor's rendered bitmap. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
