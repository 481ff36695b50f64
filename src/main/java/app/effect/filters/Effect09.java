/*
 * Effect09 sets the inherited shift to 22 and slices to 12, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 9 (see EffectBase). */
public class Effect09 extends EffectBase {
    public Effect09() {
        shift = 22;
        slices = 12;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect09.class, width, height);
    }
}
