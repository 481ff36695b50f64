package app.effect.filters;

import android.content.Context;

import app.render.filter.EffectBase;

/** Glitch effect 20 (see EffectBase). */
public class Effect20 extends EffectBase {
    public Effect20(Context context) {
        // the split grows with the screen density
        shift = Math.round(2 * context.getResources().getDisplayMetrics().density);
        slices = 2;
        scanlines = 3;
        noise = 10;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect20.class, width, height);
    }
}
