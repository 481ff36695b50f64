package com.obravia.libappglobal.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

/** Asks, on leaving, whether the picture is saved first or discarded. */
public class MakeBeautysDialogSavePhoto extends DialogFragment {
    private Context context;
    private SavePhotoListener listener;

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its listener. */
    public MakeBeautysDialogSavePhoto() {
    }

    public MakeBeautysDialogSavePhoto(Context context) {
        this.context = context;
    }

    public void setListener(SavePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt without its listener, the dialog would do nothing: it closes.
        if (listener == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(context)
                .setMessage(R.string.makebeautys_save_ask)
                .setPositiveButton(R.string.makebeautys_save, (d, w) -> listener.save())
                .setNegativeButton(R.string.makebeautys_discard, (d, w) -> listener.discard())
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface SavePhotoListener {
        void save();

        void discard();

        default void onDismiss() {
        }
    }

    /** The long picture's name for the same listener. */
    public interface OnSaveListener extends SavePhotoListener {
    }
}
