package app.editor.portrait.module;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int yes = R.drawable.yes;
}
