package com.obravia.libappglobal.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

/** Asks before a picture is deleted. */
public class MakeBeautysDialogConfirmDelete extends DialogFragment {
    private ConfirmDeleteListener listener;

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its listener. */
    public MakeBeautysDialogConfirmDelete() {
    }

    public MakeBeautysDialogConfirmDelete(Activity activity, ConfirmDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.makebeautys_dialog_confirm, container, false);
        // Rebuilt without its listener, the dialog would do nothing: it closes.
        if (listener == null) {
            dismiss();
            return view;
        }
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            dismiss();
            listener.onDelete();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        return view;
    }

    public interface ConfirmDeleteListener {
        void onDelete();

        void onCancel();
    }
}
