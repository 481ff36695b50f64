/*
 * Lists the splash shapes by their mask images, loaded with Glide. On a pick it reports the mask
 * path and the content path at the same index, taken from the pro or regular content array
 * according to isPro. The item count follows maskPaths, so the content arrays must be at least as
 * long.
 */
package app.editor.photo.core.tools.views.splash;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.editor.photo.data.links.ImageLinks;
import app.image.ThumbnailAdapter;

/** The splash shapes; a tap reports the shape's mask, its content and its index. */
public class SplashAdapter extends ThumbnailAdapter {
    public final Context context;
    public final ItemListener listener;
    public final boolean isPro;

    public interface ItemListener {
        void onSplashItemSelected(String maskPath, String contentPath, int usageCount);
    }

    public SplashAdapter(Context context, ItemListener listener, boolean isPro) {
        super(56, 0);
        this.context = context;
        this.listener = listener;
        this.isPro = isPro;
    }

    @Override
    public void bind(ImageView image, int position) {
        Glide.with(context).load(ImageLinks.buildUrl(ImageLinks.maskPaths[position])).into(image);
    }

    @Override
    public void onPicked(int position) {
        // The content arrays are chosen once per tap, and both are indexed by the mask position.
        String[] contents = isPro ? ImageLinks.proContentPaths : ImageLinks.contentPaths;
        // The third argument is the position itself.
        listener.onSplashItemSelected(ImageLinks.maskPaths[position], contents[position], position);
    }

    @Override
    public int getItemCount() {
        return ImageLinks.maskPaths.length;
    }
}
