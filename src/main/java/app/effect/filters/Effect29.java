/*
 * Sets inherited shift 7, slices 2, scanlines 3 and noise 28; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 29 (see EffectBase). */
public class Effect29 extends EffectBase {
    public Effect29() {
        shift = 7;
        slices = 2;
        scanlines = 3;
        noise = 28;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect29.class, width, height);
    }
}
