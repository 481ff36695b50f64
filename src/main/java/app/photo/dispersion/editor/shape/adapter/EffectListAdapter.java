/*
 * Binds each EffectItem's icon into an item_shape row; a tap stores its position as selected,
 * rebinds every row, then passes the index to the listener, and each bind reads the highlight
 * colour from the activity's theme.
 */
package app.photo.dispersion.editor.shape.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image.FeatureType;
import app.photo.dispersion.editor.shape.model.EffectItem;

import com.photo.editor.dispersion.R;

import java.util.ArrayList;

/** The particle shapes; the one tapped is framed in the selected colour. */
public class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.Holder> {
    private final ArrayList<EffectItem> items;
    private final AppCompatActivity activity;
    private FilterSelectListener listener;
    /**
     * Starts at 0, so the first shape is shown selected before any tap.
     */
    private int selected;

    public interface FilterSelectListener {
        void onFilterSelected(int index);
    }

    public EffectListAdapter(ArrayList<EffectItem> items, AppCompatActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * May be set at any time; taps before that only move the highlight.
     */
    public void setFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.icon.setImageResource(items.get(position).getIconRes());
        holder.itemView.setBackgroundColor(position == selected
                ? FeatureType.getAttrColor(activity, R.attr.colorMainSelected) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which the adapter keeps rather than copies, so
        // later changes to it show after a notify.
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_shape);
            view.setOnClickListener(v -> {
                // Selection is stored before notifyDataSetChanged so the rebind paints the new
                // highlight.
                selected = getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) listener.onFilterSelected(selected);
            });
        }
    }
}
