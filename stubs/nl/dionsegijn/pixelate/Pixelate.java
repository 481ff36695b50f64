// Stand-in for the Pixelate library's Pixelate (nl.dionsegijn.pixelate, not on Maven Central):
// each layer is a grid of `resolution` px cells; the colour at a cell's centre plus the offset is
// drawn as the layer's shape, `size` px wide (the cell by default), at the layer's alpha.
package nl.dionsegijn.pixelate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class Pixelate {
    public static Bitmap fromBitmap(Bitmap source, PixelateLayer... layers) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (PixelateLayer layer : layers) {
            float res = Math.max(1f, layer.resolution);
            float half = (layer.size == null ? res : layer.size) / 2f;
            for (float y = 0; y < h + res; y += res) {
                for (float x = 0; x < w + res; x += res) {
                    float cx = x + res / 2f + layer.offset, cy = y + res / 2f + layer.offset;
                    int sx = (int) Math.max(0, Math.min(w - 1, cx)), sy = (int) Math.max(0, Math.min(h - 1, cy));
                    paint.setColor(source.getPixel(sx, sy));
                    paint.setAlpha((int) (paint.getAlpha() * layer.alpha));
                    if (layer.shape == PixelateLayer.Shape.Circle) {
                        canvas.drawCircle(cx, cy, half, paint);
                    } else if (layer.shape == PixelateLayer.Shape.Diamond) {
                        Path path = new Path();
                        path.moveTo(cx, cy - half);
                        path.lineTo(cx + half, cy);
                        path.lineTo(cx, cy + half);
                        path.lineTo(cx - half, cy);
                        path.close();
                        canvas.drawPath(path, paint);
                    } else {
                        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
                    }
                }
            }
        }
        return out;
    }
}
