/*
 * Sets inherited shift 3, slices 4, scanlines 4 and noise 24; setSize forwards this class and size
 * to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 27 (see EffectBase). */
public class Effect27 extends EffectBase {
    public Effect27() {
        shift = 3;
        slices = 4;
        scanlines = 4;
        noise = 24;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect27.class, width, height);
    }
}
