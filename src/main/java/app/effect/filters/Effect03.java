/*
 * Effect03 sets the inherited shift to 10 and slices to 9, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 3 (see EffectBase). */
public class Effect03 extends EffectBase {
    public Effect03() {
        shift = 10;
        slices = 9;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect03.class, width, height);
    }
}
