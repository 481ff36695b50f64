/*
 * Holds the relative asset paths of the backgrounds and turns one into a loadable URL by prefixing
 * the asset base.
 */
package com.editor.collage.data.source;

/** The backgrounds of the change-background tool: placeholders bundled in assets. */
public final class ImageLinks {
    /**
     * The URL form of the app's assets folder, which Glide loads directly.
     */
    public static final String BASE = "file:///android_asset/";
    public static final String[] BACKGROUNDS = {
            "DripBackground/bg_1.png", "DripBackground/bg_2.png", "DripBackground/bg_3.png",
            "DripBackground/bg_4.png", "DripBackground/bg_5.png", "DripBackground/bg_6.png"};
    public static final String[] EXTRA_BACKGROUNDS = {
            "DripBackground/bg_7.png", "DripBackground/bg_8.png", "DripBackground/bg_9.png",
            "DripBackground/bg_10.png", "DoubleExposure/tex_1.png", "DoubleExposure/tex_2.png"};

    private ImageLinks() {
    }

    public static String buildUrl(String path) {
        // Plain concatenation, so paths must be relative: a leading slash would give a double
        // slash after the base.
        return BASE + path;
    }
}
