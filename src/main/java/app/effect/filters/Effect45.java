/*
 * Sets inherited shift to 6 and turns mirror on; setSize forwards this class and size to
 * storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 45 (see EffectBase). */
public class Effect45 extends EffectBase {
    public Effect45() {
        shift = 6;
        mirror = true;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect45.class, width, height);
    }
}
