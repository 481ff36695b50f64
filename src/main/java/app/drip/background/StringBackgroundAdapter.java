/*
 * Feeds a RecyclerView with drip thumbnails keyed by plain strings and keeps one selection across
 * binds. The constructor puts the "none" sentinel at index 0, then each ImageLinks.dripUrls entry
 * as stored. Binding loads each thumbnail through ThumbHolder, badges rows past index 9 and frames
 * the selected row. Clicks are handled inline: they move the frame and pass the raw string to
 * StringSelectionListener. There is no dialog or loading step, so the listener gets the selection
 * at once and must resolve the string itself.
 */
package app.drip.background;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.resources.DrawableIds;
import app.resources.IdResources;
import app.res.LayoutIds;

import app.data.remote.links.ImageLinks;

import java.util.ArrayList;

public class StringBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface StringSelectionListener {
        /**
         * url is the raw items entry, which is "none" for the clear row and not a loadable
         * address.
         */
        void onItemSelected(ImageView thumbView, String url, int position);
    }

    public Context context;

    public StringSelectionListener listener;

    public ImageView selectedView = null;
    /**
     * -1 until the first bind of position 0 selects the "none" row.
     */
    public int selectedPosition = -1;

    public ArrayList<String> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView noneView;


    /**
     * Swaps the background drawable to draw or clear the frame; before API 16 (JELLY_BEAN) only
     * setBackgroundDrawable exists.
     */
    public void highlightView(ImageView view, boolean isHidden) {
        // true: transparent frame, false: selection frame
        if (isHidden) {
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.select_rect_trans));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, DrawableIds.select_rect_trans));
            }
        } else {
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.select_rect));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, DrawableIds.select_rect));
            }
        }
    }

    /**
     * items ends up with dripUrls.length + 1 entries; for example, 8 entries give 9 rows with
     * "none" first.
     */
    public StringBackgroundAdapter(StringSelectionListener dripListener, Context mContext) {
        this.listener = dripListener;
        this.context = mContext;

        // Add dummie first item for clear button
        items.add("none");
        for (int i = 0; i < ImageLinks.dripUrls.length; i++) {
            // Logs the resolved address while the list keeps the raw entry; thumbnails are
            // resolved later through thumbUrlFor.
            Log.e("itemDrips", ImageLinks.urlFor(ImageLinks.dripUrls[i]) + "                 a");

            items.add(ImageLinks.dripUrls[i]);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the "none" sentinel the constructor puts first, unless the public items list is
     * changed afterwards; throws if the list has been emptied.
     */
    public String getFirstItem() {
        return items.get(0);
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.drip_recycler_view_item, null);

        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ThumbHolder instances.
        final ThumbHolder thumbHolder = (ThumbHolder) holder;
        final ImageView thumb = thumbHolder.bindImage(items.get(position));

        // Rows from index 10 on get the badge; both branches are needed because recycled holders
        // keep their old visibility.
        if (position > 9) {
            thumbHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.premiumBadge.setVisibility(View.GONE);
        }

        // Start every item with the transparent frame
        highlightView(thumb, true);

        // A recycled row is reset and then framed again only if it is the stored selection, and
        // selectedView is refreshed to the current view.
        if (selectedPosition == position) {
            // Show the selection frame on the selected item
            highlightView(thumb, false);
            selectedView = thumb;
        }

        // Selects the "none" row on first display without calling the listener.
        if (selectedPosition == -1 && position == 0) {
            // Nothing selected yet: select the first item
            highlightView(thumb, false);
            selectedView = thumb;
            selectedPosition = 0;
        }

        // The click captures thumb and position from this bind. It unframes the old selection,
        // frames this row and records it before calling the listener, so the listener sees the new
        // selectedPosition; a click on row 0 passes "none".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedView != null) {
                    // Clear the frame of the previously selected view
                    highlightView(selectedView, true);
                }

                // Store the clicked view as selected
                highlightView(thumb, false);
                selectedPosition = position;
                selectedView = thumb;

                listener.onItemSelected(selectedView, items.get(selectedPosition), position);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView _recyclerView) {
        this.recyclerView = _recyclerView;
    }



    public class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView premiumBadge;

        public ThumbHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdResources.drip_image_view_icon);
            premiumBadge = itemView.findViewById(IdResources.premium_img);
        }

        /**
         * Loads the thumbnail from thumbUrlFor into icon and returns icon for framing; the "none"
         * row uses color_default while loading and on failure.
         */
        public ImageView bindImage(String imageUrl) {
            if ("none".equals(imageUrl)) {
                Glide
                        .with(context)
                        .load(ImageLinks.thumbUrlFor(imageUrl))
                        .placeholder(DrawableIds.color_default)
                        .error(DrawableIds.color_default)
                        .into(icon);
            } else {
                Glide
                        .with(context)
                        .load(ImageLinks.thumbUrlFor(imageUrl))
                        .placeholder(DrawableIds.default_load_image)
                        .error(DrawableIds.default_load_error)
                        .into(icon);
            }
            Log.d("ViewHolder", "set" +
                    "Item: imageThumb " + ImageLinks.thumbUrlFor(imageUrl));

            // Store the no background thumb view so it can be highlighted on first viewing
            if ("none".equals(imageUrl)) {
                // onBindViewHolder calls highlightView right after this, so this frame stays only
                // while selectedPosition is 0 or -1.
                noneView = icon;
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    noneView.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableIds.select_rect));
                } else {
                    noneView.setBackground(ContextCompat.getDrawable(context, DrawableIds.select_rect));
                }
            }
            return icon;
        }
    }
}
