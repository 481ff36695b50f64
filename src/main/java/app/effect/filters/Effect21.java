/*
 * Sets inherited shift 7, slices 4, scanlines 4 and noise 12; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 21 (see EffectBase). */
public class Effect21 extends EffectBase {
    public Effect21() {
        shift = 7;
        slices = 4;
        scanlines = 4;
        noise = 12;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect21.class, width, height);
    }
}
