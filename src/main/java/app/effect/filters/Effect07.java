/*
 * Effect07 sets the inherited shift to 18 and slices to 6, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 7 (see EffectBase). */
public class Effect07 extends EffectBase {
    public Effect07() {
        shift = 18;
        slices = 6;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect07.class, width, height);
    }
}
