/*
 * A full-screen dialog that draws fading, offset copies of the cut-out behind the cut-out, over
 * the photo. Both bitmaps come in through the constructor. render runs once the view is built and
 * again on every seek bar change, storing motionTrail's output in resultBitmap and showing it.
 * Save hands resultBitmap to the listener and Close reports a dismissal, and both then dismiss the
 * dialog. Built through the no-argument constructor, the dialog has no photo and dismisses itself
 * at once.
 */
package com.obravia.motionmodule.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.res.IdRes;
import app.res.LayoutIds;

/**
 * Motion trail: fading copies of the cut-out person drawn behind it along a direction, over the
 * photo. The first bar sets the trail's length, the second its angle; Save hands the result back.
 */
public class MotionEffectDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public static String TAG = "MotionEffectDialog";
    /**
     * How many trail copies are drawn behind the cut-out.
     */
    public static final int COPIES = 6;

    public interface MotionEffectListener {
        void onMotionApplied(Bitmap bitmap);

        void onMotionDismissed();
    }

    /**
     * resultBitmap also acts as the signal that the views are ready; onProgressChanged checks it
     * before re-rendering.
     */
    public Bitmap originalBitmap, cutoutBitmap, resultBitmap;
    public MotionEffectListener listener;
    public ImageView preview;
    public SeekBar distanceSeekBar, angleSeekBar;

    public MotionEffectDialog() {
    }

    public MotionEffectDialog(AppCompatActivity activity, Context context, Bitmap original, Bitmap cutout) {
        this.originalBitmap = original;
        this.cutoutBitmap = cutout;
    }

    public void setListener(MotionEffectListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener.
     */
    public void setMotionCallback(MotionEffectListener listener) {
        setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.motion_effect_layout, container, false);
        // With no photo there is nothing to edit, so the dialog closes and returns the bare
        // layout.
        if (originalBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        distanceSeekBar = view.findViewById(IdRes.tool_seek_one);
        angleSeekBar = view.findViewById(IdRes.tool_seek_two);
        distanceSeekBar.setOnSeekBarChangeListener(this);
        angleSeekBar.setOnSeekBarChangeListener(this);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> {
            if (listener != null) listener.onMotionDismissed();
            dismiss();
        });
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            if (listener != null) listener.onMotionApplied(resultBitmap);
            dismiss();
        });
        // Runs after the bars are found and wired, and sets resultBitmap, so seek bar changes
        // before this point trigger no render.
        render();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen on a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void render() {
        // Progress divided by 100 becomes the length fraction: progress 50 gives a trail half the
        // photo's shorter side long.
        resultBitmap = motionTrail(originalBitmap, cutoutBitmap,
                distanceSeekBar.getProgress() / 100f, angleSeekBar.getProgress());
        preview.setImageBitmap(resultBitmap);
    }

    /** length: 0..1 of the photo's shorter side; angle in degrees (0 = the trail to the right). */
    public static Bitmap motionTrail(Bitmap original, Bitmap cutout, float length, int angle) {
        int w = original.getWidth(), h = original.getHeight();
        // A mutable copy, so the trail is drawn without touching the caller's photo.
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The cut-out is scaled to the photo's size so that, drawn at offset 0,0, it lines up with
        // the person.
        if (cutout.getWidth() != w || cutout.getHeight() != h) {
            cutout = Bitmap.createScaledBitmap(cutout, w, h, true);
        }
        // The spacing between copies: a 1000x800 photo at length 0.6 gives 0.6 * 800 / 6 = 80 px,
        // with the farthest copy 480 px away.
        float step = length * Math.min(w, h) / COPIES;
        // Screen y grows downward, so an angle of 90 puts the trail below the person.
        float dx = (float) Math.cos(Math.toRadians(angle)) * step, dy = (float) Math.sin(Math.toRadians(angle)) * step;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Drawn from the farthest copy to the nearest, so nearer and stronger copies cover the
        // fainter ones.
        for (int k = COPIES; k >= 1; k--) {
            // Integer alpha: k = 6 gives 200 * 1 / 7 = 28, and k = 1 gives 200 * 6 / 7 = 171.
            paint.setAlpha(200 * (COPIES + 1 - k) / (COPIES + 1));
            canvas.drawBitmap(cutout, dx * k, dy * k, paint);
        }
        // The cut-out at full strength and in its own place goes on top of the whole trail.
        canvas.drawBitmap(cutout, 0, 0, null);
        return result;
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
