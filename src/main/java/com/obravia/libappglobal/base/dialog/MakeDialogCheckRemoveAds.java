package com.obravia.libappglobal.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to watch an ad to unlock an item. The answer goes to the listener: true for the
 * interstitial, false for the rewarded video.
 */
public class MakeDialogCheckRemoveAds extends DialogFragment {
    public Context context;
    public RewardListener listener;

    public interface RewardListener {
        void onRewardResult(boolean interstitial);
    }

    public MakeDialogCheckRemoveAds() {
    }

    public MakeDialogCheckRemoveAds(Context context) {
        this.context = context;
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Watch an ad to unlock this item")
                .setPositiveButton("Watch video", (d, w) -> {
                    if (listener != null) listener.onRewardResult(false);
                })
                .setNeutralButton("Watch ad", (d, w) -> {
                    if (listener != null) listener.onRewardResult(true);
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
