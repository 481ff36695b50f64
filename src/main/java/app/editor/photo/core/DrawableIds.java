/*
 * Aliases R.drawable ids so that callers refer to these drawables through this class.
 */
package app.editor.photo.core;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int border_bottom = R.drawable.border_bottom;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int yes = R.drawable.yes;
}
