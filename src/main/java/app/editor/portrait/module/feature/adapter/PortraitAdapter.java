/*
 * Shows the portrait images as thumbnails, loading each item's path with Glide after turning it
 * into an asset URL with ImageLinks.resolve. A pick passes the position to the listener set with
 * setSelectListener, and picks are ignored while no listener is set.
 */
package app.editor.portrait.module.feature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.editor.portrait.data.links.ImageLinks;
import app.editor.portrait.module.feature.adapter.listener.PortraitSelectListener;
import app.editor.portrait.module.feature.model.PortraitItem;
import app.image.ThumbnailAdapter;

import java.util.ArrayList;

/** The portrait images; a tap reports the position. */
public class PortraitAdapter extends ThumbnailAdapter {
    public final ArrayList<PortraitItem> items;
    public final Context context;
    public PortraitSelectListener listener;

    public PortraitAdapter(ArrayList<PortraitItem> items, Context context) {
        super(56, 0);
        this.items = items;
        this.context = context;
    }

    public void setSelectListener(PortraitSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(ImageView image, int position) {
        // resolve drops one leading slash, so "/portrait/p1.png" and "portrait/p1.png" load the
        // same asset.
        Glide.with(context).load(ImageLinks.resolve(items.get(position).getImagePath())).into(image);
    }

    @Override
    public void onPicked(int position) {
        // Picks before setSelectListener is called are dropped without error.
        if (listener != null) listener.onPortraitSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
