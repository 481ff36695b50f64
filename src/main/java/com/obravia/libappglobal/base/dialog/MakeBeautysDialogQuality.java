package com.obravia.libappglobal.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

/** Asks in which format a picture is saved: JPG or PNG. */
public class MakeBeautysDialogQuality extends DialogFragment {
    private QualityListener listener;

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its listener. */
    public MakeBeautysDialogQuality() {
    }

    public MakeBeautysDialogQuality(Context context, QualityListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.makebeautys_dialog_save_quality, container, false);
        // Rebuilt without its listener, the dialog would do nothing: it closes.
        if (listener == null) {
            dismiss();
            return view;
        }
        view.findViewById(R.id.btn_save_jpg).setOnClickListener(v -> {
            dismiss();
            listener.saveAsJpg();
        });
        view.findViewById(R.id.btn_save_png).setOnClickListener(v -> {
            dismiss();
            listener.saveAsPng();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        return view;
    }

    public interface QualityListener {
        void saveAsPng();

        void saveAsJpg();

        default void onCancel() {
        }
    }

    /** The long picture's name for the same listener. */
    public interface OnQualityListener extends QualityListener {
    }
}
