package app.photo.dispersion.editor.shape.model;

/** One particle shape: its drawable and name. */
public class EffectItem {
    private final int iconRes;
    private final String name;

    public EffectItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
