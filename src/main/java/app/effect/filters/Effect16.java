/*
 * Sets inherited shift to 36 and slices to 3; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 16 (see EffectBase). */
public class Effect16 extends EffectBase {
    public Effect16() {
        shift = 36;
        slices = 3;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect16.class, width, height);
    }
}
