/*
 * Sets shift 7, scanlines 2 and noise 44, leaving slices as EffectBase sets it; setSize forwards
 * this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 37 (see EffectBase). */
public class Effect37 extends EffectBase {
    public Effect37() {
        shift = 7;
        scanlines = 2;
        noise = 44;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect37.class, width, height);
    }
}
