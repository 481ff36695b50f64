package core.photo.collage.base.shape;

import java.io.Serializable;

/** A photo to be cut to a shape: the photo's uri and the shape's drawable. */
public class ShapeImageModel implements Serializable {
    public final String imageUri;
    public final int shapeResId;

    public ShapeImageModel(String imageUri, int shapeResId) {
        this.imageUri = imageUri;
        this.shapeResId = shapeResId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public int getShapeResId() {
        return shapeResId;
    }
}
