/*
 * Copies two R.string ids under the same names; callers resolve them to text.
 */
package app.core.res;

import com.photoeditor.ai.picart.R;

/** Strings of the eraser. */
public final class Strings {
    public static final int eraser = R.string.eraser;
    public static final int remove_background = R.string.remove_background;
}
