package app.res;

import com.photoeditor.ai.picart.R;

/** String ids of the app. */
public final class StringRes {
    public static final int base_link_app = R.string.base_link_app;
    public static final int downlaod_data_2_for_colorize = R.string.downlaod_data_2_for_colorize;
    public static final int downlaod_data_for_colorize = R.string.downlaod_data_for_colorize;
    public static final int download_fail = R.string.download_fail;
    public static final int download_pack = R.string.download_pack;
    public static final int free_memory = R.string.free_memory;
    public static final int move_people = R.string.move_people;
    public static final int need_crop_face = R.string.need_crop_face;
}
