/*
 * Constant int identifiers that name color resources: the tooltip's arrow, background and text
 * colors, plus an accent color.
 */
package simpletooltip.resources;

public final class Colors {
    public static final int colorAccent = 0x7f060079;
    public static final int simpletooltip_arrow = 0x7f06028c;
    public static final int simpletooltip_background = 0x7f06028d;
    public static final int simpletooltip_text = 0x7f06028e;
}
