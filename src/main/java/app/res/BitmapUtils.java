/*
 * Aliases eight R.attr ids as int constants; the private constructor prevents instances, so the
 * class serves only as a namespace for them.
 */
package app.res;

import com.photoeditor.ai.picart.R;

/** R.attr names used by the code. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
    public static final int colorTextTitle = R.attr.colorTextTitle;
    public static final int colorTint = R.attr.colorTint;
    public static final int frame = R.attr.frame;
    public static final int image = R.attr.image;
    public static final int item_width = R.attr.item_width;
    public static final int mask = R.attr.mask;
}
