/*
 * Sets inherited levels to 4 and block to 6; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 40 (see EffectBase). */
public class Effect40 extends EffectBase {
    public Effect40() {
        levels = 4;
        block = 6;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect40.class, width, height);
    }
}
