/*
 * Sets inherited shift 7, slices 4, scanlines 4 and noise 36; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 33 (see EffectBase). */
public class Effect33 extends EffectBase {
    public Effect33() {
        shift = 7;
        slices = 4;
        scanlines = 4;
        noise = 36;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect33.class, width, height);
    }
}
