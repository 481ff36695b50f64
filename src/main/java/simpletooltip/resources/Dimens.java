/*
 * Constant int identifiers that name dimension resources for the tooltip's layout: padding,
 * margin, arrow height and width, overlay offset and animation padding.
 */
package simpletooltip.resources;

public final class Dimens {
    public static final int simpletooltip_animation_padding = 0x7f070646;
    public static final int simpletooltip_arrow_height = 0x7f070647;
    public static final int simpletooltip_arrow_width = 0x7f070648;
    public static final int simpletooltip_margin = 0x7f070649;
    public static final int simpletooltip_overlay_offset = 0x7f07064a;
    public static final int simpletooltip_padding = 0x7f07064b;
}
