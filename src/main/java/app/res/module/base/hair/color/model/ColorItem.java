/*
 * One swatch: drawable and hex colour fixed at construction, with a selected flag that
 * ColorListAdapter.bind reads to paint a white background.
 */
package app.res.module.base.hair.color.model;

/** A hair colour preset: its swatch drawable and its colour as "#rrggbb". */
public class ColorItem {
    public final int drawableRes;
    public final String colorHex;
    /**
     * Starts false; the code that handles picks changes it.
     */
    public boolean selected;

    public ColorItem(int drawableRes, String colorHex) {
        this.drawableRes = drawableRes;
        this.colorHex = colorHex;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getColorHex() {
        return colorHex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
