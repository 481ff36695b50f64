/*
 * Effect04 sets the inherited shift to 12 and slices to 12, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 4 (see EffectBase). */
public class Effect04 extends EffectBase {
    public Effect04() {
        shift = 12;
        slices = 12;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect04.class, width, height);
    }
}
