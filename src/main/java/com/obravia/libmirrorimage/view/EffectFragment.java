/*
 * Builds one row of tappable items for the current tab and applies each tap straight to the
 * dialog's overlayBitmap or to mirrorView.frameBitmap, so the mirror previews it at once. setFxTab
 * takes a snapshot of both values. Cancel restores that snapshot, and OK makes the current values
 * the new snapshot. Frames load asynchronously through Glide, and only the most recent request may
 * set the frame. The dialog field must be set before setFxTab or onCreateView runs, since both
 * dereference it.
 */
package com.obravia.libmirrorimage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import lib.photo.mirror.R;
import lib.photo.remote.data.links.ImageLinks;

/**
 * The mirror's effect and frame panel. The effect tab (0) colours the mirrored image (the
 * dialog's overlayBitmap), the frame tab (1) lays a frame over it (the canvas's frameBitmap).
 * Cancel goes back to what was shown when the tab opened, OK keeps the choice.
 */
public class EffectFragment extends Fragment {
    /**
     * Each position matches setOverlay's effect number, and "None" also labels the frame tab's
     * first item.
     */
    private static final String[] EFFECTS = {"None", "Gray", "Sepia", "Invert"};
    public MirrorImageDialog dialog;
    private int fxTab = 0;
    private LinearLayout items;
    /**
     * The values shown when the tab was opened or OK was last pressed; Cancel goes back to them.
     */
    private Bitmap keptOverlay, keptFrame;
    /**
     * The latest frame request. Results arriving on any other target are dropped.
     */
    private CustomTarget<Bitmap> frameTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mirror_effect_fragment, container, false);
        items = view.findViewById(R.id.effect_items);
        view.findViewById(R.id.buttonCancel).setOnClickListener(dialog);
        view.findViewById(R.id.buttonOk).setOnClickListener(dialog);
        // Builds the rows for whatever tab was set before the view existed.
        setFxTab(fxTab);
        return view;
    }

    public int getFxTab() {
        return fxTab;
    }

    public void resetFxTab() {
        setFxTab(0);
    }

    public void setFxTab(int tab) {
        fxTab = tab;
        // The snapshot is taken even when there is no view yet, so Cancel has a baseline either
        // way.
        keptOverlay = dialog.overlayBitmap;
        keptFrame = dialog.mirrorView.frameBitmap;
        // Before onCreateView only the state is recorded, and the rows are built later from fxTab.
        if (items == null) {
            return;
        }
        items.removeAllViews();
        // The frame tab has one extra item: item 0 is "None" and item i shows SHAPE_3D_FRAMES[i -
        // 1]. For example, 5 frames give 6 items.
        int count = tab == 0 ? EFFECTS.length : ImageLinks.SHAPE_3D_FRAMES.length + 1;
        for (int i = 0; i < count; i++) {
            final int index = i;
            View item;
            if (tab == 0 || i == 0) {
                TextView label = new TextView(getContext());
                label.setText(EFFECTS[tab == 0 ? i : 0]);
                item = label;
            } else {
                ImageView icon = new ImageView(getContext());
                Glide.with(this).load(ImageLinks.getFullLink(ImageLinks.SHAPE_3D_FRAMES[i - 1])).into(icon);
                item = icon;
            }
            // 56 dp in pixels: at density 2 this is 112 px.
            int size = (int) (56 * getResources().getDisplayMetrics().density);
            item.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            item.setBackgroundResource(R.drawable.ic_item_spiral);
            item.setOnClickListener(v -> {
                // fxTab is read at click time. It always matches the tab the rows were built for,
                // because changing the tab rebuilds the rows.
                if (fxTab == 0) {
                    setOverlay(index);
                } else {
                    setFrame(index);
                }
            });
            items.addView(item);
        }
    }

    public void onButtonClick(int id) {
        if (id == R.id.buttonCancel) {
            // Clearing frameTarget makes a frame still loading be ignored, so it cannot overwrite
            // the restored frame.
            frameTarget = null;
            dialog.overlayBitmap = keptOverlay;
            dialog.mirrorView.frameBitmap = keptFrame;
            dialog.mirrorView.postInvalidate();
        } else if (id == R.id.buttonOk) {
            // OK makes the current look the baseline that a later Cancel returns to.
            keptOverlay = dialog.overlayBitmap;
            keptFrame = dialog.mirrorView.frameBitmap;
        }
    }

    private void setOverlay(int effect) {
        // Every effect starts from mainBitmap rather than the current overlay, so effects replace
        // each other instead of stacking.
        Bitmap source = dialog.mainBitmap;
        if (effect == 0) {
            dialog.overlayBitmap = null;
        } else {
            ColorMatrix matrix = new ColorMatrix();
            if (effect == 1) {
                // Saturation 0 turns the image grey.
                matrix.setSaturation(0f);
            } else if (effect == 2) {
                matrix.setSaturation(0f);
                // Tints the grey afterwards (postConcat): a grey of 100 becomes red 140, green 110
                // and blue 70.
                matrix.postConcat(new ColorMatrix(new float[]{1f, 0, 0, 0, 40, 0, 0.9f, 0, 0, 20, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1f, 0}));
            } else {
                // Inverts each colour channel as 255 - c, leaving alpha unchanged: 200 becomes 55.
                matrix.set(new float[]{-1f, 0, 0, 0, 255, 0, -1f, 0, 0, 255, 0, 0, -1f, 0, 255, 0, 0, 0, 1f, 0});
            }
            // A new bitmap the size of the source, so the source itself is never changed.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(result).drawBitmap(source, 0, 0, paint);
            dialog.overlayBitmap = result;
        }
        dialog.mirrorView.postInvalidate();
    }

    private void setFrame(int index) {
        // Item 0 removes the frame and drops any pending load.
        if (index == 0) {
            frameTarget = null;
            dialog.mirrorView.frameBitmap = null;
            dialog.mirrorView.postInvalidate();
            return;
        }
        frameTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // If two frames are tapped quickly, a slower first load arriving last is dropped
                // here.
                if (frameTarget != this) {
                    return;
                }
                dialog.mirrorView.frameBitmap = resource;
                dialog.mirrorView.postInvalidate();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        Glide.with(this).asBitmap().load(ImageLinks.getFullLink(ImageLinks.SHAPE_3D_FRAMES[index - 1])).into(frameTarget);
    }
}
