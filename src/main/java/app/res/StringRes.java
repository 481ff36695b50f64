package app.res;

import com.photoeditor.ai.picart.R;

/** R.string names used by the code. */
public final class StringRes {
    private StringRes() {
    }

    public static final int download_fail = R.string.download_fail;
    public static final int move_people = R.string.move_people;
    public static final int need_crop_face = R.string.need_crop_face;
}
