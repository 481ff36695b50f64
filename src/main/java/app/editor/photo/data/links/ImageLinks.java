package app.editor.photo.data.links;

/** The splash shapes: mask and content images, bundled in assets/splash. */
public final class ImageLinks {
    public static final String BASE = "file:///android_asset/";
    public static final String[] maskPaths = paths("splash/mask", 4, 16);
    public static final String[] contentPaths = paths("splash/frame", 4, 16);
    public static final String[] proContentPaths = paths("splash/frame", 4, 16);

    private ImageLinks() {
    }

    /** count entries cycling through the kinds placeholder images name1.png .. nameN.png. */
    static String[] paths(String name, int kinds, int count) {
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) paths[i] = name + (i % kinds + 1) + ".png";
        return paths;
    }

    public static String buildUrl(String path) {
        return BASE + path;
    }
}
