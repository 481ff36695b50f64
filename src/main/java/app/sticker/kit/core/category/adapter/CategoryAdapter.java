/*
 * Lists the light-ray categories as plain TextViews built in code. The category marked selected is
 * drawn yellow and the rest white. A tap reports the row's current position to the listener, if
 * one is set. The adapter never changes the selected flags, so moving the highlight means updating
 * the LightCategory flags and then calling refresh.
 */
package app.sticker.kit.core.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.sticker.kit.core.category.model.LightCategory;

/** The light-ray categories by name, the shown one highlighted; a tap reports the position. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<LightCategory> categories;
    private final Context context;
    /**
     * Null until setListener; taps are ignored while it is null.
     */
    private Listener listener;

    public interface Listener {
        void onItemSelected(int position);
    }

    public CategoryAdapter(ArrayList<LightCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(24, 12, 24, 12);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LightCategory category = categories.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(category.name);
        // Both colours are set on every bind, so a reused row does not keep an earlier highlight.
        text.setTextColor(category.selected ? Color.YELLOW : Color.WHITE);
        text.setOnClickListener(v -> {
            // The position is read at tap time, so it is right after rows move; while a layout is
            // pending it can be RecyclerView.NO_POSITION (-1), and that value is passed on
            // unchanged.
            if (listener != null) listener.onItemSelected(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
