/*
 * Binds each BackgroundItem's path to a square thumbnail built in code. Glide loads it from the
 * asset URL that ImageLinks.buildUrl makes, and taps are reported by adapter position to the
 * listener set with setListener.
 */
package com.editor.collage.app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.editor.collage.app.model.BackgroundItem;
import com.editor.collage.data.source.ImageLinks;

import java.util.ArrayList;

/** The background thumbnails; a tap reports the background's position. */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<BackgroundItem> items;
    private OnBackgroundClickListener listener;

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int position);
    }

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnBackgroundClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A 64 dp square view made in code; the anonymous subclass below is needed because
        // RecyclerView.ViewHolder is abstract.
        ImageView image = new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(ImageLinks.buildUrl(items.get(position).getPath())).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it stays correct after items move; it is
            // RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
            if (listener != null) listener.onBackgroundClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
