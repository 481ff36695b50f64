package app.res;

import com.photoeditor.ai.picart.R;

/** String ids of the app. */
public final class StringRes {
    public static final int app_name = R.string.app_name;
    public static final int base_link_app = R.string.base_link_app;
    public static final int cancel = R.string.cancel;
    public static final int downlaod_data_2_for_colorize = R.string.downlaod_data_2_for_colorize;
    public static final int downlaod_data_for_colorize = R.string.downlaod_data_for_colorize;
    public static final int download_fail = R.string.download_fail;
    public static final int download_pack = R.string.download_pack;
    public static final int excellent = R.string.excellent;
    public static final int free_memory = R.string.free_memory;
    public static final int later = R.string.later;
    public static final int makebeautys_delete = R.string.makebeautys_delete;
    public static final int makebeautys_edit = R.string.makebeautys_edit;
    public static final int makebeautys_properties = R.string.makebeautys_properties;
    public static final int makebeautys_share = R.string.makebeautys_share;
    public static final int move_people = R.string.move_people;
    public static final int need_crop_face = R.string.need_crop_face;
    public static final int not_good = R.string.not_good;
    public static final int quite_ok = R.string.quite_ok;
    public static final int rate = R.string.rate;
    public static final int rate_comment = R.string.rate_comment;
    public static final int rate_thanks = R.string.rate_thanks;
    public static final int select_feedback = R.string.select_feedback;
    public static final int set_as_wallpaper = R.string.set_as_wallpaper;
    public static final int submit = R.string.submit;
    public static final int title_album = R.string.title_album;
    public static final int very_bad = R.string.very_bad;
    public static final int very_good = R.string.very_good;
    public static final int write_review = R.string.write_review;
}
