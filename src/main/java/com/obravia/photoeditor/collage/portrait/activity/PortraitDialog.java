/*
 * A full-screen dialog fragment that lays a chosen portrait image and a colour treatment over the
 * user's foreground photo, then hands a snapshot of the result to a caller. show4 first stores the
 * photo and an application context in static fields, then shows the fragment, and onCreateView
 * reads both. onCreateView fills the portrait and colour lists and sizes the photo into
 * PortraitDraw. It then polls until the bound layout has a height and loads portrait 0. Each
 * portrait pick reloads through Glide into loadPortrait, which scales the image against
 * scaledBitmap and reapplies a colour. Saving draws boundLayout into a bitmap for
 * PortraitCallback, but portraits past index 9 are held back until a premium flag, a stored reward
 * or an in-session reward lets them through.
 */
package com.obravia.photoeditor.collage.portrait.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.portrait.customview.PortraitDraw;

import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.image.FeatureType;
import app.editor.portrait.data.links.ImageLinks;
import app.res.BitmapUtils;
import app.editor.portrait.module.DrawableRes;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.editor.portrait.module.feature.adapter.ColorAdapter;
import app.editor.portrait.module.feature.adapter.PortraitAdapter;
import app.editor.portrait.module.feature.adapter.listener.ColorSelectListener;
import app.editor.portrait.module.feature.adapter.listener.PortraitSelectListener;
import app.editor.portrait.module.feature.loader.ColorItemLoader;
import app.editor.portrait.module.feature.loader.PortraitItemLoader;
import app.editor.portrait.module.feature.model.ColorItem;
import app.editor.portrait.module.feature.model.PortraitItem;
import app.editor.portrait.module.tools.helper.ToolHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own listener for colour and portrait picks, PortraitDraw events, the reward dialog's
 * result and the three option tabs, so all UI input funnels into the methods below.
 */
