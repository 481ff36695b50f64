/*
 * Shows a full-screen dialog where the user places a downloaded spiral overlay over a source photo
 * and gets back the combined image through SpiralResultListener. newInstance stores the context
 * and both bitmaps in static fields, onCreateView reads them, and onDestroy clears them. Picking a
 * category moves the flipper to the item page and refills contentItems through loadCategory.
 * Picking an item calls changeBackground, which rebuilds parentLayout from the source image and
 * three spiral layers. Items past index 9 can only be saved with premium, a stored reward flag, or
 * a reward earned in this dialog; otherwise save opens a remove-ads dialog whose answer leads to
 * an interstitial or rewarded ad.
 */
package com.obravia.photoeditor.collage.cutimage.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.cutimage.customview.ImageTouchView;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import app.editor.bitmap.util.ImageResizer;
import app.editor.cutout.main.AnimIds;
import app.editor.cutout.main.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.editor.cutout.main.spiral.adapter.SpiralContentAdapter;
import app.editor.cutout.main.spiral.adapter.SpiralGroupAdapter;
import app.editor.cutout.main.spiral.adapter.listener.CategoryListener;
import app.editor.cutout.main.spiral.adapter.listener.PositionListener;
import app.editor.cutout.main.spiral.data.SpiralGroups;
import app.editor.cutout.main.spiral.data.SpiralItems0;
import app.editor.cutout.main.spiral.data.SpiralItems1;
import app.editor.cutout.main.spiral.data.SpiralItems10;
import app.editor.cutout.main.spiral.data.SpiralItems2;
import app.editor.cutout.main.spiral.data.SpiralItems3;
import app.editor.cutout.main.spiral.data.SpiralItems4;
import app.editor.cutout.main.spiral.data.SpiralItems5;
import app.editor.cutout.main.spiral.data.SpiralItems6;
import app.editor.cutout.main.spiral.data.SpiralItems7;
import app.editor.cutout.main.spiral.data.SpiralItems8;
import app.editor.cutout.main.spiral.data.SpiralItems9;
import app.editor.cutout.main.spiral.model.SpiralContentItem;
import app.editor.cutout.main.spiral.model.SpiralGroupItem;
import app.editor.cutout.main.util.common.helper.network.NetworkChecker;
import app.editor.cutout.remote.link.ImageLinks;

import java.util.ArrayList;
import java.util.Objects;

public class SpiralDialog extends DialogFragment implements CategoryListener, PositionListener, MakeDialogCheckRemoveAds.RewardListener {

    /**
     * Spiral image passed to newInstance and shown between the two touch layers in
     * loadSpiralImages; onCreateView dismisses the dialog when it is null.
     */
    public static Bitmap spiralBitmap = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;
    /**
     * The user's photo: its aspect ratio sizes parentLayout and it is always the bottom layer.
     */
    public static Bitmap sourceBitmap = null;
    @SuppressLint("StaticFieldLeak")
    public static ImageView sourceImageView = null;
    /**
     * Shared list filled by the SpiralItemsN constructors and read by contentAdapter;
     * changeBackground indexes into it, so positions refer to the list as last loaded.
     */
    public final ArrayList<SpiralContentItem> contentItems = new ArrayList<>();
    public final ArrayList<SpiralGroupItem> groupItems = new ArrayList<>();
    public RelativeLayout parentLayout, loadingLayout;
    public ViewFlipper flipper;
    public RecyclerView contentList;
    public RecyclerView groupList;
    public ImageView closeButton;
    public ImageView saveButton;
    /**
     * True when no item has been applied since the dialog opened or since the last result; save
     * only sends a result when it is false.
     */
    public boolean needsRefresh = true;

    /**
     * Tracks which flipper page is showing so the close button knows whether to step back or
     * dismiss.
     */
    public boolean isOnMainPage = true;

    /**
     * Last index passed to changeBackground; save treats values above 9 as locked items.
     */
    public int currentPosition;
    /**
     * Set by rewardListener during this dialog and consumed by a save of a locked item.
     */
    public boolean rewardEarned = false;
    /**
     * Holds the delayed layout and first-load tasks; onDestroy removes them all.
     */
    public Handler handler = new Handler();
    public SpiralContentAdapter contentAdapter;
    /**
     * With the retained instance, this keeps the default item from being applied again when the
     * view is rebuilt.
     */
    public boolean firstLoad = true;
    public SpiralResultListener resultListener;
    public int imageHeight;

