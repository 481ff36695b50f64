package app.res;

import com.photoeditor.ai.picart.R;

/** View ids of the app's layouts. */
public final class IdRes {
    public static final int btn_get_pro = R.id.btn_get_pro;
    public static final int btn_is_pro = R.id.btn_is_pro;
    public static final int btn_policy = R.id.btn_policy;
    public static final int btn_save_path = R.id.btn_save_path;
    public static final int btn_share_app = R.id.btn_share_app;
    public static final int btn_term_service = R.id.btn_term_service;
    public static final int btn_update_app = R.id.btn_update_app;
    public static final int setting_iv_back = R.id.setting_iv_back;
    public static final int spinner1 = R.id.spinner1;
    public static final int tbr_remove_ad_setting = R.id.tbr_remove_ad_setting;
    public static final int tv_path = R.id.tv_path;
    public static final int tv_title_setting1 = R.id.tv_title_setting1;
    public static final int tv_title_setting2 = R.id.tv_title_setting2;
}
