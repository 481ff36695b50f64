/*
 * Shows a full-screen crop dialog for a bitmap and hands the result back through CropCallback.
 * newInstance stores the effect type in a static field, puts the bitmap and callback on a new
 * fragment and shows it. onCreateView wires the ratio list and the rotate, flip, save and close
 * controls, and onViewCreated loads the bitmap into the crop view. Saving runs CropTask, which
 * blocks touches on the activity window while the crop is computed off the UI thread, then reports
 * the bitmap with the current effect type and dismisses. Because effectType is static, the last
 * newInstance call decides the type that every open dialog reports.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.crop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

import app.image.flip.FlipDirection;
import app.image.flip.FlipHelper;
import app.image.FragmentUtils;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import crop.aspectratio.AspectRatioAdapter;
import app.ratio.model.AspectRatio;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

/**
 * A class for cropping an image.
 */
public class CropDialogFragment extends DialogFragment implements AspectRatioAdapter.OnRatioSelectedListener {
    public Bitmap bitmap;
    /**
     * Shared by all instances and read only when a crop is reported, so its value at save time is
     * what the callback receives.
     */
    public static EffectType effectType = EffectType.NORMAL;
    public CropImageView cropView;
    public RelativeLayout loadingView;
    public CropCallback callback;

    public enum EffectType {
        NORMAL, CARTOON, ENHANCE;

        /**
         * Builds a new array on each call, so a caller that changes it does not affect other
         * callers.
         */
        public static EffectType[] allModes() {
            return new EffectType[]{NORMAL, CARTOON, ENHANCE};
        }
    }

    /**
     * The bitmap and callback go into plain fields rather than a Bundle, so they live only as long
     * as this instance.
     */
    public static CropDialogFragment newInstance(@NonNull AppCompatActivity activity, CropCallback callback, Bitmap bitmap, EffectType effect) {
        effectType = effect;

        CropDialogFragment fragment = new CropDialogFragment();
        fragment.setBitmap(bitmap);
        fragment.setCallback(callback);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentUtils.showDialogIfAbsent(fm, fragment, "CropDialogFragment");

        return fragment;
    }

    public static EffectType getEffectType() {
        return effectType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the bitmap and callback fields, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.crop_layout, container, false);
        AspectRatioAdapter adapter = new AspectRatioAdapter();
        adapter.setOnRatioSelectedListener(this);
        RecyclerView fixedRatioList = v.findViewById(IdRes.fixed_ratio_list);
        // A horizontal list of fixed ratios; each tap comes back through onRatioSelected.
        fixedRatioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fixedRatioList.setAdapter(adapter);
        cropView = v.findViewById(IdRes.crop_view);
        // Starts in free mode, matching the 10:10 entry that onRatioSelected maps back to free.
        cropView.setCropMode(CropImageView.CropMode.FREE);
        // Each tap turns the image a further 90 degrees.
        v.findViewById(IdRes.rotate).setOnClickListener(v12 -> cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        v.findViewById(IdRes.h_flip).setOnClickListener(v1 -> FlipHelper.flip(cropView, FlipDirection.HORIZONTAL));
        v.findViewById(IdRes.v_flip).setOnClickListener(v13 -> FlipHelper.flip(cropView, FlipDirection.VERTICAL));
        // Each tap starts a new CropTask, whose result closes the dialog.
        v.findViewById(IdRes.imgSave).setOnClickListener(v14 -> new CropTask().execute());
        loadingView = v.findViewById(IdRes.loadingView);
        // Stays hidden until setLoading(true) shows it.
        loadingView.setVisibility(View.GONE);
        v.findViewById(IdRes.imgClose).setOnClickListener(v15 -> dismiss());

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A crop may still be running, so make the activity window touchable again.
        if (getActivity() != null) getActivity().getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by onStart, so sizing it here makes it fill the screen on a
            // black background instead of using the default dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropView = view.findViewById(IdRes.crop_view);
        // The bitmap was set by newInstance before the dialog was shown.
        cropView.setImageBitmap(bitmap);
        // Only the cartoon effect shows the need_crop_face string, as a short toast.
        if (effectType == EffectType.CARTOON) {
            Toast.makeText(getActivity(), getString(StringRes.need_crop_face), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Touch blocking is applied to the whole activity window, not just the dialog. Only a later
     * call with false, or the dialog's onDestroy, clears it.
     */
    public void setLoading(final boolean isLoading) {
        if (isLoading) {
            //block touch input while loading
            requireActivity().getWindow().setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            requireActivity().getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRatioSelected(AspectRatio ratio) {
        // A 10 by 10 ratio stands for the free entry and unlocks the frame. Any other pair fixes
        // the frame; for example, 16 and 9 gives a 16:9 crop.
        if (ratio.getRatioX() == 10 && ratio.getRatioY() == 10) {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            cropView.setCustomRatio(ratio.getRatioX(), ratio.getRatioY());
        }
    }

    /**
     * Async task for cropping an image.
     */
    @SuppressLint("StaticFieldLeak")
    public class CropTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... params) {
            // Runs on a worker thread, and the returned bitmap is passed straight to
            // onPostExecute.
            return cropView.getCroppedBitmap();
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so touches are blocked and the spinner
            // shows before cropping starts.
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap croppedBitmap) {
            // Closed (back) while cropping: the crop is dropped.
            if (!isAdded()) return;
            // Unblocks the window before handing the bitmap on, then closes the dialog.
            setLoading(false);
            callback.onCropped(croppedBitmap, effectType);
            dismiss();
        }
    }

    public interface CropCallback {
        /**
         * Receives the cropped bitmap together with the static effect type as it stands when the
         * crop finishes.
         */
        void onCropped(Bitmap bitmap, EffectType effectType);
    }
}
