package app.drip.background;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.drip.util.DripUtils;

/**
 * Handles a click on one thumb. It shows loading and moves the frame, then delivers a result by
 * one of three paths: clear, remote load, or asset decode.
 */
public class ThumbClickListener implements View.OnClickListener {

    public final int position;
    public final ImageView thumbView;
    public final BackgroundAdapter adapter;

    public ThumbClickListener(BackgroundAdapter adapter,
                              ImageView thumbView,
                              int position) {
        this.adapter = adapter;
        this.thumbView = thumbView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Post a loading view to screen while the item loads
        adapter.dialog.setLoadingVisible(true);
        if (adapter.selectedView != null) {
            // Clear the frame of the previously selected view
            adapter.highlightView(adapter.selectedView, true);
        }
        // Store the clicked view as selected
        adapter.highlightView(thumbView, false);
        adapter.selectedPosition = position;
        adapter.selectedView = thumbView;

        // This is read after selectedPosition is updated, so it is the clicked item's URL.
        String imageUrl = adapter.items.get(adapter.selectedPosition).imageUrl;

        // If none was selected, reset the additional view additions
        if ("none".equals(adapter.items.get(this.position).itemId)) {
            // Clear image by setting null
            adapter.listener.onThumbSelected(null, null, 0);
            adapter.dialog.setLoadingVisible(false);

        } else if (imageUrl.startsWith("http")) {
            Glide.with(adapter.context).asBitmap().load(imageUrl).into(new ThumbLoadTarget(this));
        } else {
            // Any other value is treated as an asset path. If the asset is missing or cannot be
            // decoded, the listener receives a null bitmap.
            Bitmap bitmap = DripUtils.loadAssetBitmap(adapter.context, imageUrl);
            adapter.listener.onThumbSelected(thumbView, bitmap, this.position);
            adapter.dialog.setLoadingVisible(false);
        }
    }
}
