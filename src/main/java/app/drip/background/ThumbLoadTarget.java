package app.drip.background;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.h.a.s.m.h_2;

/**
 * Receives the remotely loaded bitmap for one click. Both callbacks hide loading and notify the
 * listener with the clicked view and position.
 */
public class ThumbLoadTarget extends h_2<Bitmap> {
    public final ThumbClickListener clickListener;

    public ThumbLoadTarget(ThumbClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(Bitmap resource, g.h.a.s.n.b<? super Bitmap> glideAnimation) {
        clickListener.adapter.dismissProgress();

        // Give the listener the new bitmap asset to set as content
        clickListener.adapter.listener.onThumbSelected(clickListener.thumbView, resource, clickListener.position);
        clickListener.adapter.dialog.setLoadingVisible(false);
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
        clickListener.adapter.dialog.setLoadingVisible(false);
        clickListener.adapter.dismissProgress();
        clickListener.adapter.listener.onThumbSelected(clickListener.thumbView, null, clickListener.position);
    }
}
