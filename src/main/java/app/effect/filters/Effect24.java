/*
 * Sets inherited shift 5, slices 4, scanlines 4 and noise 18; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 24 (see EffectBase). */
public class Effect24 extends EffectBase {
    public Effect24() {
        shift = 5;
        slices = 4;
        scanlines = 4;
        noise = 18;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect24.class, width, height);
    }
}
