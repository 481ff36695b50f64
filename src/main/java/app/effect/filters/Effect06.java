/*
 * Effect06 sets the inherited shift to 16 and slices to 3, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 6 (see EffectBase). */
public class Effect06 extends EffectBase {
    public Effect06() {
        shift = 16;
        slices = 3;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect06.class, width, height);
    }
}
