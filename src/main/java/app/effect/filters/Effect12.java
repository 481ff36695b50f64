/*
 * Effect12 sets the inherited shift to 28 and slices to 6, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 12 (see EffectBase). */
public class Effect12 extends EffectBase {
    public Effect12() {
        shift = 28;
        slices = 6;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect12.class, width, height);
    }
}
