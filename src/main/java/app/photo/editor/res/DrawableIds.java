/*
 * Holds four R.drawable ids as constants; the private constructor prevents instances, leaving the
 * class as a namespace.
 */
package app.photo.editor.res;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int fr_1 = R.drawable.fr_1;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int img_bacgkround_double = R.drawable.img_bacgkround_double;
    public static final int yes = R.drawable.yes;
}
