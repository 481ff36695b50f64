/*
 * Sets inherited shift to 30 and slices to 9; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 13 (see EffectBase). */
public class Effect13 extends EffectBase {
    public Effect13() {
        shift = 30;
        slices = 9;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect13.class, width, height);
    }
}
