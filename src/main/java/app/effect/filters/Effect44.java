/*
 * Sets the inherited levels to 8 and block to 14 in its constructor.
 */
package app.effect.filters;

import app.render.filter.EffectBase;

/** Glitch effect 44 (see EffectBase). */
public class Effect44 extends EffectBase {
    public Effect44() {
        levels = 8;
        block = 14;
    }
}
