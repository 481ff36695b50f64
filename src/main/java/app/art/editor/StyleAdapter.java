/*
 * Binds StyleItem thumbnails into plain square ImageViews built in code. Each thumbUrl is loaded
 * with Glide, and the view's background is coloured by the selected flag. The adapter never
 * changes selection itself, so whoever flips StyleItem.selected must notify the adapter to redraw.
 */
package app.art.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The style thumbnails; the chosen one is framed. Taps are read by a RecyclerTouchListener. */
public class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<StyleItem> items;
    private final Context context;

    public StyleAdapter(ArrayList<StyleItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Converts 64 dp to pixels: at density 2.0 the view is 128 px square.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding is in raw pixels, not dp. This 4 px margin is where the yellow or
        // transparent background shows as a frame.
        image.setPadding(4, 4, 4, 4);
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StyleItem item = items.get(position);
        holder.itemView.setBackgroundColor(item.selected ? Color.YELLOW : Color.TRANSPARENT);
        Glide.with(context).load(item.thumbUrl).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
