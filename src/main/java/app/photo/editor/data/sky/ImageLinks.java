package app.photo.editor.data.sky;

/** The sky catalogue: placeholder skies bundled in assets. */
public final class ImageLinks {
    private ImageLinks() {
    }

    public static String[] links = {"sky_1.png", "sky_2.png", "sky_3.png", "sky_4.png", "sky_5.png", "sky_6.png",
            "sky_7.png", "sky_8.png", "sky_9.png", "sky_10.png", "sky_11.png", "sky_12.png"};

    /** A path Glide can load. */
    public static String getLink(String name) {
        return "file:///android_asset/sky/" + name;
    }
}
