package app.res.media.picker.core;

import android.app.Activity;

import lib.photo.editor.core.overlay.list.AdFeatureType;

/** Opens the app's photo picker: the photo picked opens the editor. */
public class PickerLauncher {
    public static AdRequestBuilder builder() {
        return new AdRequestBuilder();
    }

    /** The picker takes one photo without camera or preview, so these options change nothing. */
    public static class AdRequestBuilder extends app.photo.editor.main.launch.request.builder.AdRequestBuilder {
        public AdRequestBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public AdRequestBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity) {
            show(activity, 0, AdFeatureType.NONE.ordinal());
        }
    }
}
