/*
 * Wraps an HMS ML Kit image segmentation analyzer built from the given setting. loadImage runs the
 * analyzer asynchronously on the image passed to it. It then paints the returned foreground over
 * backgroundColor, puts the result in the preview view, redraws the overlay and hands the result
 * to the listener; failures are only logged. backgroundColor and listener are read only when the
 * result arrives, so setting them before loadImage is enough. stop() ends the analyzer once the
 * caller is done with it.
 */
package app.analyze.segment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;

/**
 * Segments a still image with ML Kit: the segmented part over the background colour becomes the
 * preview, shown in the preview view and handed to the listener (on the main looper).
 */
public class ImageTransactor {
    public interface Listener {
        void onPreviewReady(Bitmap preview);
    }

    public final Context context;
    public final MLImageSegmentationAnalyzer analyzer;
    public final Bitmap bitmap;
    public final ImageView previewView;
    public final int mode;
    public int backgroundColor;
    public Listener listener;

    public ImageTransactor(Context context, MLImageSegmentationSetting setting, Bitmap bitmap, ImageView previewView, int mode) {
        this.context = context;
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        this.bitmap = bitmap;
        this.previewView = previewView;
        this.mode = mode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** A still image has no camera graphics, so the overlay (a GraphicOverlay) is only redrawn. */
    public void loadImage(Bitmap image, View overlay) {
        analyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(image).create())
                .addOnSuccessListener(segmentation -> {
                    Bitmap foreground = segmentation.getForeground();
                    // The preview takes the foreground's size, not the view's, and ARGB_8888 keeps
                    // an alpha channel.
                    Bitmap preview = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
                    // Every pixel starts as backgroundColor; if it is left at 0 the fill is fully
                    // transparent, so cut-out areas stay see-through.
                    preview.eraseColor(backgroundColor);
                    // A null paint draws the foreground as it is, so its transparent pixels let
                    // the fill show through.
                    new Canvas(preview).drawBitmap(foreground, 0, 0, null);
                    if (previewView != null) previewView.setImageBitmap(preview);
                    if (overlay != null) overlay.invalidate();
                    if (listener != null) listener.onPreviewReady(preview);
                })
                .addOnFailureListener(e -> Log.e("ImageTransactor", "segmentation failed", e));
    }

    public void stop() {
        try {
            analyzer.stop();
        } catch (IOException e) {
            Log.e("ImageTransactor", "stop", e);
        }
    }
}
