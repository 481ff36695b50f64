package app;

import com.photoeditor.ai.picart.R;

/** R.anim names used by the launch screen and the ads. */
public final class AppAnims {
    public static final int rich_ad_slide_up = R.anim.rich_ad_slide_up;
}
