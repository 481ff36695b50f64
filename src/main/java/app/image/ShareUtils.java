/*
 * shareFile wraps the path in a FileProvider content URI and offers it through a system chooser;
 * setWallpaper decodes the whole file and hands the bitmap to WallpaperManager.
 */
package app.image;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares a picture file with other apps, or makes it the wallpaper. */
public class ShareUtils {
    public static void shareFile(Activity activity, String path) {
        // The authority must match a FileProvider declared as the package name plus .fileprovider;
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void setWallpaper(Activity activity, File file) throws Exception {
        // The file is decoded at full size with no downsampling, and decodeFile gives null when it
        // cannot decode it.
        WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
