package app.editor.cutout.remote.link;

/** Where the spiral images are: bundled in assets. */
public final class ImageLinks {
    public static final String BASE = "file:///android_asset/";

    private ImageLinks() {
    }

    public static String getImageUrl(String path) {
        return BASE + path;
    }
}
