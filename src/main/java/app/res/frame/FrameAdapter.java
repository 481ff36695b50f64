/*
 * Shows the frame categories as tiles built in code rather than inflated. onCreateViewHolder makes
 * a centred vertical tile of fixed height, the Holder adds the icon and a white name label, and
 * onBindViewHolder fills in the category's colour, icon and name and sets the tap handler. The
 * items list is shared by reference: a caller changes it in place and then calls refresh to redraw
 * every tile.
 */
package app.res.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The frame categories as tiles of their colour, icon and name; a tap reports the category. */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    private final List<FrameItem> items;
    private final Context context;
    /**
     * Called on every tap with no null check, so it must be given.
     */
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(FrameItem item);
    }

    public FrameAdapter(List<FrameItem> items, Context context, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        // Converts 96 dp to pixels; at density 2.0 that is 192, and the cast drops any fraction.
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Holder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FrameItem item = items.get(position);
        holder.itemView.setBackgroundColor(item.getColor());
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        // Each bind sets a new handler bound to this item, so a reused tile reports the category
        // it now shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, so it can use the adapter's context to build its views.
     */
    public class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout tile) {
            super(tile);
            // 40 dp square icon; at density 3.0 that is 120 px.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            icon = new ImageView(context);
            tile.addView(icon, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextColor(Color.WHITE);
            tile.addView(name);
        }
    }
}
