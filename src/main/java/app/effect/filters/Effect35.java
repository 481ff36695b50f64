/*
 * Sets inherited shift 3, slices 2, scanlines 3 and noise 40; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 35 (see EffectBase). */
public class Effect35 extends EffectBase {
    public Effect35() {
        shift = 3;
        slices = 2;
        scanlines = 3;
        noise = 40;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect35.class, width, height);
    }
}
