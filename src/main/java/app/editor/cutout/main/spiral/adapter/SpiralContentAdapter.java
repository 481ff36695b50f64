package app.editor.cutout.main.spiral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.cutout.main.spiral.adapter.listener.PositionListener;
import app.editor.cutout.main.spiral.model.SpiralContentItem;
import app.editor.cutout.remote.link.ImageLinks;

import java.util.ArrayList;

/** Thumbnails of the spiral contents; a tap is reported to the listener. */
public class SpiralContentAdapter extends RecyclerView.Adapter<SpiralContentAdapter.Holder> {
    public final ArrayList<SpiralContentItem> items;
    public final Context context;
    public PositionListener listener;
    public int selected = -1;

    public SpiralContentAdapter(ArrayList<SpiralContentItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setPositionListener(PositionListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(6, 6, 6, 6);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setBackgroundColor(position == selected ? Color.DKGRAY : Color.TRANSPARENT);
        Glide.with(context).load(ImageLinks.getImageUrl(items.get(position).thumbnail)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView view) {
            super(view);
            image = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selected = position;
                notifyDataSetChanged();
                if (listener != null) listener.onPositionChanged(position);
            });
        }
    }
}
