/*
 * Turns a list of FilterItems into tappable text rows: each row shows the item's name, yellow when
 * its selected flag is set and white otherwise. A tap reads the holder's current adapter position
 * and passes it to the callback. The adapter never changes a flag itself, so the caller sets
 * selected on the items and then calls notifyChanged to redraw.
 */
package lib.common.filter.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.common.filter.model.FilterItem;

/** The art filter strip: the items' names, the marked one highlighted; a tap reports the position. */
public class ItemSelectListener extends RecyclerView.Adapter<ItemSelectListener.Holder> {
    public interface Callback {
        void onItemSelected(int position);
    }

    /**
     * Held by reference, so edits to the caller's list show here after notifyChanged.
     */
    public final ArrayList<FilterItem> items;
    public final Context context;
    public Callback callback;

    public ItemSelectListener(ArrayList<FilterItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 16, 24, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(items.get(position).getName());
        holder.text.setTextColor(items.get(position).selected ? Color.YELLOW : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
            view.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or rebound;
                // such taps are dropped, as are any taps before setListener.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && callback != null) callback.onItemSelected(position);
            });
        }
    }
}
