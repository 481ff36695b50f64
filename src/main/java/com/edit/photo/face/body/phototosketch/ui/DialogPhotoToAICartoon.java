/*
 * Turns a photo into a cartoon and shows it in a full-screen dialog. onCreateView cartoons
 * sourceBitmap and previews it. setBackgroundBitmap runs person segmentation asynchronously and
 * lays the cartooned person over a rescaled background. Every displayed bitmap passes through
 * show(), which records it as resultBitmap, so save() writes whatever the preview last showed.
 * cartoon() is static: it reads a bitmap's pixels and returns a new bitmap built from them.
 */
package com.edit.photo.face.body.phototosketch.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.config.PrefsHelper;
import app.editor.filter.BitmapEffects;
import app.res.IdRes;
import app.res.LayoutIds;

/**
 * The photo as a cartoon: smoothed, its colours reduced to a few flat tones, its edges inked
 * black (the AI model is not shipped; this is done on the CPU). A background
 * given by setBackgroundBitmap replaces everything but the person. Save writes the cartoon to the
 * save folder; the editor's Callback has nothing to receive.
 */
public class DialogPhotoToAICartoon extends DialogFragment {
    public interface Callback {
    }

    /**
     * Number of tone bands per colour channel in cartoon(); 256 / 5 gives bands 51 wide.
     */
    public static final int LEVELS = 5;
    /**
     * Sobel threshold: a pixel inks black when |gx| + |gy| of its grey neighbourhood exceeds 120.
     */
    public static final int EDGE = 120;

    public String imagePath;
    public Bitmap sourceBitmap, backgroundBitmap, cartoonBitmap, resultBitmap;
    public Callback callback;
    public ImageView preview;
    public File savedFile;
    private MLImageSegmentationAnalyzer analyzer;

    /**
     * Empty constructor for the fragment framework's re-creation; sourceBitmap stays null, so
     * onCreateView dismisses at once.
     */
    public DialogPhotoToAICartoon() {
    }

    public DialogPhotoToAICartoon(String imagePath, Bitmap bitmap, Activity activity) {
        this.imagePath = imagePath;
        this.sourceBitmap = bitmap;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The person (found by the segmentation analyzer) is kept, over this background. */
    public void setBackgroundBitmap(Bitmap background) {
        // A previous analyzer is stopped before a new one is made, so repeated background picks
        // each start from a single analyzer.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(new MLImageSegmentationSetting.Factory().create());
        // Segmentation runs asynchronously on sourceBitmap. The listener fires later, possibly
        // after the view is built, and only a successful analysis is handled, so a failed one
        // leaves the preview unchanged.
        analyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(sourceBitmap).create())
                .addOnSuccessListener(segmentation -> {
                    Bitmap person = cartoon(segmentation.getForeground());
                    // The background is stretched to the source size and copied as mutable
                    // ARGB_8888, since a Canvas can only draw into a mutable bitmap; the person is
                    // then drawn over it at the origin.
                    backgroundBitmap = Bitmap.createScaledBitmap(background, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true)
                            .copy(Bitmap.Config.ARGB_8888, true);
                    new Canvas(backgroundBitmap).drawBitmap(person, 0, 0, null);
                    // Because show() sets resultBitmap, Save writes this composite rather than the
                    // plain cartoon.
                    show(backgroundBitmap);
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_cartoon_draw, container, false);
        // Re-created without a photo (see the empty constructor): there is nothing to cartoon, so
        // the dialog closes.
        if (sourceBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> dismiss());
        // Save writes first and then closes, whether or not the write succeeded.
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            save();
            dismiss();
        });
        cartoonBitmap = cartoon(sourceBitmap);
        // If a background was composed before the view existed, that composite wins over the plain
        // cartoon.
        show(backgroundBitmap != null ? backgroundBitmap : cartoonBitmap);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the dialog's window exists, so the dialog fills the screen on
            // black instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** Writes the result as a PNG into the save folder and names the file in a toast. */
    public void save() {
        // The result of mkdirs is not checked; an existing folder is fine, and a folder that can't
        // be made surfaces as the stream's exception below.
        File dir = new File(PrefsHelper.getSavePathPref());
        dir.mkdirs();
        // A millisecond timestamp in the name keeps repeated saves from sharing a file.
        File file = new File(dir, "cartoon_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and transparency is kept.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            savedFile = file;
            Toast.makeText(getContext(), file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every preview goes through here, so resultBitmap matches what is shown; before onCreateView
     * preview is null and only the result is recorded.
     */
    public void show(Bitmap bitmap) {
        resultBitmap = bitmap;
        if (preview != null) preview.setImageBitmap(bitmap);
    }

    /** Flat tones of the smoothed photo, black where the grey level changes sharply (Sobel). */
    public static Bitmap cartoon(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        // px supplies the original alpha and the grey levels for edges; smooth supplies the
        // colours that get quantised.
        int[] px = new int[w * h], smooth = new int[w * h], gray = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        BitmapEffects.blur(source, 2).getPixels(smooth, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // Grey level with the standard luma weights 0.299, 0.587 and 0.114, as integer
            // thousandths; white (255, 255, 255) gives 255.
            gray[i] = (Color.red(px[i]) * 299 + Color.green(px[i]) * 587 + Color.blue(px[i]) * 114) / 1000;
        }
        int step = 256 / LEVELS;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, c = smooth[i];
                // Neighbour indices are clamped at the borders, so edge pixels reuse themselves;
                // at x = 0, l is 0 as well.
                int l = Math.max(x - 1, 0), r = Math.min(x + 1, w - 1), t = Math.max(y - 1, 0), b = Math.min(y + 1, h - 1);
                // Sobel gradients: grey 0 in the left column and 100 in the right gives gx = 100 +
                // 200 + 100 = 400, far over EDGE, so the pixel inks.
                int gx = gray[t * w + r] + 2 * gray[y * w + r] + gray[b * w + r] - gray[t * w + l] - 2 * gray[y * w + l] - gray[b * w + l];
                int gy = gray[b * w + l] + 2 * gray[b * w + x] + gray[b * w + r] - gray[t * w + l] - 2 * gray[t * w + x] - gray[t * w + r];
                if (Math.abs(gx) + Math.abs(gy) > EDGE) {
                    // Alpha comes from the original pixel, so transparent areas, such as those
                    // around a segmented person, stay transparent.
                    out[i] = Color.argb(Color.alpha(px[i]), 0, 0, 0);
                } else {
                    // Each channel snaps to the middle of its 51-wide band: 130 / 51 = 2, and 2 *
                    // 51 + 25 = 127; 255 gives 255 + 25 = 280, capped at 255.
                    out[i] = Color.argb(Color.alpha(px[i]), Math.min(255, Color.red(c) / step * step + step / 2),
                            Math.min(255, Color.green(c) / step * step + step / 2), Math.min(255, Color.blue(c) / step * step + step / 2));
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
