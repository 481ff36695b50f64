package app.res.photo;

import android.app.Activity;

/**
 * Keeps the photo picked for the base home screen until its result has been handled.
 */
public class PhotoPickHelper {
    private String selectedPhotos;

    public PhotoPickHelper(Activity activity) {
    }

    public String getSelectedPhotos() {
        return selectedPhotos;
    }

    /** The pick has been handed on: the next one starts afresh. */
    public void handlePickResult() {
        selectedPhotos = null;
    }
}
