/*
 * Shows filter thumbnails in a RecyclerView, each above its name, with views built in code rather
 * than inflated. The adapter highlights the selected position in yellow. On a tap it moves the
 * highlight to that item, redraws the list and passes the item's name to the listener. The
 * thumbnail and name lists are read by matching index.
 */
package app.editor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Filter thumbnails with their names; a tap reports the filter's name. */
public class FilterPreviewAdapter extends RecyclerView.Adapter<FilterPreviewAdapter.Holder> {
    /** The list mode that callers pass when they have no other. */
    public static int filterConfig = 0;
    /** The editor's filter list and its effect (overlay) list. */
    public static final int MODE_BLEND = 1, MODE_EFFECT = 2;
    public final List<Bitmap> thumbnails;
    public final FilterListener listener;
    public final Context context;
    public final List<String> names;
    public final int mode;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    public int selected;

    public FilterPreviewAdapter(List<Bitmap> thumbnails, FilterListener listener, Context context, List<String> names, int mode) {
        this.thumbnails = thumbnails;
        this.listener = listener;
        this.context = context;
        this.names = names;
        this.mode = mode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels, not dp.
        item.setPadding(6, 6, 6, 6);
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageBitmap(thumbnails.get(position));
        holder.name.setText(names.get(position));
        // Every bound row sets its colour, so a recycled view never keeps an old highlight.
        holder.name.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        // The count uses the shorter list, so lists of unequal length never index out of range.
        return Math.min(thumbnails.size(), names.size());
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        Holder(LinearLayout item) {
            super(item);
            // The thumbnail is 64 dp square, converted to pixels with the screen density.
            int size = (int) (64 * item.getResources().getDisplayMetrics().density);
            image = new ImageView(item.getContext());
            item.addView(image, new LinearLayout.LayoutParams(size, size));
            name = new TextView(item.getContext());
            item.addView(name);
            item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the item is being removed or laid out, and
                // such taps are ignored.
                if (position == RecyclerView.NO_POSITION) return;
                selected = position;
                // The whole list is redrawn so the old selection loses its yellow as the new one
                // gains it.
                notifyDataSetChanged();
                listener.onFilterSelected(names.get(position));
            });
        }
    }
}
