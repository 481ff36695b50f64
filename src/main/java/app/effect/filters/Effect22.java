/*
 * Sets shift 9, scanlines 2 and noise 14, leaving slices as EffectBase sets it; setSize forwards
 * this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 22 (see EffectBase). */
public class Effect22 extends EffectBase {
    public Effect22() {
        shift = 9;
        scanlines = 2;
        noise = 14;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect22.class, width, height);
    }
}
