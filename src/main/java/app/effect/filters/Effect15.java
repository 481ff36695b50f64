/*
 * Sets only shift to 34, leaving other inherited settings as EffectBase sets them; setSize
 * forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 15 (see EffectBase). */
public class Effect15 extends EffectBase {
    public Effect15() {
        shift = 34;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect15.class, width, height);
    }
}
