/*
 * A full-screen dialog fragment that previews glitch effects on a photo. onCreateView lists the
 * effect names from EffectUtils in a horizontal EffectAdapter with one shared icon, and each pick
 * renders that effect from the original sourceBitmap into resultBitmap, so effects don't stack.
 * Save passes resultBitmap to the OnEffectListener, which is the original photo if nothing was
 * picked. Close reports cancellation, and both buttons then dismiss.
 */
package com.obravia.glitchimage.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.ai.picart.R;

import java.util.Arrays;
import java.util.List;

import app.effect.listener.OnEffectSelectedListener;
import app.effect.ui.EffectAdapter;
import app.effect.util.EffectUtils;
import app.res.IdRes;
import app.res.LayoutIds;

/**
 * The glitch effects (EffectUtils) listed by EffectAdapter: picking one shows it on the photo;
 * Save hands the result to the listener, Close cancels.
 */
public class PictureEffectActivity extends DialogFragment implements OnEffectSelectedListener {
    public interface OnEffectListener {
        void onEffectApplied(Bitmap bitmap);

        void onEffectCancelled();
    }

    public Context context;
    public Bitmap sourceBitmap, resultBitmap;
    public OnEffectListener listener;
    public ImageView preview;
    public RecyclerView effectList;
    public EffectAdapter adapter;

    /**
     * Used by the framework to re-create the fragment; the photo stays null.
     */
    public PictureEffectActivity() {
    }

    public PictureEffectActivity(AppCompatActivity activity, Context context, Bitmap bitmap) {
        this.context = context;
        this.sourceBitmap = bitmap;
        // The result starts as the photo, so Save before any pick returns it unchanged.
        this.resultBitmap = bitmap;
    }

    public void setOnEffectListener(OnEffectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.activity_picture_effect, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return view;
        }
        preview = view.findViewById(IdRes.tool_preview);
        effectList = view.findViewById(IdRes.effect_list);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> {
            // The listener is told before the dialog closes.
            if (listener != null) listener.onEffectCancelled();
            dismiss();
        });
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> {
            if (listener != null) listener.onEffectApplied(resultBitmap);
            dismiss();
        });
        List<String> names = EffectUtils.loadEffectNames();
        int[] icons = new int[names.size()];
        // Every effect gets the same placeholder icon, one per name.
        Arrays.fill(icons, R.drawable.ic_photo_filter);
        adapter = new EffectAdapter(requireContext(), names, icons);
        // No effect is chosen until one is picked: the photo shows as it is.
        adapter.selectedPosition = -1;
        // Picks come back through onEffectSelected.
        adapter.setListener(this);
        effectList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        effectList.setAdapter(adapter);
        preview.setImageBitmap(resultBitmap);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the window exists, so the dialog covers the screen on black.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** Effects are numbered from 1; each renders at the photo's own size. */
    @Override
    public void onEffectSelected(int effectPosition) {
        // Adapter position 0 is effect type 1.
        int type = effectPosition + 1;
        // EffectUtils is given the type and the photo's size before the effect object is made for
        // that type.
        EffectUtils.applyEffect(type, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // Renders from sourceBitmap, never from the previous result, so picking another effect
        // replaces the last one.
        resultBitmap = EffectUtils.createEffect(requireContext(), type).apply(sourceBitmap);
        preview.setImageBitmap(resultBitmap);
    }
}
