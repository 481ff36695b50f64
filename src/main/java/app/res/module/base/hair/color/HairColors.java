package app.res.module.base.hair.color;

import com.photoeditor.ai.picart.R;

/** R.color names used by the code. */
public final class HairColors {
    private HairColors() {
    }

    public static final int blueAl = R.color.blueAl;
}
