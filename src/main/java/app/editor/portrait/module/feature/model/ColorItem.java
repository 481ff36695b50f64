/*
 * Holds the two colours, start offset and opacity of one gradient, which cannot change after
 * construction.
 */
package app.editor.portrait.module.feature.model;

/** A gradient for the portrait overlay: two colours, where the gradient starts (0..1), opacity. */
public class ColorItem {
    public final int firstColor, secondColor, alpha;
    public final float offset;

    /**
     * The constructor takes the offset before the alpha. The loader passes alpha values of 200 to
     * 255, on the 0..255 scale.
     */
    public ColorItem(int firstColor, int secondColor, float offset, int alpha) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.offset = offset;
        this.alpha = alpha;
    }

    public int getFirstColor() {
        return firstColor;
    }

    public int getSecondColor() {
        return secondColor;
    }

    public float getOffset() {
        return offset;
    }

    public int getAlpha() {
        return alpha;
    }
}
