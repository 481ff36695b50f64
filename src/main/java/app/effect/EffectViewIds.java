/*
 * Aliases R.id view ids so that the effect list refers to them through this class.
 */
package app.effect;

import com.photoeditor.ai.picart.R;

/** View ids of the effect list. */
public final class EffectViewIds {
    private EffectViewIds() {
    }

    public static final int img_main = R.id.img_main;
    public static final int img_main1 = R.id.img_main1;
    public static final int layout = R.id.layout;
    public static final int tv_name = R.id.tv_name;
}
