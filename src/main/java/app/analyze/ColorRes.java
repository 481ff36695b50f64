package app.analyze;

import com.photoeditor.ai.picart.R;

/** R.color names used by the analyze views. */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int button_background = R.color.button_background;
    public static final int white = R.color.white;
}
