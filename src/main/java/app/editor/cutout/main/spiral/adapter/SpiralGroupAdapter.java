/*
 * Plugs into ThumbnailAdapter's bind and pick hooks. bind loads each group's thumbnail path with
 * Glide through ImageLinks.getImageUrl. A pick passes the group's id to the CategoryListener.
 */
package app.editor.cutout.main.spiral.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.editor.cutout.main.spiral.adapter.listener.CategoryListener;
import app.editor.cutout.main.spiral.model.SpiralGroupItem;
import app.editor.cutout.remote.link.ImageLinks;
import app.image.ThumbnailAdapter;

import java.util.ArrayList;

/** Thumbnails of the spiral groups; a tap is reported to the listener. */
public class SpiralGroupAdapter extends ThumbnailAdapter {
    public final ArrayList<SpiralGroupItem> items;
    public final Context context;
    public CategoryListener listener;

    public SpiralGroupAdapter(ArrayList<SpiralGroupItem> items, Context context) {
        super(64, -1);
        this.items = items;
        this.context = context;
    }

    public void setCategoryListener(CategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(ImageView image, int position) {
        Glide.with(context).load(ImageLinks.getImageUrl(items.get(position).thumbnail)).into(image);
    }

    @Override
    public void onPicked(int position) {
        // Sends the id, not the position. SpiralGroups adds ids 0 to 10 in order, so the two match
        // unless the list is reordered or filtered. Picks are ignored while no listener is set.
        if (listener != null) listener.onCategorySelected(items.get(position).id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
