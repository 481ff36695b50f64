package app.photo.editor.core.model;

/** A font: its file name, where it is downloaded from, and its local path once downloaded. */
public class FontItem {
    public String name;
    public String url;
    public String path;

    public FontItem(String name, String url, String path) {
        this.name = name;
        this.url = url;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
