// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which renders with OpenGL ES, which
// Robolectric lacks: the same classes, with each filter the code uses computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    final Context context;
    Bitmap image;
    GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void deleteImage() {
        image = null;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter.render(image);
    }
}
