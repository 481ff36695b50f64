package app.res;

import com.photoeditor.ai.picart.R;

/** Theme attributes of the app. */
public final class BitmapUtils {
    public static final int colorTextTitle = R.attr.colorTextTitle;
    public static final int colorTint = R.attr.colorTint;
}
