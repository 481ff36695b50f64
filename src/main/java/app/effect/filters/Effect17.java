/*
 * Sets inherited shift to 38 and slices to 6; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 17 (see EffectBase). */
public class Effect17 extends EffectBase {
    public Effect17() {
        shift = 38;
        slices = 6;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect17.class, width, height);
    }
}
