package app.editor.portrait.module.feature.model;

/** A portrait overlay image, by its path in the catalogue. */
public class PortraitItem {
    public final String imagePath;

    public PortraitItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
