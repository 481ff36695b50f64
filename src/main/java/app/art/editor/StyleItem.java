package app.art.editor;

/** An art style of the style list: its thumbnail and whether it is chosen. */
public class StyleItem {
    public final String thumbUrl;
    public boolean selected;

    public StyleItem(String thumbUrl, boolean selected) {
        this.thumbUrl = thumbUrl;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
