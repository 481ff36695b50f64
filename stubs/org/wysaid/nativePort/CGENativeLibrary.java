/* Stand-in for android-gpuimage-plus's CGENativeLibrary (org.wysaid; native code, not on Maven
 * Central): only the hook where the app registers the loader of the textures that rules name; the
 * rules this build renders (app.photo.editor.core.drawing.EditorController) name none. */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    public static LoadImageCallback loadImageCallback;
    public static Object loadImageCallbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }
}