    /**
     * Read from PrefsHelper.isPremium at the end of onCreateView.
     */
    public boolean adsRemoved;

    // set once the front spiral image has been loaded
    public boolean rewardPending = false;

    @Override
    public void onRewardResult(boolean isRewarded) {
        if (isRewarded) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }
    }

    public final void setupButtons() {
        // Each tap disables the button for 600 ms to ignore repeats; on the item page it flips
        // back and restores the close icon, on the main page it dismisses.
        closeButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                if (!isOnMainPage) {
                    flipper.showPrevious();
                    isOnMainPage = true;
                    closeButton.setImageResource(DrawableIds.ic_close);
                } else dismiss();
            }, 600);
        });
        // Same 600 ms guard; the three paths below differ only in whether a locked item may be
        // saved.
        saveButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                // Premium or a stored reward: the stored flag is cleared so it covers one save,
                // then any applied item is returned and the dialog closes.
                if (adsRemoved || PrefsHelper.isRewarded()) {
                    PrefsHelper.setRewarded(false);
                    if (!needsRefresh) {
                        // Renders parentLayout at its measured size with all current layers into a
                        // new bitmap.
                        resultListener.onResult(captureView(parentLayout));
                        needsRefresh = true;
                    }
                    dismiss();
                }
                else {
                    // Items at index 10 and above need a reward earned in this dialog; without it
                    // the remove-ads dialog opens and this dialog stays open.
                    if (currentPosition > 9) {
                        if (rewardEarned) {
                            rewardEarned = false;
                            if (!needsRefresh) {
                                resultListener.onResult(captureView(parentLayout));
                                needsRefresh = true;
                            }
                            dismiss();
                        } else {
                            showRemoveAdsDialog();
                        }
                    } else {
                        // Free items: the result is sent only if an item was applied, then the
                        // dialog closes either way.
                        if (!needsRefresh) {
                            resultListener.onResult(captureView(parentLayout));
                            needsRefresh = true;
                        }
                        dismiss();
                    }
                }
            }, 600);
        });
    }

    /**
     * Registers this fragment as the listener so onRewardResult receives the user's choice; shown
     * on the activity's fragment manager.
     */
    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds dialog = new MakeDialogCheckRemoveAds(getActivity());
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as firstLoad,
        // contentItems and groupItems outlive the rebuilt views.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, so it happens
        // here before the view is returned.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(LayoutIds.layout_spiral, container, false);

        int orientation = getResources().getConfiguration().orientation;

        bindViews(rootView);
        setupButtons();

        // Cleared first because the retained instance keeps its old items; SpiralGroups then fills
        // the list it is given.
        groupItems.clear();
        SpiralGroups spiralGroups = new SpiralGroups(groupItems, appContext);
        final SpiralGroupAdapter groupAdapter = new SpiralGroupAdapter(groupItems, appContext);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false);
        groupList.setLayoutManager(layoutManager);
        groupList.setAdapter(groupAdapter);
        groupAdapter.setCategoryListener(this);

        // Advances the flipper one page on open; category selection advances one more and close
        // steps back one, in step with isOnMainPage.
        flipper.showNext();

        if (spiralBitmap != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Scale is screen width over source width: on a 1080 px screen a 2160x1440 source
            // gives 0.5 and height 720, so parentLayout becomes 1080x720, centred.
            float newScaleValue = getScaleForWidth(sourceBitmap.getWidth());
            int height = (int) (sourceBitmap.getHeight() * newScaleValue);
            imageHeight = height;

            int width = dm.widthPixels;
            Log.e("akljsdhfalkjhf", width + " " + height  + " 5");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, imageHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            parentLayout.setLayoutParams(params);

                // For portrait sources, after 500 ms of layout the width is recomputed from
                // parentLayout's actual height: with a 1080 px screen and a 1000x2000 source,
                // height is 2160; if the layout ends up 1800 high, scale is 0.9 and the new size
                // is 900x2160.
                if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {
                handler.postDelayed(() -> {
                    float newScaleValueTmp = (float) parentLayout.getHeight() / sourceBitmap.getHeight();
                    int newWidth = (int) (sourceBitmap.getWidth() * newScaleValueTmp);

                    Log.e("sizeImageNew", sourceBitmap.getHeight() + "  newScaleValue: " + newScaleValueTmp + "    " + newWidth + "   " + height);
                    imageHeight = height;

                    RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(newWidth, height);
                    newParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    parentLayout.setLayoutParams(newParams);
                }, 500);
            }
            // The source image becomes the first child of parentLayout.
            showSourceBitmap(sourceBitmap);

        } else {
            // No spiral image was given, so a toast is shown and the dialog closes.
            Toast.makeText(appContext, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
            dismiss();
        }
        if (spiralBitmap != null && firstLoad) {
            // After 700 ms, loads the first category and applies item 1 so an unchanged save still
            // returns a result; it runs after this method returns, by which time contentAdapter
            // has been assigned below.
            handler.postDelayed(() -> {
                contentItems.clear();
                SpiralItems0 spiralItems0 = new SpiralItems0(contentItems, appContext);
                contentAdapter.refresh();
                needsRefresh = false;
                changeBackground(1);
                firstLoad = false;
            }, 700);
        }
        contentAdapter = new SpiralContentAdapter(contentItems, appContext);
        this.contentList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        this.contentList.setAdapter(contentAdapter);
        contentAdapter.setPositionListener(this);
        // Read before the delayed first-load task runs, so its changeBackground call already sees
        // the premium state.
        adsRemoved = PrefsHelper.isPremium();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to the full screen with a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears the untouchable flag on the activity window so the activity does not stay frozen
        // if the dialog closes during a load.
        setLoading(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tasks are dropped so they cannot touch released views, and the statics are
        // nulled so they stop holding the activity and bitmaps.
        handler.removeCallbacksAndMessages(null);
        spiralBitmap = null;
        appContext = null;
        sourceBitmap = null;
        sourceImageView = null;
    }

    /**
     * Returns the screen width in pixels divided by originalWidth, e.g. 1080 / 540 = 2.0; a zero
     * width gives Infinity through float division.
     */
    public float getScaleForWidth(int originalWidth) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int imageWidthInDp = displayMetrics.widthPixels;
        Log.e("screeWidth", imageWidthInDp + "             " + originalWidth);

        return (float) imageWidthInDp / originalWidth;
    }

    /**
     * All three branches rebuild the layers the same way and differ only in the save icon: a crown
     * appears for a locked item when no premium, stored reward or session reward exists. An index
     * outside contentItems throws inside the try, is logged, and leaves only the source image
     * shown while currentPosition keeps the new value.
     */
    public final void changeBackground(int position) {
        try {
            Log.d("SpiralDialog_TAG", "changeBackground: " + " position" + position);
            currentPosition = position;
            if (!adsRemoved && !PrefsHelper.isRewarded()) {
                if (position > 9) {
                    parentLayout.setDrawingCacheEnabled(true);
                    parentLayout.removeAllViews();
                    showSourceBitmap(sourceBitmap);
                    loadSpiralImages(contentItems.get(position).getBackImage(), spiralBitmap, contentItems.get(position).getFrontImage(), sourceBitmap);
                    parentLayout.setDrawingCacheEnabled(false);
                    if (rewardEarned) {
                        saveButton.setImageResource(DrawableIds.yes);
                    } else {
                        saveButton.setImageResource(DrawableIds.ic_crown_row);
                    }
                } else {
                    parentLayout.setDrawingCacheEnabled(true);
                    parentLayout.removeAllViews();
                    showSourceBitmap(sourceBitmap);
                    loadSpiralImages(contentItems.get(position).getBackImage(), spiralBitmap, contentItems.get(position).getFrontImage(), sourceBitmap);
                    parentLayout.setDrawingCacheEnabled(false);
                    saveButton.setImageResource(DrawableIds.yes);
                }
            } else {
                parentLayout.setDrawingCacheEnabled(true);
                parentLayout.removeAllViews();
                showSourceBitmap(sourceBitmap);
                loadSpiralImages(contentItems.get(position).getBackImage(), spiralBitmap, contentItems.get(position).getFrontImage(), sourceBitmap);
                parentLayout.setDrawingCacheEnabled(false);
                saveButton.setImageResource(DrawableIds.yes);
            }
        } catch (Exception ex) {
            Log.d("SpiralDialog_TAG", "changeBackground: ex = " + ex.getMessage());
        }
    }

    /**
     * Replaces contentItems with the set for ids 0 to 10 and refreshes the adapter; any other id
     * leaves the list unchanged.
     */
    public final void loadCategory(int id) {
        switch (id) {
            case 0: {
                contentItems.clear();
                SpiralItems0 spiralItems0 = new SpiralItems0(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 1: {
                contentItems.clear();
                SpiralItems1 spiralItems1 = new SpiralItems1(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 2: {
                contentItems.clear();
                SpiralItems2 spiralItems2 = new SpiralItems2(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 3: {
                contentItems.clear();
                SpiralItems3 spiralItems3 = new SpiralItems3(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 4: {
                contentItems.clear();
                SpiralItems4 spiralItems4 = new SpiralItems4(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 5: {
                contentItems.clear();
                SpiralItems5 spiralItems5 = new SpiralItems5(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 6: {
                contentItems.clear();
                SpiralItems6 spiralItems6 = new SpiralItems6(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 7: {
                contentItems.clear();
                SpiralItems7 spiralItems7 = new SpiralItems7(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }

            case 8: {
                contentItems.clear();
                SpiralItems8 spiralItems8 = new SpiralItems8(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }
            case 9: {
                contentItems.clear();
                SpiralItems9 spiralItems9 = new SpiralItems9(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }
            case 10: {
                contentItems.clear();
                SpiralItems10 spiralItems10 = new SpiralItems10(contentItems, appContext);
                contentAdapter.refresh();
                break;
            }
        }
    }

    /**
     * The source ImageView is created in code, not taken from the layout; the loading overlay
     * starts hidden.
     */
    public final void bindViews(View rootView) {
        parentLayout = (RelativeLayout) rootView.findViewById(IdRes.parent_layout);
        sourceImageView = new ImageView(appContext);
        groupList = (RecyclerView) rootView.findViewById(IdRes.spiral_group);
        contentList = (RecyclerView) rootView.findViewById(IdRes.spiral_content);
        closeButton = (ImageView) rootView.findViewById(IdRes.img_close_group);
        saveButton = (ImageView) rootView.findViewById(IdRes.img_save_group);
        saveButton.setImageResource(DrawableIds.yes);
        flipper = (ViewFlipper) rootView.findViewById(IdRes.view_flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(appContext, AnimIds.in_from_button));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(appContext, AnimIds.out_from_bottom));
        loadingLayout = (RelativeLayout) rootView.findViewById(IdRes.loadingView);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCategorySelected(int categoryId) {
        isOnMainPage = false;
        closeButton.setImageResource(DrawableIds.black_back);
        flipper.showNext();
        loadCategory(categoryId);
    }

    @Override
    public void onPositionChanged(int id) {
        needsRefresh = false;
        changeBackground(id);
    }

    /**
     * The statics must be set before the fragment is shown because onCreateView reads them;
     * display is handed to AdManager.showDialogFragmentRandom.
     */
    public static SpiralDialog newInstance(AppCompatActivity activity, Bitmap source, Bitmap spiral, SpiralResultListener resultListener) {

        SpiralDialog frg = new SpiralDialog();

        appContext = activity;

        sourceBitmap = source;
        spiralBitmap = spiral;
        frg.setResultListener(resultListener);

        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), frg, "SpiralDialog_TAG", 3);
        return frg;
    }

    public void setLoading(boolean loading) {
        // No-op before bindViews has run; while loading, the activity window ignores touches and
        // the overlay is visible, and any failure such as a missing activity is printed rather
        // than thrown.
        if (loadingLayout == null) return;

        try {
            if (loading) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setResultListener(SpiralResultListener listener) {
        resultListener = listener;
    }

    /**
     * Builds three layers over the source: a touch view filled from the strBack URL, a plain view
     * of bitmapBack, and a touch view filled from the strFront URL. The front view is built with a
     * listener that passes its touch events to the back view's handleTouch.
     */
    public final void loadSpiralImages(String strBack, Bitmap bitmapBack, String strFront, Bitmap bitmapFront) {

        setLoading(true);

        // Uses the same screen-width scaling as onCreateView, so the touch views get
        // parentLayout's width and the scaled source height as bounds.
        float newScaleValue = getScaleForWidth(sourceBitmap.getWidth());
        int height = (int) (sourceBitmap.getHeight() * newScaleValue);

        Log.d("SpiralDialog_TAG", "setImageSpiral: backStr = " + ImageLinks.getImageUrl(strBack));

        Log.d("SpiralDialog_TAG", "setImageSpiral: frontStr = " + ImageLinks.getImageUrl(strFront));

        final ImageTouchView imageTouchViewBack = new ImageTouchView(appContext, parentLayout.getWidth(), height);

        ImageTouchView.TouchListener touchListener = event -> imageTouchViewBack.handleTouch(imageTouchViewBack, event);

        final ImageView imageViewBg = new ImageView(appContext);

        final ImageTouchView imageTouchViewFront = new ImageTouchView(appContext, parentLayout.getWidth(), height, touchListener);

        if (NetworkChecker.isConnected(getActivity())) {

            Glide.with(this)
                    .asBitmap()
                    .load(ImageLinks.getImageUrl(strBack))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.d("SpiralDialog_TAG", "onLoadFailed: " + String.valueOf(errorDrawable));
                            setLoading(false);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            Log.d("SpiralDialog_TAG", "onResourceReady: w = " + w);
                            // Images whose larger side is 2000 px or more go through
                            // ImageResizer.resize first: 2400x1600 is resized, 1999x1999 is used
                            // as is.
                            if (Math.max(w, h) >= 2000) {
                                Bitmap bitmapResize = ImageResizer.resize(resource);
                                Log.d("SpiralDialog_TAG", "onResourceReady: bitmapResize w = " + bitmapResize.getWidth() + " ,h = " + bitmapResize.getHeight());
                                imageTouchViewBack.setImageBitmap(bitmapResize);
                            } else {
                                imageTouchViewBack.setImageBitmap(resource);
                            }

                            // The back image ends the loading state only after a front image has
                            // loaded once; otherwise the front callback ends it.
                            if (rewardPending) {
                                setLoading(false);
                            }
                        }
                    });

            imageViewBg.setImageBitmap(bitmapBack);

            Glide.with(this)
                    .asBitmap()
                    .load(ImageLinks.getImageUrl(strFront))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            setLoading(false);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            Log.d("SpiralDialog_TAG", "onResourceReady: w = " + w);
                            if (Math.max(w, h) >= 2000) {
                                Bitmap bitmapResize = ImageResizer.resize(resource);
                                Log.d("SpiralDialog_TAG", "onResourceReady: bitmapResize w = " + bitmapResize.getWidth() + " ,h = " + bitmapResize.getHeight());
                                imageTouchViewFront.setImageBitmap(bitmapResize);
                            } else {
                                imageTouchViewFront.setImageBitmap(resource);
                            }
                            // Marks that a front image has loaded, which lets later back-image
                            // loads also end the loading state.
                            rewardPending = true;
                            setLoading(false);
                        }
                    });
        } else {
            // Offline, loading ends at once and the layers are still added, without downloaded
            // images.
            setLoading(false);
        }

        // Views are stacked in the order added: the source at the bottom, then the back touch
        // view, the spiral bitmap, and the front touch view on top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.addView(imageTouchViewBack, params);
        parentLayout.addView(imageViewBg, params);
        parentLayout.addView(imageTouchViewFront, params);
        parentLayout.invalidate();
    }

    public final void showSourceBitmap(Bitmap bitmap) {
        // Must run after removeAllViews, since a view that still has a parent cannot be added
        // again.
        sourceImageView.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.addView(sourceImageView, params);
    }

    /**
     * Returns null when v is null or the bitmap cannot be made, for example when the measured size
     * is zero, and that null would reach resultListener.
     */
    public final Bitmap captureView(View v) {
        Bitmap bitmap = null;
        if (v != null) {
            try {
                bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;
    }

    public interface SpiralResultListener {
        /**
         * Receives the combined image captured from parentLayout when save succeeds.
         */
        void onResult(Bitmap resultBitmap);
    }

    /**
     * On an earned reward, sets the session flag, logs the reward event with no parameters, and
     * stores the rewarded flag; the stored flag lets the next save take the premium path, which
     * clears it again.
     */
    public OnUserEarnedRewardListener rewardListener = i -> {
        rewardEarned = true;
        Bundle params = null;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, params);
        PrefsHelper.setRewarded(true);
    };
}
