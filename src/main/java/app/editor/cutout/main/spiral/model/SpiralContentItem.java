package app.editor.cutout.main.spiral.model;

/** One spiral overlay: the image behind the person, the one in front, and a thumbnail (paths). */
public class SpiralContentItem {
    public final String backImage;
    public final String frontImage;
    public final String thumbnail;

    public SpiralContentItem(String backImage, String frontImage, String thumbnail) {
        this.backImage = backImage;
        this.frontImage = frontImage;
        this.thumbnail = thumbnail;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getFrontImage() {
        return frontImage;
    }
}
