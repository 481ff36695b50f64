package com.obravia.libappglobal.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

/**
 * The prompt shown for a locked item: watch a rewarded video or a rewarded interstitial to unlock
 * it, or cancel. The choice goes to the RewardListener (true for the interstitial, false for the
 * video), which shows the ad.
 */
public class MakeDialogCheckRemoveAds extends DialogFragment {
    public RewardListener listener;

    public MakeDialogCheckRemoveAds() {
    }

    public MakeDialogCheckRemoveAds(Context context) {
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_remove_ads, container, false);
        view.findViewById(R.id.tv_watch_video).setOnClickListener(v -> choose(false));
        view.findViewById(R.id.tv_watch_ad).setOnClickListener(v -> choose(true));
        view.findViewById(R.id.tv_cancel_unlock).setOnClickListener(v -> dismiss());
        return view;
    }

    private void choose(boolean interstitial) {
        dismiss();
        if (listener != null) {
            listener.onRewardResult(interstitial);
        }
    }

    public interface RewardListener {
        void onRewardResult(boolean isInterstitial);
    }
}
