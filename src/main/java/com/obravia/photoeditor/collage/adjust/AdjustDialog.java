/*
 * Gives a full-screen editor for one photo, with six seekbars for brightness, contrast,
 * saturation, vignette, sharpen and white balance. The caller sets bitmap (and saveCallback)
 * before the view is created. initViews then builds the six Adjustment ranges, wires an
 * EditorController to the PhotoEditorView and sizes the image area from the screen width.
 * Releasing a seekbar maps its position into that adjustment's range and reapplies the whole
 * filter string built from effectFormat. Save runs SaveTask, which waits for the editor to render
 * a bitmap, hands it to saveCallback and closes the dialog. The instance is retained across
 * configuration changes, so its fields outlive the view.
 */
package com.obravia.photoeditor.collage.adjust;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.photo.editor.core.drawing.BitmapCallback;
import app.photo.editor.core.drawing.EditorController;
import app.photo.editor.core.drawing.EditorListener;
import app.photo.editor.core.drawing.ViewType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AdjustDialog extends DialogFragment implements View.OnClickListener, EditorListener {
    /**
     * Receives the rendered bitmap from SaveTask; if it is null the result is dropped, but the
     * dialog still closes.
     */
    public SaveCallback saveCallback;
    public LinearLayout savingLayout;
    public RelativeLayout scaleLayout;
    /**
     * Source image; it must be assigned before the view is created or the dialog dismisses itself.
     * It is kept with the retained instance.
     */
    public Bitmap bitmap;
    public PhotoEditorView photoEditor;
    public EditorController editor;
    /**
     * Placeholders {0} to {5} take the six adjustments in list order; the vignette 0.7 and the
     * trailing 1s are fixed arguments.
     */
    public String effectFormat = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {4} 1 @adjust whitebalance {5} 1";
    public SeekBar brightnessBar;
    public SeekBar contrastBar;
    public SeekBar saturationBar;

    public SeekBar vignetteBar;
    public SeekBar sharpenBar;
    public SeekBar tempBar;
    /**
     * Indexes 0 to 5 are brightness, contrast, saturation, vignette, sharpen and white balance,
     * matching effectFormat and the seekbar listeners.
     */
    public List<Adjustment> adjustments;

    /**
     * minValue and maxValue bound the range a seekbar maps onto; value holds what goes into the
     * effect string.
     */
    public class Adjustment {
        public float maxValue;
        public float value;
        public float minValue;

        public Adjustment(float minValue, float value, float maxValue) {
            this.minValue = minValue;
            this.value = value;
            this.maxValue = maxValue;
        }
    }
    public AppCompatActivity activity;
    public View rootView;
    public ImageView backButton;
    public ImageView saveButton;

    public interface SaveCallback {
        void onSaveStart();

        void onSaveComplete(Bitmap bitmap);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initViews and getScaleRatio read this activity's window manager, so the host needs to be
        // an AppCompatActivity.
        if (context instanceof AppCompatActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps bitmap, rootView and saveCallback through configuration changes, which is why
        // onCreateView may find rootView already set.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once. On later calls it is detached from its previous parent first,
        // since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.dialog_adjust_new, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (bitmap == null) {
            dismiss();
            return rootView;
        }
        // Runs on every view creation, so the adjustments and the editor start again from their
        // default values each time.
        initViews();
        return rootView;
    }
    @Override
    public void onStart() {
        super.onStart();

        // Set width and height of the dialog to fill the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // Black fills the area around the image area.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

    }

    /**
     * Screen width over image width: a 1080-pixel screen and a 2160-pixel-wide image give 0.5.
     */
    public float getScaleRatio(int imageWidth) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (float) dm.widthPixels / (float) imageWidth;
    }

    public void resizeView(View view, int width, int height) {
        // The current params are copied into RelativeLayout params, so the centring rule takes
        // effect only when the parent is a RelativeLayout; -1 is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        view.setLayoutParams(params);
        view.invalidate();
    }

    /**
     * Callers pass progress minus 50, and the +50 undoes it, so increment is the raw progress.
     * delta is half the range divided by 50, so value = min + raw × (max − min) / 100. Brightness
     * (−1 to 1) at raw 75 gives delta 0.02 and value 0.5; contrast at raw 50 gives its midpoint,
     * 1.0. The new value applies at once by rebuilding the whole effect string.
     */
    public final void adjustValue(int progress, Adjustment adjustment) {
        float increment = Math.abs(progress + 50);
        float mid = (adjustment.maxValue + adjustment.minValue) / 2f;
        float changable = adjustment.maxValue - mid;
        float delta = changable / 50;
        adjustment.value = delta * increment + adjustment.minValue;
        editor.setFilterEffect(buildEffectString());
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and show, then hide, the saving
     * overlay. doInBackground waits off the main thread for the render.
     */
    public class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... params) {
            // A one-element array lets the anonymous callback store into a variable the enclosing
            // method then reads.
            final Bitmap[] bitmap = {null};
            photoEditor.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap resultBitmap) {
                    bitmap[0] = resultBitmap;
                }
            });

            // Wait until the editor view delivers the rendered bitmap
            while (bitmap[0] == null) {
                // The loop has no timeout: it ends only when the callback stores a non-null
                // bitmap, checking every 100 ms. An interrupt is only printed and waiting
                // continues.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return bitmap[0];
        }

        @Override
        public void onPreExecute() {
            savingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            savingLayout.setVisibility(View.GONE);
            if (saveCallback != null) {
                saveCallback.onSaveComplete(bitmap);
            }
            // Closed after the callback, so the caller has the bitmap before the dialog goes away.
            dismiss();
        }
    }

    /**
     * The editor's view events need no handling here, so these callbacks stay empty.
     */
    @Override
    public void onViewChangeStopped(ViewType viewType) {

    }

    @Override
    public void onViewTypeRemoved(ViewType viewType, int pos) {

    }

    @Override
    public void onViewCountRemoved(int numberAdded) {

    }

    @Override
    public void onViewAdded(ViewType viewType, int pos) {

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    /**
     * Needs all six adjustments. The first five are turned into strings first, so MessageFormat
     * inserts the Float.toString output instead of applying its locale number formatting.
     * The sixth, white balance, is turned into a string the same way.
     */
    public String buildEffectString() {
        return MessageFormat.format(effectFormat,
                "" + adjustments.get(0).value,
                "" + adjustments.get(1).value,
                "" + adjustments.get(2).value,
                "" + adjustments.get(3).value,
                "" + adjustments.get(4).value,
                "" + // white balance too, so no locale writes it with a comma or rounds it
                adjustments.get(5).value
        );
    }

    /**
     * Entries are added only on API 21 or later, each as (min, initial, max). Ranges: brightness
     * −1 to 1, contrast 0.5 to 1.5, saturation 0 to 2, vignette 0 to 0.6, sharpen 0 to 10, white
     * balance −1 to 1. The initial values build the first effect string.
     */
    public final void initAdjustments() {
        adjustments = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 21) {
            adjustments.add(new Adjustment(-1f, 0f, 1f));
            adjustments.add(new Adjustment(0.5f, 1f, 1.5f));
            adjustments.add(new Adjustment(0f, 1f, 2f));
            adjustments.add(new Adjustment(0f, 0.6f, 0.6f));
            adjustments.add(new Adjustment(0f, 0f, 10f));
            adjustments.add(new Adjustment(-1f, 0f, 1f));
        }
    }

    /**
     * The order matters: adjustments must exist before buildEffectString runs, and the editor is
     * built on photoEditor before the bitmap becomes its source.
     */
    public final void initViews() {
        initAdjustments();
        savingLayout = rootView.findViewById(IdRes.rl_saving);
        scaleLayout = rootView.findViewById(IdRes.rl_scale);
        backButton = rootView.findViewById(IdRes.img_back_adjust);
        backButton.setOnClickListener(this);
        saveButton = rootView.findViewById(IdRes.img_save_adjust);
        saveButton.setOnClickListener(this);
        photoEditor = rootView.findViewById(IdRes.photoEditorView);
        EditorController.Builder builder = new EditorController.Builder(activity, photoEditor);
        builder.setScalable(true);
        editor = builder.build();
        editor.setListener(this);
        // Applies the initial values so the preview opens with the default effect.
        editor.setFilterEffect(buildEffectString());
        brightnessBar = rootView.findViewById(IdRes.sb_brightness);
        photoEditor.setImageSource(bitmap);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Work happens only when the thumb is released, so the filter is rebuilt once per drag
            // rather than on each progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(0));
            }
        });
        contrastBar = rootView.findViewById(IdRes.sb_contrast);
        contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(1));
            }
        });
        saturationBar = rootView.findViewById(IdRes.sb_saturation);
        saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(2));
            }
        });
        vignetteBar = rootView.findViewById(IdRes.sb_vignette);
        vignetteBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(3));
            }
        });
        sharpenBar = rootView.findViewById(IdRes.sb_sharpen);
        sharpenBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(4));
            }
        });

        tempBar = rootView.findViewById(IdRes.sb_temp);
        tempBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                adjustValue(seekBar.getProgress() - 50, adjustments.get(5));
            }
        });

        // The image area spans the screen width and keeps the image's aspect ratio. A 1000×1500
        // image on a 1080-wide screen gives ratio 1.08 and height 1620.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenWidth = dm.widthPixels;
        float ratio = getScaleRatio(bitmap.getWidth());
        int scaledHeight = (int) (bitmap.getHeight() * ratio);
        resizeView(scaleLayout, screenWidth, scaledHeight);
        // Landscape and square images keep the full-width size.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            // Portrait images: refit the width once the layout has been measured
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the 500 ms delay, the measured height over the image height gives a
                    // width that keeps the aspect ratio. A 1200-pixel-tall area and a 1000×1500
                    // image give r 0.8 and width 800, while the height passed back is still
                    // scaledHeight.
                    float r = (float)scaleLayout.getHeight() / (float)bitmap.getHeight();
                    int w = (int) (r * bitmap.getWidth());
                    resizeView(scaleLayout, w, scaledHeight);
                }
            }, 500);
        }
    }

    /**
     * Back closes without calling saveCallback.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.img_save_adjust){
            // The dialog is dismissed once the task has finished, so the result reaches the
            // caller only through saveCallback.
            new SaveTask().execute();
        } else if (view.getId() == IdRes.img_back_adjust){
            dismiss();
        }
    }
}
