/*
 * Lets the user replace the sky in a photo with a chosen sky image, inside a full-screen dialog
 * fragment. The constructor supplies the photo, a sky mask and an optional people mask;
 * onCreateView builds the views, and loadPhotoSky scales all three bitmaps to the screen width and
 * stacks them over the sky image. Picking a sky loads it with Glide. A long press opens an
 * advanced panel whose seek bar sets feather, horizon fade or opacity on that SkyItem, or previews
 * a GPUImage blend mode. Save captures the stacked layout as one bitmap and passes it to
 * SkyeResultListener; skies past position 9 need premium or an earned reward first.
 */
package com.obravia.photoeditor.collage.skye.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.fadingedgelayout.FadingEdgeLayout;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.RewardAdManager;
import app.dialog.FullScreenDialog;
import app.ads.dialog.LoadingDialog;
import app.photo.editor.data.sky.ImageLinks;
import app.photo.editor.main.R;
import app.photo.editor.main.gallery.picker.core.ImagePicker;
import app.photo.editor.main.skye.adapter.AdvanceOptionAdapter;
import app.photo.editor.main.skye.adapter.SkyListAdapter;
import app.photo.editor.main.skye.model.AdvanceOption;
import app.photo.editor.main.skye.model.SkyItem;
import app.photo.editor.main.skye.processor.FeatherProcessor;
import app.editor.util.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

