package app.photo.editor.core.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.obravia.photoeditor.collage.view.PhotoEditorView;

import java.util.Locale;

/**
 * Drives a PhotoEditorView. Filters are rule strings of the form
 * "@adjust brightness 0.2 @adjust contrast 1.1 @vignette 0.6 0.7 ...", applied on the CPU.
 */
public class EditorController {
    public final Context context;
    public final PhotoEditorView view;
    public final boolean undoEnabled;
    public EditorListener listener;
    public int drawingType;
    public String selectedTool = "";

    EditorController(Builder builder) {
        context = builder.context;
        view = builder.view;
        undoEnabled = builder.undoEnabled;
    }

    public void setListener(EditorListener listener) {
        this.listener = listener;
    }

    public void setFilterEffect(String rule) {
        view.setFilterEffect(rule);
    }

    /** The filter now shown, at the view's intensity, to bake into a bitmap. */
    public PhotoFilter getCurrentFilter() {
        return new PhotoFilter(view.filter, view.getGLSurfaceView().filterIntensity);
    }

    public void resetFilter() {
        view.setFilterEffect(null);
        view.setFilterIntensity(1f);
    }

    /** Touches draw strokes (true) or move stickers (false). */
    public void setBrushDrawingMode(boolean enabled) {
        view.setBrushDrawingMode(enabled);
        view.eraser = false;
    }

    public void setDrawingType(int type) {
        drawingType = type;
    }

    public void setBrushSize(float size) {
        view.brushSize = size;
        view.eraser = false;
    }

    public void setBrushEraserSize(float size) {
        view.eraserSize = size;
    }

    /** The next strokes erase the strokes drawn before. */
    public void brushEraser() {
        view.eraser = true;
    }

    public void setColor(int color) {
        view.brushColor = color;
        view.eraser = false;
    }

    public void setLocked(boolean locked) {
        view.setLocked(locked);
    }

    public void setSelectedTool(String tool) {
        selectedTool = tool;
    }

    public void refresh() {
        view.refreshStickerView();
    }

    /** Steps back one brush stroke; false when there is none or undo is off. */
    public boolean undo() {
        if (!undoEnabled || view.strokes.isEmpty()) return false;
        view.undoStroke();
        if (listener != null) listener.onViewCountRemoved(view.strokes.size());
        return true;
    }

    public boolean redo() {
        if (!undoEnabled || view.undoneStrokes.isEmpty()) return false;
        view.redoStroke();
        if (listener != null) listener.onViewAdded(ViewType.BRUSH_DRAWING, view.strokes.size());
        return true;
    }

    /** Everything the view shows, at the photo's size, handed back on the calling thread. */
    public void requestBitmap(BitmapCallback callback) {
        callback.onBitmapReady(view.capture());
    }

    public static class Builder {
        final Context context;
        final PhotoEditorView view;
        public boolean scalable;
        public boolean transparency;
        public boolean undoEnabled;

        public Builder(Context context, PhotoEditorView view) {
            this.context = context;
            this.view = view;
        }

        public Builder setScalable(boolean scalable) {
            this.scalable = scalable;
            return this;
        }

        public Builder setTransparency(boolean transparency) {
            this.transparency = transparency;
            return this;
        }

        public Builder setUndoEnabled(boolean undoEnabled) {
            this.undoEnabled = undoEnabled;
            return this;
        }

        public EditorController build() {
            return new EditorController(this);
        }
    }

    /** Applies each step of the rule string, in order, to a copy of src. */
    public static Bitmap render(Bitmap src, String rule) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        String[] t = rule == null ? new String[0] : rule.trim().toLowerCase(Locale.US).split("\\s+");
        for (int i = 0; i < t.length; i++) {
            if (t[i].equals("@adjust") && i + 2 < t.length) {
                float v = Float.parseFloat(t[i + 2]);
                adjust(px, w, h, t[i + 1], v);
                i += 2;
            } else if (t[i].equals("@vignette") && i + 2 < t.length) {
                vignette(px, w, h, Float.parseFloat(t[i + 1]), Float.parseFloat(t[i + 2]));
                i += 2;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    static void adjust(int[] px, int w, int h, String what, float v) {
        int[] blur = what.equals("sharpen") ? boxBlur(px, w, h) : null;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            float lum = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (what) {
                case "brightness": r += v * 255; g += v * 255; b += v * 255; break;
                case "contrast": r = (r - 128) * v + 128; g = (g - 128) * v + 128; b = (b - 128) * v + 128; break;
                case "saturation": r = lum + (r - lum) * v; g = lum + (g - lum) * v; b = lum + (b - lum) * v; break;
                case "sharpen":
                    int d = blur[i];
                    r += v / 10f * (r - Color.red(d)); g += v / 10f * (g - Color.green(d)); b += v / 10f * (b - Color.blue(d));
                    break;
                case "whitebalance": r += v * 60; b -= v * 60; break;
                default: continue;
            }
            px[i] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
        }
    }

    /** Darkens pixels farther than start (0 = centre, 1 = corner) from the centre, to black at start + range. */
    static void vignette(int[] px, int w, int h, float start, float range) {
        float cx = w / 2f, cy = h / 2f, max = (float) Math.hypot(cx, cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d = (float) Math.hypot(x + 0.5f - cx, y + 0.5f - cy) / max;
                float k = range <= 0 ? (d > start ? 0 : 1) : 1 - Math.max(0, Math.min(1, (d - start) / range));
                int c = px[y * w + x];
                px[y * w + x] = Color.argb(Color.alpha(c), clamp(Color.red(c) * k), clamp(Color.green(c) * k), clamp(Color.blue(c) * k));
            }
        }
    }

    static int[] boxBlur(int[] px, int w, int h) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = px[yy * w + xx];
                        r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
                    }
                }
                out[y * w + x] = Color.rgb(r / n, g / n, b / n);
            }
        }
        return out;
    }

    static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
