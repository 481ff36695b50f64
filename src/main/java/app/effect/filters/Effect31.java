/*
 * Sets shift 3, scanlines 2 and noise 32, leaving slices as EffectBase sets it; setSize forwards
 * this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 31 (see EffectBase). */
public class Effect31 extends EffectBase {
    public Effect31() {
        shift = 3;
        scanlines = 2;
        noise = 32;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect31.class, width, height);
    }
}
