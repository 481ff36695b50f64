package app.photo.dispersion.editor.shape.task;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** The first render of the dispersion, when the editor opens: the same work as ApplyEffectTask. */
public class PreviewTask extends ApplyEffectTask {
    public PreviewTask(Callback callback, Bitmap result, Bitmap source, Bitmap mask, ImageView target,
                       AppCompatActivity activity, Bitmap shape) {
        super(callback, result, source, mask, target, activity, shape);
    }
}
