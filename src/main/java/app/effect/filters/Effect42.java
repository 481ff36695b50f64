/*
 * Sets inherited levels to 6 and block to 10; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 42 (see EffectBase). */
public class Effect42 extends EffectBase {
    public Effect42() {
        levels = 6;
        block = 10;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect42.class, width, height);
    }
}
