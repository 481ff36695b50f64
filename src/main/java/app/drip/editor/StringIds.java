package app.drip.editor;

import com.photoeditor.ai.picart.R;

/** Copies of R.string for the tools that read them under this name. */
public final class StringIds {
    public static final int tab_text_background = R.string.tab_text_background;
    public static final int tab_text_drip = R.string.tab_text_drip;
    public static final int text_no_color_title = R.string.text_no_color_title;
    public static final int text_toast_no_internet = R.string.text_toast_no_internet;
}
