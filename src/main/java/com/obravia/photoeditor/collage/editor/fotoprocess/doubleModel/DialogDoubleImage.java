/*
 * Shows a full-screen dialog that sizes a DoubleView to the screen width and lets a seek bar set
 * the mask's alpha. sourceBitmap and maskBitmap must be set, and the activity attached, before the
 * view is created, because initViews reads all three. The root view is inflated once and reused
 * while the fragment is retained, and each onCreateView wires it up again.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.res.IdRes;
import app.res.LayoutIds;

public class DialogDoubleImage extends DialogFragment {
    public Bitmap maskBitmap;
    public Bitmap sourceBitmap;
    public DoubleView doubleView;
    public SeekBar alphaSeekBar;
    public View rootView;
    public AppCompatActivity activity;
    public RelativeLayout saveLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an AppCompatActivity host is kept; initViews needs it to read the display metrics.
        if (context instanceof AppCompatActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps rootView and both bitmaps across configuration changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the retained view may still sit in its old parent. It is removed first,
        // since a view that has a parent cannot be added to another one.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.layout_double_image_new, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }


        // Runs on every creation, so listeners and sizes are applied again to the reused view.
        initViews(rootView);
        return rootView;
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

    public final void initViews(final View rootView) {

        saveLayout = rootView.findViewById(IdRes.rl_save);

        alphaSeekBar = rootView.findViewById(IdRes.sb_alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The alpha is applied only when the finger lifts, not on every progress step;
                // each update draws a new full-size mask bitmap in DoubleView. The progress value
                // goes in unchanged as a Paint alpha.
                getDoubleView(DialogDoubleImage.this).setAlphaForImageMask(seekBar.getProgress());
                getDoubleView(DialogDoubleImage.this).invalidate();

            }
        });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // się holds the screen width in pixels, which becomes the view's width.
        int się = displaymetrics.widthPixels;

        float scale = computeScale(sourceBitmap.getWidth());
        // Keeps the image's aspect ratio at screen width: a 540x800 bitmap on a 1080-pixel screen
        // gives scale 2.0 and height 1600.
        int height = (int) (sourceBitmap.getHeight() * scale);
        setViewSize(saveLayout, się, height);

        doubleView = rootView.findViewById(IdRes.double_view);

        // Calls the four-argument overload. sourceBitmap is shown in the background image,
        // maskBitmap becomes the mask, and the splash image comes from a drawable resource.
        doubleView.setDataForView(sourceBitmap, maskBitmap, się, height);
    }

    /**
     * Divides in float so a bitmap wider than the screen gives a scale below 1, for example 1080 /
     * 2160 = 0.5.
     */
    public float computeScale(int oldWight) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screeWidth = displaymetrics.widthPixels;
        Log.e("screeWidth", screeWidth + "             " + oldWight);
        return screeWidth / (float) oldWight;
    }

    public void setViewSize(View view, int wight, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = height;
        params.width = wight;
        Log.e("widthAndHeight", height + "           " + wight);
        // The -1 is RelativeLayout.TRUE, which turns centring on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        view.setLayoutParams(params);
        view.invalidate();
    }

    /**
     * Static accessor used by the seek bar listener; it returns whatever initViews last assigned.
     */
    public static DoubleView getDoubleView(DialogDoubleImage dialogDoubleImage) {
        return dialogDoubleImage.doubleView;
    }
}
