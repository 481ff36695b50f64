/*
 * Full-screen dialog fragment that shows a caller-supplied bitmap and widens it to the screen
 * width when it is narrower. The caller must assign bitmap, and may assign listener, before the
 * view is created. The fragment must be attached to an AppCompatActivity, because bindViews and
 * calculateScale read the screen width through activity. The inflated root is kept in rootView and
 * reused by later onCreateView calls on the retained instance. Back dismisses the dialog and then
 * notifies OnBackListener.
 */
package com.obravia.photoeditor.collage.glitchimage;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.res.IdRes;
import app.res.LayoutIds;

public class DialogGlitchImage extends DialogFragment implements View.OnClickListener {
    public ImageView backButton, saveButton, originImage, redImage, blueImage;
    public SeekBar angleSeekBar, distanceSeekBar, fadeSeekBar;
    public AppCompatActivity activity;
    /**
     * Photo to display; bindViews may replace it with a widened copy, so later readers see the
     * scaled bitmap.
     */
    public Bitmap bitmap;
    public OnBackListener listener;
    public View rootView;
    public RelativeLayout workLayout;

    /**
     * Runs once per inflated root, from onCreateView; it wires the back and save buttons to
     * onClick.
     */
    public final void bindViews(View rootView) {
        workLayout = rootView.findViewById(IdRes.rl_work);
        backButton = rootView.findViewById(IdRes.img_back_glitch);
        backButton.setOnClickListener(this);
        saveButton = rootView.findViewById(IdRes.img_save_glitch);
        saveButton.setOnClickListener(this);
        originImage = rootView.findViewById(IdRes.img_origin);
        redImage = rootView.findViewById(IdRes.img_red);
        blueImage = rootView.findViewById(IdRes.img_blue);
        angleSeekBar = rootView.findViewById(IdRes.sb_angle);
        distanceSeekBar = rootView.findViewById(IdRes.sb_distance);
        fadeSeekBar = rootView.findViewById(IdRes.sb_fade);
        originImage.setImageBitmap(bitmap);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Stretch images narrower than the screen to the full screen width
        if (bitmap.getWidth() < screenWidth) {
            Log.d("glitch_image", "sizeImagelost" + bitmap.getWidth() + "                s         " + bitmap.getHeight());
            // Aspect ratio is kept: a 720×960 bitmap on a 1080-pixel-wide screen gets scale 1.5
            // and becomes 1080×1440.
            float scale = calculateScale(bitmap.getWidth());
            int heightScale = (int) (bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, heightScale, true);
            originImage.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is not shown as a dialog, so no window styling
            // is applied then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // Inflate and bind only once; a reused root is detached from its old parent first, since a
        // View can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.dialog_glitch_image, container, false);
            bindViews(rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.img_back_glitch) {
            // Dismiss first, then notify the optional listener.
            dismiss();
            if (listener != null) {
                listener.onBack();
            }
        } else if (view.getId() == IdRes.img_save_glitch) {

        }

    }

    public interface OnBackListener {
        void onBack();
    }


    public float calculateScale(int bitmapWidth) {
        Log.d("glitch_image", "calculateScaleFrame: bitmapWidth" + bitmapWidth);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + bitmapWidth);
        // Screen width over bitmap width, for example 1080/720 = 1.5.
        float scale = (float) screenWidth / (bitmapWidth);
        return scale;
    }


}
