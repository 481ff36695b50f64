/*
 * Renders a TextInfo into a bitmap with an 8-pixel margin and uses that bitmap as the sticker's
 * drawable. The constructor and setTextColor each render again, so the sticker's width and height
 * follow the text. The given TextInfo is kept, and a new colour is written into it.
 */
package lib.photo.editor.core.feature.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import lib.photo.editor.core.feature.tools.text.TextInfo;

/** A text sticker: the editor's text drawn once into a picture, drawn again when its colour changes. */
public class TextSticker extends DrawableSticker {
    public final Context context;
    public final TextInfo textInfo;

    public TextSticker(Context context, TextInfo textInfo) {
        // The null drawable is replaced by render a few lines below, still within the constructor.
        super(null);
        this.context = context;
        this.textInfo = textInfo;
        render();
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public void setTextColor(int color) {
        textInfo.textColor = color;
        render();
    }

    final void render() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textInfo.textColor);
        // A size of zero or less falls back to 48.
        paint.setTextSize(textInfo.textSize > 0 ? textInfo.textSize : 48);
        paint.setTypeface(textInfo.getTypeface());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int pad = 8;
        int w = (int) Math.ceil(paint.measureText(textInfo.text == null ? "" : textInfo.text)) + 2 * pad;
        int h = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * pad;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The baseline sits at pad minus ascent, and ascent is negative, so the top of the tallest
        // glyph sits pad pixels down; e.g. an ascent of -40 puts the baseline at 48.
        new Canvas(bitmap).drawText(textInfo.text == null ? "" : textInfo.text, pad, pad - metrics.ascent, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTargetDensity(bitmap.getDensity());
        setDrawable(drawable);
    }
}
