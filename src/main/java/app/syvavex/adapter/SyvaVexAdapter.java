/*
 * Feeds a RecyclerView with image thumbnails and tracks which one the user picked. loadItems must
 * run first: it fills the list with an asset-backed none entry at position 0 followed by one entry
 * per ImageLinks.links element, and getItemCount reads that list directly. onBindViewHolder draws
 * each thumbnail, shows a premium badge from position 10 on, and frames the current selection. It
 * uses selectedPosition and selectedView, which the click handler updates before calling the
 * listener set through setOnItemClickListener.
 */
package app.syvavex.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.syvavex.model.PreviewItem;
import app.remote.data.links.ImageLinks;
import app.resources.DrawableIds;
import app.resources.IdResources;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SyvaVexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView recyclerView;

    public Context context;

    public ArrayList<PreviewItem> items;

    public ItemClickListener onItemClickListener;

    /**
     * -1 means nothing is chosen yet; the first bind of position 0 then takes the selection, so
     * the none entry starts selected.
     */
    public int selectedPosition = -1;
    /**
     * Holders are recycled, so by the time a click unframes this view it may have been rebound to
     * another position.
     */
    public ImageView selectedView = null;
    /**
     * This is read only when a holder is created, so changing it later affects only holders made
     * afterward.
     */
    public boolean useCenterCrop = false;

    public SyvaVexAdapter(Context context) {
        this.context = context;

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if loadItems has not run, because items stays null until
        // then.
        return this.items.size();
    }



    /**
     * Rebuilds the list from scratch and leaves selectedPosition as it was. With three links, for
     * example, the list holds four items, and position 3 maps to ImageLinks.links[2].
     */
    public void loadItems() {
        this.items = new ArrayList<>();
        // Position 0 holds plain file names; onBindViewHolder decodes its thumbnail from assets
        // instead of going through Glide.
        this.items.add(new PreviewItem("none.png", "none_icon.png"));
        for (int i10 = 0; i10 < ImageLinks.links.length; i10++) {
            String str;
            StringBuilder sb;
            // ImageLinks turns each link into a full address and a thumbnail address: the
            // thumbnail feeds the list cell, and the full one is what PreviewItem.loadInto later
            // loads.
            this.items.add(new PreviewItem(ImageLinks.fullLink(ImageLinks.links[i10]), ImageLinks.thumbLink(ImageLinks.links[i10])));
            StringBuilder sb2 = new StringBuilder();
            sb2.append("fullink ");
            sb2.append(ImageLinks.fullLink(ImageLinks.links[i10]));
            String sb2sb2 = sb2.toString();

            Log.d("SyvaVexItemAdapter",sb2sb2);

            sb = new StringBuilder();
            sb.append("Thumblink ");
            sb.append(ImageLinks.thumbLink(ImageLinks.links[i10]));
            str = sb.toString();
            Log.d("SyvaVexItemAdapter",str);
        }
        // notifyDataSetChanged already refreshes every position; the range call after it covers
        // the same positions, 0 to size-1.
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.items.size());
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        ItemViewHolder viewHolder;
        if (i10 == 15) {
            // With a null parent, the layout parameters of the item's root are not resolved
            // against the RecyclerView; useCenterCrop is copied into the holder at this moment.
            viewHolder = new ItemViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.recycler_view_item, (ViewGroup) null), this.useCenterCrop);
        } else {
            viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int i10) {
        return 15;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i10) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final ImageView imageView = itemViewHolder.iconView;

        // Positions 10 and up show the badge, which, counting the none entry at 0, means
        // ImageLinks.links[9] onward. The GONE branch is needed because a recycled holder may
        // still show the badge from an earlier position.
        if (i10 > 9 ) {
            itemViewHolder.premiumView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.premiumView.setVisibility(View.GONE);
        }
        if (i10 == 0) {
            // The position 0 thumbnail is decoded synchronously on each bind, since getThumbnail
            // reads the asset every time without caching.
            itemViewHolder.iconView.setImageBitmap(this.items.get(i10).getThumbnail(this.context));
        } else {
            // Glide shows default_load_image while the thumbnail loads and default_load_error if
            // the load fails; loading into the view replaces any earlier request on that recycled
            // view.
            Glide.with(this.context).load(this.items.get(i10).thumbPath).placeholder(DrawableIds.default_load_image).error(DrawableIds.default_load_error).into(itemViewHolder.iconView);
            StringBuilder sb = new StringBuilder();
            sb.append("onBindViewHolder: this.doubleItemList.get(i)");
            sb.append(this.items.get(i10));

            String sb2 = sb.toString();

            Log.d("SyvaVexItemAdapter",sb2);
        }
        // Every bind first removes the frame, because a recycled view may still carry the frame of
        // the position it showed before; only then is the matching position framed.
        setItemBackground(itemViewHolder.iconView, true);
        if (this.selectedPosition == i10) {
            setItemBackground(itemViewHolder.iconView, false);
            this.selectedView = itemViewHolder.iconView;
        }
        // On the first bind of position 0 with nothing chosen, position 0 becomes the selection
        // without the listener being called.
        if (this.selectedPosition == -1 && i10 == 0) {
            setItemBackground(itemViewHolder.iconView, false);
            this.selectedView = itemViewHolder.iconView;
            this.selectedPosition = 0;
        }
        ((ItemViewHolder) viewHolder).iconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append("pp=");
                sb.append(i10);
                Log.d("imageView",sb.toString());
                // The old selection is unframed before the new one is framed; clicking the item
                // that is already selected unframes and then reframes the same view.
                ImageView previousView = SyvaVexAdapter.this.selectedView;
                if (previousView != null) {
                    SyvaVexAdapter.this.setItemBackground(previousView, true);
                }
                SyvaVexAdapter.this.setItemBackground(((ItemViewHolder) viewHolder).iconView, false);
                SyvaVexAdapter.this.selectedPosition = i10;
                SyvaVexAdapter.this.selectedView = imageView;
                // onItemClickListener must be set before the first click, since it is called
                // without a null check.
                SyvaVexAdapter.this.onItemClickListener.onItemClick(SyvaVexAdapter.this.items.get(i10), imageView, i10);
            }
        });
    }


    /**
     * true applies select_rect_trans, which bind uses for unselected items, and false applies
     * select_rect for the selected one. setBackground exists only from API 16, so older versions
     * fall back to setBackgroundDrawable.
     */
    public void setItemBackground(ImageView imageView, boolean z10) {
        int i10 = Build.VERSION.SDK_INT;
        if (z10) {
            if (i10 < 16) {
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, DrawableIds.select_rect_trans));
            } else {
                imageView.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.select_rect_trans));
            }
        } else if (i10 < 16) {
            imageView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, DrawableIds.select_rect));
        } else {
            imageView.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.select_rect));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView premiumView;


        /**
         * z10 turns on center crop for the icon. If the layout lacks either id, findViewById
         * returns null and later calls on that view fail.
         */
        public ItemViewHolder(View view, boolean z10) {
            super(view);
            this.iconView = (ImageView) view.findViewById(IdResources.image_view_collage_icon);
            this.premiumView = (ImageView) view.findViewById(IdResources.premium_img);

            if (z10) {
                this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Receives the clicked item, its icon view and the position captured when the item was bound.
     */
    public interface ItemClickListener {
        void onItemClick(PreviewItem previewItem, ImageView imageView, int i10);
    }
}
