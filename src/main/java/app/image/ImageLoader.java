/*
 * Made with an activity, given a callback through setOnImageReady, then fed the result intent by
 * handleResult; once the callback runs, getPath returns the usable file path.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picked image from an activity result: a file is used where it is, other content is
 * copied into the cache. Then the ready callback runs.
 */
public class ImageLoader {
    public interface OnImageReady {
        void onImageReady();
    }

    private final Activity activity;
    /**
     * Stays empty until a handleResult succeeds; each non-file pick rewrites the same cache file,
     * so the copy from an earlier pick is replaced.
     */
    private String path = "";
    private OnImageReady onImageReady;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public String getPath() {
        return path;
    }

    public void setOnImageReady(OnImageReady onImageReady) {
        this.onImageReady = onImageReady;
    }

    /**
     * Throws on a null intent or URI or on any read or write error; path then keeps its previous
     * value and the callback does not run.
     */
    public void handleResult(Intent data) throws Exception {
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            File file = new File(activity.getCacheDir(), "picked_image");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            path = file.getPath();
        }
        // Runs on the calling thread only after the copy is complete; without a callback the path
        // is just stored.
        if (onImageReady != null) onImageReady.onImageReady();
    }
}
