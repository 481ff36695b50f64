package lib.photo.remote.data.links;

/**
 * The mirror tool's images, bundled in the app's assets: the 3D frames with their icons (even
 * and odd frames) and the icons of the mirror modes.
 */
public class ImageLinks {
    public static String[] SHAPE_3D_FRAMES = {"mirror/frame_1.png", "mirror/frame_2.png", "mirror/frame_3.png", "mirror/frame_4.png"};
    public static String[] SHAPE_3D_ICONS_EVEN = {"mirror/frame_1.png", "mirror/frame_3.png"};
    public static String[] SHAPE_3D_ICONS_ODD = {"mirror/frame_2.png", "mirror/frame_4.png"};
    public static String[] MIRROR_ICONS = {"mirror/m_0.png", "mirror/m_1.png", "mirror/m_2.png", "mirror/m_3.png",
            "mirror/m_4.png", "mirror/m_5.png", "mirror/m_6.png", "mirror/m_7.png", "mirror/m_8.png", "mirror/m_9.png",
            "mirror/m_10.png", "mirror/m_11.png", "mirror/m_12.png", "mirror/m_13.png", "mirror/m_14.png", "mirror/m_15.png"};

    public static String getFullLink(String link) {
        return "file:///android_asset/" + link;
    }
}
