/*
 * Shows a full-screen dialog that turns inputBitmap into coloured outlines the user can recolour,
 * thicken and save. initViews wires the buttons and seek bar, sizes the container to the screen
 * width, and schedules the first applyOutlineEffect. That method runs a GPUImage Sobel edge filter
 * on a background thread, keeps exact white pixels in outlineColor, makes every other pixel
 * transparent, and posts the result to the UI thread. The shared workerThread field marks the
 * latest run, so results from older runs are dropped. Saving renders homeLayout into a bitmap,
 * passes it to the OnSaveListener and dismisses.
 */
package com.obravia.sketchImage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.modules.sketch.Ids;
import app.modules.sketch.Layouts;
import app.syvavex.core.touch.PeopleTouchListener;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import yuku.ambilwarna.AmbilWarnaDialog;

public class DialogSketchImageOutline extends DialogFragment implements View.OnClickListener {

    public RelativeLayout homeLayout;
    public ImageView saveSketchButton, backButton, editButton, sketchImageView, colorButton;

    /**
     * sourceBitmap is shown in editButton and sets the container's aspect ratio; inputBitmap is
     * what the filter processes.
     */
    public Bitmap sourceBitmap, inputBitmap;
    public SeekBar thicknessSeekBar;
    public OnSaveListener saveListener;
    public ProgressBar progressBar;
    public Bitmap resultBitmap;
    public AppCompatActivity activity;
    /**
     * Holds the most recently started filter thread; the UI-thread callback compares against it to
     * discard stale results.
     */
    public Thread workerThread = null;
    public int outlineColor = Color.WHITE;
    /**
     * Also serves as the seek bar's progress, and is passed to the filter as its line size.
     */
    public float outlineThickness = 20.0f;

    public View rootView;
    public Context context;

    // Empty constructor is required for DialogFragment
    public DialogSketchImageOutline() {
    }

    public DialogSketchImageOutline(Bitmap sourceBitmap, Bitmap inputBitmap, AppCompatActivity activity, Context context) {
        this.sourceBitmap = sourceBitmap;
        this.activity = activity;
        this.context = context;
        this.inputBitmap = inputBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with the bitmaps passed to the constructor, across configuration
        // changes; activity and context are refreshed in onAttach.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity)
            this.activity = (AppCompatActivity) context;
    }

    public void applyOutlineEffect() {
        // The cast truncates, so a thickness of 20.0f shows as progress 20.
        thicknessSeekBar.setProgress((int) outlineThickness);

        // The shown pixel loop never checks the interrupt flag, so an older thread can still
        // finish; the identity check before publishing is what keeps its bitmap off screen.
        if (workerThread != null && workerThread.isAlive()) {
            workerThread.interrupt();
        }

        progressBar.setVisibility(View.VISIBLE);
        workerThread = new Thread(() -> {
            // Captured so the posted callback can tell whether this run is still the latest one.
            Thread self = Thread.currentThread();
            try {
                // With no input there is nothing to filter; the spinner is hidden here and again
                // by the finally block.
                if (inputBitmap == null) {
                    activity.runOnUiThread(new HideProgressRunnable(DialogSketchImageOutline.this));
                    return;
                }

                GPUImage filter = new GPUImage(context);
                filter.setImage(inputBitmap);

                GPUImageSobelEdgeDetectionFilter params = new GPUImageSobelEdgeDetectionFilter();
                params.setLineSize(outlineThickness);
                filter.setFilter(params);

                Bitmap transformedBitmap = filter.getBitmapWithFilterApplied();
                int w = transformedBitmap.getWidth(), h = transformedBitmap.getHeight();

                // One int per pixel in row-major order with stride w; for example a 1080 by 1920
                // result gives 2,073,600 entries.
                int pixels[] = new int[transformedBitmap.getWidth() * transformedBitmap.getHeight()];
                transformedBitmap.getPixels(pixels, 0, transformedBitmap.getWidth(), 0, 0, transformedBitmap.getWidth(), transformedBitmap.getHeight());

                // Keep only the white sketch lines, painted in the chosen color
                for (int i = 0; i < pixels.length; i++) {
                    // Only an exact match with opaque white (0xFFFFFFFF) survives, so a near-white
                    // value such as 0xFFFEFEFE becomes transparent.
                    if (pixels[i] != Color.WHITE) {
                        pixels[i] = Color.TRANSPARENT;
                    } else {
                        pixels[i] = outlineColor;
                    }
                }

                // ARGB_8888 keeps the alpha channel, so the transparent pixels stay see-through.
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                    activity.runOnUiThread(() -> {
                        // Only the latest run may publish its result.
                        if (workerThread == self) {
                            resultBitmap = bitmap;
                            new ShowResultRunnable(DialogSketchImageOutline.this).run();
                        }
                    });
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return and any caught exception, so
                // the spinner is hidden after each run.
                activity.runOnUiThread(new HideProgressFinalRunnable(DialogSketchImageOutline.this));
            }
        });
        workerThread.start();
    }


