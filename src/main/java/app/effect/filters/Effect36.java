/*
 * Sets inherited shift 5, slices 4, scanlines 4 and noise 42; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 36 (see EffectBase). */
public class Effect36 extends EffectBase {
    public Effect36() {
        shift = 5;
        slices = 4;
        scanlines = 4;
        noise = 42;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect36.class, width, height);
    }
}
