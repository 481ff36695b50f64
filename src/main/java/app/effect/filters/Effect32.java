/*
 * Sets inherited shift 5, slices 2, scanlines 3 and noise 34; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 32 (see EffectBase). */
public class Effect32 extends EffectBase {
    public Effect32() {
        shift = 5;
        slices = 2;
        scanlines = 3;
        noise = 34;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect32.class, width, height);
    }
}
