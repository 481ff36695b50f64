package app.photo.editor.main.launch.request.builder;

import android.app.Activity;
import android.content.Intent;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import app.photo.editor.main.gallery.picker.core.ImagePicker;
import lib.photo.editor.core.overlay.list.AdFeatureType;

/**
 * Opens the photo picker for one photo; the photo picked opens the editor with the feature given
 * to show(), or, asked by a tool (AddFrameImageActivity's 141, ChangeBackgroundColor's 143), goes
 * back to it as the result. The picker always takes one photo, full screen, without a loading
 * view, so the options below change nothing.
 */
public class AdRequestBuilder {

    public static AdRequestBuilder create() {
        return new AdRequestBuilder();
    }

    public AdRequestBuilder setCount(int count) {
        return this;
    }

    public AdRequestBuilder setCancelable(boolean cancelable) {
        return this;
    }

    public AdRequestBuilder setFullScreen(boolean fullScreen) {
        return this;
    }

    public AdRequestBuilder setShowLoading(boolean showLoading) {
        return this;
    }

    public void show(Activity activity, int requestCode, int featureType) {
        // A tool's type (past the editor's features) asks for the photo back, as ImagePicker does.
        if (featureType >= AdFeatureType.values().length) {
            ImagePicker.create().start(activity, requestCode, featureType);
            return;
        }
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(PickImageActivity.TYPE_FEATURE, featureType);
        activity.startActivityForResult(intent, requestCode);
    }
}
