package app.remote.data.links;

/**
 * The double exposure textures, bundled in the app's assets: fullLink gives the asset path that
 * PreviewItem decodes, thumbLink the URL Glide loads the thumbnail from.
 */
public class ImageLinks {
    public static String[] links = {"tex_1", "tex_2", "tex_3", "tex_4", "tex_5", "tex_6", "tex_7", "tex_8", "tex_9", "tex_10"};

    public static String fullLink(String link) {
        return "DoubleExposure/" + link + ".png";
    }

    public static String thumbLink(String link) {
        return "file:///android_asset/" + fullLink(link);
    }
}
