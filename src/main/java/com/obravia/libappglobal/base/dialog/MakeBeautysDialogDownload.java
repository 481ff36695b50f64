/*
 * Shows a message with Download and Cancel buttons. Each button closes the dialog and then, if a
 * listener was set through setListener, calls it. Download passes back the callback name given to
 * the constructor, and Cancel reports a refusal. The fields are not saved, so a dialog rebuilt
 * through the empty constructor has no message, no callback name and no listener.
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

/**
 * Offers to download a model: the message says what for. Download hands the named callback to the
 * listener, which runs it; Cancel reports the refusal.
 */
public class MakeBeautysDialogDownload extends DialogFragment {
    public interface DownloadListener {
        void requestCallback(String callbackName);

        void onDownloadRefused();
    }

    public String message, callbackName;
    public DownloadListener listener;

    public MakeBeautysDialogDownload() {
    }

    public MakeBeautysDialogDownload(Context context, String message, String callbackName) {
        this.message = message;
        this.callbackName = callbackName;
    }

    /**
     * Must be called before a button is pressed; without a listener, either button only closes the
     * dialog.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_download_effect, container, false);
        ((TextView) view.findViewById(IdRes.prompt_message)).setText(message);
        view.findViewById(IdRes.prompt_ok).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so whatever the listener starts
            // comes after the close.
            dismiss();
            // The name is passed through unchanged; what it triggers is the listener's choice.
            if (listener != null) listener.requestCallback(callbackName);
        });
        view.findViewById(IdRes.prompt_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onDownloadRefused();
        });
        return view;
    }
}
