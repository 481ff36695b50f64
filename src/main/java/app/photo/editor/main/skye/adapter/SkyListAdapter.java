/*
 * Inflates item_sky thumbnails and loads each SkyItem's path into the image with Glide. The
 * selected sky gets the selected theme colour as its background, seen as a frame, and other skies
 * a transparent one. Tap and long tap pass the row's adapter position to the SkyItemListener.
 */
package app.photo.editor.main.skye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.photo.editor.main.R;
import app.photo.editor.main.skye.model.SkyItem;

import java.util.ArrayList;

/** The sky thumbnails; the selected one is framed. */
public class SkyListAdapter extends RecyclerView.Adapter<SkyListAdapter.Holder> {
    private final ArrayList<SkyItem> skies;
    private final Context context;
    private SkyItemListener listener;

    public interface SkyItemListener {
        void onSkyItemSelected(int position);

        void onSkyItemLongClick(int position);
    }

    public SkyListAdapter(ArrayList<SkyItem> skies, Context context) {
        this.skies = skies;
        this.context = context;
    }

    public void setListener(SkyItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sky, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SkyItem sky = skies.get(position);
        // Glide.with(context) ties the load to that context's lifecycle, and into() replaces any
        // pending load for a recycled image view.
        Glide.with(context).load(sky.getPath()).into(holder.image);
        // The background is set both ways on every bind, so a recycled row drops an earlier
        // highlight.
        holder.itemView.setBackgroundResource(sky.isSelected() ? R.color.main_color_selected_theme : android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return skies.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_sky_item);
            // The listener is read at click time, so setListener must come before the first tap.
            view.setOnClickListener(v -> listener.onSkyItemSelected(getAdapterPosition()));
            view.setOnLongClickListener(v -> {
                listener.onSkyItemLongClick(getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }
}
