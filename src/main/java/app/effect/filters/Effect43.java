/*
 * Sets inherited levels to 7 and block to 12; setSize forwards this class and size to storeSize.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 43 (see EffectBase). */
public class Effect43 extends EffectBase {
    public Effect43() {
        levels = 7;
        block = 12;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect43.class, width, height);
    }
}
