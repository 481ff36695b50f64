/*
 * Effect11 sets the inherited shift to 26 and slices to 3, and stores its size per class.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 11 (see EffectBase). */
public class Effect11 extends EffectBase {
    public Effect11() {
        shift = 26;
        slices = 3;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect11.class, width, height);
    }
}
