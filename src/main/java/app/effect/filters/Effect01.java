/*
 * Effect01 sets the inherited shift to 6 and slices to 3, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 1 (see EffectBase). */
public class Effect01 extends EffectBase {
    public Effect01() {
        shift = 6;
        slices = 3;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect01.class, width, height);
    }
}
