/* Stand-in for android-gpuimage-plus's ImageGLSurfaceView (org.wysaid; native code and OpenGL, not
 * on Maven Central): a plain image view. The filter intensity is the opacity of its image over
 * whatever lies below it; the render viewport is the rectangle the image fills (fit centre). */
package org.wysaid.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    public static class Viewport {
        public int x, y, width, height;
    }

    public float filterIntensity = 1f;

    public ImageGLSurfaceView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = Math.max(0f, Math.min(1f, intensity));
        setImageAlpha(Math.round(filterIntensity * 255));
    }

    public Viewport getRenderViewport() {
        Viewport viewport = new Viewport();
        Drawable drawable = getDrawable();
        int w = getWidth(), h = getHeight();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            viewport.width = w;
            viewport.height = h;
            return viewport;
        }
        float scale = Math.min(w / (float) drawable.getIntrinsicWidth(), h / (float) drawable.getIntrinsicHeight());
        viewport.width = Math.round(drawable.getIntrinsicWidth() * scale);
        viewport.height = Math.round(drawable.getIntrinsicHeight() * scale);
        viewport.x = (w - viewport.width) / 2;
        viewport.y = (h - viewport.height) / 2;
        return viewport;
    }
}
