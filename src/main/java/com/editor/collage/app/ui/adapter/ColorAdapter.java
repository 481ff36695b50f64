/*
 * Shows each colour string of the list as a 40 dp square swatch whose background is parsed with
 * Color.parseColor, and reports taps by adapter position to the listener.
 */
package com.editor.collage.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Swatches of the given colours ("#RRGGBB"); a tap reports the colour's position. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<String> colors;
    private OnColorClickListener listener;

    public interface OnColorClickListener {
        void onColorClick(int position);
    }

    public ColorAdapter(Context context, ArrayList<String> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // The size is in dp, but the margins of 4 below are raw pixels.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        swatch.setLayoutParams(params);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for a
        // string it can't parse.
        holder.itemView.setBackgroundColor(Color.parseColor(colors.get(position)));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time so it tracks moves; it is NO_POSITION (-1) if the holder is
            // unbound.
            if (listener != null) listener.onColorClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
