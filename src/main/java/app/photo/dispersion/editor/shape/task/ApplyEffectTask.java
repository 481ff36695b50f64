package app.photo.dispersion.editor.shape.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.dispersion.editor.shape.settings.EffectSettings;

import java.util.Random;

/**
 * Breaks the subject (the source where the mask is opaque) into particles of the given shape, in
 * the subject's colours, flying towards the angle of EffectSettings.eraseValue as far as its
 * stretchValue, sizeValue pixels each: the further a part lies along that direction, the more of it
 * flies. The particle layer, the size of the base bitmap, is shown in the target and handed back.
 */
public class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap> {
    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    private final Callback callback;
    private final Bitmap source, mask, shape;
    private final ImageView target;

    public ApplyEffectTask(Callback callback, Bitmap result, Bitmap source, Bitmap mask, ImageView target,
                           AppCompatActivity activity, Bitmap shape) {
        this.callback = callback;
        this.source = source;
        this.mask = mask;
        this.target = target;
        this.shape = shape;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap base = EffectSettings.baseBitmap != null ? EffectSettings.baseBitmap : source;
        int w = base.getWidth(), h = base.getHeight();
        Bitmap src = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap msk = mask != null ? Bitmap.createScaledBitmap(mask, w, h, false) : null;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int size = Math.max(2, EffectSettings.sizeValue);
        double angle = Math.toRadians(EffectSettings.eraseValue);
        float dx = (float) Math.cos(angle), dy = (float) Math.sin(angle);
        float reach = EffectSettings.stretchValue / 100f * Math.max(w, h) / 2;
        float span = Math.abs(dx) * w + Math.abs(dy) * h;
        Random random = new Random(size * 31L + (long) EffectSettings.eraseValue);
        for (int y = size / 2; y < h; y += size) {
            for (int x = size / 2; x < w; x += size) {
                if (msk != null && Color.alpha(msk.getPixel(x, y)) < 128) continue;
                // 0 at the side the particles leave from, 1 at the side they fly to
                float along = ((x - (dx < 0 ? w : 0)) * dx + (y - (dy < 0 ? h : 0)) * dy) / span;
                if (random.nextFloat() > along) continue;
                float d = reach * along * random.nextFloat();
                float px = x + dx * d, py = y + dy * d;
                paint.setColorFilter(new PorterDuffColorFilter(src.getPixel(x, y) | 0xFF000000, PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(shape, null, new RectF(px - size / 2f, py - size / 2f, px + size / 2f, py + size / 2f), paint);
            }
        }
        return out;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        target.setImageBitmap(bitmap);
        callback.onResult(bitmap);
    }
}
