// Stand-in for the Pixelate library's PixelateLayer (nl.dionsegijn.pixelate, not on Maven Central):
// one layer of a pixelation, a shape drawn on a grid, with the builder members the app calls.
package nl.dionsegijn.pixelate;

public class PixelateLayer {
    public enum Shape {Square, Diamond, Circle}

    public final Shape shape;
    public float resolution = 16f;
    public Float size;
    public float offset;
    public float alpha = 1f;

    PixelateLayer(Shape shape) {
        this.shape = shape;
    }

    public static class Builder {
        private final PixelateLayer layer;

        public Builder(Shape shape) {
            layer = new PixelateLayer(shape);
        }

        public Builder setResolution(float resolution) {
            layer.resolution = resolution;
            return this;
        }

        public Builder setSize(float size) {
            layer.size = size;
            return this;
        }

        public Builder setOffset(float offset) {
            layer.offset = offset;
            return this;
        }

        public Builder setAlpha(float alpha) {
            layer.alpha = alpha;
            return this;
        }

        public PixelateLayer build() {
            return layer;
        }
    }
}
