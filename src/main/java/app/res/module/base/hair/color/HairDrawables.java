/*
 * Holds the R.drawable ids of fifteen hair images, hair01 to hair15, so code can reach them
 * through this class. Each field copies its R.drawable value, so both names give the same
 * resource.
 */
package app.res.module.base.hair.color;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the code. */
public final class HairDrawables {
    /**
     * Private so the class is never made into an object; it only holds constants.
     */
    private HairDrawables() {
    }

    public static final int hair01 = R.drawable.hair01;
    public static final int hair02 = R.drawable.hair02;
    public static final int hair03 = R.drawable.hair03;
    public static final int hair04 = R.drawable.hair04;
    public static final int hair05 = R.drawable.hair05;
    public static final int hair06 = R.drawable.hair06;
    public static final int hair07 = R.drawable.hair07;
    public static final int hair08 = R.drawable.hair08;
    public static final int hair09 = R.drawable.hair09;
    public static final int hair10 = R.drawable.hair10;
    public static final int hair11 = R.drawable.hair11;
    public static final int hair12 = R.drawable.hair12;
    public static final int hair13 = R.drawable.hair13;
    public static final int hair14 = R.drawable.hair14;
    public static final int hair15 = R.drawable.hair15;
}
