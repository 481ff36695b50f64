package app.modules.base;

import com.photoeditor.ai.picart.R;

/** R.styleable names used by the views. */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] ActionBar = R.styleable.ActionBar;
}
