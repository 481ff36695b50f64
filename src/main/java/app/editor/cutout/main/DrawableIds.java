/*
 * Mirrors four R.drawable ids under the same names; the private constructor keeps the class from
 * being instantiated.
 */
package app.editor.cutout.main;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int black_back = R.drawable.black_back;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int yes = R.drawable.yes;
}
