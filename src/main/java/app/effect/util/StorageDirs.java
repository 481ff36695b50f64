/*
 * Builds paths under a GlitchImage folder in the app's private files directory. Constructing an
 * instance creates its Images and Videos subfolders, and fileExists checks names relative to that
 * folder.
 */
package app.effect.util;

import android.content.Context;

import java.io.File;

public class StorageDirs {

    public Context context;


    public StorageDirs(Context context) {
        this.context = context;

        ensureImagesDir();
        ensureVideosDir();
    }

    public static String getGlitchImageDir(Context context) {
        // The path ends with a slash, so callers append names directly.
        return context.getFilesDir().getAbsolutePath() + "/GlitchImage/";
    }

    public void ensureVideosDir() {
        File cacheDir = new File(getGlitchImageDir(context) + "Videos");

        if (!cacheDir.exists()) {
            // mkdirs also creates the GlitchImage folder itself when it is missing.
            cacheDir.mkdirs();
        }
    }

    public void ensureImagesDir() {
        File cacheDir = new File(getGlitchImageDir(context) + "Images");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public boolean fileExists(String fileName) {
        File file = new File(getGlitchImageDir(context) + fileName);
        if (file.exists()) return true;
        return false;
    }
}
