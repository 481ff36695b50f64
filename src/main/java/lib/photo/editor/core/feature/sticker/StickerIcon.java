package lib.photo.editor.core.feature.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import lib.photo.editor.core.feature.sticker.action.StickerIconEvent;

/** A button drawn at one corner of the selected sticker (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom). */
public class StickerIcon extends DrawableSticker {
    public final int gravity;
    public final String tag;
    public StickerIconEvent iconEvent;
    public float x, y;
    public float radius = 30;

    public StickerIcon(Drawable drawable, int gravity, String tag) {
        super(drawable);
        this.gravity = gravity;
        this.tag = tag;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the icon centred on (x, y), in screen space. */
    public void drawAt(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
