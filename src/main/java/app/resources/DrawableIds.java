/*
 * Holds eleven R.drawable ids under their own names, for code that reads drawables through this
 * class. Each field copies its R.drawable value, so either name loads the same resource.
 */
package app.resources;

import com.photoeditor.ai.picart.R;

/** Copies of R.drawable for the tools that read them under this name. */
public final class DrawableIds {
    /**
     * All fields are plain copies; adding a drawable here needs the same name in R.drawable.
     */
    public static final int circle_color_drip = R.drawable.circle_color_drip;
    public static final int color_default = R.drawable.color_default;
    public static final int custom_ll_select = R.drawable.custom_ll_select;
    public static final int default_load_error = R.drawable.default_load_error;
    public static final int default_load_image = R.drawable.default_load_image;
    public static final int ic_crown_row = R.drawable.ic_crown_row;
    public static final int select_circle = R.drawable.select_circle;
    public static final int select_circle_trans = R.drawable.select_circle_trans;
    public static final int select_rect = R.drawable.select_rect;
    public static final int select_rect_trans = R.drawable.select_rect_trans;
    public static final int yes = R.drawable.yes;
}
