/*
 * Holds thirteen R.id values under their own names for code that looks views up through this
 * class. Each field copies its R.id value, so a lookup by either name finds the same view.
 */
package app.res.module.base.hair.color;

import com.photoeditor.ai.picart.R;

/** R.id names used by the code. */
public final class HairIds {
    private HairIds() {
    }

    public static final int colorPicker = R.id.colorPicker;
    public static final int img_back_change_hair = R.id.img_back_change_hair;
    public static final int img_choose_color = R.id.img_choose_color;
    public static final int img_hair = R.id.img_hair;
    public static final int img_mask_hair = R.id.img_mask_hair;
    public static final int img_origin_change_hair = R.id.img_origin_change_hair;
    public static final int img_save_change_hair = R.id.img_save_change_hair;
    public static final int lv_color_hair = R.id.lv_color_hair;
    public static final int rl_choose_color = R.id.rl_choose_color;
    public static final int rl_save = R.id.rl_save;
    public static final int sb_alpha = R.id.sb_alpha;
    public static final int tc_cancel_color = R.id.tc_cancel_color;
    public static final int tv_choose_color = R.id.tv_choose_color;
}
