package app.sticker.kit.core.category.model;

/** A light-ray category: its name and whether it is the one shown. */
public class LightCategory {
    public final String name;
    public boolean selected;

    public LightCategory(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
