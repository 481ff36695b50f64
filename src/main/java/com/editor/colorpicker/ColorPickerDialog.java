/*
 * Builds the picker's layout in code, stacking the palette, a hidden alpha slider and an OK button
 * vertically. OK combines the slider's alpha with the palette's RGB, or with the starting colour's
 * RGB until the palette is touched. It hands that colour to the listener and then dismisses.
 */
package com.editor.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import top.defaults.colorpicker.ColorPickerView;

/**
 * A dialog to pick a colour: the HSV palette, an alpha slider when it is made visible, and OK,
 * which reports the colour picked (the starting colour if none was touched).
 */
public class ColorPickerDialog extends Dialog {
    private final ColorPickerView picker;
    private final SeekBar alphaSlider;
    private final int initialColor;
    private boolean touched;
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int color, String title) {
        super(context);
        initialColor = color;
        setTitle(title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new ColorPickerView(context, null);
        // Returning false leaves the touch to the palette; the flag only records that the user has
        // picked.
        picker.setOnTouchListener((v, e) -> {
            touched = true;
            return false;
        });
        // The palette is 200 dp high.
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * context.getResources().getDisplayMetrics().density)));
        alphaSlider = new SeekBar(context);
        alphaSlider.setMax(255);
        // Because the slider starts at the initial colour's alpha and keeps it while hidden, OK
        // preserves the alpha of the colour passed in.
        alphaSlider.setProgress(Color.alpha(color));
        alphaSlider.setVisibility(LinearLayout.GONE);
        root.addView(alphaSlider);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            int picked = touched ? picker.getColor() : initialColor;
            // Alpha goes in the top byte and RGB in the rest: untouched, with an initial
            // 0x80FF0000 and the slider left at 128, this gives 0x80FF0000 back.
            if (listener != null) listener.onColorSelected((alphaSlider.getProgress() << 24) | (picked & 0xFFFFFF));
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSlider.setVisibility(visible ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }
}
