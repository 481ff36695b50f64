/*
 * Plugs into ThumbnailAdapter's bind and pick hooks. bind loads an item's thumbnail path with
 * Glide through ImageLinks.getImageUrl. A pick reports the list position to the PositionListener.
 */
package app.editor.cutout.main.spiral.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.editor.cutout.main.spiral.adapter.listener.PositionListener;
import app.editor.cutout.main.spiral.model.SpiralContentItem;
import app.editor.cutout.remote.link.ImageLinks;
import app.image.ThumbnailAdapter;

import java.util.ArrayList;

/** Thumbnails of the spiral contents; a tap is reported to the listener. */
public class SpiralContentAdapter extends ThumbnailAdapter {
    /**
     * This field holds the caller's own list, so the caller changes that list and then calls
     * refresh() to rebind every row.
     */
    public final ArrayList<SpiralContentItem> items;
    public final Context context;
    public PositionListener listener;

    public SpiralContentAdapter(ArrayList<SpiralContentItem> items, Context context) {
        super(64, -1);
        this.items = items;
        this.context = context;
    }

    public void setPositionListener(PositionListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void bind(ImageView image, int position) {
        Glide.with(context).load(ImageLinks.getImageUrl(items.get(position).thumbnail)).into(image);
    }

    @Override
    public void onPicked(int position) {
        // Picks made before a listener is set are dropped.
        if (listener != null) listener.onPositionChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
