/*
 * Aliases three R.array ids as constants so code can reference them through this class.
 */
package app.res;

import com.photoeditor.ai.picart.R;

/** Array ids of the app. */
public final class ArrayRes {
    public static final int colors_arr = R.array.colors_arr;
    public static final int string_arr = R.array.string_arr;
    public static final int string_tag = R.array.string_tag;
}
