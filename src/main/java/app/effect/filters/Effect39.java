/*
 * Sets inherited levels to 3 and block to 4; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 39 (see EffectBase). */
public class Effect39 extends EffectBase {
    public Effect39() {
        levels = 3;
        block = 4;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect39.class, width, height);
    }
}
