/*
 * Receives the bitmap Glide loads after a click on a thumbnail with a web address, and reports the
 * result through the adapter that ThumbClickListener holds. On success the loaded bitmap goes to
 * the listener with the thumb view and position. On failure the listener still gets the view and
 * position but a null bitmap, so it can react. Both paths hide the dialog's loading indicator and
 * the progress dialog.
 */
package app.drip.background;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ThumbLoadTarget extends SimpleTarget<Bitmap> {
    public final ThumbClickListener clickListener;

    public ThumbLoadTarget(ThumbClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        clickListener.adapter.dismissProgress();

        // Give the listener the new bitmap asset to set as content
        clickListener.adapter.listener.onThumbSelected(clickListener.thumbView, resource, clickListener.position);
        clickListener.adapter.dialog.setLoadingVisible(false);
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        super.onLoadFailed(placeholder);
        clickListener.adapter.dialog.setLoadingVisible(false);
        clickListener.adapter.dismissProgress();
        clickListener.adapter.listener.onThumbSelected(clickListener.thumbView, null, clickListener.position);
    }
}
