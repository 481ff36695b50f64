package app.analyze;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the analyze views. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int swich_slider_new = R.drawable.swich_slider_new;
}
