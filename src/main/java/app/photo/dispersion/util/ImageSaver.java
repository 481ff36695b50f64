/*
 * Writes a bitmap as a full-quality PNG named after the current time in milliseconds. One path
 * writes it under FeatureType.savePath and then asks the media scanner to index it so the gallery
 * can list it. The other writes it to a "Dispersion" folder inside the app's files dir. Both go
 * through write, which returns null when the stream fails.
 */
package app.photo.dispersion.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.image.FeatureType;

/** Writes the dispersion result as a PNG: to the gallery, or to the app's own files. */
public final class ImageSaver {
    private ImageSaver() {
    }

    public static File saveImage(AppCompatActivity activity, Bitmap bitmap) {
        File file = write(new File(FeatureType.savePath), bitmap);
        // The scan runs only when the write succeeded; otherwise the caller gets null.
        if (file != null) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        }
        return file;
    }

    public static File storeImage(AppCompatActivity activity, Bitmap bitmap) {
        return write(new File(activity.getFilesDir(), "Dispersion"), bitmap);
    }

    private static File write(File dir, Bitmap bitmap) {
        // The mkdirs result is not checked: if the folder is missing, opening the stream throws
        // and write returns null.
        dir.mkdirs();
        File file = new File(dir, "dispersion_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
