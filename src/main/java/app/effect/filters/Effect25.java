package app.effect.filters;

import android.content.Context;

import app.render.filter.EffectBase;

/** Glitch effect 25 (see EffectBase). */
public class Effect25 extends EffectBase {
    public Effect25(Context context) {
        // the split grows with the screen density
        shift = Math.round(2 * context.getResources().getDisplayMetrics().density);
        scanlines = 2;
        noise = 20;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect25.class, width, height);
    }
}
