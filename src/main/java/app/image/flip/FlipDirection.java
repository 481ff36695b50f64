/*
 * Axis for FlipHelper.flip: HORIZONTAL mirrors left to right, VERTICAL top to bottom.
 */
package app.image.flip;

public enum FlipDirection {
    HORIZONTAL, VERTICAL
}
