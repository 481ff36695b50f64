package app.photo.editor.main.gallery.picker.core;

import android.app.Activity;
import android.content.Intent;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

/**
 * Opens the photo picker for a result: the path picked comes back to the activity's
 * onActivityResult under the key of the type given to start().
 */
public class ImagePicker {

    public static AdRequestBuilder create() {
        return new AdRequestBuilder();
    }

    /** The picker takes one photo from the gallery, so the options change nothing. */
    public static class AdRequestBuilder {
        public AdRequestBuilder setMaxCount(int count) {
            return this;
        }

        public AdRequestBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public AdRequestBuilder setShowGallery(boolean showGallery) {
            return this;
        }

        public void start(Activity activity, int requestCode, int type) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setClass(activity, PickImageActivity.class);
            intent.putExtra(PickImageActivity.TYPE_FEATURE, type);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
