/*
 * Builds a square picture in a full-screen dialog: the blurred copy fills the square and the photo
 * sits centred on top, shrunk by the border seek bar. show receives both bitmaps ready-made, so no
 * blurring happens here. onCreateView renders once, and every later seek bar change renders again
 * into a new resultBitmap, which Save passes to the callback.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.insta;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ads.manager.AdManager;
import app.res.IdRes;
import app.res.LayoutIds;

/** The photo fitted into a square on its blurred copy; the seek bar sets the border around it. */
public class InstaDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public interface InstaCallback {
        void onBitmapEdited(Bitmap bitmap);
    }

    /**
     * blurredBitmap comes from the caller and is only drawn, stretched to the photo's proportions;
     * resultBitmap is replaced by each render.
     */
    public Bitmap sourceBitmap, blurredBitmap, resultBitmap;
    public InstaCallback callback;
    public ImageView preview;
    public SeekBar borderSeekBar;

    public static InstaDialog show(AppCompatActivity activity, InstaCallback callback, Bitmap bitmap, Bitmap blurred) {
        InstaDialog dialog = new InstaDialog();
        dialog.callback = callback;
        dialog.sourceBitmap = bitmap;
        dialog.blurredBitmap = blurred;
        // The dialog is shown through AdManager under the tag "InstaDialog". The three fields must
        // be set before this, because onCreateView reads them.
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, "InstaDialog", 3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.insta_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        borderSeekBar = view.findViewById(IdRes.tool_seek_one);
        borderSeekBar.setOnSeekBarChangeListener(this);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            // resultBitmap is set here already, because onCreateView renders once before it
            // returns the view.
            callback.onBitmapEdited(resultBitmap);
            dismiss();
        });
        render();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** The blurred copy fills the square (centre crop); the photo is fitted inside the border. */
    public void render() {
        // The square's side is the photo's longer edge, so the photo is never scaled up; a 400 by
        // 300 photo gives a side of 400.
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight(), side = Math.max(w, h);
        resultBitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The scale at which the shorter edge fills the side. In the 400 by 300 example it is 400
        // / 300 ≈ 1.333, so the blurred copy is drawn at 533 by 400 from x = -66.7, and its left
        // and right overhang is cut off by the canvas.
        float cover = (float) side / Math.min(w, h);
        canvas.drawBitmap(blurredBitmap, null, new RectF((side - w * cover) / 2, (side - h * cover) / 2,
                (side + w * cover) / 2, (side + h * cover) / 2), paint);
        // Because side equals the longer edge, the first factor is 1, and the border takes
        // progress / 200 of the side; progress 40 gives 0.8, so the 400 by 300 photo is drawn at
        // 320 by 240 from (40, 80).
        float fit = (float) side / Math.max(w, h) * (1 - borderSeekBar.getProgress() / 200f);
        canvas.drawBitmap(sourceBitmap, null, new RectF((side - w * fit) / 2, (side - h * fit) / 2,
                (side + w * fit) / 2, (side + h * fit) / 2), paint);
        // A new bitmap is created on each call, so the previous resultBitmap is no longer shown
        // after this line.
        preview.setImageBitmap(resultBitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (resultBitmap != null) render();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
