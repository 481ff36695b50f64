/*
 * Lightens and smooths only the pixels that pass a fixed skin-colour test, in a full-screen
 * dialog. show stores the photo and callback before the dialog is created. onCreateView wires both
 * seek bars, blurs the photo once and renders the first preview. Each later seek bar change
 * renders again from the unchanged source and the shared blurred copy, and replaces resultBitmap,
 * which Save passes on.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.beauty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import app.editor.filter.BitmapEffects;
import app.res.IdRes;
import app.res.LayoutIds;

/** Skin smoothing and whitening of the photo; Save hands the result to the callback. */
public class BeautyDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public interface BeautyCallback {
        void onBitmapConfirmed(Bitmap bitmap);
    }

    /**
     * sourceBitmap is never written to, blurredBitmap is made once per view from it, and every
     * render replaces resultBitmap with a new bitmap.
     */
    public Bitmap sourceBitmap, blurredBitmap, resultBitmap;
    public BeautyCallback callback;
    public ImageView preview;
    public SeekBar smoothSeekBar, whitenSeekBar;

    public static BeautyDialog show(AppCompatActivity activity, Bitmap bitmap, BeautyCallback callback) {
        BeautyDialog dialog = new BeautyDialog();
        dialog.sourceBitmap = bitmap;
        dialog.callback = callback;
        // The dialog is shown through AdManager under the tag "BeautyDialog". The fields must be
        // set before this call, because onCreateView reads them when the dialog is created.
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, "BeautyDialog", 3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.beauty_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        smoothSeekBar = view.findViewById(IdRes.tool_seek_one);
        whitenSeekBar = view.findViewById(IdRes.tool_seek_two);
        smoothSeekBar.setOnSeekBarChangeListener(this);
        whitenSeekBar.setOnSeekBarChangeListener(this);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            // resultBitmap is set here already, because onCreateView renders once before it
            // returns the view.
            callback.onBitmapConfirmed(resultBitmap);
            dismiss();
        });
        // This must run before render, which reads blurredBitmap; the blur is made once here and
        // reused for every seek bar change.
        blurredBitmap = BitmapEffects.blur(sourceBitmap, 3);
        render();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is not shown as a dialog; otherwise its window
            // fills the screen over a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** Skin pixels move towards their blurred value (smooth) and towards white (whiten). */
    public void render() {
        // Both factors are 0 at progress 0. Whitening is divided by 200, so at progress 100 a
        // pixel moves only half way to white, while smoothing reaches the blurred value fully.
        float smooth = smoothSeekBar.getProgress() / 100f, whiten = whitenSeekBar.getProgress() / 200f;
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        int[] px = new int[w * h], blur = new int[w * h];
        // Every render starts again from the untouched source, so effects never add up over
        // repeated seek bar changes.
        sourceBitmap.getPixels(px, 0, w, 0, 0, w, h);
        blurredBitmap.getPixels(blur, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (!isSkin(r, g, b)) continue;
            int m = blur[i];
            // Each channel moves linearly towards the blurred pixel; for example red 200, blurred
            // red 180 and smooth 0.5 give 200 + (180 - 200) * 0.5 = 190.
            float nr = r + (Color.red(m) - r) * smooth, ng = g + (Color.green(m) - g) * smooth, nb = b + (Color.blue(m) - b) * smooth;
            // Then it moves towards 255; continuing the example with whiten 0.25 (progress 50),
            // 190 + (255 - 190) * 0.25 = 206.25, which rounds to 206.
            nr += (255 - nr) * whiten;
            ng += (255 - ng) * whiten;
            nb += (255 - nb) * whiten;
            // Alpha is copied from the source. Pixels that fail isSkin skip this step through the
            // continue above and keep their source values.
            px[i] = Color.argb(Color.alpha(c), Math.round(nr), Math.round(ng), Math.round(nb));
        }
        resultBitmap = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        preview.setImageBitmap(resultBitmap);
    }

    static boolean isSkin(int r, int g, int b) {
        // A pixel counts as skin when red is above 95, green above 40, blue above 20, red exceeds
        // both other channels, and red exceeds the smaller of them by more than 15; for example
        // (200, 150, 120) passes, while (90, 60, 40) fails on red.
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes before the first render in onCreateView are ignored, since blurredBitmap may not
        // exist yet. After that, each change re-renders, whether the user or code made it.
        if (resultBitmap != null) render();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
