/*
 * Effect08 sets the inherited shift to 20 and slices to 9, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 8 (see EffectBase). */
public class Effect08 extends EffectBase {
    public Effect08() {
        shift = 20;
        slices = 9;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect08.class, width, height);
    }
}
