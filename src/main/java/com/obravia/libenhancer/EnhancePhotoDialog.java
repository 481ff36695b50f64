/*
 * Builds an enhanced copy of the photo once, when the view is created. Each change of the strength
 * bar then blends source and enhanced pixels into a new result bitmap, which the preview shows.
 * Save passes the latest result to the activity if it implements the splash listener, then closes.
 * The window is stretched to full screen on a black background in onStart.
 */
package com.obravia.libenhancer;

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

import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.photoeditor.ai.picart.R;

import app.res.IdRes;

/**
 * Auto enhance: levels stretched to the photo's own darkest and lightest 1 %, colours a little
 * richer, mixed in by the strength bar. Save hands the result to the activity as a splash result
 * (the editor is a SplashDialog.OnSplashSavedListener).
 */
public class EnhancePhotoDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Used only on Save, to find the listener that receives the result.
     */
    public AppCompatActivity activity;
    /**
     * sourceBitmap is never changed here. enhancedBitmap is made once from it, and resultBitmap is
     * replaced on every render.
     */
    public Bitmap sourceBitmap, enhancedBitmap, resultBitmap;
    public ImageView preview;
    public SeekBar strengthSeekBar;

    /** The framework rebuilds the dialog (after rotation) through this constructor. */
    public EnhancePhotoDialog() {
    }

    /**
     * The bitmap is kept by reference: render and enhance only read its pixels.
     */
    public EnhancePhotoDialog(AppCompatActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.sourceBitmap = bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enhance_photo_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            // The empty view returned here is never filled.
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        strengthSeekBar = view.findViewById(IdRes.tool_seek_one);
        strengthSeekBar.setOnSeekBarChangeListener(this);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            // If the activity does not implement the listener, Save only closes the dialog and the
            // result is dropped.
            if (activity instanceof SplashDialog.OnSplashSavedListener) {
                ((SplashDialog.OnSplashSavedListener) activity).onSplashSaved(resultBitmap);
            }
            dismiss();
        });
        // enhance reads the whole photo and runs on the main thread before the view is returned.
        enhancedBitmap = enhance(sourceBitmap);
        // The first render sets resultBitmap, which lets onProgressChanged start rendering.
        render();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog fill the screen instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void render() {
        // k is the share of the enhanced image: progress 0 shows the source and progress 100 the
        // full enhancement.
        float k = strengthSeekBar.getProgress() / 100f;
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        // Both pixel arrays hold w times h ints, and src is reused as the output buffer.
        int[] src = new int[w * h], enh = new int[w * h];
        sourceBitmap.getPixels(src, 0, w, 0, 0, w, h);
        enhancedBitmap.getPixels(enh, 0, w, 0, 0, w, h);
        for (int i = 0; i < src.length; i++) {
            int a = src[i], b = enh[i];
            // Each channel moves from the source value toward the enhanced value by k. For
            // example, with k 0.5, red 100 in the source and 200 in the enhanced image give 150.
            // Alpha always comes from the source.
            src[i] = Color.argb(Color.alpha(a), Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * k),
                    Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * k),
                    Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * k));
        }
        // A new bitmap is made on every call, so dragging the bar allocates one full bitmap per
        // change.
        resultBitmap = Bitmap.createBitmap(src, w, h, Bitmap.Config.ARGB_8888);
        preview.setImageBitmap(resultBitmap);
    }

    /**
     * Works in two steps. It stretches levels so the darkest and lightest 1 % of pixels by
     * luminance map to 0 and 255, then it pushes each channel 20 % further from the pixel's
     * luminance to make colours richer.
     */
    public static Bitmap enhance(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h], histogram = new int[256];
        source.getPixels(px, 0, w, 0, 0, w, h);
        // There are 256 bins, one for each possible luminance from 0 to 255.
        for (int c : px) histogram[luminance(c)]++;
        int lo = 0, hi = 255;
        // lo stops at the first level at which the count of pixels that dark reaches 1 % of the
        // total. An image of fewer than 100 pixels has a threshold of 0, so lo stays 0 and hi
        // stays 255, and nothing is stretched.
        for (int sum = 0; lo < 254 && (sum += histogram[lo]) < px.length / 100; ) lo++;
        // The same search from the light end. It stops one level above lo at the latest, so hi is
        // always greater than lo.
        for (int sum = 0; hi > lo + 1 && (sum += histogram[hi]) < px.length / 100; ) hi--;
        // For example, lo 20 and hi 235 give a scale of 255 / 215, about 1.19. A channel at 20
        // becomes 0, one at 235 becomes 255, and values outside that range overshoot until clamp.
        float scale = 255f / Math.max(1, hi - lo);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = (Color.red(c) - lo) * scale, g = (Color.green(c) - lo) * scale, b = (Color.blue(c) - lo) * scale;
            // The luminance uses the same weights as luminance(), but on the stretched float
            // values.
            float lum = 0.299f * r + 0.587f * g + 0.114f * b;
            // Each channel is moved 1.2 times as far from the luminance. For example, with
            // luminance 100 and red 150, red becomes 160.
            px[i] = Color.argb(Color.alpha(c), clamp(lum + (r - lum) * 1.2f), clamp(lum + (g - lum) * 1.2f), clamp(lum + (b - lum) * 1.2f));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    static int luminance(int c) {
        // The weights are in thousandths and sum to 1000, so the result stays within 0 to 255 and
        // can index the histogram directly.
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    static int clamp(float v) {
        // Rounds, then limits the value to a valid channel from 0 to 255.
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until the first render has run, resultBitmap is null and progress changes do nothing.
        if (resultBitmap != null) render();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
