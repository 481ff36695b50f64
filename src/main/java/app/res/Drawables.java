package app.res;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class Drawables {
    private Drawables() {
    }

    public static final int b1 = R.drawable.b1;
    public static final int b10 = R.drawable.b10;
    public static final int b11 = R.drawable.b11;
    public static final int b12 = R.drawable.b12;
    public static final int b13 = R.drawable.b13;
    public static final int b14 = R.drawable.b14;
    public static final int b15 = R.drawable.b15;
    public static final int b1_icon = R.drawable.b1_icon;
    public static final int b2 = R.drawable.b2;
    public static final int b3 = R.drawable.b3;
    public static final int b4 = R.drawable.b4;
    public static final int b5 = R.drawable.b5;
    public static final int b6 = R.drawable.b6;
    public static final int b7 = R.drawable.b7;
    public static final int b8 = R.drawable.b8;
    public static final int b9 = R.drawable.b9;
    public static final int bb2_icon = R.drawable.bb2_icon;
    public static final int butterfly = R.drawable.butterfly;
    public static final int crop_free = R.drawable.crop_free;
    public static final int crop_free_click = R.drawable.crop_free_click;
    public static final int f1 = R.drawable.f1;
    public static final int f1_icon = R.drawable.f1_icon;
    public static final int f2_icon = R.drawable.f2_icon;
    public static final int f3 = R.drawable.f3;
    public static final int f3_icon = R.drawable.f3_icon;
    public static final int f5 = R.drawable.f5;
    public static final int f6 = R.drawable.f6;
    public static final int f7 = R.drawable.f7;
    public static final int heart_1 = R.drawable.heart_1;
    public static final int m1 = R.drawable.m1;
    public static final int m2 = R.drawable.m2;
    public static final int m3 = R.drawable.m3;
    public static final int m4 = R.drawable.m4;
    public static final int magic21 = R.drawable.magic21;
    public static final int magic22 = R.drawable.magic22;
    public static final int magic23 = R.drawable.magic23;
    public static final int magic24 = R.drawable.magic24;
    public static final int none = R.drawable.none;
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
    public static final int s1 = R.drawable.s1;
    public static final int s17 = R.drawable.s17;
    public static final int s1_icon = R.drawable.s1_icon;
    public static final int s21 = R.drawable.s21;
    public static final int smile_icon1 = R.drawable.smile_icon1;
    public static final int smile_icon2 = R.drawable.smile_icon2;
    public static final int ss1 = R.drawable.ss1;
    public static final int ss2 = R.drawable.ss2;
    public static final int ss3 = R.drawable.ss3;
    public static final int ss5 = R.drawable.ss5;
}
