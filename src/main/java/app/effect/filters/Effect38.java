/*
 * Sets the inherited shift 9, slices 2, scanlines 3 and noise 46 in its constructor.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 38 (see EffectBase). */
public class Effect38 extends EffectBase {
    public Effect38() {
        shift = 9;
        slices = 2;
        scanlines = 3;
        noise = 46;
    }
}
