/*
 * Sets inherited shift 9, slices 4, scanlines 4 and noise 30; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 30 (see EffectBase). */
public class Effect30 extends EffectBase {
    public Effect30() {
        shift = 9;
        slices = 4;
        scanlines = 4;
        noise = 30;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect30.class, width, height);
    }
}
