package app.art.styles.data.catalog;

/** The art styles' thumbnails (index = the model's style number): placeholders bundled in assets. */
public final class ImageLinks {
    public static final String BASE = "file:///android_asset/";
    public static final String[] STYLES = {
            "DripBackground/bg_1.png", "DripBackground/bg_2.png", "DripBackground/bg_3.png",
            "DripBackground/bg_4.png", "DripBackground/bg_5.png", "DripBackground/bg_6.png",
            "DripBackground/bg_7.png", "DripBackground/bg_8.png", "DripBackground/bg_9.png",
            "DripBackground/bg_10.png"};

    private ImageLinks() {
    }

    public static String resolve(String path) {
        return BASE + path;
    }
}
