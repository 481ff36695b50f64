/*
 * Aliases three R.color ids as constants so code can reference them through this class.
 */
package app.photo.editor.res;

import com.photoeditor.ai.picart.R;

/** Colour ids of the app. */
public final class ColorIds {
    public static final int hintTextColor = R.color.hintTextColor;
    public static final int main_color_selected_theme = R.color.main_color_selected_theme;
    public static final int white = R.color.white;
}
