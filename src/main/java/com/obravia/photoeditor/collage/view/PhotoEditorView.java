package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photo.editor.core.drawing.BitmapCallback;
import app.photo.editor.core.drawing.EditorController;

/**
 * The editor's view: the source image with the filtered image as a layer above it. The filter is
 * kept and applied again when a new source is set.
 */
public class PhotoEditorView extends RelativeLayout {
    public final ImageView sourceView;
    public final ImageView filterView;
    public Bitmap source;
    public volatile Bitmap filtered;
    public String filter;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sourceView = new ImageView(context);
        filterView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(sourceView, params);
        addView(filterView, new LayoutParams(params));
    }

    public void setImageSource(Bitmap bitmap) {
        source = bitmap;
        sourceView.setImageBitmap(bitmap);
        render();
    }

    public void setFilterEffect(String rule) {
        filter = rule;
        render();
    }

    public final void render() {
        if (source == null) return;
        filtered = filter == null ? source : EditorController.render(source, filter);
        filterView.setImageBitmap(filtered);
    }

    /** The filtered layer; hiding it shows the source. */
    public View getGLSurfaceView() {
        return filterView;
    }

    /** Hands the rendered bitmap back at once, on the calling thread. */
    public void requestBitmap(BitmapCallback callback) {
        callback.onBitmapReady(filtered != null ? filtered : source);
    }
}
