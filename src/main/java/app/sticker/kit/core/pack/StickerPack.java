package app.sticker.kit.core.pack;

import java.util.ArrayList;

/**
 * A named pack of sticker images: links to fetch while it is not downloaded, file paths once it is
 * (then selected). Loading marks a pack still to be fetched.
 */
public class StickerPack {
    public final String name;
    public ArrayList<String> images;
    public boolean loading, selected;

    public StickerPack(String name, ArrayList<String> images, boolean loading, boolean selected) {
        this.name = name;
        this.images = images;
        this.loading = loading;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
