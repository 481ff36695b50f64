/*
 * Aliases thirty R.drawable ids, all with the op1_layout2_ic_ prefix, as int constants kept in
 * alphabetical order.
 */
package app.res;

import com.photoeditor.ai.picart.R;

/** Drawable ids of the app. */
public final class DrawableRes {
    /**
     * Each constant copies the R field of the same name, so renaming or deleting a drawable breaks
     * compilation here rather than failing at run time.
     */
    public static final int op1_layout2_ic_ad = R.drawable.op1_layout2_ic_ad;
    public static final int op1_layout2_ic_animal = R.drawable.op1_layout2_ic_animal;
    public static final int op1_layout2_ic_art = R.drawable.op1_layout2_ic_art;
    public static final int op1_layout2_ic_autumn = R.drawable.op1_layout2_ic_autumn;
    public static final int op1_layout2_ic_baby = R.drawable.op1_layout2_ic_baby;
    public static final int op1_layout2_ic_beach = R.drawable.op1_layout2_ic_beach;
    public static final int op1_layout2_ic_books = R.drawable.op1_layout2_ic_books;
    public static final int op1_layout2_ic_change_frame = R.drawable.op1_layout2_ic_change_frame;
    public static final int op1_layout2_ic_fashion = R.drawable.op1_layout2_ic_fashion;
    public static final int op1_layout2_ic_film = R.drawable.op1_layout2_ic_film;
    public static final int op1_layout2_ic_flower = R.drawable.op1_layout2_ic_flower;
    public static final int op1_layout2_ic_food = R.drawable.op1_layout2_ic_food;
    public static final int op1_layout2_ic_frame = R.drawable.op1_layout2_ic_frame;
    public static final int op1_layout2_ic_funny = R.drawable.op1_layout2_ic_funny;
    public static final int op1_layout2_ic_halloween = R.drawable.op1_layout2_ic_halloween;
    public static final int op1_layout2_ic_heart = R.drawable.op1_layout2_ic_heart;
    public static final int op1_layout2_ic_journal = R.drawable.op1_layout2_ic_journal;
    public static final int op1_layout2_ic_love = R.drawable.op1_layout2_ic_love;
    public static final int op1_layout2_ic_man = R.drawable.op1_layout2_ic_man;
    public static final int op1_layout2_ic_marry = R.drawable.op1_layout2_ic_marry;
    public static final int op1_layout2_ic_nature = R.drawable.op1_layout2_ic_nature;
    public static final int op1_layout2_ic_newspaper = R.drawable.op1_layout2_ic_newspaper;
    public static final int op1_layout2_ic_others = R.drawable.op1_layout2_ic_others;
    public static final int op1_layout2_ic_rose = R.drawable.op1_layout2_ic_rose;
    public static final int op1_layout2_ic_school = R.drawable.op1_layout2_ic_school;
    public static final int op1_layout2_ic_space = R.drawable.op1_layout2_ic_space;
    public static final int op1_layout2_ic_style = R.drawable.op1_layout2_ic_style;
    public static final int op1_layout2_ic_travel = R.drawable.op1_layout2_ic_travel;
    public static final int op1_layout2_ic_wing = R.drawable.op1_layout2_ic_wing;
    public static final int op1_layout2_ic_xmas = R.drawable.op1_layout2_ic_xmas;
}
