package app.res;

import com.photoeditor.ai.picart.R;

/** R.id names used by the code. */
public final class IdRes {
    private IdRes() {
    }

    public static final int adjustLevel = R.id.adjustLevel;
    public static final int aspect_ratio_preview = R.id.aspect_ratio_preview;
    public static final int back_colage = R.id.back_colage;
    public static final int back_font = R.id.back_font;
    public static final int backgroundView = R.id.backgroundView;
    public static final int blurNumber = R.id.blurNumber;
    public static final int brushIntensity = R.id.brushIntensity;
    public static final int btnDone = R.id.btnDone;
    public static final int color = R.id.color;
    public static final int compareAdjust = R.id.compareAdjust;
    public static final int crop_view = R.id.crop_view;
    public static final int double_view = R.id.double_view;
    public static final int draw = R.id.draw;
    public static final int drawLayout = R.id.drawLayout;
    public static final int fixed_ratio_list = R.id.fixed_ratio_list;
    public static final int frameLayout = R.id.frameLayout;
    public static final int h_flip = R.id.h_flip;
    public static final int ic_refresh = R.id.ic_refresh;
    public static final int icon = R.id.icon;
    public static final int img_back_adjust = R.id.img_back_adjust;
    public static final int img_background_double = R.id.img_background_double;
    public static final int img_close_group = R.id.img_close_group;
    public static final int img_color = R.id.img_color;
    public static final int img_portrait_title = R.id.img_portrait_title;
    public static final int img_ratio_people = R.id.img_ratio_people;
    public static final int img_save_adjust = R.id.img_save_adjust;
    public static final int img_save_group = R.id.img_save_group;
    public static final int imgClose = R.id.imgClose;
    public static final int imgSave = R.id.imgSave;
    public static final int layout_bound = R.id.layout_bound;
    public static final int ll_select_color_portrait = R.id.ll_select_color_portrait;
    public static final int ll_select_portrait = R.id.ll_select_portrait;
    public static final int ll_select_ratido_portrait = R.id.ll_select_ratido_portrait;
    public static final int loadingView = R.id.loadingView;
    public static final int lv_font_text = R.id.lv_font_text;
    public static final int parent_layout = R.id.parent_layout;
    public static final int photoEditorView = R.id.photoEditorView;
    public static final int portrait_color = R.id.portrait_color;
    public static final int portrait_layout = R.id.portrait_layout;
    public static final int preview = R.id.preview;
    public static final int prg_downloading = R.id.prg_downloading;
    public static final int redo = R.id.redo;
    public static final int rl_home_splash = R.id.rl_home_splash;
    public static final int rl_save = R.id.rl_save;
    public static final int rl_saving = R.id.rl_saving;
    public static final int rl_scale = R.id.rl_scale;
    public static final int rotate = R.id.rotate;
    public static final int rvAdjustView = R.id.rvAdjustView;
    public static final int rvFilterView = R.id.rvFilterView;
    public static final int rvSplashView = R.id.rvSplashView;
    public static final int sb_alpha = R.id.sb_alpha;
    public static final int sb_brightness = R.id.sb_brightness;
    public static final int sb_contrast = R.id.sb_contrast;
    public static final int sb_saturation = R.id.sb_saturation;
    public static final int sb_sharpen = R.id.sb_sharpen;
    public static final int sb_temp = R.id.sb_temp;
    public static final int sb_vignette = R.id.sb_vignette;
    public static final int shape = R.id.shape;
    public static final int spiral_content = R.id.spiral_content;
    public static final int spiral_group = R.id.spiral_group;
    public static final int splash_view = R.id.splash_view;
    public static final int splashView = R.id.splashView;
    public static final int tv_color_portrait = R.id.tv_color_portrait;
    public static final int tv_portrait_title = R.id.tv_portrait_title;
    public static final int tv_progress = R.id.tv_progress;
    public static final int tv_ratio_portrait = R.id.tv_ratio_portrait;
    public static final int undo = R.id.undo;
    public static final int v_flip = R.id.v_flip;
    public static final int view_flipper = R.id.view_flipper;
}
