package app.drip.remote.asset.link;

/**
 * Resolves a drip strip path ("/ContentDrip/...png") to the URL Glide loads it from: the copy
 * bundled in the app's assets.
 */
public class ImageLinks {
    public static String toUrl(String path) {
        return "file:///android_asset" + (path.startsWith("/") ? path : "/" + path);
    }
}
