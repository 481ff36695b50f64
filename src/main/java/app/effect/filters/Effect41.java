/*
 * Sets inherited levels to 5 and block to 8; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 41 (see EffectBase). */
public class Effect41 extends EffectBase {
    public Effect41() {
        levels = 5;
        block = 8;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect41.class, width, height);
    }
}
