package com.obravia.libappglobal.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

/** Asks, when the eraser is done, whether the erased picture is saved as a photo or applied. */
public class MakeBeautysDialogSaveEraser extends DialogFragment {
    private Context context;
    private SaveEraserListener listener;

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its listener. */
    public MakeBeautysDialogSaveEraser() {
    }

    public MakeBeautysDialogSaveEraser(Context context, SaveEraserListener listener) {
        this.context = context;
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
                .setMessage(R.string.eraser_save_ask)
                .setPositiveButton(R.string.eraser_apply, (d, w) -> listener.onApplyEraser())
                .setNeutralButton(R.string.eraser_save_photo, (d, w) -> listener.onOpenSavePhoto())
                .create();
    }

    public interface SaveEraserListener {
        void onOpenSavePhoto();

        void onApplyEraser();
    }
}
