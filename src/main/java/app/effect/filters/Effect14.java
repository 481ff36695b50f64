/*
 * Sets inherited shift to 32 and slices to 12; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 14 (see EffectBase). */
public class Effect14 extends EffectBase {
    public Effect14() {
        shift = 32;
        slices = 12;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect14.class, width, height);
    }
}
