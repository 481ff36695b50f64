/*
 * Subclasses supply getItemCount, bind and onPicked; the base builds square image cells and keeps
 * selected, which both the click handler and onBindViewHolder read.
 */
package app.image;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of square thumbnails, the tools' pickers: a tap marks the item selected (a dark back)
 * and is handed to onPicked.
 */
public abstract class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {
    /**
     * Cell side in dp, turned into pixels for each cell in onCreateViewHolder.
     */
    public final int sizeDp;
    /**
     * Adapter position of the highlighted item; it is public, so a caller that changes it must
     * also notify the adapter or the old highlight stays drawn.
     */
    public int selected;

    public ThumbnailAdapter(int sizeDp, int selected) {
        this.sizeDp = sizeDp;
        this.selected = selected;
    }

    /** Shows the item's thumbnail in the image view. */
    public abstract void bind(ImageView image, int position);

    public abstract void onPicked(int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Example: sizeDp 60 at density 2.0 gives 120-pixel squares; the cast drops any fractional
        // pixel.
        int size = (int) (sizeDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Padding is in raw pixels, not dp, so the margin around the picture is relatively thinner
        // on denser screens.
        view.setPadding(6, 6, 6, 6);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both branches set a colour, so a recycled view never keeps the previous item's
        // highlight.
        holder.image.setBackgroundColor(position == selected ? Color.DKGRAY : Color.TRANSPARENT);
        bind(holder.image, position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView view) {
            super(view);
            image = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A tap that lands while its item is being removed or before layout has no
                // position and is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                selected = position;
                // Rebinds every row so both the old and the new selection repaint; onPicked runs
                // after the highlight has moved.
                notifyDataSetChanged();
                onPicked(position);
            });
        }
    }
}
