/*
 * Sets shift 5, scanlines 2 and noise 26, leaving slices as EffectBase sets it; setSize forwards
 * this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 28 (see EffectBase). */
public class Effect28 extends EffectBase {
    public Effect28() {
        shift = 5;
        scanlines = 2;
        noise = 26;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect28.class, width, height);
    }
}
