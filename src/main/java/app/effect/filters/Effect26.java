/*
 * Sets inherited shift 9, slices 2, scanlines 3 and noise 22; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 26 (see EffectBase). */
public class Effect26 extends EffectBase {
    public Effect26() {
        shift = 9;
        slices = 2;
        scanlines = 3;
        noise = 22;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect26.class, width, height);
    }
}
