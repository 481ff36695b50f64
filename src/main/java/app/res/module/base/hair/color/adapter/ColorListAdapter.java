/*
 * Shows the hair colour swatches through ThumbnailAdapter's bind and onPicked hooks. bind draws
 * each swatch and gives the one marked selected a white background. onPicked passes the tapped
 * position on. The adapter never changes any item's selected flag, so moving the highlight means
 * updating the ColorItem flags and then calling refresh.
 */
package app.res.module.base.hair.color.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.image.ThumbnailAdapter;
import app.res.module.base.hair.color.model.ColorItem;

import java.util.ArrayList;

/** The hair colour swatches; a tap reports the swatch's position. */
public class ColorListAdapter extends ThumbnailAdapter {
    public final FragmentActivity activity;
    public final ArrayList<ColorItem> items;
    /**
     * Null until set; onPicked skips taps while it is null.
     */
    public OnColorSelectListener listener;

    public interface OnColorSelectListener {
        void onColorSelected(int position);
    }

    public ColorListAdapter(FragmentActivity activity, ArrayList<ColorItem> items) {
        super(48, -1);
        this.activity = activity;
        this.items = items;
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** The swatch the items mark as selected gets a white back. */
    @Override
    public void bind(ImageView image, int position) {
        ColorItem item = items.get(position);
        image.setImageResource(item.getDrawableRes());
        // Reused views are always given a background, so a view that was selected before does not
        // stay white.
        image.setBackgroundColor(item.isSelected() ? Color.WHITE : Color.TRANSPARENT);
    }

    @Override
    public void onPicked(int position) {
        if (listener != null) listener.onColorSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
