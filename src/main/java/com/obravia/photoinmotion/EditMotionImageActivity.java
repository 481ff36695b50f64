/*
 * Takes the editor's bitmap, or finishes at once if there is none. Each seek bar change calls
 * render, which blurs the untouched source again with both bars' values, so blurs never stack. The
 * last render is shown and is what Save hands back.
 */
package com.obravia.photoinmotion;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import app.res.IdRes;
import app.res.LayoutIds;

/**
 * Photo in motion: the editor's bitmap (MainApp.splashBitmap) blurred along a direction, as if it
 * moved. Save puts the result back in MainApp.splashBitmap, which the editor applies when it
 * resumes; Close clears it, so the editor keeps its photo.
 */
public class EditMotionImageActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Caps the samples per pixel, so the cost per pixel stays bounded for large images and long
     * lines.
     */
    public static final int MAX_SAMPLES = 41;

    public Bitmap sourceBitmap, resultBitmap;
    public ImageView preview;
    public SeekBar lengthSeekBar, angleSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceBitmap = MainApp.splashBitmap;
        if (sourceBitmap == null) {
            finish();
            return;
        }
        setContentView(LayoutIds.activity_edit_motions);
        preview = findViewById(IdRes.tool_preview);
        lengthSeekBar = findViewById(IdRes.tool_seek_one);
        angleSeekBar = findViewById(IdRes.tool_seek_two);
        lengthSeekBar.setOnSeekBarChangeListener(this);
        angleSeekBar.setOnSeekBarChangeListener(this);
        findViewById(IdRes.tool_close).setOnClickListener(v -> {
            MainApp.splashBitmap = null;
            finish();
        });
        findViewById(IdRes.tool_save).setOnClickListener(v -> {
            MainApp.splashBitmap = resultBitmap;
            finish();
        });
        // This first render also makes resultBitmap non-null, which onProgressChanged waits for
        // before rendering.
        render();
    }

    public void render() {
        // Length is the progress over 100, so 50 gives 0.5; the angle is the raw progress in
        // degrees.
        resultBitmap = motionBlur(sourceBitmap, lengthSeekBar.getProgress() / 100f, angleSeekBar.getProgress());
        preview.setImageBitmap(resultBitmap);
    }

    /** Each pixel the mean of the pixels on a line through it; at length 1 the line is a tenth of the shorter side. */
    public static Bitmap motionBlur(Bitmap source, float length, int angle) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h], out = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        // For a 1000x800 image, length 0.5 gives span 40 and 40 samples; length 1 gives span 80,
        // capped to 41; length 0 gives one sample, a plain copy.
        float span = length * Math.min(w, h) / 10f;
        int samples = Math.max(1, Math.min(MAX_SAMPLES, Math.round(span)));
        float cos = (float) Math.cos(Math.toRadians(angle)), sin = (float) Math.sin(Math.toRadians(angle));
        int[] offX = new int[samples], offY = new int[samples];
        for (int s = 0; s < samples; s++) {
            // Offsets run evenly from -span/2 to +span/2 along the line, centred on the pixel:
            // span 80 with 41 samples steps by 2.
            float t = samples == 1 ? 0 : span * ((float) s / (samples - 1) - 0.5f);
            offX[s] = Math.round(t * cos);
            offY[s] = Math.round(t * sin);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int s = 0; s < samples; s++) {
                    // Clamped to the edges, so samples past a border repeat the edge pixel.
                    int sx = Math.min(w - 1, Math.max(0, x + offX[s])), sy = Math.min(h - 1, Math.max(0, y + offY[s]));
                    int c = px[sy * w + sx];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                }
                // Integer division truncates each channel's mean.
                out[y * w + x] = Color.argb(a / samples, r / samples, g / samples, b / samples);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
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
