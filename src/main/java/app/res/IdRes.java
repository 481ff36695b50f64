package app.res;

import com.photoeditor.ai.picart.R;

/** View ids of the app's layouts. */
public final class IdRes {
    public static final int app_toolbar_back = R.id.app_toolbar_back;
    public static final int app_toolbar_select = R.id.app_toolbar_select;
    public static final int app_toolbar_text = R.id.app_toolbar_text;
    public static final int btn_get_pro = R.id.btn_get_pro;
    public static final int btn_is_pro = R.id.btn_is_pro;
    public static final int btn_policy = R.id.btn_policy;
    public static final int btn_save_path = R.id.btn_save_path;
    public static final int btn_share_app = R.id.btn_share_app;
    public static final int btn_term_service = R.id.btn_term_service;
    public static final int btn_update_app = R.id.btn_update_app;
    public static final int grid_album = R.id.grid_album;
    public static final int img_image_choose = R.id.img_image_choose;
    public static final int img_video_choose = R.id.img_video_choose;
    public static final int ll_image_shoose = R.id.ll_image_shoose;
    public static final int ll_video_choose = R.id.ll_video_choose;
    public static final int setting_iv_back = R.id.setting_iv_back;
    public static final int spinner1 = R.id.spinner1;
    public static final int tbr_remove_ad_setting = R.id.tbr_remove_ad_setting;
    public static final int tv_image_choose = R.id.tv_image_choose;
    public static final int tv_path = R.id.tv_path;
    public static final int tv_show_no_video = R.id.tv_show_no_video;
    public static final int tv_show_path_photo = R.id.tv_show_path_photo;
    public static final int tv_title_setting1 = R.id.tv_title_setting1;
    public static final int tv_title_setting2 = R.id.tv_title_setting2;
    public static final int tv_video_chose = R.id.tv_video_chose;
    public static final int view_album_pager = R.id.view_album_pager;
}
