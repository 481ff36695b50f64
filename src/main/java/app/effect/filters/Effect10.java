/*
 * Effect10 sets only the inherited shift, to 24, so slices keeps EffectBase's value.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 10 (see EffectBase). */
public class Effect10 extends EffectBase {
    public Effect10() {
        shift = 24;
    }

    public static void setSize(int width, int height) {
        storeSize(Effect10.class, width, height);
    }
}
