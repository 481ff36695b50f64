package app.editor.portrait.data.links;

/** Where the portrait images are: bundled in assets. */
public final class ImageLinks {
    public static final String BASE = "file:///android_asset/";

    private ImageLinks() {
    }

    public static String resolve(String path) {
        return BASE + (path.startsWith("/") ? path.substring(1) : path);
    }
}
