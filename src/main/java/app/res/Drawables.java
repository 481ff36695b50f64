package app.res;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class Drawables {
    private Drawables() {
    }

    public static final int crop_free = R.drawable.crop_free;
    public static final int crop_free_click = R.drawable.crop_free_click;
    public static final int ratio_16_9 = R.drawable.ratio_16_9;
    public static final int ratio_16_9_click = R.drawable.ratio_16_9_click;
    public static final int ratio_1_1 = R.drawable.ratio_1_1;
    public static final int ratio_1_1_click = R.drawable.ratio_1_1_click;
    public static final int ratio_2_3 = R.drawable.ratio_2_3;
    public static final int ratio_2_3_click = R.drawable.ratio_2_3_click;
    public static final int ratio_3_2 = R.drawable.ratio_3_2;
    public static final int ratio_3_2_click = R.drawable.ratio_3_2_click;
    public static final int ratio_3_4 = R.drawable.ratio_3_4;
    public static final int ratio_3_4_click = R.drawable.ratio_3_4_click;
    public static final int ratio_4_3 = R.drawable.ratio_4_3;
    public static final int ratio_4_3_click = R.drawable.ratio_4_3_click;
    public static final int ratio_4_5 = R.drawable.ratio_4_5;
    public static final int ratio_4_5_click = R.drawable.ratio_4_5_click;
    public static final int ratio_5_4 = R.drawable.ratio_5_4;
    public static final int ratio_5_4_click = R.drawable.ratio_5_4_click;
    public static final int ratio_9_16 = R.drawable.ratio_9_16;
    public static final int ratio_9_16_click = R.drawable.ratio_9_16_click;
}
