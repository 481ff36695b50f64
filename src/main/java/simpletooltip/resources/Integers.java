/*
 * Constant int identifiers that name integer resources for the tooltip's animation duration and
 * overlay alpha.
 */
package simpletooltip.resources;

public final class Integers {
    public static final int simpletooltip_animation_duration = 0x7f0b0023;
    public static final int simpletooltip_overlay_alpha = 0x7f0b0024;
}
