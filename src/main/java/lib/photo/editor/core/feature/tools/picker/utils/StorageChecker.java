package lib.photo.editor.core.feature.tools.picker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Whether the photo can be saved now: from Android 10 on no permission is needed; before, the storage permission is asked for when missing. */
public final class StorageChecker {
    /** The request code BaseActivity hands on to handlePermissionResult. */
    public static final int REQUEST_CODE = 52;

    private StorageChecker() {
    }

    public static boolean check(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        return false;
    }
}
