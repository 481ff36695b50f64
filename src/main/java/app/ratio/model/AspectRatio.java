/*
 * Immutable width-to-height pair: the fields are public and final, and the getters return them
 * unchanged.
 */
package app.ratio.model;

/** A width:height ratio, e.g. 4:3. */
public class AspectRatio {
    public final int ratioX;
    public final int ratioY;

    public AspectRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }
}
