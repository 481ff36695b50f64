/*
 * Aliases nine R.drawable ids as int constants. Another DrawableIds class in a different package
 * has the same simple name, so the import decides which set a caller gets; both define yes from
 * R.drawable.yes.
 */
package app.res;

import com.photoeditor.ai.picart.R;

/** Drawable ids of the album and the viewer. */
public final class DrawableIds {
    public static final int back_home_img = R.drawable.back_home_img;
    public static final int custom_ll_defaul_album = R.drawable.custom_ll_defaul_album;
    public static final int custom_ll_select_choose = R.drawable.custom_ll_select_choose;
    public static final int ic_delete_main = R.drawable.ic_delete_main;
    public static final int ic_edit_main = R.drawable.ic_edit_main;
    public static final int ic_information_main = R.drawable.ic_information_main;
    public static final int ic_set_main = R.drawable.ic_set_main;
    public static final int ic_share_main = R.drawable.ic_share_main;
    public static final int yes = R.drawable.yes;
}
