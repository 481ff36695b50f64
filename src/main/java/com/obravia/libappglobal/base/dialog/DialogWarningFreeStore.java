/*
 * Shows a message in the prompt layout and closes on OK. The message is set only by the
 * two-argument constructor.
 */
package com.obravia.libappglobal.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.res.IdRes;
import app.res.LayoutIds;

/** Tells that there is not enough free storage (the message says for what); OK closes it. */
public class DialogWarningFreeStore extends DialogFragment {
    /**
     * Stays null when the framework rebuilds the dialog through the empty constructor, because the
     * field is not saved in any bundle.
     */
    public String message;

    public DialogWarningFreeStore() {
    }

    public DialogWarningFreeStore(Context context, String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message is copied into the view only here, so changing the field after the view
        // exists does not update the text.
        View view = inflater.inflate(LayoutIds.dialog_warning_free_store, container, false);
        ((TextView) view.findViewById(IdRes.prompt_message)).setText(message);
        view.findViewById(IdRes.prompt_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
