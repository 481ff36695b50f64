/*
 * Feeds a RecyclerView with background thumbnails and keeps one selection across binds. The
 * constructor fills items with a "none" entry at index 0, then adds one DripItem per
 * ImageLinks.itemIds entry, each holding its full address from ImageLinks.urlFor. onBindViewHolder
 * loads each thumbnail through BitmapThumbHolder, shows a premium badge past index 9 and frames
 * the selected row, then hands clicks to a ThumbClickListener. That listener and ThumbLoadTarget
 * read and write the public fields here (dialog, listener, items, selectedView, selectedPosition)
 * and call highlightView and dismissProgress, so these fields are shared state.
 */
package app.drip.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.obravia.drip.activity.DripDialog;

import app.resources.DrawableIds;
import app.resources.IdResources;
import app.res.LayoutIds;

import app.data.remote.links.ImageLinks;
import app.drip.util.DripItem;
import app.shared.init.ContextInitializer;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ThumbClickListener and ThumbLoadTarget switch its loading indicator on and off around each
     * selection.
     */
    public DripDialog dialog;

    public interface ThumbSelectionListener {
        void onThumbSelected(ImageView thumbView, Bitmap bitmap, int position);
    }

    public ProgressDialog progressDialog;


    public Context context;

    public ThumbSelectionListener listener;

    /**
     * The ImageView that last got the selection frame; a click clears its frame before framing the
     * new one, so the frame moves rather than multiplies.
     */
    public ImageView selectedView = null;
    /**
     * -1 until the first bind of position 0, which then selects the "none" row.
     */
    public int selectedPosition = -1;

    public ArrayList<DripItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView noneView;


    /**
     * Swaps the background drawable to draw or clear the frame. setBackground exists only from API
     * 16 (JELLY_BEAN), so older devices get the same drawable through setBackgroundDrawable.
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
     * Builds the whole list up front, so getItemCount is itemIds.length + 1; for example, 12 ids
     * give 13 rows with the clear row at index 0.
     */
    public BackgroundAdapter(DripDialog dialog, ThumbSelectionListener dripListener, Context mContext) {
        this.listener = dripListener;
        this.context = mContext;
        this.dialog = dialog;
        // Created for its constructor's side effects; the instance is not kept
        new ContextInitializer(context);

        // Add dummie first item for clear button
        items.add(new DripItem("none", "none"));
        for (int i = 0; i < ImageLinks.itemIds.length; i++) {
            items.add(new DripItem(ImageLinks.itemIds[i], ImageLinks.urlFor(ImageLinks.itemIds[i])));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Casts context to Activity, so the adapter must be built with an Activity context or this
     * throws ClassCastException. The dismiss runs on the UI thread and is skipped when no dialog
     * is set or it is already hidden.
     */
    public void dismissProgress() {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                // Dismiss loading spinner
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }));
    }


    @Override
    public BitmapThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.drip_background_recycler_view_item, null);

        return new BitmapThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates BitmapThumbHolder instances.
        final BitmapThumbHolder bitmapThumbHolder = (BitmapThumbHolder) holder;
        final ImageView view = bitmapThumbHolder.bindImage(items.get(position).itemId);

        // The badge shows from index 10 on, so with "none" at 0 the first nine real backgrounds
        // stay unbadged. Both branches set visibility because a recycled holder keeps its earlier
        // state.
        if (position > 9) {
            bitmapThumbHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            bitmapThumbHolder.premiumBadge.setVisibility(View.GONE);
        }

        // Start every item with the transparent frame
        highlightView(view, true);

        // A recycled row is reset first and framed again only if it is the stored selection;
        // selectedView is refreshed because the old view may now show another item.
        if (selectedPosition == position) {
            // Show the selection frame on the selected item
            highlightView(view, false);
            selectedView = view;
        }

        // Selects the "none" row on first display without calling the listener.
        if (selectedPosition == -1 && position == 0) {
            // Nothing selected yet: select the first item
            highlightView(view, false);
            selectedView = view;
            selectedPosition = position;
        }

        // Each bind makes a listener that captures this view and position and replaces any
        // listener left on the recycled item view.
        holder.itemView.setOnClickListener(new ThumbClickListener(this, view, position));
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView _recyclerView) {
        this.recyclerView = _recyclerView;
    }

    public class BitmapThumbHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView premiumBadge;

        public BitmapThumbHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdResources.drip_image_view_icon);
            premiumBadge = itemView.findViewById(IdResources.premium_img);
        }

        /**
         * Loads the thumbnail from ImageLinks.thumbUrlFor into icon and returns icon for framing.
         * The "none" row uses color_default both while loading and on failure, so it shows a plain
         * colour if the load fails.
         */
        public ImageView bindImage(String itemId) {
            // The "none" item uses the default colour as placeholder and error image
            if ("none".equals(itemId)) {
                Glide
                        .with(context)
                        .load(ImageLinks.thumbUrlFor(itemId))
                        .placeholder(DrawableIds.color_default)
                        .error(DrawableIds.color_default)
                        .into(icon);
            } else {
                Glide
                        .with(context)
                        .load(ImageLinks.thumbUrlFor(itemId))
                        .placeholder(DrawableIds.default_load_image)
                        .error(DrawableIds.default_load_error)
                        .into(icon);
            }

            // Store the no background thumb view so it can be highlighted on first viewing
            if ("none".equals(itemId)) {
                // onBindViewHolder calls highlightView right after this, so this frame stays only
                // while selectedPosition is 0 or still -1.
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
