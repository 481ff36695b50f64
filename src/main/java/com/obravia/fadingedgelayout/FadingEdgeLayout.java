package com.obravia.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children fade out towards the enabled edges, over the fade size of each edge. The
 * bottom fade ends at the custom line (px from the top, when set); below it nothing shows.
 */
public class FadingEdgeLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private final int[] sizes = new int[4];
    private final boolean[] edges = new boolean[4];
    private int bottomCustom;

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizes[0] = top;
        sizes[1] = left;
        sizes[2] = bottom;
        sizes[3] = right;
        invalidate();
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        edges[0] = top;
        edges[1] = left;
        edges[2] = bottom;
        edges[3] = right;
        invalidate();
    }

    public void setValuesBottomCustom(int px) {
        bottomCustom = px;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        int end = bottomCustom > 0 ? Math.min(h, bottomCustom) : h;
        if (edges[0]) fade(canvas, 0, 0, 0, 1, sizes[0], w, h);
        if (edges[1]) fade(canvas, 0, 0, 1, 0, sizes[1], w, h);
        if (edges[2]) fade(canvas, 0, end, 0, -1, sizes[2], w, h);
        if (edges[3]) fade(canvas, w, 0, -1, 0, sizes[3], w, h);
        canvas.restoreToCount(layer);
    }

    /**
     * Clears what lies before (x0,y0) and fades in over size pixels in the direction (dx,dy); a
     * size of 0 is a hard edge.
     */
    private void fade(Canvas canvas, float x0, float y0, int dx, int dy, int size, int w, int h) {
        int d = Math.max(1, size);
        paint.setShader(new LinearGradient(x0, y0, x0 + dx * d, y0 + dy * d, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
