package app.res;

import com.photoeditor.ai.picart.R;

/** String ids of the app. */
public final class StringRes {
    public static final int base_link_app = R.string.base_link_app;
}
