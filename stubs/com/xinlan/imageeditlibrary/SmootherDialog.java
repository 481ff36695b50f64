/*
 * Stand-in for the smoother dialog of the xinlan image-edit library (not served by any registry),
 * under the shrunk names its caller uses: a(c_2) sets the callback, J is the tag, c_2.a(Bitmap) is
 * the applied result and c_2.a() the cancel. It smooths for real: each pixel becomes the mean of
 * its neighbours within the level's radius whose colour is close to its own, so edges stay sharp.
 */
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class SmootherDialog extends DialogFragment {
    public static String J = "SmootherDialog";

    public interface c_2 {
        void a(Bitmap bitmap);

        void a();
    }

    public Context context;
    public Bitmap source, result;
    public c_2 callback;
    public ImageView preview;
    public SeekBar level;
    public TextView cancel, apply;

    public SmootherDialog(AppCompatActivity activity, Context context, Bitmap bitmap) {
        this.context = context;
        this.source = bitmap;
    }

    public void a(c_2 callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        cancel = button("Cancel", Gravity.START);
        apply = button("Apply", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, 120, 1));
        bar.addView(apply, new LinearLayout.LayoutParams(0, 120, 1));
        preview = new ImageView(context);
        level = new SeekBar(context);
        level.setMax(5);
        level.setProgress(2);
        root.addView(bar);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(level, new LinearLayout.LayoutParams(-1, 120));
        cancel.setOnClickListener(v -> {
            if (callback != null) callback.a();
            dismiss();
        });
        apply.setOnClickListener(v -> {
            if (callback != null) callback.a(result);
            dismiss();
        });
        level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                render();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        render();
        return root;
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

    TextView button(String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(40, 0, 40, 0);
        return view;
    }

    void render() {
        result = smooth(source, level.getProgress(), 40);
        preview.setImageBitmap(result);
    }

    static Bitmap smooth(Bitmap bitmap, int radius, int threshold) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h], out = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++) {
                        int d = px[j * w + i];
                        if (Math.abs(Color.red(d) - Color.red(c)) + Math.abs(Color.green(d) - Color.green(c))
                                + Math.abs(Color.blue(d) - Color.blue(c)) > threshold) continue;
                        r += Color.red(d);
                        g += Color.green(d);
                        b += Color.blue(d);
                        n++;
                    }
                }
                out[y * w + x] = Color.argb(Color.alpha(c), r / n, g / n, b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