public class PortraitDialog extends DialogFragment implements ColorSelectListener, PortraitSelectListener, PortraitDraw.PortraitListener, MakeDialogCheckRemoveAds.RewardListener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance; show4 sets it before the fragment is shown, and
     * onCreateView and the first loadPortrait call read it.
     */
    public static Bitmap foregroundBitmap;
    public PortraitCallback callback;
    /**
     * Static context used for the loaders, adapters, list layout managers and toasts, set by
     * show4.
     */
    public static Context appContext;
    public static String logTag = "PortraitDialog";
    public LinearLayout colorOption;
    public LinearLayout portraitOption;
    public LinearLayout ratioOption;


    public ImageView closeButton;
    public ImageView saveButton;

    public ImageView portraitIcon;
    public ImageView colorIcon;
    public ImageView ratioIcon;

    public TextView portraitLabel;
    public TextView colorLabel;
    public TextView ratioLabel;

    public RecyclerView portraitList;
    public RecyclerView colorList;

    /**
     * Static, but reassigned from the inflated view in bindViews each time the view is built.
     */
    public static PortraitDraw portraitDraw;
    public Uri imageUri;
    public RelativeLayout boundLayout;
    public RelativeLayout loadingLayout;

    public ArrayList<PortraitItem> portraitItems = new ArrayList<>();
    public PortraitAdapter portraitAdapter;
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    public ColorAdapter colorAdapter;

    /**
     * Index into colorItems of the user's last colour pick, reapplied to later portraits once
     * isAutoPosition is false.
     */
    public int selectedIndex;
    /**
     * Only the first loadPortrait call sizes scaledBitmap to the bound layout; later calls reuse
     * that size.
     */
    public boolean isFirstLoad = true;
    /**
     * True until the user picks a colour; while true, every newly loaded portrait gets colorItems
     * entry 0.
     */
    public boolean isAutoPosition = true;

    /**
     * 1 is the portrait tab, 2 the colour tab, 3 the ratio tab; starting at 1 makes a tap on the
     * already active portrait tab do nothing.
     */
    public int moveModeIndex = 1;
    /**
     * Foreground photo scaled to the bound layout; half its width becomes the width of each
     * portrait image.
     */
    public Bitmap scaledBitmap;
    /**
     * Read from PrefsHelper.isPremium in onCreateView; when true the save gate and the crown icon
     * are skipped.
     */
    public boolean adsDisabled;
    /**
     * In-session reward, set by rewardListener and spent by a single save of a portrait past index
     * 9.
     */
    public boolean rewarded;

    /**
     * Index into portraitItems of the latest pick; Glide callbacks compare against it to drop
     * results of earlier picks.
     */
    public int selectedPosition;

    /**
     * Sets both the in-session flag and the stored flag; the stored one lets the next save through
     * for any portrait and is cleared by that save.
     */
    public OnUserEarnedRewardListener rewardListener = item -> {
        rewarded = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
        PrefsHelper.setRewarded(true);
    };

    /**
     * Each button makes itself unclickable for 600 ms before acting, so a double tap runs the
     * action once.
     */
    public final void bindClickListeners() {
        closeButton.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                dismiss();
            }, 600L);
        });
        saveButton.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                // Premium users also clear the stored reward here, so any save consumes it.
                if (adsDisabled || PrefsHelper.isRewarded()) {
                    PrefsHelper.setRewarded(false);
                    callback.onCapture(captureScreenshot(boundLayout));
                    dismiss();
                    return;
                }
                // Portraits after the first ten need a watched reward before saving
                if (selectedPosition > 9) {
                    // This save spends the in-session reward, so the next save of a locked
                    // portrait needs a new one.
                    if(rewarded) {
                        rewarded = false;
                        callback.onCapture(captureScreenshot(boundLayout));
                        dismiss();
                    } else {
                        // The dialog's answer arrives in onRewardResult.
                        showRemoveAdsDialog();
                    }
                } else {
                    callback.onCapture(captureScreenshot(boundLayout));
                    dismiss();
                }
            }, 600L);
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size, for example a 1000x1200
     * layout giving a 1000x1200 bitmap. It returns null when the view is null or drawing fails,
     * for example when an unmeasured view's zero size makes createBitmap throw, so onCapture can
     * receive null.
     */
    public final Bitmap captureScreenshot(View view) {
        Bitmap capturedBitmap = null;
        if (view != null) {
            try {
                capturedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(capturedBitmap);
                view.draw(canvas);
            } catch (Exception e) {
                Log.e(logTag, "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return capturedBitmap;
    }

    /**
     * Needs the fragment attached, since it uses getActivity() for both the dialog and its
     * fragment manager.
     */
    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds makeDialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        makeDialogCheckRemoveAds.setListener(this);
        makeDialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.ll_select_portrait) {
            if (moveModeIndex != 1) {
                moveModeIndex = 1;
                portraitList.setVisibility(View.VISIBLE);
                colorList.setVisibility(View.GONE);
                portraitDraw.setTypeMove(1);
                this.portraitIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);
                this.colorIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
                this.ratioIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
                this.portraitLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected));
                this.colorLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
                this.ratioLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
            }
        } else if (v.getId() == IdRes.ll_select_color_portrait) {
            if (moveModeIndex != 2) {
                moveModeIndex = 2;
                portraitList.setVisibility(View.GONE);
                colorList.setVisibility(View.VISIBLE);
                portraitDraw.setTypeMove(1);
                this.colorIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);
                this.portraitIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
                this.ratioIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
                this.colorLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected));
                this.portraitLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
                this.ratioLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
            }
        } else if (v.getId() == IdRes.ll_select_ratido_portrait && moveModeIndex != 3) {
            moveModeIndex = 3;
            Toast.makeText(PortraitDialog.appContext, appContext.getResources().getString(StringRes.move_people), 0).show();
            Log.e("sizeFraeamdfa", boundLayout.getWidth() + "        " + boundLayout.getHeight());
            this.ratioIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);
            this.portraitIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
            this.colorIcon.setColorFilter(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
            this.ratioLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected));
            this.portraitLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
            this.colorLabel.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMain));
            portraitDraw.setTypeMove(2);
        }
    }

    /**
     * Receives the snapshot from captureScreenshot, which may be null.
     */
    public interface PortraitCallback {
        void onCapture(Bitmap capturedBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task may still be running, so make the activity window touchable again.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as selectedPosition and
        // the lists survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    @SuppressLint("ResourceType")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(1024, 1024);
        View v = inflater.inflate(LayoutIds.layout_portrait, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (foregroundBitmap == null) {
            dismiss();
            return v;
        }
        v.findViewById(IdRes.back_colage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int orientation = getResources().getConfiguration().orientation;
        bindViews(v);
        bindClickListeners();
        // The retained instance keeps its lists when the view is rebuilt, so they are cleared
        // first, or the loader would add every item a second time.
        portraitItems.clear();
        // The loader object isn't kept; it is given the list that the adapter below then shows.
        new PortraitItemLoader(portraitItems, appContext);
        portraitAdapter = new PortraitAdapter(portraitItems, appContext);
        portraitList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        portraitList.setAdapter(portraitAdapter);
        portraitAdapter.setSelectListener(this);

        colorItems.clear();
        new ColorItemLoader(colorItems, appContext);
        colorAdapter = new ColorAdapter(colorItems, appContext);
        colorList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(colorAdapter);
        colorAdapter.setSelectListener(this);

        Log.d(logTag, "onCreateView: foreground " + foregroundBitmap);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (foregroundBitmap != null) {
            // Loading stays visible and the drawing view hidden until the first portrait arrives
            // in onResourceReady.
            loadingLayout.setVisibility(View.VISIBLE);
            portraitDraw.setVisibility(View.INVISIBLE);
            portraitDraw.setRatio(1.0f);
            portraitDraw.setPortraitListener(this);
            // A temporary fixed-size copy gives PortraitDraw a bitmap before layout; the first
            // loadPortrait call replaces it with one sized to boundLayout.
            scaledBitmap = Bitmap.createScaledBitmap(foregroundBitmap, 500, 600, false);
            portraitDraw.setBitmapOrigin(scaledBitmap, getActivity());
            portraitDraw.setSizeView(scaledBitmap.getWidth(), scaledBitmap.getHeight());
            // Wait until the bound layout has been measured before loading the first portrait
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A height of zero means the layout has not been measured yet, and
                    // getWidthRatio and the sizing in loadPortrait need real dimensions.
                    if (boundLayout.getHeight() != 0) {
                        loadPortrait(0, getActivity());
                    } else if (isAdded()) {
                        // Not laid out yet (a slow device): look again later.
                        new Handler(Looper.getMainLooper()).postDelayed(this, 200);
                    }
                }
            }, 200);
        } else {
            Toast.makeText(appContext, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
            dismiss();
        }
        // Set here, before any save or pick can happen, and read by the save button and
        // onPortraitSelected.
        adsDisabled = PrefsHelper.isPremium();

        String url = ImageLinks.resolve("/ContentPortrait/f1/font.png");
        Log.e("asdfklahjf", url);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putParcelable("KEY_IMAGE_URI", imageUri);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            ColorDrawable drawable = new ColorDrawable(-16777216);
            dialog.getWindow().setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Scale factor from a bitmap width to the bound layout width: a 1000 px wide layout and a 500
     * px wide bitmap give 2.0. It is only meaningful after layout, when getWidth is nonzero.
     */
    public float getWidthRatio(int width) {
        return ((float) boundLayout.getWidth()) / ((float) width);
    }

    @Override
    public void onPortraitReady() {
    }

    /**
     * Passes colour item index's two colours, offset and alpha to PortraitDraw; the index must be
     * within colorItems, so applyColor(0) needs a non-empty list.
     */
    public final void applyColor(int index) {
        portraitDraw.setColorPortrait(colorItems.get(index).getFirstColor(), colorItems.get(index).getSecondColor(), IdRes.portrait_layout, colorItems.get(index).getOffset(), colorItems.get(index).getAlpha(), IdRes.portrait_layout);
    }

    @Override
    public void onRewardResult(boolean isReward) {
        if (isReward) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }
    }

    @Override
    public void onColorSelected(int index) {
        selectedIndex = index;
        applyColor(index);
        isAutoPosition = false;
    }

    /**
     * Must run before bindClickListeners and the list setup in onCreateView, which use the fields
     * it assigns; the loading view starts hidden.
     */
    public final void bindViews(View v) {
        portraitOption = (LinearLayout) v.findViewById(IdRes.ll_select_portrait);
        portraitOption.setOnClickListener(this);
        colorOption = (LinearLayout) v.findViewById(IdRes.ll_select_color_portrait);
        colorOption.setOnClickListener(this);
        ratioOption = (LinearLayout) v.findViewById(IdRes.ll_select_ratido_portrait);
        ratioOption.setOnClickListener(this);


        portraitIcon = v.findViewById(IdRes.img_portrait_title);
        colorIcon = v.findViewById(IdRes.img_color);
        ratioIcon = v.findViewById(IdRes.img_ratio_people);

        portraitLabel = v.findViewById(IdRes.tv_portrait_title);
        colorLabel = v.findViewById(IdRes.tv_color_portrait);
        ratioLabel = v.findViewById(IdRes.tv_ratio_portrait);
        boundLayout = v.findViewById(IdRes.layout_bound);
        portraitDraw = v.findViewById(IdRes.portrait_layout);
        colorList = v.findViewById(IdRes.portrait_color);
        portraitList = v.findViewById(IdRes.spiral_content);

        loadingLayout = v.findViewById(IdRes.loadingView);
        loadingLayout.setVisibility(View.GONE);

        closeButton = v.findViewById(IdRes.img_close_group);
        saveButton = v.findViewById(IdRes.img_save_group);

        new ToolHelper();
    }

    /**
     * The flags go on the host activity's window, not the dialog's, which is why onDestroy clears
     * the touch block. A failure such as a detached fragment is printed and ignored.
     */
    public void setLoading(boolean boolLoading) {
        if (loadingLayout != null) {
            try {
                // Flag 16 makes the window ignore touches while loading
                if (boolLoading) {
                    getActivity().getWindow().setFlags(16, 16);
                    loadingLayout.setVisibility(View.VISIBLE);
                    return;
                }
                getActivity().getWindow().clearFlags(16);
                loadingLayout.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Static fields are set before the fragment is shown so that onCreateView finds them; showing
     * goes through AdManager with this class's tag.
     */
    public static void show4(AppCompatActivity context, Bitmap bitmapBg, Bitmap foreground, Context appContext, PortraitCallback callback) {
        PortraitDialog fragment = new PortraitDialog();
        PortraitDialog.appContext = appContext;
        foregroundBitmap = foreground;
        fragment.setCallback(callback);
        AdManager.showDialogFragmentRandom(context, context.getSupportFragmentManager(), fragment, logTag, 3);
    }

    public void setCallback(PortraitCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ResourceType")
    public final void loadPortrait(int position, Activity activity) {
        setLoading(true);
        FragmentActivity context = getActivity();
        if (this.isFirstLoad) {
            portraitDraw.setRatio(1.0F);
            portraitDraw.setPortraitListener(this);
            Objects.requireNonNull(foregroundBitmap);
            float ratio = getWidthRatio(foregroundBitmap.getWidth());

            int newHeight = (int) (foregroundBitmap.getHeight() * ratio);
            int newWidth = boundLayout.getWidth();
            this.scaledBitmap = Bitmap.createScaledBitmap(foregroundBitmap, newWidth, newHeight, false);

            // Shrink to fit the bound layout's height, keeping the aspect ratio
            if (newHeight > boundLayout.getHeight()) {
                float s = (float) boundLayout.getHeight() / newHeight;
                Log.e("asjdfhalkdf", s + "                s");
                newWidth = (int) (newWidth * s);
                newHeight = boundLayout.getHeight();
            }

            this.scaledBitmap = Bitmap.createScaledBitmap(foregroundBitmap, newWidth, newHeight, false);
            portraitDraw.setBitmapOrigin(this.scaledBitmap, context);
            // The view is sized to the whole bound layout, not to the scaled bitmap inside it.
            portraitDraw.setSizeView(boundLayout.getWidth(), boundLayout.getHeight());

            Log.e("checnklsd", "0");
            // Glide.with(this) ties the request to the fragment's lifecycle, so it is cleared when
            // the fragment goes away.
            Glide.with(this)
                    .asBitmap()
                    .load(ImageLinks.resolve(portraitItems.get(position).getImagePath()))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A later pick replaced this one; its own load shows it.
                            if (position != selectedPosition) return;
                            Log.d(logTag, "onResourceReady: resource " + resource);
                            portraitDraw.setVisibility(View.VISIBLE);
                            // The portrait is drawn at half the scaled photo's width, keeping its
                            // own aspect ratio.
                            portraitDraw.setPortraitBitmap(scaleBitmap(resource, scaledBitmap));
                            applyColor(0);
                            setLoading(false);
                            loadingLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure only the loading state is cleared; PortraitDraw keeps
                            // whatever it showed before.
                            setLoading(false);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

            // Cleared as soon as the request is issued, whatever its outcome, so every later call
            // takes the branch below.
            this.isFirstLoad = false;
        } else {
            Log.e("checnklsd", "1");
            Glide.with(this)
                    .asBitmap()
                    .load(ImageLinks.resolve(portraitItems.get(position).getImagePath()))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            setLoading(false);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (position != selectedPosition) return;
                            // Shown here too, in case the first portrait failed to load.
                            portraitDraw.setVisibility(View.VISIBLE);
                            Bitmap smallImageBitmap = Bitmap.createScaledBitmap(resource, scaledBitmap.getWidth() / 2, scaledBitmap.getHeight() / 2, false);
                            portraitDraw.setPortraitBitmap(scaleBitmap(resource, scaledBitmap));
                            // Until the user picks a colour, each new portrait gets colour 0;
                            // after a pick it gets the stored index again.
                            if (isAutoPosition) {
                                applyColor(0);
                            } else {
                                onColorSelected(getSelectedIndex(PortraitDialog.this));
                            }
                            setLoading(false);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                    });
        }
    }

    /**
     * The width is half of bitmap2's width and the height keeps bitmap1's aspect ratio: with
     * bitmap2 800 wide and bitmap1 at 600x900, the result is 400x600.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int newWidth = (bitmap2.getWidth() / 2);
        int newHeight = (int) (((float) newWidth / (float) bitmap1.getWidth()) * (float) bitmap1.getHeight());
        return Bitmap.createScaledBitmap(bitmap1, newWidth, newHeight, false);
    }

    @Override
    public void onPortraitSelected(int position) {
        // Set before loading, so the stale-result check in loadPortrait accepts this pick and
        // rejects any earlier one still in flight.
        this.selectedPosition = position;
        this.loadPortrait(position, getActivity());
        // The icon follows the same rules as the save gate: a crown only for positions past 9 with
        // no premium, stored reward or in-session reward.
        if (adsDisabled || PrefsHelper.isRewarded()) {
            saveButton.setImageResource(DrawableRes.yes);
        } else if (this.selectedPosition > 9) {
            if (rewarded) {
                saveButton.setImageResource(DrawableRes.yes);
            } else {
                saveButton.setImageResource(DrawableRes.ic_crown_row);
            }
        } else {
            saveButton.setImageResource(DrawableRes.yes);
        }
    }

    /**
     * Static accessor for the shared drawing view, which holds the latest view set by bindViews.
     */
    public static PortraitDraw getPortraitDraw() {
        return portraitDraw;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static accessor used inside loadPortrait's Glide callback to read the stored colour index.
     */
    public static int getSelectedIndex(PortraitDialog power_Portrait_Dialog) {
        return power_Portrait_Dialog.selectedIndex;
    }

    /**
     * Static accessor for whether new portraits still get the default colour.
     */
    public static boolean isAutoPositionOf(PortraitDialog power_Portrait_Dialog) {
        return power_Portrait_Dialog.isAutoPosition;
    }

    /**
     * Static accessor for an instance's loading view.
     */
    public static RelativeLayout getLoadingLayout(PortraitDialog power_Portrait_Dialog) {
        return power_Portrait_Dialog.loadingLayout;
    }

    /**
     * Static forwarder to scaleBitmap; the second bitmap only supplies the target width.
     */
    public static Bitmap scaleBitmapFor(PortraitDialog power_Portrait_Dialog, Bitmap bitmap, Bitmap foregroundBitmap) {
        return power_Portrait_Dialog.scaleBitmap(bitmap, foregroundBitmap);
    }

    /**
     * Static forwarder to applyColor, with the same index range rule.
     */
    public static void applyColorFor(PortraitDialog power_Portrait_Dialog, int position) {
        power_Portrait_Dialog.applyColor(position);
    }

    /**
     * Static accessor for the layout that is measured and captured on save.
     */
    public static RelativeLayout getBoundLayout(PortraitDialog power_Portrait_Dialog) {
        return power_Portrait_Dialog.boundLayout;
    }

    /**
     * Static forwarder to loadPortrait, so it carries the same preconditions of a measured layout
     * and a valid position.
     */
    public static void loadPortraitFor(PortraitDialog power_Portrait_Dialog, int position, Activity activity) {
        power_Portrait_Dialog.loadPortrait(position, activity);
    }
}
