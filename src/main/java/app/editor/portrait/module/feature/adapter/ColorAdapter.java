/*
 * Shows each ColorItem as a 48 dp square swatch with a top-to-bottom gradient between its two
 * colours; the swatch ignores the offset and alpha. A tap passes the adapter position to the
 * listener set with setSelectListener. Taps made before a listener is set, or while the item has
 * no position, do nothing.
 */
package app.editor.portrait.module.feature.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.portrait.module.feature.adapter.listener.ColorSelectListener;
import app.editor.portrait.module.feature.model.ColorItem;

import java.util.ArrayList;

/** The portrait gradients as swatches; a tap reports the position. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public final ArrayList<ColorItem> items;
    public final Context context;
    /**
     * This stays null until setSelectListener is called, and taps are ignored until then.
     */
    public ColorSelectListener listener;

    public ColorAdapter(ArrayList<ColorItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Margins are raw pixels, while the size is in dp.
        params.setMargins(8, 8, 8, 8);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ColorItem item = items.get(position);
        // A new drawable is built on each bind, so recycled views never keep an old swatch.
        holder.itemView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{item.getFirstColor(), item.getSecondColor()}));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Both checks are needed: the position may be NO_POSITION during layout changes,
                // and the listener may not be set yet.
                if (position != RecyclerView.NO_POSITION && listener != null) listener.onColorSelected(position);
            });
        }
    }
}
