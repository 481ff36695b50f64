/*
 * A full-screen dialog that lists downloadable fonts and downloads the one the user taps. Users
 * who are not premium and not rewarded first see a remove-ads dialog, whose result leads to an ad;
 * the ad's earned-reward callback starts the download. FontDownloadTask reports progress, failure
 * or success back to this fragment, which drives a separate progress dialog. On success, the
 * font's path is set, the listener receives the item, and the item is removed from the list.
 * currentFontSelected carries the tapped position from the click to these later callbacks.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;

import app.ads.manager.RewardAdManager;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.photo.editor.core.feature.text.font.FontDownloadTask;
import app.photo.editor.core.feature.text.font.list.FontListAdapter;
import app.photo.editor.core.model.FontItem;

import java.util.ArrayList;
import java.util.Objects;

public class DialogDownloadFrontText extends DialogFragment implements FontListAdapter.OnItemClickListener, FontDownloadTask.DownloadListener, MakeDialogCheckRemoveAds.RewardListener {

    public ImageView backButton;
    public RecyclerView fontList;
    public FontListAdapter fontAdapter;
    public View rootView;
    public ArrayList<FontItem> fonts;
    public OnFontSelectedListener onFontSelectedListener;
    public ProgressBar progressBar;
    public Dialog progressDialog;
    public TextView tvProgress;
    public Context context;
    /**
     * Stays -1 until a download is tapped. onDownloadSuccess and the ad callback use it as an
     * index into fonts.
     */
    public int currentFontSelected = -1;
    public boolean isPurchased;
    /**
     * Runs when the ad reports an earned reward. It downloads the font remembered from the last
     * tap, then logs the rewarded event.
     */
    public OnUserEarnedRewardListener onUserEarnedRewardListener = item -> {
        downloadFont(currentFontSelected);
        FirebaseAnalytics.getInstance(getActivity())
                .logEvent(AdConfig.rewardedDoneEventName, null);
    };


    /**
     * The framework recreates fragments through this constructor, which leaves fonts and
     * listener null.
     */
    public DialogDownloadFrontText() {
    }

    public DialogDownloadFrontText(Context mContext, ArrayList<FontItem> fontText, OnFontSelectedListener listener) {
        this.context = mContext;
        this.onFontSelectedListener = listener;
        this.fonts = fontText;
        FirebaseAnalytics.getInstance(getActivity())
                .logEvent("DialogDownloadFrontTextShow", null);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Replaces any constructor context with the one being attached, so views built afterward
        // use the current host.
        this.context = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, with the fonts and listener from the constructor, across a
        // configuration change.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is cached in a retained field. Window features are requested for each new
        // dialog, before any content is set.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A retained instance reuses its cached view. That view is first removed from its old
        // parent, because a view with a parent cannot be added to the new dialog.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.layout_more_font_text, container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Runs on every view creation, rebuilding the adapter and the progress dialog against the
        // current context.
        initViews(rootView);
        // Premium status is read again each time the view is created.
        isPurchased = PrefsHelper.isPremium();
        return rootView;
    }

    public final void initViews(View rootView) {
        fontList = (RecyclerView) rootView.findViewById(IdRes.lv_font_text);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fontList.setLayoutManager(mLayoutManager);
        // The adapter shares the fonts list that onDownloadSuccess removes from, so
        // notifyDataSetChanged shows the removal.
        fontAdapter = new FontListAdapter(fonts, context);
        fontAdapter.setOnItemClickListener(this);
        fontList.setAdapter(fontAdapter);
        fontAdapter.notifyDataSetChanged();
        backButton = (ImageView) rootView.findViewById(IdRes.back_font);
        backButton.setOnClickListener(view -> {
            dismiss();
        });
        initProgressDialog();

    }

    public final void initProgressDialog() {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(LayoutIds.dialog_progress_download_font);
        progressBar = (ProgressBar) progressDialog.findViewById(IdRes.prg_downloading);
        // A maximum of 100 makes the reported progress a percentage, matching the "%" text in
        // onDownloadProgress.
        progressBar.setMax(100);
        tvProgress = (TextView) progressDialog.findViewById(IdRes.tv_progress);
    }

    @Override
    public void onDownloadClick(final int position) {
        FirebaseAnalytics.getInstance(getActivity())
                .logEvent("ClickDownloadFrontText", null);
        currentFontSelected = position;

        // Premium or rewarded users download at once. Everyone else is sent through the remove-ads
        // dialog, and the download then comes from onUserEarnedRewardListener.
        if (!isPurchased && !PrefsHelper.isRewarded()) {
            showRemoveAdsDialog();
            Log.d("DownloadFontDilaog","onClick showDialogRemoveAds");

        } else {
            downloadFont(position);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (tvProgress != null) {
            // For example, a progress value of 42 shows "42%".
            tvProgress.setText(progress + "%");
        }
    }

    public final void downloadFont(int position) {
        // The task receives the font's name and this fragment as its listener, and the URL as its
        // only argument. The progress dialog opens right after the task starts.
        new FontDownloadTask(fonts.get(position).getName(), this, context).execute(new String[]{fonts.get(position).getUrl()});
        progressDialog.show();
    }

    @Override
    public void onDownloadFailed(String message) {
        Toast.makeText(context, context.getResources().getString(StringRes.download_fail), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    @Override
    public void onDownloadSuccess(String fontPath) {
        progressDialog.dismiss();
        if (onFontSelectedListener != null) {
            // The path is set on the item before the listener receives it, and only when a
            // listener exists.
            fonts.get(currentFontSelected).setPath(fontPath);
            onFontSelectedListener.onFontDownloaded(fonts.get(currentFontSelected));
        }
        // Removes by index, which shifts later positions down. This is acceptable because every
        // tap reassigns currentFontSelected.
        if (currentFontSelected != -1) {
            fonts.remove(currentFontSelected);
            fontAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFontSelectedListener {
        void onFontDownloaded(FontItem fontItem);
    }

    @Override
    public void onRewardResult(boolean isReward) {
        // A true result shows an interstitial and a false one shows a rewarded ad. Both pass the
        // same callback that starts the download.
        if (isReward) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), onUserEarnedRewardListener);
        } else {
            RewardAdManager.getInstance().showReward(getActivity(), onUserEarnedRewardListener);
        }
    }

    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds removeDialog = new MakeDialogCheckRemoveAds(getActivity());
        // Registers this fragment so that onRewardResult receives the dialog's outcome.
        removeDialog.setListener((MakeDialogCheckRemoveAds.RewardListener) this);
        removeDialog.show(getActivity().getSupportFragmentManager(), "FontRemoveAds");
    }

}
