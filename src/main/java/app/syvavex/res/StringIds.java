package app.syvavex.res;

import com.photoeditor.ai.picart.R;

/** Copies of R.string for the tools that read them under this name. */
public final class StringIds {
    public static final int select_image_double = R.string.select_image_double;
}
