package app.editor.cutout.main;

import com.photoeditor.ai.picart.R;

/** R.anim names used by the code. */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int in_from_button = R.anim.in_from_button;
    public static final int out_from_bottom = R.anim.out_from_bottom;
}
