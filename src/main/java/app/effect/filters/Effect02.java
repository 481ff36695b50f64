/*
 * Effect02 sets the inherited shift to 8 and slices to 6, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 2 (see EffectBase). */
public class Effect02 extends EffectBase {
    public Effect02() {
        shift = 8;
        slices = 6;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect02.class, width, height);
    }
}
