/*
 * Holds forty-five R.id values under their own names, for code that looks views up through this
 * class instead of R. Each field copies its R.id value, so findViewById with either name finds the
 * same view. The class keeps no state and has no methods.
 */
package app.resources;

import com.photoeditor.ai.picart.R;

/** Copies of R.id for the tools that read them under this name. */
public final class IdResources {
    public static final int btn_background = R.id.btn_background;
    public static final int btn_drip = R.id.btn_drip;
    public static final int colorHorizontal = R.id.colorHorizontal;
    /**
     * Reads the same R.id.colorPicker as HairIds.colorPicker, so both hold one value and find the
     * same view.
     */
    public static final int colorPicker = R.id.colorPicker;
    public static final int drip_image_view_icon = R.id.drip_image_view_icon;
    public static final int helpBGGif = R.id.helpBGGif;
    public static final int helpGif = R.id.helpGif;
    /**
     * Generic names such as icon and label are still single ids, so they find only a view that
     * carries exactly this id in the layout being searched.
     */
    public static final int icon = R.id.icon;
    public static final int icon_background = R.id.icon_background;
    public static final int icon_drip = R.id.icon_drip;
    public static final int imageViewCenter = R.id.imageViewCenter;
    public static final int image_view_collage_icon = R.id.image_view_collage_icon;
    public static final int img_choose_color_db = R.id.img_choose_color_db;
    public static final int img_close_double = R.id.img_close_double;
    public static final int img_close_group = R.id.img_close_group;
    public static final int img_people = R.id.img_people;
    public static final int img_people_check = R.id.img_people_check;
    public static final int img_save_double = R.id.img_save_double;
    public static final int img_save_group = R.id.img_save_group;
    public static final int label = R.id.label;
    public static final int layoutSpiral = R.id.layoutSpiral;
    public static final int loadingView = R.id.loadingView;
    public static final int mainImage = R.id.mainImage;
    public static final int premium_img = R.id.premium_img;
    public static final int rl_all_mode = R.id.rl_all_mode;
    /**
     * rl_choose_color, tc_cancel_color and tv_choose_color also appear in HairIds; the values
     * match because both copy the same R.id fields.
     */
    public static final int rl_choose_color = R.id.rl_choose_color;
    public static final int rl_control_type_db = R.id.rl_control_type_db;
    public static final int rl_home_double = R.id.rl_home_double;
    public static final int rl_people = R.id.rl_people;
    public static final int rl_select_local = R.id.rl_select_local;
    public static final int rvDripBrushFilters = R.id.rvDripBrushFilters;
    public static final int rvDripFilters = R.id.rvDripFilters;
    public static final int rvNeonFilters = R.id.rvNeonFilters;
    public static final int sb_float_mode = R.id.sb_float_mode;
    public static final int styles = R.id.styles;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tc_cancel_color = R.id.tc_cancel_color;
    public static final int tv_choose_color = R.id.tv_choose_color;
    public static final int tv_double_all = R.id.tv_double_all;
    public static final int tv_double_people = R.id.tv_double_people;
    public static final int tv_drip_bg = R.id.tv_drip_bg;
    public static final int tv_drip_style = R.id.tv_drip_style;
    public static final int tv_people_one = R.id.tv_people_one;
    public static final int tv_value_alpha = R.id.tv_value_alpha;
    /**
     * A new id needs both an entry in R.id and a field here before code that reads this class can
     * use it.
     */
    public static final int whiteArea = R.id.whiteArea;
}
