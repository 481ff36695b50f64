/*
 * Glide target that hands a downloaded drip strip to its DripDialog: on success the bitmap becomes
 * stripBitmap and the dialog re-renders; on failure the loading overlay is hidden so touches work
 * again.
 */
package com.obravia.drip.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DripBitmapTarget extends CustomTarget<Bitmap> {
    private final DripDialog owner;

    public DripBitmapTarget(DripDialog host) {
        this.owner = host;
    }


    @Override
    public void onResourceReady(Bitmap bitmapContent, Transition<? super Bitmap> transition) {
        this.owner.stripBitmap = bitmapContent;
        // Scale -1 resets the drip matrix, and mode -4, unlike -3, lets renderDrip draw the new
        // strip.
        DripDialog.redrawDrip(this.owner, this.owner.moveDeltaX, this.owner.moveDeltaY, false, -1.0F, -4, this.owner.overlayBitmap, DripDialog.getPhotoBitmap(this.owner));
    }

    @Override
    public void onLoadFailed(Drawable placeHolder) {
        super.onLoadFailed(placeHolder);
        this.owner.setLoadingVisible(false);
    }

    @Override
    public void onLoadCleared(Drawable placeHolder) {
    }
}
