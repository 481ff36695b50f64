/*
 * Effect05 sets only the inherited shift, to 14, so slices keeps EffectBase's value.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 5 (see EffectBase). */
public class Effect05 extends EffectBase {
    public Effect05() {
        shift = 14;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect05.class, width, height);
    }
}
