package app.effect.filters;

import android.content.Context;

import app.render.filter.EffectBase;

/** Glitch effect 19 (see EffectBase). */
public class Effect19 extends EffectBase {
    public Effect19(Context context) {
        // the split grows with the screen density
        shift = Math.round(14 * context.getResources().getDisplayMetrics().density);
        slices = 12;
    }
}
