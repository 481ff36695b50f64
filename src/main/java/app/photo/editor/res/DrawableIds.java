package app.photo.editor.res;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int img_bacgkround_double = R.drawable.img_bacgkround_double;
}
