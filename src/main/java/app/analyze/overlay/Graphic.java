package app.analyze.overlay;

import android.graphics.Canvas;

/** One item drawn by a GraphicOverlay. */
public abstract class Graphic {
    public abstract void draw(Canvas canvas);
}
