/*
 * Sets inherited shift to 40 and slices to 9; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 18 (see EffectBase). */
public class Effect18 extends EffectBase {
    public Effect18() {
        shift = 40;
        slices = 9;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect18.class, width, height);
    }
}
