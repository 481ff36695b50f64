package lib.photo.mirror.tile;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror layout: the crop of the source bitmap (source limits), the two or four panes it is
 * drawn into, the matrices that mirror the second to fourth pane, the drag mode of the crop and
 * the bounds of all panes together.
 */
public class MirrorTile {
    public int paneCount;
    public int mode;
    public RectF firstRect, secondRect, thirdRect, fourthRect;
    public RectF bounds;
    public Matrix secondMatrix, thirdMatrix, fourthMatrix;
    private RectF sourceLimits;
    private final Rect sourceRect = new Rect();

    public MirrorTile(int paneCount, RectF source, RectF first, RectF second, RectF third, RectF fourth,
                      Matrix secondMatrix, Matrix thirdMatrix, Matrix fourthMatrix, int mode, RectF bounds) {
        this.paneCount = paneCount;
        this.sourceLimits = new RectF(source);
        this.firstRect = first;
        this.secondRect = second;
        this.thirdRect = third;
        this.fourthRect = fourth;
        this.secondMatrix = secondMatrix;
        this.thirdMatrix = thirdMatrix;
        this.fourthMatrix = fourthMatrix;
        this.mode = mode;
        this.bounds = bounds;
        updateSourceRect();
    }

    public MirrorTile(int paneCount, RectF source, RectF first, RectF second, Matrix secondMatrix, int mode, RectF bounds) {
        this(paneCount, source, first, second, null, null, secondMatrix, null, null, mode, bounds);
    }

    /**
     * The crop itself, not a copy: moving it and then calling updateSourceRect moves what is drawn.
     */
    public RectF getSourceLimits() {
        return sourceLimits;
    }

    public void setSourceLimits(RectF limits) {
        sourceLimits = limits;
        updateSourceRect();
    }

    public void updateSourceRect() {
        sourceLimits.round(sourceRect);
    }

    public Rect getSourceRect() {
        return sourceRect;
    }
}
