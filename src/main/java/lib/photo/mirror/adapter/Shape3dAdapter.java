/*
 * Shows each Shape3dItem's icon, loaded with Glide from the asset path that ImageLinks builds, in
 * a 56 dp square with one-eighth padding. No icon is marked at first. A tap marks the icon,
 * refreshes the old and new rows and passes the position to the listener, if one is set.
 */
package lib.photo.mirror.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lib.photo.mirror.R;
import lib.photo.mirror.listener.OnShapeSelectedListener;
import lib.photo.mirror.model.Shape3dItem;
import lib.photo.remote.data.links.ImageLinks;

/**
 * The 3D frame icons; a tap marks the icon and hands its position to the listener.
 */
public class Shape3dAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Shape3dItem> items;
    private final Context context;
    private OnShapeSelectedListener listener;
    /**
     * -1 means none is marked, so no row gets the clicked background until the first tap.
     */
    private int selected = -1;

    public Shape3dAdapter(ArrayList<Shape3dItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnShapeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(context);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // size / 8 per side, e.g. 112 px gives 14 px of padding and leaves 84 px for the icon.
        icon.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView icon = (ImageView) holder.itemView;
        Glide.with(context).load(ImageLinks.getFullLink(items.get(position).iconUrl)).into(icon);
        icon.setBackgroundResource(position == selected ? R.drawable.ic_item_spiral_click : R.drawable.ic_item_spiral);
        icon.setOnClickListener(v -> {
            int previous = selected;
            selected = holder.getAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selected);
            if (listener != null) {
                listener.onShapeSelected(selected);
            }
        });
    }
}
