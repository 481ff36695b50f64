package app.res.frame;

/** A frame category: its name, icon, colour and the tag that names its frames. */
public class FrameItem {
    private final String name;
    private final int icon;
    private final int color;
    private final String tag;

    public FrameItem(String name, int icon, int color, String tag) {
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public String getTag() {
        return tag;
    }
}
