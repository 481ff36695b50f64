/*
 * Sets inherited shift 3, slices 2, scanlines 3 and noise 16; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 23 (see EffectBase). */
public class Effect23 extends EffectBase {
    public Effect23() {
        shift = 3;
        slices = 2;
        scanlines = 3;
        noise = 16;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect23.class, width, height);
    }
}
