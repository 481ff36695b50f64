/*
 * Sets shift 9, scanlines 2 and noise 38, leaving slices as EffectBase sets it; setSize forwards
 * this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 34 (see EffectBase). */
public class Effect34 extends EffectBase {
    public Effect34() {
        shift = 9;
        scanlines = 2;
        noise = 38;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect34.class, width, height);
    }
}
