/*
 * Copies a font in the background. doInBackground reads the first URL, from the app's assets when
 * it starts with ASSET_PREFIX or through a URLConnection otherwise, into fonts/<name> under the
 * files dir and publishes percentages as it goes. onProgressUpdate and onPostExecute forward
 * progress and the outcome to the DownloadListener. The error field carries a failure message from
 * the background step to onPostExecute.
 */
package app.photo.editor.core.feature.text.font;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Copies a font from its URL (file:///android_asset/... is read from the app's assets) into the
 * files dir under its name, reporting the percentage; the callbacks run on the main thread.
 */
public class FontDownloadTask extends AsyncTask<String, Integer, String> {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public interface DownloadListener {
        void onDownloadProgress(int percent);

        void onDownloadSuccess(String path);

        void onDownloadFailed(String message);
    }

    public final String name;
    public final DownloadListener listener;
    public final Context context;
    public String error;

    public FontDownloadTask(String name, DownloadListener listener, Context context) {
        this.name = name;
        this.listener = listener;
        // Keeping the application context means the task does not hold on to a calling activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(String... urls) {
        File dir = new File(context.getFilesDir(), "fonts");
        File out = new File(dir, name);
        try {
            dir.mkdirs();
            InputStream in;
            long total;
            if (urls[0].startsWith(ASSET_PREFIX)) {
                in = context.getAssets().open(urls[0].substring(ASSET_PREFIX.length()));
                total = in.available();
            } else {
                URLConnection connection = new URL(urls[0]).openConnection();
                // getContentLength returns -1 when the length is unknown; then no progress is
                // published, though the copy still runs.
                total = connection.getContentLength();
                in = connection.getInputStream();
            }
            // try-with-resources closes both streams, even when a read or write throws.
            try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, n);
                    done += n;
                    // The percentage is computed in long: 4096 of 8192 bytes gives 50.
                    if (total > 0) publishProgress((int) (done * 100 / total));
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any failure deletes the partial file, so a returned path points to a copy that
            // finished without an exception.
            out.delete();
            // String.valueOf turns a null message into "null", so onDownloadFailed always gets a
            // string.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onDownloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) listener.onDownloadSuccess(path);
        else listener.onDownloadFailed(error);
    }
}
