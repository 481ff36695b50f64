/*
 * Paints the second bitmap's pixels onto a copy of the first, wherever a finger drags over the
 * preview. onCreateView copies the effect bitmap into the mutable resultBitmap and sets up a round
 * brush paint whose shader is the mosaic bitmap. onTouch then draws line segments straight into
 * that same bitmap and redraws the preview. Save passes resultBitmap to the callback, so closing
 * without saving leaves the passed-in bitmaps as they were.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.mosaic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ads.manager.AdManager;
import app.res.IdRes;
import app.res.LayoutIds;

/**
 * A brush over the photo: where the finger passes, the effect bitmap shows the second bitmap's
 * pixels (the mosaic or blur the editor made). Save hands the brushed bitmap to the callback.
 */
public class MosaicDialog extends DialogFragment implements View.OnTouchListener {
    public interface MosaicCallback {
        void onBitmapReplaced(Bitmap bitmap);
    }

    /**
     * Only resultBitmap is drawn on. effectBitmap is copied once, and mosaicBitmap is read only
     * through the brush shader.
     */
    public Bitmap effectBitmap, mosaicBitmap, resultBitmap;
    public MosaicCallback callback;
    public ImageView preview;
    public SeekBar brushSeekBar;
    public Paint brushPaint;
    /**
     * The layout is read from this field in onCreateView, so a different layout can be set before
     * the view is created.
     */
    public int layoutId = LayoutIds.mosaic_layout;
    /**
     * The end of the last segment, in bitmap pixels, so each move event continues the stroke from
     * where the previous one stopped.
     */
    public float lastX, lastY;

    public static MosaicDialog show(AppCompatActivity activity, Bitmap effect, Bitmap mosaic, MosaicCallback callback) {
        MosaicDialog dialog = new MosaicDialog();
        dialog.effectBitmap = effect;
        dialog.mosaicBitmap = mosaic;
        dialog.callback = callback;
        // The dialog is shown through AdManager under the tag "MosaicDialog". The fields must be
        // set before this, because onCreateView reads them.
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, "MosaicDialog", 3);
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (effectBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        brushSeekBar = view.findViewById(IdRes.tool_seek_one);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            callback.onBitmapReplaced(resultBitmap);
            dismiss();
        });
        // This makes a mutable ARGB_8888 copy, so strokes change only this bitmap and the caller's
        // effect bitmap stays as it was.
        resultBitmap = effectBitmap.copy(Bitmap.Config.ARGB_8888, true);
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader places the mosaic bitmap at the origin, so painting at a point shows the
        // mosaic pixel at that same point, which matches when both bitmaps have one size. Past its
        // edges, CLAMP repeats the edge pixels.
        brushPaint.setShader(new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A round-capped stroke turns a lone touch, where start and end are the same, into a round
        // dot.
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        preview.setImageBitmap(resultBitmap);
        preview.setOnTouchListener(this);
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

    /** Maps the touch from the fitted preview to the bitmap and paints a stroke of brush size. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int bw = resultBitmap.getWidth(), bh = resultBitmap.getHeight();
        // This assumes the preview shows the bitmap fitted and centred. For example, a 1000 by 800
        // view and a 2000 by 1000 bitmap give scale 0.5, a displayed size of 1000 by 500 and a top
        // offset of 150, so a touch at (500, 400) maps to bitmap point (1000, 500).
        float scale = Math.min(v.getWidth() / (float) bw, v.getHeight() / (float) bh);
        float x = (event.getX() - (v.getWidth() - bw * scale) / 2) / scale;
        float y = (event.getY() - (v.getHeight() - bh * scale) / 2) / scale;
        // On the first touch the segment starts at the finger itself, instead of at where the
        // previous stroke ended.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        // Dividing by scale keeps the brush at progress + 10 screen pixels whatever the zoom;
        // progress 0 at scale 0.5 is 20 bitmap pixels wide.
        brushPaint.setStrokeWidth((brushSeekBar.getProgress() + 10) / scale);
        // Every event draws a segment, including the up event, which adds a zero-length piece at
        // the last point.
        new Canvas(resultBitmap).drawLine(lastX, lastY, x, y, brushPaint);
        lastX = x;
        lastY = y;
        // The bitmap is changed in place rather than set again, so the view must be told to redraw
        // it.
        preview.invalidate();
        return true;
    }
}
