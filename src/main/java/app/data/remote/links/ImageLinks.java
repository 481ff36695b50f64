package app.data.remote.links;

/**
 * The drip tool's catalogues: the background brushes (itemIds) and the drip strips (dripUrls),
 * bundled in the app's assets.
 */
public class ImageLinks {
    public static final String ASSETS = "file:///android_asset";

    public static String[] itemIds = {"bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7", "bg_8", "bg_9", "bg_10"};

    public static String[] dripUrls = {"/ContentDrip/drip_1.png", "/ContentDrip/drip_2.png", "/ContentDrip/drip_3.png",
            "/ContentDrip/drip_4.png", "/ContentDrip/drip_5.png", "/ContentDrip/drip_6.png", "/ContentDrip/drip_7.png",
            "/ContentDrip/drip_8.png", "/ContentDrip/drip_9.png", "/ContentDrip/drip_10.png"};

    /**
     * The asset path of a background brush.
     */
    public static String urlFor(String id) {
        return id.startsWith("/") ? id.substring(1) : "DripBackground/" + id + ".png";
    }

    /**
     * The thumbnail of a background id or a drip strip path, as a URL Glide loads; "none" has its
     * own icon.
     */
    public static String thumbUrlFor(String id) {
        return "none".equals(id) ? ASSETS + "/none_icon.png" : ASSETS + "/" + urlFor(id);
    }
}
