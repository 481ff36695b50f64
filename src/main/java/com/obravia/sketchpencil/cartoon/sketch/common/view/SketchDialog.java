/*
 * show fills the fields directly and shows the dialog through AdManager; onCreateView builds the
 * sketch once, then select makes the result for the chosen mode. Save passes the current result to
 * the callback. The fields are not saved, so a dialog rebuilt by the framework finds no photo and
 * closes. onStart makes the window full screen on black.
 */
package com.obravia.sketchpencil.cartoon.sketch.common.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ads.manager.AdManager;
import app.editor.filter.BitmapEffects;
import app.res.IdRes;
import app.res.LayoutIds;

/**
 * Pencil sketch of the photo. With the cut-out person (transparent elsewhere) the sketch can also
 * cover only the background (0 photo, 1 background, 2 person: the sketchSelectType).
 */
public class SketchDialog extends DialogFragment {
    public interface SketchCallback {
        void onBitmapAccepted(Bitmap bitmap);
    }

    /**
     * personBitmap is drawn at the origin, so it lines up with the photo only when it has the
     * photo's size.
     */
    public Bitmap sourceBitmap, personBitmap, sketchBitmap, resultBitmap;
    public SketchCallback callback;
    public int sketchSelectType;
    public ImageView preview;
    public LinearLayout modes;

    public static SketchDialog show(AppCompatActivity activity, Bitmap bitmap, SketchCallback callback, Bitmap person) {
        return show(activity, bitmap, callback, person, 0);
    }

    public static SketchDialog show(AppCompatActivity activity, Bitmap bitmap, SketchCallback callback, Bitmap person, int sketchSelectType) {
        SketchDialog dialog = new SketchDialog();
        dialog.sourceBitmap = bitmap;
        dialog.callback = callback;
        dialog.personBitmap = person;
        dialog.sketchSelectType = sketchSelectType;
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, "SketchDialog", 3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.sketch_dialog_image, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        modes = view.findViewById(IdRes.tool_modes);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            callback.onBitmapAccepted(resultBitmap);
            dismiss();
        });
        // A child's index is its mode: the first child is 0, the second 1. The copy into mode lets
        // the listener keep each value.
        for (int i = 0; i < modes.getChildCount(); i++) {
            int mode = i;
            modes.getChildAt(i).setOnClickListener(v -> select(mode));
        }
        // Without a person only mode 0 can work, so the buttons are hidden and mode 0 is forced
        // below.
        if (personBitmap == null) modes.setVisibility(View.GONE);
        // The sketch is made once; every mode reuses it.
        sketchBitmap = pencilSketch(sourceBitmap);
        select(personBitmap == null ? 0 : sketchSelectType);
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

    public void select(int mode) {
        sketchSelectType = mode;
        for (int i = 0; i < modes.getChildCount(); i++) modes.getChildAt(i).setSelected(i == mode);
        // Mode 1: the person drawn over a copy of the sketch covers it where the person is opaque,
        // so only the background stays sketched.
        if (mode == 1) {
            resultBitmap = sketchBitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(resultBitmap).drawBitmap(personBitmap, 0, 0, null);
        } else if (mode == 2) {
            // Mode 2: DST_IN keeps the sketch only where the person is opaque, scaled by its
            // alpha; drawn over a copy of the photo, it sketches only the person.
            Bitmap person = sketchBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint mask = new Paint();
            mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            new Canvas(person).drawBitmap(personBitmap, 0, 0, mask);
            resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(resultBitmap).drawBitmap(person, 0, 0, null);
        } else {
            // Mode 0 uses the sketch bitmap itself, not a copy.
            resultBitmap = sketchBitmap;
        }
        preview.setImageBitmap(resultBitmap);
    }

    /** Grey, then colour dodge with its blurred negative: edges stay dark, flat areas turn white. */
    public static Bitmap pencilSketch(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h], gray = new int[w * h], negative = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < gray.length; i++) {
            // Weights summing to 1000 keep lum in 0 to 255.
            int c = px[i], lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            gray[i] = lum;
            negative[i] = Color.rgb(255 - lum, 255 - lum, 255 - lum);
        }
        Bitmap blurred = BitmapEffects.blur(Bitmap.createBitmap(negative, w, h, Bitmap.Config.ARGB_8888), 4);
        blurred.getPixels(negative, 0, w, 0, 0, w, h);
        for (int i = 0; i < gray.length; i++) {
            // Colour dodge: a flat area with grey 200 has a blurred negative near 55, giving
            // 200*255/201, 253 or near white. At an edge the blurred negative comes from brighter
            // neighbours, so the divisor grows and the pixel stays darker. Using 256 keeps the
            // divisor at least 1.
            int v = Math.min(255, gray[i] * 255 / (256 - Color.red(negative[i])));
            // The source's alpha is kept, so the cut-out's transparent parts stay transparent.
            negative[i] = Color.argb(Color.alpha(px[i]), v, v, v);
        }
        return Bitmap.createBitmap(negative, w, h, Bitmap.Config.ARGB_8888);
    }
}