public class ChangeSkyeNewDialog extends DialogFragment
        implements View.OnClickListener, SkyListAdapter.SkyItemListener,
        MakeDialogCheckRemoveAds.RewardListener, AdvanceOptionAdapter.AdvanceOptionListener {

    /**
     * Comes from the constructor, or from onAttach when the context is an AppCompatActivity; used
     * for display metrics, the GPUImage instance and the image picker.
     */
    private AppCompatActivity hostActivity;
    private RelativeLayout addLocalLayout;
    RecyclerView skyRecycler;
    SkyListAdapter skyAdapter;
    /**
     * The adapter is built on this same list object, so every change to it must be followed by a
     * notify call on skyAdapter.
     */
    ArrayList<SkyItem> skyList = new ArrayList<>();
    private boolean fadeRightEdge = false;
    private ImageView saveButton;
    private ImageView backButton;
    // mask used as the source of the feathered edge
    private Bitmap skyMaskBitmap = null;
    /**
     * Optional; when null, peopleImage is hidden instead of drawn over the sky.
     */
    private Bitmap peopleMaskBitmap;
    private Bitmap originBitmap;
    /**
     * 1 while the sky and mask layers are shown and 2 while they are hidden; the img_show click
     * flips it.
     */
    int showMode=1;
    private ImageView peopleImage;
    ImageView originImage;
    ZoomImageView skyeImage;
    ImageView progressImage;
    RelativeLayout selectSkyLayout;
    LinearLayout controlAdvanceLayout;
    RelativeLayout  editAdvanceLayout;
    private ImageView clearButton;
    /**
     * Index of the sky last picked in the list; values above 9 decide whether saving needs premium
     * or a reward.
     */
    int currentSkyPosition;
    private LinearLayout backSkyLayout;
    private LinearLayout nextSkyLayout;
    private ImageView showToggle;
    TextView blurText, horizonValueText, blurEdgingValueText,
            horizonText, blurValueText, blurEdgingText;
    LinearLayout blurEdgingLayout, horizonLayout, blurLayout;
    SeekBar valueSeekBar;
    /**
     * Cursor into usedSkyList that the back and next buttons move.
     */
    int usedSkyIndex = 0;
    ImageView backAdvanceButton;
    private MLImageSegmentationAnalyzer analyzer;
    private AdvanceOptionAdapter advanceOptionAdapter;
    private ArrayList<AdvanceOption> advanceOptionList = new ArrayList<>();
    RecyclerView advanceOptionRecycler;
    private GPUImage blendFilter;
    private ImageView advanceFilterImage;

    /**
     * Last horizon progress, kept so applyFeather can apply the same fade again after it rebuilds
     * the mask.
     */
    int horizonValue = 0;

    /**
     * Which option the seek bar edits, by position in createAdvanceOptions: 0 feather, 1 horizon,
     * 2 opacity, above 2 a blend preview; leaving the panel sets it to -1.
     */
    int advanceMode = 0;

    /**
     * Screen width divided by photo width, from calculateScaleFrame; turns photo-pixel distances
     * into on-screen pixels.
     */
    private float scaleFactor;

    RelativeLayout homeLayout;
    private View rootView;
    SkyeResultListener resultListener;
    private int edgeOffset;
    private Context appContext;
    int screenWidth;
    /**
     * Sky whose feather, horizon and opacity the advanced panel reads and writes; set only by a
     * long press, so it can differ from currentSkyPosition.
     */
    int selectedSkyIndex = 0;
    FeatherProcessor featherProcessor;

    FadingEdgeLayout skylineFadeLayout;
    private boolean fadeLeftEdge = false;


    /**
     * Skies picked in this session, in order of first pick, with no two entries sharing a path.
     */
    ArrayList<SkyItem> usedSkyList = new ArrayList<>();
    private Bitmap initialBitmap;
    private Bitmap maskBitmap;
    private LoadingDialog loadingDialog;
    /**
     * Premium state read in onCreateView; when true, every sky can be saved without a reward.
     */
    private boolean hasRemovedAds;

    /**
     * Maps the 0–100 progress to a fade of up to 500 dp, then to pixels. For example, 40 gives 200
     * dp, which is 400 px at density 2.0; the cast truncates, so 33 gives 165.
     */
    private void applyHorizon(int progress) {
        Log.d("ChangeSkyeDialog", "setUpHorizonImage: ");
        horizonValue = progress;
        int pxHorizon = (int) (progress / 100f * 500);
        pxHorizon = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxHorizon,
                getResources().getDisplayMetrics()
        );
        Log.e("lengPx", "" + pxHorizon);
        // The same size goes to all four sides; setFadeEdges decides which sides actually fade.
        skylineFadeLayout.setFadeSizes(pxHorizon, pxHorizon, pxHorizon, pxHorizon);
        skyList.get(selectedSkyIndex).setHorizon(progress);
        horizonValueText.setText(progress + "");
    }

    /**
     * Feathers the sky mask by the given radius, stretches it to originImage's current size and
     * shows it in progressImage. It then recomputes the bottom fade offset and applies
     * horizonValue again. originImage must already be laid out, because createScaledBitmap throws
     * on a width or height of 0.
     */
    private void applyFeather(int pixel) {
        Log.d("ChangeSkyeDialog", "setUpFeatherImage: ");
        final Bitmap bitmapFeather =
                Bitmap.createScaledBitmap(
                        featherProcessor.feather(skyMaskBitmap, pixel),
                        originImage.getWidth(), originImage.getHeight(),
                        false);

        // The feathered mask is at view size here while originBitmap is at photo size;
        // getBitmapSky stretches the mask to match the photo.
        getBitmapSkyNew(bitmapFeather, originBitmap, scaleFactor);
        skylineFadeLayout.setFadeEdges(false, fadeLeftEdge, true, fadeRightEdge);
        applyHorizon(horizonValue);

        blurEdgingValueText.setText(pixel+ "");
        progressImage.setImageBitmap(bitmapFeather);
        progressImage.invalidate();
        skyList.get(selectedSkyIndex).setFeather(pixel);
    }

    /**
     * Set only by rewardListener and kept in memory, so it unlocks saving of skies past position 9
     * only for this dialog instance.
     */
    boolean rewardEarned = false;

    /**
     * Runs when the ad reports an earned reward. It also stores the reward through
     * PrefsHelper.setRewarded, which the isRewarded checks in onClick and onSkyItemSelected read.
     */
    OnUserEarnedRewardListener rewardListener = item -> {
        rewardEarned = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
        PrefsHelper.setRewarded(true);
    };

    /**
     * Maps 0–100 to view alpha 0.0–1.0, so 75 gives 0.75 on the sky image, and stores the value on
     * the SkyItem at selectedSkyIndex.
     */
    private void applyOpacity(int progress) {
        Log.d("ChangeSkyeDialog", "setUpFloatImage: ");
        blurValueText.setText(progress + "");
        skyList.get(selectedSkyIndex).setOpacity(progress);
        skyeImage.setAlpha((float) (progress / 100.0));
        skyList.get(selectedSkyIndex).setOpacity(progress);
    }

    /**
     * hostActivity is replaced only when the context is an AppCompatActivity, so an activity
     * passed to the constructor stays otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
        if (context instanceof AppCompatActivity)
            this.hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated on configuration changes, so the bitmaps held in
        // fields stay with it rather than being lost to the no-argument constructor.
        setRetainInstance(true);
    }

    /**
     * Dispatches every click by view id; ids with no branch, and rl_show_origin, do nothing.
     */
    @Override
    public void onClick(View v) {
        Log.d("ChangeSkyeDialog", "onClick: ");
        int id = v.getId();
        if (id == R.id.img_back_advance) {
            selectSkyLayout.setVisibility(View.VISIBLE);
            editAdvanceLayout.setVisibility(View.GONE);
            advanceMode = -1;
        } else if (id == R.id.rl_add_local) {
            // Opens the picker for a single image, with camera and gallery both switched off, and
            // starts it from hostActivity, so the result goes to that activity.
            ImagePicker.AdRequestBuilder create = ImagePicker.create();
            create.setMaxCount(1);
            create.setShowCamera(false);
            create.setShowGallery(false);
            create.start(hostActivity, 233, 142);
        } else if (id == R.id.img_show) {
            if (showMode == 1) {
                showMode = 2;
                skylineFadeLayout.setVisibility(View.GONE);
                showToggle.setImageResource(R.drawable.ic_hide);
                skyeImage.setVisibility(View.GONE);
                progressImage.setVisibility(View.GONE);
            } else {
                showMode = 1;
                skylineFadeLayout.setVisibility(View.VISIBLE);
                showToggle.setImageResource(R.drawable.show);
                skyeImage.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.img_save_image_change_sky) {
            // Saving is free with premium or a stored reward. Otherwise skies 0–9 save at once,
            // while a higher position needs rewardEarned or else opens the remove-ads dialog. For
            // example, position 12 with no premium and no reward shows the dialog.
            if (hasRemovedAds || PrefsHelper.isRewarded()) {
                // The capture draws homeLayout as it is on screen, so layers hidden by img_show
                // are left out of the saved bitmap.
                finishWithBitmap(takeScreenshot(homeLayout));

            } else {
                if (currentSkyPosition > 9) {
                    if (rewardEarned) {
                        finishWithBitmap(takeScreenshot(homeLayout));

                    } else {

                        showRemoveAdsDialog();

                    }
                } else {
                    finishWithBitmap(takeScreenshot(homeLayout));

                }
            }
        } else if (id == R.id.img_back) {
            if (resultListener != null) {
                resultListener.onBack();
            }
            dismiss();
        } else if (id == R.id.rl_show_origin) {
        } else if (id == R.id.img_clear) {
            // Restores the defaults that createAdvanceOptions uses. Horizon is applied last
            // because applyFeather first reapplies the old horizonValue, and applyHorizon(0) then
            // overrides it.
            advanceMode = 0;
            blurValueText.setTextColor(getResources().getColor(R.color.main_color_theme));
            blurText.setTextColor(getResources().getColor(R.color.main_color_theme));
            horizonText.setTextColor(getResources().getColor(R.color.main_color_theme));
            horizonValueText.setTextColor(getResources().getColor(R.color.main_color_theme));
            blurEdgingValueText.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
            blurEdgingText.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
            applyOpacity(100);
            applyFeather(2);
            applyHorizon(0);
        } else if (id == R.id.ll_next_sky) {
            progressImage.setVisibility(View.VISIBLE);
            skyeImage.setVisibility(View.VISIBLE);
            // Before any sky is picked there is none to step to.
            if (usedSkyList.isEmpty()) return;
            // At the last used sky only the button backgrounds change; the index stays put.
            if (usedSkyIndex == usedSkyList.size() - 1) {
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custoom_next_default));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));

            } else {
                usedSkyIndex++;
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                // Loads only the displayed image; the bitmap that blend filters read through
                // getBitmapOrigin stays the one set by onSkyItemSelected or applySkyImage.
                Glide.with(this)
                        .load(usedSkyList.get(usedSkyIndex).getPath())
                        .into(skyeImage);
            }
            Log.e("postionUsed", "" + usedSkyIndex + "               s");
        } else if (id == R.id.ll_back_sky) {
            // Going back from the first used sky hides the sky and mask layers so only the
            // original photo shows; next makes them visible again.
            if (usedSkyIndex == 0) {
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custoom_next_default));
                progressImage.setVisibility(View.GONE);
                skyeImage.setVisibility(View.GONE);

            } else {
                usedSkyIndex--;
                nextSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                backSkyLayout.setBackground(getResources().getDrawable(R.drawable.custom_next_select));
                progressImage.setVisibility(View.VISIBLE);
                skyeImage.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(usedSkyList.get(usedSkyIndex).getPath())
                        .into(skyeImage);
            }
            Log.e("postionUsed", "" + usedSkyIndex + "               s");
        }

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key closes the advanced panel first and dismisses the dialog only when that
        // panel is not showing.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {

                if (editAdvanceLayout.getVisibility() == View.VISIBLE) {
                    selectSkyLayout.setVisibility(View.VISIBLE);
                    editAdvanceLayout.setVisibility(View.GONE);
                    advanceMode = -1;

                } else {
                    dismiss();
                }
            }
        };
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Log.d("ChangeSkyeDialog", "onCreateView: ");
        // Stops the segmentation analyzer handed to the constructor; a failing stop is only
        // logged.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Window features have to be requested before content is added, and DialogFragment adds
        // the view returned here after this method returns.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(1024, 1024);

        rootView = inflater.inflate(R.layout.activity_change_skye_new, container, false);
        initViews(rootView);
        FullScreenDialog fullScreenDialog = new FullScreenDialog(getActivity());
        hasRemovedAds = PrefsHelper.isPremium();

        return rootView;
    }
    @Override public void onStart() {
        super.onStart();
        // Makes the dialog window fill the screen on a black background each time the fragment
        // starts.
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clamps pos to the last index, so 40 with 30 skies becomes 29, and updates the save icon. It
     * marks the selection, records the sky in usedSkyList, then loads the sky bitmap
     * asynchronously behind the loading dialog.
     */
    @Override
    public void onSkyItemSelected(int pos) {
        // Any blend preview is hidden because it was built from the previous sky.
        advanceFilterImage.setVisibility(View.GONE);
        if (skyList == null || skyList.isEmpty()) {
            return;
        }

        if (pos > skyList.size() - 1) {
            pos = skyList.size() - 1;
        }
        currentSkyPosition = pos;

        // The save icon follows the same rule as the save click: a crown appears only for
        // positions above 9 with no premium, stored reward or earned reward.
        if (hasRemovedAds || PrefsHelper.isRewarded()) {
            saveButton.setImageResource(R.drawable.yes);
        }else {
            if (currentSkyPosition> 9) {
                if (rewardEarned) {
                    saveButton.setImageResource(R.drawable.yes);
                } else {
                    saveButton.setImageResource(R.drawable.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(R.drawable.yes);
            }
        }

        try {
            loadingDialog.show();

            for (int i = 0; i < skyList.size(); i++) {
                if (i == pos) {
                    if (skyList.get(pos) != null) {
                        skyList.get(pos).setSelected(true);
                    }
                } else {
                    if (skyList.get(pos) != null) {
                        skyList.get(i).setSelected(false);
                    }
                }
            }
            skyAdapter.notifyDataSetChanged();
            addToUsedSky(pos);
            Glide.with(this)
                    .asBitmap()
                    .load(skyList.get(pos).getPath())
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition
                        ) {

                            skyeImage.setImageBitmap(resource);
                            // The origin bitmap is the second input that the blend filters in
                            // onAdvanceOptionSelected read.
                            skyeImage.setBitmapOrigin(resource);
                            skyeImage.setFilImageNew();
                            // The loading dialog closes on success here and on failure below; a
                            // cleared load leaves it as it is.
                            loadingDialog.dismiss();

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Marks the chosen option and makes its index the advanceMode. Options 0–2 reload the seek bar
     * from the SkyItem at selectedSkyIndex and apply that value. Any later option raises the seek
     * bar maximum to 225 and previews a blend of the sky over the photo.
     */
    @SuppressLint("Range")
    @Override
    public void onAdvanceOptionSelected(int pos) {
        for (int i = 0; i < advanceOptionList.size(); i++) {
            if (pos == i) {
                advanceOptionList.get(i).setSelected(true);
            } else {
                advanceOptionList.get(i).setSelected(false);
            }
        }
        advanceMode = pos;
        // SeekBar clamps progress to its current maximum, so branches 0–2 set the progress again
        // after setMax.
        valueSeekBar.setProgress(advanceOptionList.get(pos).getValue());
        advanceOptionAdapter.notifyDataSetChanged();
        if (pos == 0) {
            valueSeekBar.setMax(100);
            valueSeekBar.setProgress(skyList.get(selectedSkyIndex).getFeather());

            applyFeather(skyList.get(selectedSkyIndex).getFeather());
            blurEdgingValueText.setText(skyList.get(selectedSkyIndex).getFeather() + "");
            advanceOptionList.get(pos).setValue(skyList.get(selectedSkyIndex).getFeather());
            advanceOptionAdapter.notifyItemChanged(pos);

        } else if (pos == 1) {
            valueSeekBar.setMax(100);
            skylineFadeLayout.setFadeEdges(false, fadeLeftEdge, true, fadeRightEdge);
            valueSeekBar.setProgress(skyList.get(selectedSkyIndex).getHorizon());

            applyHorizon(skyList.get(selectedSkyIndex).getHorizon());

            valueSeekBar.setProgress(skyList.get(selectedSkyIndex).getHorizon());

            advanceOptionList.get(pos).setValue(skyList.get(selectedSkyIndex).getHorizon());
            advanceOptionAdapter.notifyItemChanged(pos);

        } else if (pos == 2) {
            valueSeekBar.setMax(100);
            applyOpacity(skyList.get(selectedSkyIndex).getOpacity());

            blurValueText.setText(skyList.get(selectedSkyIndex).getOpacity() + "");

            valueSeekBar.setProgress(skyList.get(selectedSkyIndex).getOpacity());
            advanceOptionList.get(pos).setValue(skyList.get(selectedSkyIndex).getOpacity());
            advanceOptionAdapter.notifyItemChanged(pos);

        } else {
            valueSeekBar.setMax(225);

            // Blend options are matched by their display string, so names in createAdvanceOptions
            // must equal these resources. A name with no branch leaves the previous filter on
            // blendFilter.
            if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.color_dodge))) {
                GPUImageColorDodgeBlendFilter colorBlendFilter = new GPUImageColorDodgeBlendFilter();
                // The sky's origin bitmap is the overlay; the base image is the scaled photo that
                // loadPhotoSky gave blendFilter.
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);

            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.color_burn))) {
                GPUImageColorBurnBlendFilter colorBlendFilter = new GPUImageColorBurnBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.exclusion))) {
                GPUImageExclusionBlendFilter colorBlendFilter = new GPUImageExclusionBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.hard_light))) {
                GPUImageHardLightBlendFilter colorBlendFilter = new GPUImageHardLightBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.lighten))) {
                GPUImageLightenBlendFilter colorBlendFilter = new GPUImageLightenBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.add))) {
                GPUImageAddBlendFilter colorBlendFilter = new GPUImageAddBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.divide))) {
                GPUImageDivideBlendFilter colorBlendFilter = new GPUImageDivideBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.multiply))) {
                GPUImageMultiplyBlendFilter colorBlendFilter = new GPUImageMultiplyBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.screen))) {
                GPUImageScreenBlendFilter colorBlendFilter = new GPUImageScreenBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.color))) {
                GPUImageColorBlendFilter colorBlendFilter = new GPUImageColorBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.linear_burn))) {
                GPUImageLinearBurnBlendFilter colorBlendFilter = new GPUImageLinearBurnBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            } else if (advanceOptionList.get(pos).getName().equals(getResources().getString(R.string.soft_light))) {
                GPUImageSoftLightBlendFilter colorBlendFilter = new GPUImageSoftLightBlendFilter();
                colorBlendFilter.setBitmap(skyeImage.getBitmapOrigin());
                blendFilter.setFilter(colorBlendFilter);
                showFilterAfterDelay(pos);
            }
        }
    }

    /**
     * Compares paths one by one. A sky already in the list is not added again and leaves the
     * cursor where it was; a new one is appended and becomes the cursor. For example, with [A, B]
     * at index 0, picking A keeps index 0, while picking C makes the list [A, B, C] at index 2.
     */
    private void addToUsedSky(int postion) {
        Log.d("ChangeSkyeDialog", "addSkyUsed: position " + postion);
        boolean check = false;
        for (int i = 0; i < usedSkyList.size(); i++) {
            if (usedSkyList.get(i).getPath().equals(skyList.get(postion).getPath())) {
                check = true;
            }
        }
        if (!check) {
            usedSkyList.add(skyList.get(postion));
            usedSkyIndex = usedSkyList.size() - 1;

            Log.e("postionUsed", "" + usedSkyIndex + "               s");

        }
    }


    /**
     * Also updates screenWidth. For example, 1080 / 2160 gives 0.5; a width of 0 gives Infinity
     * from the float division.
     */
    public float calculateScaleFrame(int bitmapWidth) {
        Log.d("ChangeSkyeDialog", "calculateScaleFrame: bitmapWidth" + bitmapWidth);
        DisplayMetrics metrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + bitmapWidth);

        return (float) screenWidth / bitmapWidth;
    }

    /**
     * Routes a released seek bar value to the edit for the current mode; modes above 2 are handled
     * by the seek bar listener instead.
     */
    private void applyAdvanceValue(int valueInt) {
        Log.d("ChangeSkyeDialog", "changeAdvanceSky: ");
        if (advanceMode == 0) {
            applyFeather(valueInt);
        } else if (advanceMode == 1) {
            applyHorizon(valueInt);
        } else if (advanceMode == 2) {
            applyOpacity(valueInt);
        }
    }

    /**
     * Renders the blended image through GPUImage 500 ms later on the main thread and shows it over
     * the photo; a failure is only logged.
     */
    private void showFilterAfterDelay(int pos) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    advanceFilterImage.setVisibility(View.VISIBLE);
                    advanceFilterImage.setImageBitmap(blendFilter.getBitmapWithFilterApplied());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * setResultListener must have been called before any save, because the listener is used
     * directly.
     */
    private void finishWithBitmap(Bitmap bitmapFeather) {
        resultListener.onSave(bitmapFeather);
        dismiss();

    }

    /**
     * Opens the advanced panel for the long-pressed sky. It loads that sky's three values into the
     * labels, starts in feather mode and makes it the sky that later edits are stored on.
     */
    @Override
    public void onSkyItemLongClick(int position) {
        Log.d("ChangeSkyeDialog", "longClickItemSky: position " + position);
        blurEdgingValueText.setText(skyList.get(position).getFeather() + "");
        horizonValueText.setText(skyList.get(position).getHorizon() + "");
        blurValueText.setText(skyList.get(position).getOpacity() + "");
        advanceMode = 0;
        blurEdgingValueText.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
        blurEdgingText.setTextColor(getResources().getColor(R.color.main_color_selected_theme));
        blurEdgingValueText.setText(skyList.get(position).getFeather() + "");
        valueSeekBar.setProgress(skyList.get(position).getFeather());
        selectedSkyIndex = position;

        editAdvanceLayout .setVisibility(View.VISIBLE);
    }

    /**
     * List order fixes the advanceMode indexes: feather 0, horizon 1, opacity 2, then the blend
     * modes. The first three start at 2, 0 and 100, the defaults that img_clear restores.
     */
    private ArrayList<AdvanceOption> createAdvanceOptions() {
        ArrayList<AdvanceOption> advanceOptions = new ArrayList<>();
        AdvanceOption advanceOption = new AdvanceOption(getResources().getString(R.string.feather), 2);
        advanceOptions.add(advanceOption);
        AdvanceOption advanceOption2 = new AdvanceOption(getResources().getString(R.string.horizion), 0);
        advanceOptions.add(advanceOption2);
        AdvanceOption advanceOption3 = new AdvanceOption(getResources().getString(R.string.opacity), 100);
        advanceOptions.add(advanceOption3);

        AdvanceOption advanceOption31 = new AdvanceOption(getResources().getString(R.string.color_dodge), 100);
        advanceOptions.add(advanceOption31);
        AdvanceOption advanceOption32 = new AdvanceOption(getResources().getString(R.string.color_burn), 100);
        advanceOptions.add(advanceOption32);
        AdvanceOption advanceOption33 = new AdvanceOption(getResources().getString(R.string.exclusion), 100);
        advanceOptions.add(advanceOption33);
        AdvanceOption advanceOption34 = new AdvanceOption(getResources().getString(R.string.hard_light), 100);
        advanceOptions.add(advanceOption34);
        AdvanceOption advanceOption35 = new AdvanceOption(getResources().getString(R.string.lighten), 100);
        advanceOptions.add(advanceOption35);
        AdvanceOption advanceOption36 = new AdvanceOption(getResources().getString(R.string.add), 100);
        advanceOptions.add(advanceOption36);
        AdvanceOption advanceOption37 = new AdvanceOption(getResources().getString(R.string.divide), 100);
        advanceOptions.add(advanceOption37);
        AdvanceOption advanceOption38 = new AdvanceOption(getResources().getString(R.string.multiply), 100);
        advanceOptions.add(advanceOption38);
        AdvanceOption advanceOption39 = new AdvanceOption(getResources().getString(R.string.screen), 100);
        advanceOptions.add(advanceOption39);
        AdvanceOption advanceOption310 = new AdvanceOption(getResources().getString(R.string.color), 100);
        advanceOptions.add(advanceOption310);
        AdvanceOption advanceOption311 = new AdvanceOption(getResources().getString(R.string.linear_burn), 100);
        advanceOptions.add(advanceOption311);
        AdvanceOption advanceOption312 = new AdvanceOption(getResources().getString(R.string.soft_light), 100);
        advanceOptions.add(advanceOption312);

        // Only the first option, feather, starts selected.
        for (int i = 0; i < advanceOptions.size(); i++) {
            if (i == 0) {
                advanceOptions.get(i).setSelected(true);
            }
        }
        return advanceOptions;
    }

    /**
     * Rebuilds the catalogue with one SkyItem per ImageLinks entry, using the id "L" plus its
     * index and the same 100, 2, 0 numbers that applySkyImage uses.
     */
    private void initSkyData() {
        Log.d("ChangeSkyeDialog", "initDataSky: ");
        skyList.clear();

        for (int i = 0; i < ImageLinks.links.length; i++) {
            skyList.add(
                    new SkyItem(
                            "L" + i,
                            ImageLinks.getLink(ImageLinks.links[i]),
                            false,
                            100,
                            2,
                            0
                    )
            );
        }

        skyAdapter.notifyDataSetChanged();


    }

    /**
     * This fragment is the listener, so the choice made in that dialog comes back to
     * onRewardResult.
     */
    private void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds makeDialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        makeDialogCheckRemoveAds.setListener(this);
        makeDialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");

    }

    public void setResultListener(SkyeResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * A true result shows an interstitial and a false one shows a rewarded ad. Both receive
     * rewardListener, the only code here that sets rewardEarned.
     */
    @Override
    public void onRewardResult(boolean isReward) {
        if (isReward) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);

        } else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }

    }

    /**
     * onSave receives the captured homeLayout bitmap; onBack is called only by the on-screen back
     * button, not the system back key.
     */
    public interface SkyeResultListener {
        void onSave(Bitmap bitmap);

        void onBack();
    }

    /**
     * With a null bitmap, a new SkyItem for the path is put in front of the catalogue, so [L0, L1]
     * becomes [new, L0, L1]. With a bitmap, the path of the first item is overwritten. The image
     * view is updated in both cases, even with null.
     */
    public void applySkyImage(Bitmap bitmap, String path) {
        Log.d("ChangeSkyeDialog", "setImageSkyImage: ");

        skyeImage.setBitmapOrigin(bitmap);
        skyeImage.setImageBitmap(bitmap);
        skyeImage.setFilImageNew();
        if (bitmap == null) {
            ArrayList<SkyItem> itemSkies = new ArrayList<>();
            itemSkies.addAll(skyList);
            skyList.clear();
            SkyItem skyItemNew = new SkyItem("", path, false, 100, 2, 0);
            skyList.add(skyItemNew);
            skyList.addAll(itemSkies);
        } else {
            skyList.get(0).setPath(path);

        }
        skyAdapter.notifyDataSetChanged();

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; a view not yet laid out has
     * size 0, and createBitmap throws on that.
     */
    public Bitmap takeScreenshot(View view) {
        Log.d("ChangeSkyeDialog", "screenShot: ");
        Bitmap b = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Needed for the framework to instantiate the fragment. It leaves initialBitmap null, so
     * initViews skips loadPhotoSky.
     */
    public ChangeSkyeNewDialog() {
    }

    /**
     * The AppCompatActivity parameter becomes hostActivity; the masks and the analyzer are only
     * stored here and used once views exist.
     */
    public ChangeSkyeNewDialog(
            Context context,
            Bitmap bitmap,
            AppCompatActivity viewModel,
            MLImageSegmentationAnalyzer analyzer,
            Bitmap maskBitmap,
            Bitmap peopleMaskBitmap
    ) {
        this.appContext = context;
        this.peopleMaskBitmap = peopleMaskBitmap;
        this.initialBitmap = bitmap;
        this.hostActivity = viewModel;
        this.maskBitmap = maskBitmap;
        this.analyzer = analyzer;
    }

    /**
     * initAdvanceView runs first because it creates blendFilter and loadingDialog, which
     * loadPhotoSky and onSkyItemSelected use. initSkyData needs skyAdapter, and loadPhotoSky runs
     * last because it sizes homeLayout and fills the image views.
     */
    private void initViews(View root) {
        initAdvanceView(root);
        peopleImage = root.findViewById(R.id.img_people);
        skylineFadeLayout = root.findViewById(R.id.img_skyline);
        addLocalLayout = root.findViewById(R.id.rl_add_local);
        addLocalLayout.setOnClickListener(this);
        homeLayout = root.findViewById(R.id.rl_home);

        showToggle = root.findViewById(R.id.img_show);
        showToggle.setOnClickListener(this);
        skyRecycler = root.findViewById(R.id.lv_image_sky);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(appContext);
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        skyRecycler.setLayoutManager(horizontalLayoutManager);
        skyAdapter = new SkyListAdapter(skyList, appContext);
        skyAdapter.setListener(this);
        skyRecycler.setAdapter(skyAdapter);
        originImage = root.findViewById(R.id.img_origin);
        skyeImage = root.findViewById(R.id.img_skye);
        progressImage = root.findViewById(R.id.img_progress);
        backButton = root.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        saveButton = root.findViewById(R.id.img_save_image_change_sky);
        saveButton.setOnClickListener(this);
        initSkyData();
        Log.d("ChangeSkyeDialog", "initViews: ");
        if (initialBitmap != null) {
            loadPhotoSky(initialBitmap);
        }
    }

    private void initAdvanceView(View root) {
        advanceFilterImage = root.findViewById(R.id.img_filter_advace_nomal);
        // GPUImage is built on hostActivity, so a host activity has to be present by onCreateView.
        blendFilter = new GPUImage(hostActivity);
        advanceOptionList.clear();
        advanceOptionList.addAll(createAdvanceOptions());
        advanceOptionRecycler = root.findViewById(R.id.lv_advance_option);
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(appContext);
        horizontalLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        advanceOptionRecycler.setLayoutManager(horizontalLayoutManager2);
        advanceOptionAdapter = new AdvanceOptionAdapter(advanceOptionList, appContext);
        advanceOptionAdapter.setListener(this);
        advanceOptionRecycler.setAdapter(advanceOptionAdapter);
        selectSkyLayout = root.findViewById(R.id.rl_select_sky);
        featherProcessor = new FeatherProcessor();
        clearButton = root.findViewById(R.id.img_clear);
        clearButton.setOnClickListener(this);
        backSkyLayout = root.findViewById(R.id.ll_back_sky);
        backSkyLayout.setOnClickListener(this);
        nextSkyLayout = root.findViewById(R.id.ll_next_sky);
        nextSkyLayout.setOnClickListener(this);
        controlAdvanceLayout = root.findViewById(R.id.ll_control_advance);
        controlAdvanceLayout.setOnClickListener(this);
        editAdvanceLayout = root.findViewById(R.id.rl_edit_advance_sky);
        blurEdgingValueText = root.findViewById(R.id.tv_number_blur_edging);
        blurEdgingText = root.findViewById(R.id.tv_blur_edging);
        horizonValueText = root.findViewById(R.id.tv_number_horizon);
        horizonText = root.findViewById(R.id.tv_horizon);
        blurValueText = root.findViewById(R.id.tv_number_blur);
        blurText = root.findViewById(R.id.tv_blur);
        blurEdgingLayout = root.findViewById(R.id.ll_blur_edging);
        blurEdgingLayout.setOnClickListener(this);
        horizonLayout = root.findViewById(R.id.ll_horizon);
        horizonLayout.setOnClickListener(this);
        blurLayout = root.findViewById(R.id.ll_blur);
        blurLayout.setOnClickListener(this);
        valueSeekBar = root.findViewById(R.id.sb_update_number);
        valueSeekBar.setMax(100);
        backAdvanceButton = root.findViewById(R.id.img_back_advance);
        backAdvanceButton.setOnClickListener(this);
        // Dragging only stores the value and refreshes the option list. The edit is applied on
        // release, so feather, horizon and opacity are recomputed once per drag rather than on
        // every step.
        valueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                advanceOptionList.get(advanceMode).setValue(progress);
                advanceOptionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                advanceOptionList.get(advanceMode).setValue(seekBar.getProgress());
                advanceOptionAdapter.notifyDataSetChanged();
                // For blend modes the stored 0–225 value goes to the preview's alpha instead of a
                // sky edit.
                if (advanceMode > 2) {
                    advanceFilterImage.setAlpha(advanceOptionList.get(advanceMode).getValue());
                } else {
                    applyAdvanceValue(
                            seekBar.getProgress()
                    );
                }
            }
        });
        Log.d("ChangeSkyeDialog", "initAdvanceView: ");
        loadingDialog = new LoadingDialog(getContext());

    }

    /**
     * Fits the photo to the screen width: for example, a 2000×1500 photo on a 1080 px screen gives
     * a scale of 0.54 and a height of 810. The photo, sky mask and people mask are all scaled to
     * that size. Any exception is only logged.
     */
    private void loadPhotoSky(Bitmap bitmapOri) {
        try {
            Log.d("ChangeSkyeDialog", "loadPhotoSky: bitmapOri " + bitmapOri);
            DisplayMetrics metrics = new DisplayMetrics();
            hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;

            int rootWidth = metrics.widthPixels;

            originBitmap = bitmapOri;
            progressImage.setImageBitmap(maskBitmap);
            skyMaskBitmap = maskBitmap;
            scaleFactor = calculateScaleFrame(originBitmap.getWidth());
            int newHeight = (int) (originBitmap.getHeight() * scaleFactor);
            setRootSize(homeLayout, rootWidth, newHeight);
            Bitmap bitmap1 = Bitmap.createScaledBitmap(originBitmap, rootWidth, newHeight, false);
            // blendFilter gets the photo at view size; blend previews render on top of this image.
            blendFilter.setImage(bitmap1);

            originImage.setImageBitmap(
                    Bitmap.createScaledBitmap(
                            originBitmap,
                            rootWidth,
                            newHeight,
                            false
                    ));

            progressImage.setImageBitmap(
                    Bitmap.createScaledBitmap(
                            maskBitmap,
                            rootWidth,
                            newHeight,
                            false
                    )
            );


            Log.e("TAG", "bitmapPeople");
            if (peopleMaskBitmap != null) {
                Log.e("TAG", "bitmapPeople 2");


                peopleImage.setImageBitmap(
                        Bitmap.createScaledBitmap(
                                peopleMaskBitmap, rootWidth,
                                newHeight,
                                false
                        )
                );
                peopleImage.setVisibility(View.VISIBLE);
            } else {
                peopleImage.setVisibility(View.GONE);
            }

            // portrait photos are refitted to the laid-out height once the layout has settled
            if (originBitmap.getWidth() < originBitmap.getHeight()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int liniveHeight = homeLayout.getHeight();
                        // Fits by height instead: for example, a 1500×2000 photo in a 1600 px tall
                        // homeLayout gives a scale of 0.8 and a width of 1200. setRootSize still
                        // receives the height computed from the width fit.
                        float newScaleValue = (float) liniveHeight / originBitmap.getHeight();

                        int newWidth = (int) (originBitmap.getWidth() * newScaleValue);
                        Log.e("TAG", liniveHeight + "  newScaleValue: " + newScaleValue + "    " + newWidth + "   " + newHeight);

                        setRootSize(homeLayout, newWidth, newHeight);
                        originImage.setImageBitmap(
                                Bitmap.createScaledBitmap(
                                        originBitmap,
                                        newWidth,
                                        homeLayout.getHeight(),
                                        false
                                ));
                        progressImage.setImageBitmap(
                                Bitmap.createScaledBitmap(
                                        maskBitmap,
                                        newWidth,
                                        homeLayout.getHeight(),
                                        false
                                )
                        );
                        if (peopleMaskBitmap != null) {
                            peopleImage.setImageBitmap(peopleMaskBitmap);


                            peopleImage.setImageBitmap(
                                    Bitmap.createScaledBitmap(
                                            peopleMaskBitmap, newWidth,
                                            homeLayout.getHeight(),
                                            false
                                    )
                            );
                            peopleImage.setVisibility(View.VISIBLE);
                        } else {
                            peopleImage.setVisibility(View.GONE);
                        }

                    }
                }, 500);

            }
            // The first bottom offset comes from the unfeathered mask; applyFeather recomputes it
            // from the feathered one.
            getBitmapSkyNew(maskBitmap, originBitmap, scaleFactor);
        } catch (Exception e) {


            Log.e("ChangeSkyeDialog", "loadPhotoSky error " + e.getMessage());


        }
    }

    /**
     * Gives the view a centred RelativeLayout size. setRootImageSize runs first, so its margins
     * come from the view's size before the change.
     */
    public void setRootSize(View root, int width, int height) {
        Log.d("ChangeSkyeDialog", "setRootHeight: ");
        RelativeLayout.LayoutParams newLayout = new RelativeLayout.LayoutParams(root.getLayoutParams());
        newLayout.height = height;
        newLayout.width = width;


        Log.e("widthAndHeight", height + "           " + width);
        newLayout.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        setRootImageSize(root, width, height);
        root.setLayoutParams(newLayout);
        root.invalidate();
    }

    /**
     * Half the gap between the two sizes, never below 0: 1080 and 900 give 90, while 900 and 1080
     * give 0.
     */
    public int getCenterMargin(int fromValue, int calculatorValue) {
        Log.d("ChangeSkyeDialog", "getMarginAbs: ");
        float margin = (float) (fromValue - calculatorValue) / 2;
        return (int) (margin < 0 ? 0 : margin);
    }

    public void setRootImageSize(View root, int width, int height) {
        Log.d("ChangeSkyeDialog", "setRootCalculatorImageSize: width" + width + "height " + height);
        RelativeLayout.LayoutParams newLayout = new RelativeLayout.LayoutParams(root.getLayoutParams());

        int topMargin = getCenterMargin(root.getHeight(), height);
        int leftMargin = getCenterMargin(root.getWidth(), width);
        newLayout.setMargins(leftMargin, topMargin, leftMargin, topMargin);

        root.setLayoutParams(newLayout);
        root.invalidate();
    }

    /**
     * Draws the first bitmap, then the second with DST_OUT. DST_OUT keeps each destination pixel
     * scaled by one minus the source alpha, so the result is the first bitmap with the second's
     * opaque area cut out.
     */
    private Bitmap getBitmapSky(
            Bitmap
                    bitmap,
            Bitmap
                    bitmap2
    ) {
        Log.d("ChangeSkyeDialog", "getBitmapSky:  bitmap " + bitmap.getHeight() + " bitmap2 " + bitmap2.getHeight());
        Paint paint = new Paint();
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // A feathered mask comes at the view's size: it is stretched over the whole photo.
        bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap.getWidth(), bitmap.getHeight(), false);
        canvas.drawBitmap(bitmap2, 0, 0, paint);
        return bmOverlay;
    }

    /**
     * Passes the photo first and the mask second into getBitmapSky, so the measured bitmap is at
     * photo size. The result is converted to view pixels and given to the fade layout as its
     * bottom value.
     */
    private void getBitmapSkyNew(
            Bitmap
                    bitmap,
            Bitmap
                    bitmap2,
            float scaleFactor
    ) {
        Log.d("TAGG", "getBitmapSkyNew1");
        // bottom fade offset from the transparent bottom rows of the photo minus the mask
        edgeOffset = ImageUtils.getTransparentBottom(getBitmapSky(bitmap2, bitmap));
        // Converts from photo pixels to view pixels and adds 5; for example, 40 at a scale of 0.5
        // becomes 20, then 25.
        edgeOffset = (int) (edgeOffset * scaleFactor);
        edgeOffset += 5;
        skylineFadeLayout.setValuesBottomCustom(edgeOffset);
    }
}
