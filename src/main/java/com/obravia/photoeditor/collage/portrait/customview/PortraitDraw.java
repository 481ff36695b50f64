/*
 * Draws a person bitmap and a portrait bitmap, each centred on the view plus its own drag offset.
 * The portrait is scaled by ratio about its centre and drawn with its own alpha. tint builds a
 * copy of the portrait recoloured with a vertical two-colour gradient, and onDraw shows that copy.
 * tint must run again whenever the portrait or the colours change, which the setters do. A
 * one-finger drag adds its movement to the portrait's offset or the person's offset, depending on
 * typeMove.
 */
package com.obravia.photoeditor.collage.portrait.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cut-out person with the portrait image over it, the image tinted with a two-colour
 * gradient. A drag moves the portrait (move type 1) or the person (move type 2).
 */
public class PortraitDraw extends View {
    public interface PortraitListener {
        void onPortraitReady();
    }

    public int typeMove = 1;
    public float ratio = 1f;
    public PortraitListener listener;
    public Bitmap person, portrait, tinted;
    public int sizeWidth, sizeHeight;
    public float personX, personY, portraitX, portraitY, lastX, lastY;
    public int firstColor, secondColor, alpha = 255;
    public float offset;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PortraitDraw(Context context) {
        this(context, null);
    }

    public PortraitDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeMove(int type) {
        typeMove = type;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public void setPortraitListener(PortraitListener listener) {
        this.listener = listener;
    }

    public void setBitmapOrigin(Bitmap bitmap, Activity activity) {
        person = bitmap;
        invalidate();
    }

    public void setSizeView(int width, int height) {
        sizeWidth = width;
        sizeHeight = height;
        invalidate();
    }

    public void setPortraitBitmap(Bitmap bitmap) {
        portrait = bitmap;
        // The copy is rebuilt before the listener hears the portrait is ready, so the first draw
        // already uses the current colours.
        tint();
        invalidate();
        if (listener != null) listener.onPortraitReady();
    }

    /** The gradient runs from first to second colour, starting at offset (0..1) of the height. */
    public void setColorPortrait(int first, int second, int viewId, float offset, int alpha, int targetId) {
        firstColor = first;
        secondColor = second;
        this.offset = offset;
        this.alpha = alpha;
        tint();
        invalidate();
    }

    final void tint() {
        if (portrait == null) return;
        // With both colours 0, no gradient is applied and the plain portrait is shown.
        if (firstColor == 0 && secondColor == 0) {
            tinted = portrait;
            return;
        }
        tinted = Bitmap.createBitmap(portrait.getWidth(), portrait.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tinted);
        canvas.drawBitmap(portrait, 0, 0, null);
        Paint gradient = new Paint();
        float h = portrait.getHeight();
        // The gradient starts at offset times the height; above that it is clamped to the first
        // colour. For example, offset 0.5 on a 200 px portrait runs from y 100 to 200.
        gradient.setShader(new LinearGradient(0, offset * h, 0, h, firstColor, secondColor, Shader.TileMode.CLAMP));
        // SRC_IN keeps the portrait's alpha but replaces its colours with the gradient's, so only
        // the shape is tinted.
        gradient.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, portrait.getWidth(), h, gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Alpha is reset on every draw, so the person is always fully opaque, whatever alpha the
        // portrait last used.
        paint.setAlpha(255);
        if (person != null) canvas.drawBitmap(person, cx + personX - person.getWidth() / 2f, cy + personY - person.getHeight() / 2f, paint);
        if (tinted != null) {
            canvas.save();
            canvas.translate(cx + portraitX, cy + portraitY);
            // Scaling after the translate makes the ratio act about the portrait's centre.
            canvas.scale(ratio, ratio);
            paint.setAlpha(alpha);
            canvas.drawBitmap(tinted, -tinted.getWidth() / 2f, -tinted.getHeight() / 2f, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastX, dy = event.getY() - lastY;
            // Move type 2 moves the person; any other value moves the portrait.
            if (typeMove == 2) {
                personX += dx;
                personY += dy;
            } else {
                portraitX += dx;
                portraitY += dy;
            }
            invalidate();
        }
        // The last point is stored on every event, including the finger going down, so the first
        // move is measured from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