    public interface OnSaveListener {
        void onSave(Bitmap sketchBitmap);
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        // Opens a colour picker seeded with the current colour; pressing OK stores the new colour
        // and reruns the filter.
        if (btnId == Ids.img_color) {
            new AmbilWarnaDialog(context, outlineColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                    Log.d("sds", "");
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    outlineColor = color;
                    applyOutlineEffect();
                }
            }).show();
        }
        // The dialog closes only when a listener is set; the capture is whatever homeLayout draws
        // at its current laid-out size.
        if (btnId == Ids.img_save_sketch) {
            if (saveListener != null) {
                saveListener.onSave(captureView(homeLayout));
                dismiss();

            }
        }
        if (btnId == Ids.img_back) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps rootView across recreation, so it is detached from its old
        // parent first; adding a view that still has a parent throws IllegalStateException.
        if (rootView == null)
            rootView = inflater.inflate(Layouts.activity_sketch, container, false);
        else if (rootView.getParent() instanceof ViewGroup)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return rootView;
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to fill the screen on a black background.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Must run on the UI thread, since it sets the image, hides the spinner and attaches a
     * PeopleTouchListener to the sketch view.
     */
    public class ShowResultRunnable implements Runnable {

        private final DialogSketchImageOutline outer;

        public ShowResultRunnable(DialogSketchImageOutline caller) {
            this.outer = caller;
        }

        public void run() {
            outer.sketchImageView.setImageBitmap(outer.resultBitmap);
            outer.progressBar.setVisibility(View.GONE);
            outer.sketchImageView.setOnTouchListener(new PeopleTouchListener(false));
            Log.e("AAA", "");
        }
    }

    /**
     * Posted from the worker's finally block after every run.
     */
    public class HideProgressFinalRunnable implements Runnable {
        private final DialogSketchImageOutline outer;

        public HideProgressFinalRunnable(DialogSketchImageOutline caller) {
            this.outer = caller;
        }

        public void run() {
            outer.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posted only from the null-input path of the worker.
     */
    public class HideProgressRunnable implements Runnable {
        private final DialogSketchImageOutline outer;

        public HideProgressRunnable(DialogSketchImageOutline caller) {
            this.outer = caller;
        }

        public void run() {
            outer.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Ratio of screen width to bitmap width: a 2160-pixel-wide bitmap on a 1080-pixel screen gives
     * 0.5. Float division by a zero width yields Infinity rather than throwing.
     */
    public float calculateScale(int bitmapWidth) {
        Log.d("TAG", "calculateScaleFrame: bitmapWidth" + bitmapWidth);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return (float) width / (float) bitmapWidth;
    }

    public void setSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }


    /**
     * The view must already be laid out; a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }


    public final void initViews(View rootView) {
        homeLayout = rootView.findViewById(Ids.rl_home);
        saveSketchButton = rootView.findViewById(Ids.img_save_sketch);
        saveSketchButton.setOnClickListener(this);
        backButton = rootView.findViewById(Ids.img_back);
        backButton.setOnClickListener(this);
        editButton = rootView.findViewById(Ids.img_edit);
        sketchImageView = rootView.findViewById(Ids.img_sketch);
        progressBar = rootView.findViewById(Ids.loading);
        editButton.setImageBitmap(sourceBitmap);

        colorButton = rootView.findViewById(Ids.img_color);
        colorButton.setOnClickListener(this);

        thicknessSeekBar = rootView.findViewById(Ids.sb_float);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int deviceWidth = displaymetrics.widthPixels;

        // The height keeps the source aspect ratio: a 2160 by 3840 bitmap on a 1080-pixel screen
        // gives ratio 0.5 and height 1920.
        float ratio = calculateScale(sourceBitmap.getWidth());
        int imageWidth = deviceWidth;
        int imageHeight = (int) (sourceBitmap.getHeight() * ratio);

        setViewSize(homeLayout, imageWidth, imageHeight);

        // The filter reruns only when the thumb is released, not on each progress change, so
        // dragging does not start a thread per step.
        thicknessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                outlineThickness = seekBar.getProgress();
                applyOutlineEffect();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }
        });

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper runs the first pass 500 ms later on the UI thread, where
        // applyOutlineEffect can touch the seek bar and spinner.
        handler.postDelayed(this::applyOutlineEffect, 500);
    }


    public void setViewSize(View view, int width, int height) {
        // Copies the existing params so their other fields are kept, then overrides the size and
        // centres the view in its RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = height;
        params.width = width;
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE); //setting in RelativeLayout
        view.setLayoutParams(params);
        view.invalidate();
    }

}
