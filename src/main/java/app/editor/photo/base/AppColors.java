package app.editor.photo.base;

import com.photoeditor.ai.picart.R;

/** R.color names used by the editor. */
public final class AppColors {
    private AppColors() {
    }

    public static final int blueAl = R.color.blueAl;
}
