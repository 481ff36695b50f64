/*
 * Holds one constant int identifier that names the tooltip's default style resource.
 */
package simpletooltip.resources;

public final class Styles {
    public static final int simpletooltip_default = 0x7f130373;
}
