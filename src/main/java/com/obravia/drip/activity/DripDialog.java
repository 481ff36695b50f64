/*
 * A full-screen dialog fragment that composes a drip picture from three layers: a white or tinted
 * background, optionally with a chosen background image; the photo layer; and a colored drip strip
 * whose mask fills everything below the strip. showDialog stores the bitmaps in static fields.
 * onCreateView builds the tabs, adapters and color swatches, and a one-shot layout listener sizes
 * the main image, installs the touch router and marks the dialog ready. Every picker choice and
 * gesture ends in renderDrip, which keeps its arguments in fields so later gestures can redraw
 * with the same settings, and rebuilds the whole result each time. The save button either hands a
 * capture of the main image to the SaveCallback or, for items past index 9 without premium or a
 * reward, opens the remove-ads dialog.
 */
package com.obravia.drip.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import app.image.FeatureType;
import app.drip.editor.AttributeIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.EyeLashResources;
import app.resources.IdResources;
import app.drip.editor.ImageIds;
import app.res.LayoutIds;
import app.drip.editor.StringIds;
import app.drip.background.BackgroundAdapter;
import app.drip.background.StringBackgroundAdapter;
import app.drip.util.DialogState;
import app.drip.editor.util.DrawableUtils;
import app.drip.util.DripUtils;
import app.drip.util.ResourceColors;
import app.drip.remote.asset.link.ImageLinks;

import java.util.Objects;

/**
 * Also serves as the reward listener of the remove-ads dialog and as the click listener for the
 * people-check icon.
 */
public class DripDialog extends DialogFragment implements MakeDialogCheckRemoveAds.RewardListener, View.OnClickListener {
    /**
     * Lift in bitmap pixels for the background image's first placement: renderDrip starts it at
     * the photo's top offset minus this, e.g. 300 - 200 = 100.
     */
    public static int verticalOffset = 200;
    public static String dialogTag = "DripEffectDialog";
    /**
     * Set from baseBitmap in onCreateView; its size fixes the size of the white background the
     * renders start from.
     */
    public static Bitmap previewBitmap;
    /**
     * Static state shared by every instance: showDialog fills these before the fragment is shown,
     * and onCreateView dismisses at once when originalBitmap is null. Here originalBitmap is read
     * for that null check and for its size.
     */
    public static Context appContext;
    public static Bitmap originalBitmap;
    public static Bitmap baseBitmap;

    /**
     * Touch states for onMainTouch and onBrushTouch; the SECONDARY_ set is used by
     * onSecondaryTouch. DRAG follows one finger, and ZOOM starts when a second finger goes down.
     */
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2;
    private static final int SECONDARY_NONE = 0, SECONDARY_DRAG = 1, SECONDARY_ZOOM = 2;

    public RelativeLayout loadingView;

    public LinearLayout dripButton;
    public ImageView dripIcon;
    public TextView dripStyleLabel;
    public LinearLayout backgroundButton;
    public ImageView backgroundIcon;
    public TextView backgroundLabel;

    /**
     * Last output and drip bitmaps passed to renderDrip; the brush and photo-layer gestures redraw
     * with them, so only the moved layer changes.
     */
    public Bitmap sourcePhoto, dripStrip;
    public Matrix brushLayerMatrix = null;
    /**
     * Swatch colors; a swatch's tag is its index here, except for the no-color swatch, which is
     * tagged -2.
     */
    public int[] colorValues;

    /**
     * -1 means no pinch has set this pivot yet; renderDrip treats secondaryPivotY == -1 as one
     * sign that the photo still sits at its default place.
     */
    public float pivotX = -1f, secondaryPivotX = -1f, brushPivotX = -1f;
    public float pivotY = -1f, brushPivotY = -1f, secondaryPivotY = -1f;
    /**
     * Top-left of the drip strip in bitmap pixels. A render that is not dripping resets dripX to 0
     * and, at scale 1, puts dripY at the bottom; dripping renders add their dx and dy.
     */
    public float dripX = 0f, dripY = 0f;
    public Matrix viewMatrix = null;
    public Bitmap whiteBackground = null, brushBitmap = null;
    /**
     * moveDeltaX through drawMode mirror the last renderDrip arguments, so the brush and
     * photo-layer gestures can pass them back unchanged.
     */
    public int moveDeltaX = 0, moveDeltaY = 0;
    public boolean isDragging;
    public float brushScale, secondaryScale;
    public int drawMode;
    /**
     * Background-image drag step from onBrushTouch, in bitmap pixels; on the background tab,
     * renderDrip adds it to brushOffsetX/Y once and then zeroes it.
     */
    public int brushDeltaX = 0, brushDeltaY = 0;
    public int brushOffsetX = 0, brushOffsetY = 0;
    /**
     * Photo-layer position built from the dragDelta steps of onSecondaryTouch, which are added
     * only while the people check is on. A nonzero accumulatedX switches the photo from its
     * centered default to this position.
     */
    public int accumulatedX = 0, accumulatedY = 0;
    public int dragDeltaX = 0, dragDeltaY = 0;
    /**
     * ARGB tint for the drip strip and fill; -1 and 0xFFFFFFFF are the same opaque white.
     */
    public int colorTint = 0xFFFFFFFF;
    /**
     * Current drip strip art; null means renderDrip draws no strip.
     */
    public Bitmap stripBitmap = null;

    /**
     * Counts completed layout passes of the current view; it is reset to 0 in onCreateView, so the
     * setup in the layout listener runs for each new view.
     */
    public int pass = 0;
    /**
     * True until the first render with a background image, which places the image by the photo
     * offset instead of adding drag steps.
     */
    public boolean firstFrame = true;
    public boolean isStyleTab = true;
    /**
     * Set by the layout listener once sizes and matrices exist; before that, renderDrip only
     * updates the save icon and hides the loading overlay.
     */
    public boolean isReady = false;

    /**
     * Shared by the brush and photo-layer pinches: once either one pinches, renderDrip reads the X
     * scale of both brushLayerMatrix and brushMatrix.
     */
    public boolean isScaled = false;
    /**
     * Hint flags: once one is set, the matching help image is hidden instead of the hint state
     * being saved again.
     */
    public boolean stripHintShown = false, brushHintShown = false;
    public View selectedStyleView = null;
    /**
     * Sum of horizontal drip moves since the last non-dripping render; the right-hand fill path
     * extends past the bitmap edge by its absolute value.
     */
    public int totalX = 0;

    public ImageViewTouch centerImageView;
    public ImageView mainImageView;

    public Bitmap photoBitmap = null, resultBitmap = null, overlayBitmap = null;

    /**
     * dripMatrix records the strip gestures of onMainTouch, and renderDrip sizes the strip from
     * its X-scale entry; brushMatrix records the photo-layer gestures of onSecondaryTouch.
     */
    public Matrix dripMatrix = null, brushMatrix = null;

    /**
     * Vertical drip movement since the last non-dripping render; a nonzero value with no strip
     * makes renderDrip stop before showing anything.
     */
    public int offsetY = 0;

    public PointF midpoint = new PointF();
    public PointF brushScaleCenter = new PointF();
    public PointF secondaryScaleCenter = new PointF();

    public int mode = MODE_NONE;
    public int brushTouchMode = MODE_NONE;
    public int secondaryTouchMode = SECONDARY_NONE;

    /**
     * Finger spacing at the second finger's down event; each pinch ratio is the current spacing
     * divided by it. brushStartDistance serves both the brush pinch and the photo-layer pinch.
     */
    public float oldDist = 1f, brushStartDistance = 1f;
    public float rotationDelta = -1f;

    /**
     * Snapshots taken at touch down and at the second finger's down; each move rebuilds its matrix
     * from the snapshot before applying the new translate or scale.
     */
    public Matrix savedMatrix = new Matrix(), brushStartMatrix = new Matrix(), secondaryStartMatrix = new Matrix();
    public float scaleFactor = 1f, brushScaleFactor = 1f, secondaryScaleFactor = 1f;
    public HorizontalScrollView colorScroll;
    /**
     * 0 for the drip style tab and 1 for the background tab. It picks between onMainTouch and
     * onBrushTouch, and it is reselected when a retained dialog builds a new view.
     */
    public int tabPosition = 0;

    /**
     * The start points are raw view coordinates used for the matrices; the last points are bitmap
     * coordinates used for the pixel deltas passed to renderDrip.
     */
    public PointF start = new PointF(), brushStartTouch = new PointF(), secondaryStartTouch = new PointF();
    public PointF last = new PointF(), brushLastTouch = new PointF(), secondaryLastTouch = new PointF();

    public LinearLayout colorStylesContainer;
    public ImageView peopleCheckIcon;
    /**
     * People-check state: while it is true, every touch goes to onSecondaryTouch, and renderDrip
     * stores its scale in secondaryScale.
     */
    public boolean isLocked = false;
    public RecyclerView brushFilterList, filterList;
    /**
     * Pointer positions at the second finger's down; a non-null array lets the zoom step also
     * rotate dripMatrix.
     */
    public float[] touchCoords;
    public float initialRotation, currentAngle;
    public StringBackgroundAdapter filterAdapter;
    public View whiteAreaView;
    public ImageView closeButton, saveButton;
    public ImageView helpGifView, helpBgView;
    /**
     * Read from PrefsHelper in each onCreateView; premium users can save any item without a
     * reward.
     */
    public boolean hasPremium;
    /**
     * Positions picked in the two lists; indexes 0 to 9 in both lists save without premium or a
     * reward.
     */
    public int filterIndex;
    public int brushIndex;
    /**
     * Set by rewardListener and used up by the next save that needs it.
     */
    public boolean isRewarded = false;
    /**
     * Retained with the instance, so the remote default strip loads once and is not fetched again
     * after a configuration change.
     */
    public boolean isFirstLoad = true;
    public DripDialog.SaveCallback saveCallback;

    /**
     * The statics are set before the fragment is handed to AdManager, because onCreateView reads
     * them as soon as the dialog is built.
     */
    public static DripDialog showDialog(AppCompatActivity activity, Bitmap photo, Bitmap base, Context ctx, DripDialog.SaveCallback callback) {
        DripDialog dialog = new DripDialog();
        DripDialog.appContext = ctx;
        DripDialog.originalBitmap = photo;
        DripDialog.baseBitmap = base;
        dialog.setSaveCallback(callback);

        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, dialogTag, 3);
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task may still be running, so make the activity window touchable again.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The retained dialog loads its pictures with the activity it is attached to now.
        appContext = context;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the offsets, matrices, tab position and isFirstLoad across
        // a configuration change, while the views are built again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Remove title
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        // Make full-screen
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Inflated before the checks, so the dismiss paths still return a view.
        View rootView = inflater.inflate(LayoutIds.drip_effect_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (originalBitmap == null) {
            dismiss();
            return rootView;
        }
        // A new view (the retained dialog after a configuration change) needs the layout setup
        // again: its image view has no bitmap or touch listener yet.
        pass = 0;

        // Hidden at start; setLoadingVisible does nothing until this field is set.
        loadingView = rootView.findViewById(IdResources.loadingView);
        loadingView.setVisibility(View.GONE);

        // previewBitmap becomes both the photo layer and the centre view's image.
        previewBitmap = DripDialog.baseBitmap;
        if (previewBitmap != null) {
            photoBitmap = previewBitmap;
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(appContext, "Portrait photos cannot be separated", 1).show();
            dismiss();
            // The layout setup below would read the missing bitmap.
            return rootView;
        }

        dripButton = rootView.findViewById(IdResources.btn_drip);
        dripIcon = rootView.findViewById(IdResources.icon_drip);
        dripStyleLabel = rootView.findViewById(IdResources.tv_drip_style);

        backgroundButton = rootView.findViewById(IdResources.btn_background);
        backgroundIcon = rootView.findViewById(IdResources.icon_background);
        backgroundLabel = rootView.findViewById(IdResources.tv_drip_bg);

        centerImageView = rootView.findViewById(IdResources.imageViewCenter);
        mainImageView = rootView.findViewById(IdResources.mainImage);
        helpGifView = rootView.findViewById(IdResources.helpGif);

        helpBgView = rootView.findViewById(IdResources.helpBGGif);

        peopleCheckIcon = rootView.findViewById(IdResources.img_people_check);
        // Taps on the people-check icon reach onClick, which toggles isLocked.
        peopleCheckIcon.setOnClickListener(this);
        colorStylesContainer = rootView.findViewById(IdResources.styles);
        colorScroll = rootView.findViewById(IdResources.colorHorizontal);
        whiteAreaView = rootView.findViewById(IdResources.whiteArea);
        filterList = rootView.findViewById(IdResources.rvDripFilters);
        brushFilterList = rootView.findViewById(IdResources.rvDripBrushFilters);

        // Persisted hint flags: shown marks the strip hint as seen and cached marks the brush hint
        // as seen; a null state leaves both unseen.
        DialogState dialogState = DripUtils.loadDialogState(appContext);

        closeButton = rootView.findViewById(IdResources.img_close_group);
        saveButton = rootView.findViewById(IdResources.img_save_group);

        // Needs closeButton and saveButton to be found first.
        bindButtonClicks();

        if (dialogState != null && dialogState.shown) {
            stripHintShown = true;
        } else {
            stripHintShown = false;
        }

        if (dialogState != null && dialogState.cached) {
            brushHintShown = true;
        } else {
            brushHintShown = false;
        }


        // Two tabs with custom views: 0 holds the drip styles and colors, and 1 holds the
        // background images.
        TabLayout tabLayout = rootView.findViewById(IdResources.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        LinearLayout tabLayout_ = (LinearLayout) LayoutInflater.from(appContext).inflate(LayoutIds.custom_tab_1, null);
        ((TextView) tabLayout_.findViewById(IdResources.label)).setText(getText(StringIds.tab_text_drip));
        ((ImageView) tabLayout_.findViewById(IdResources.icon)).setImageResource(FeatureType.getAttrResId(getContext(), AttributeIds.dripTabIcon));
        tabLayout.getTabAt(0).setCustomView(tabLayout_);
        tabLayout_ = (LinearLayout) LayoutInflater.from(appContext).inflate(LayoutIds.custom_tab_1, null);
        ((TextView) tabLayout_.findViewById(IdResources.label)).setText(getText(StringIds.tab_text_background));
        ((ImageView) tabLayout_.findViewById(IdResources.icon)).setImageResource(FeatureType.getAttrResId(getContext(), AttributeIds.backgrounDripTabIcon));
        tabLayout.getTabAt(1).setCustomView(tabLayout_);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so the touch router and a rebuilt view know which tab is active.
                DripDialog.this.tabPosition = tab.getPosition();
                // Style tab: the drip filters and the color row show, and the zoom help shows
                // until brushHintShown is set.
                if (DripDialog.this.tabPosition == 0) {
                    if (!brushHintShown) {
                        DripDialog.this.helpBgView.setVisibility(View.GONE);
                        DripDialog.this.helpGifView.setVisibility(View.VISIBLE);
                    }

                    // renderDrip applies background-image drag steps only when this is false.
                    DripDialog.this.isStyleTab = true;
                    DripDialog.this.brushFilterList.setVisibility(View.GONE);
                    filterList.setVisibility(View.VISIBLE);
                    colorScroll.setVisibility(View.VISIBLE);
                    whiteAreaView.setVisibility(View.GONE);
                } else {
                    // Background tab: the background list and the white area show, and the second
                    // help image shows until stripHintShown is set.
                    if (!stripHintShown) {
                        DripDialog.this.helpBgView.setVisibility(View.VISIBLE);
                        DripDialog.this.helpGifView.setVisibility(View.GONE);
                    }

                    brushFilterList.setVisibility(View.VISIBLE);
                    filterList.setVisibility(View.GONE);
                    DripDialog.this.colorScroll.setVisibility(View.GONE);
                    DripDialog.this.whiteAreaView.setVisibility(View.VISIBLE);
                    DripDialog.this.isStyleTab = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A retained dialog keeps its tab across a configuration change.
        if (tabPosition > 0) tabLayout.getTabAt(tabPosition).select();
        // Shows the zoom help on start unless brushHintShown is set, after any tab restore above.
        if (!brushHintShown) {
            helpBgView.setVisibility(View.GONE);
            helpGifView.setVisibility(View.VISIBLE);
        }


        // Shown fit-to-screen; the layout listener reuses its image matrix for the main and help
        // images.
        this.centerImageView.setImageBitmap(previewBitmap);
        this.centerImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);


        // Only the first view of this instance fetches the remote default strip; the loading
        // overlay blocks touches until a render or a failure hides it.
        if (isFirstLoad) {
            setLoadingVisible(true);

            Glide.with(appContext).asBitmap().load(ImageLinks.toUrl("/ContentDrip/ContentDrip_2J6qyS4ZHVpu.png")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    stripBitmap = resource;
                    // No move, not dripping, scale -1 and mode -4, so the strip is drawn at its
                    // default bottom place. If layout has not finished, isReady is false and
                    // renderDrip only hides the overlay.
                    renderDrip(0, 0, false, -1.0F, -4, overlayBitmap, photoBitmap);

                }

                @Override
                public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    setLoadingVisible(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });


            // Cleared right after the request starts; the request itself finishes later.
            isFirstLoad = false;
        }


        // Background image picks: a view with no bitmap shows the no-internet toast and changes
        // nothing; no view and no bitmap removes the background image; otherwise the bitmap
        // becomes the background image.
        BackgroundAdapter adapter = new BackgroundAdapter(this, (view, bitmap, index) -> {
            brushIndex = index;
            helpBgView.setVisibility(View.GONE);
            helpGifView.setVisibility(View.GONE);
            // Clearing this makes the next strip render save the strip hint state again.
            stripHintShown = false;

            if (view != null && bitmap == null) {
                Toast toast = Toast.makeText(appContext, getText(StringIds.text_toast_no_internet), 1);
                // Gravity 17 is Gravity.CENTER.
                toast.setGravity(17, 0, 0);
                toast.show();
            } else {
                if (view == null && bitmap == null) {
                    DripDialog dialog = DripDialog.this;
                    dialog.brushBitmap = null;
                    // Redraws with the stored arguments, now without the background image layer.
                    renderDrip(dialog.moveDeltaX, DripDialog.this.moveDeltaY, DripDialog.this.isDragging, DripDialog.this.brushScale, DripDialog.this.drawMode, DripDialog.this.sourcePhoto, DripDialog.this.dripStrip);
                } else {
                    brushBitmap = bitmap;
                    // Colors are refused while a background image is set, so the tint returns to
                    // white and the overlay is rebuilt from the white background.
                    int color = getResources().getColor(android.R.color.white);
                    colorTint = color;
                    DripDialog.this.overlayBitmap = DripUtils.tintBitmap(DripDialog.this.whiteBackground, color);
                    // The drip mask later takes this image through SRC_ATOP, so the image fills
                    // the drip shape.
                    renderDrip(DripDialog.this.moveDeltaX, DripDialog.this.moveDeltaY, DripDialog.this.isDragging, DripDialog.this.brushScale, DripDialog.this.drawMode, DripDialog.this.overlayBitmap, DripDialog.this.dripStrip);
                }
            }

        }, appContext);
        // Both lists scroll horizontally.
        brushFilterList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        brushFilterList.setAdapter(adapter);


        // Drip strip picks: any name other than none is fetched remotely into a DripBitmapTarget,
        // which draws the strip when it arrives.
        filterAdapter = new StringBackgroundAdapter((view, backgroundName, index) -> {
            Log.d(dialogTag, "onCreateView: str " + backgroundName);
            filterIndex = index;
            helpBgView.setVisibility(View.GONE);
            helpGifView.setVisibility(View.GONE);
            setLoadingVisible(true);
            if (!"none".equals(backgroundName)) {
                // Glide.with(this) binds the request to this fragment's lifecycle.
                Glide.with(this).asBitmap().load(ImageLinks.toUrl(backgroundName)).into(new DripBitmapTarget(this));
            } else {
                setLoadingVisible(false);
            }

            // The old strip is cleared, and a mode -3 render, which never draws a strip, shows the
            // layers without one until the download returns.
            stripBitmap = null;
            renderDrip(0, 0, false, -1.0F, -3, overlayBitmap, photoBitmap);


        }, appContext);
        filterList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);


        // Build the color swatches
        populateColorStyles();

        // The main image's sizes are only known after layout, so the setup waits for it; the
        // listener removes itself on its first call.
        this.centerImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setLoadingVisible(true);
                // removeOnGlobalLayoutListener exists from API 16; older releases use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= 16) {
                    centerImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    centerImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (pass == 0) {
                    DripDialog dripDialog = DripDialog.this;
                    // The asset is stretched to the preview's exact size, so the white background
                    // and the photo layer have the same size.
                    dripDialog.whiteBackground = Bitmap.createScaledBitmap(DripUtils.loadAssetBitmap(getAppContext(), "white.png"), previewBitmap.getWidth(), previewBitmap.getHeight(), true);

                    if (dripDialog.whiteBackground == null) {
                        Log.e("statusWhite", "null");
                    } else {
                        Log.e("statusWhite", "not null");
                    }


                    // White is the default background; color and image picks replace overlayBitmap
                    // with tinted copies of whiteBackground.
                    dripDialog.overlayBitmap = dripDialog.whiteBackground;
                    // Keeps the main image's width and gives it the original's aspect: a width of
                    // 1080 and an original of 3000 by 4000 give 0.36 and a height of 1440.
                    float scaleRatio = dripDialog.getScaleRatio(getAppContext(), DripDialog.getOriginalBitmap().getWidth());
                    int targetHeight = (int) (scaleRatio * (float) DripDialog.getOriginalBitmap().getHeight());
                    dripDialog.setImageSize(DripDialog.getMainImageView(DripDialog.this).getWidth(), targetHeight);

                    // The white background shows until the first render replaces it.
                    DripDialog.getMainImageView(dripDialog).setImageBitmap(dripDialog.overlayBitmap);

                    // Routes every touch: with the people check on, it goes to the photo layer;
                    // otherwise tab 0 moves the drip strip and tab 1 moves the background image.
                    // Returning true keeps the whole gesture.
                    DripDialog.getMainImageView(dripDialog).setOnTouchListener((v, event) -> {
                        if (!DripDialog.isLockedMode(DripDialog.this)) {
                            if (DripDialog.this.tabPosition == 0) {
                                DripDialog.this.onMainTouch(v, event);
                                return true;
                            }

                            DripDialog.this.onBrushTouch(v, event);
                        } else {
                            DripDialog.this.onSecondaryTouch(v, event);
                        }

                        return true;
                    });

                    // The centre view's fit-to-screen matrix is reused on the help images so they
                    // line up; the main image (fitCenter) fits the render to its own box.
                    dripDialog.viewMatrix = dripDialog.centerImageView.getImageViewMatrix();
                    ++dripDialog.pass;
                    DripDialog.getMainImageView(dripDialog).setImageMatrix(dripDialog.viewMatrix);

                    // The help images are loaded from app resources into their views.
                    Glide.with(getAppContext()).load(Integer.valueOf(ImageIds.zoom_help)).into(helpGifView);
                    Glide.with(getAppContext()).load(Integer.valueOf(ImageIds.bg3)).into(helpBgView);

                    DripDialog.this.helpGifView.setImageMatrix(dripDialog.viewMatrix);
                    DripDialog.this.helpBgView.setImageMatrix(dripDialog.viewMatrix);

                    // Matrices are created only when missing, so a retained instance keeps its
                    // gesture state; dripMatrix starts as the view matrix object itself.
                    if (dripDialog.dripMatrix == null) {
                        dripDialog.dripMatrix = dripDialog.viewMatrix;
                    }

                    if (dripDialog.brushLayerMatrix == null) {
                        dripDialog.brushLayerMatrix = new Matrix();
                    }

                    if (DripDialog.getBrushMatrix(dripDialog) == null) {
                        DripDialog.setBrushMatrix(dripDialog, new Matrix());
                    }

                    // From here on, renderDrip draws and touches are handled.
                    dripDialog.isReady = true;

                    // The first strip style in the list is loaded from bundled assets as the
                    // starting strip, unless its name is none.
                    String nameId = filterAdapter.getFirstItem();

                    Bitmap img = DripUtils.loadAssetBitmap(getAppContext(), nameId + ".png");
                    Color.parseColor("#FFFFFF");

                    // For none, stripBitmap stays as it was, so a remote strip that has already
                    // loaded is kept.
                    if (!"none".equals(nameId)) {
                        dripDialog.stripBitmap = img;
                    }


                    // Mode -3 draws no strip, so this first render shows only the background and
                    // the photo, and it hides the loading overlay at its end.
                    DripDialog.redrawDrip(dripDialog, 0, 0, false, -1.0F, -3, dripDialog.overlayBitmap, DripDialog.getPhotoBitmap(dripDialog));


                }

            }
        });

        // The save button and renderDrip's save icon both check this.
        hasPremium = PrefsHelper.isPremium();

        return rootView;
    }

    /**
     * Each button ignores taps for 600 ms: it turns unclickable, then after the delay turns
     * clickable again and acts, so a double tap acts once.
     */
    public final void bindButtonClicks() {
        closeButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                dismiss();
            }, 600);
        });

        saveButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                // The same chain sets the save icon in renderDrip: premium or a stored reward,
                // then free items 0 to 9 in both lists, then an in-session reward; otherwise the
                // remove-ads dialog opens. For example, filterIndex 3 with brushIndex 12 and no
                // reward opens the dialog.
                if (hasPremium || PrefsHelper.isRewarded()) {
                    // The stored reward pays for this one save.
                    PrefsHelper.setRewarded(false);
                    // The callback gets a capture of the main image at its on-screen size, or null
                    // if the capture failed.
                    saveCallback.onSaved(this.captureView(this.mainImageView));
                    this.dismiss();
                } else if (filterIndex <= 9 && brushIndex <= 9) {
                    saveCallback.onSaved(this.captureView(this.mainImageView));
                    this.dismiss();
                } else if (isRewarded) {
                    isRewarded = false;

                    this.saveCallback.onSaved(this.captureView(this.mainImageView));
                    this.dismiss();
                } else {
                    this.showRemoveAdsDialog();
                }
            }, 600);
        });
    }


    //    Handles click on color swatches
    public final View.OnClickListener styleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No color can be picked while a background image is set; only a toast appears.
            if (brushBitmap != null) {
                Toast.makeText(appContext, getText(StringIds.text_no_color_title), 1).show();
            } else {
                // Tags are either the Integer index or the String -2; toString followed by
                // parseInt reads both.
                int index = Integer.parseInt(v.getTag().toString());


                // -2 is the no-color swatch and maps to -1, which is opaque white.
                colorTint = index == -2 ? -1 : colorValues[index];

                // Reset previous selection
                if (selectedStyleView != null) {
                    // setBackground exists from API 16.
                    if (Build.VERSION.SDK_INT < 16) {
                        selectedStyleView.setBackgroundDrawable(ContextCompat.getDrawable(appContext, DrawableIds.select_circle_trans));
                    } else {
                        selectedStyleView.setBackground(ContextCompat.getDrawable(appContext, DrawableIds.select_circle_trans));
                    }
                }

                // Apply selection to new view
                if (Build.VERSION.SDK_INT < 16) {
                    v.setBackgroundDrawable(ContextCompat.getDrawable(appContext, DrawableIds.select_circle));
                } else {
                    v.setBackground(ContextCompat.getDrawable(appContext, DrawableIds.select_circle));
                }

                // The chosen tint colors the whole background copy. The redraw passes the current
                // scaleFactor and mode -5 with no move, so no guide line is drawn.
                overlayBitmap = DripUtils.tintBitmap(whiteBackground, colorTint);
                redrawDrip(DripDialog.this, 0, 0, true, scaleFactor, -5, overlayBitmap, photoBitmap);
                // Remembered so the next pick can restore its unselected background.
                selectedStyleView = v;
            }
        }
    };


    /**
     * Fills the color row: a no-color swatch first, then one 30 dp circle per color with 5 dp
     * margins, all sharing styleClickListener.
     */
    public final void populateColorStyles() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DripUtils.dpToPx(5);
        params.setMargins(margin, margin, margin, margin);
        Drawable circleDrawable = DrawableUtils.loadDrawable(appContext, DrawableIds.circle_color_drip);


        // Each color's index becomes its swatch tag and selects from colorValues in the listener.
        colorValues = ResourceColors.getColorArray(getResources(), EyeLashResources.eye_lash_colors2);


//    Swatch size
        LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(DripUtils.dpToPx(30), DripUtils.dpToPx(30));
        swatchParams.setMargins(margin, margin, margin, margin);
        ImageView noColorView = new ImageView(appContext);
        noColorView.setLayoutParams(swatchParams);
        noColorView.setImageResource(DrawableIds.color_default);
        // The String tag -2 marks the no-color swatch; the listener maps it to white.
        noColorView.setTag("-2");
        colorStylesContainer.addView(noColorView);
        noColorView.setOnClickListener(styleClickListener);


        for (int index = 0; index < colorValues.length; index++) {
            // Each swatch gets its own drawable from the circle's constant state, and the SRC_ATOP
            // filter paints its opaque pixels in that color.
            Drawable swatch = circleDrawable.mutate().getConstantState().newDrawable();
            swatch.setColorFilter(colorValues[index], PorterDuff.Mode.SRC_ATOP);
            ImageView colorView = new ImageView(appContext);
            colorView.setLayoutParams(swatchParams);
            colorView.setImageDrawable(swatch);
            colorView.setTag(index);
            colorStylesContainer.addView(colorView);
            colorView.setOnClickListener(styleClickListener);
        }
    }


    /**
     * Registers this dialog as the listener, so the user's choice arrives in onRewardResult.
     */
    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds dialog = new MakeDialogCheckRemoveAds(getActivity());
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * On an earned reward, marks this session as rewarded, logs the configured Firebase Analytics
     * event and stores the reward in preferences; either flag unlocks one save.
     */
    public OnUserEarnedRewardListener rewardListener = rewardItem -> {
        isRewarded = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
        PrefsHelper.setRewarded(true);
    };

    @Override
    public void onRewardResult(boolean isVideo) {
        // true shows RewardAdManager's interstitial and false shows its rewarded ad; both report
        // earned rewards to rewardListener.
        if (isVideo) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.img_people_check) {
            // Toggling changes the touch routing and where renderDrip stores the scale; red marks
            // the locked state.
            if (!this.isLocked) {
                this.isLocked = true;
                this.peopleCheckIcon.setColorFilter(appContext.getResources().getColor(ColorResources.colorRed));
            } else {
                this.isLocked = false;
                this.peopleCheckIcon.setColorFilter(FeatureType.getAttrColor(getContext(), AttributeIds.colorMainSelected));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the screen on a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows or hides the loading overlay and, with it, makes the activity window untouchable or
     * touchable again. Before the views exist it does nothing, and a missing activity ends in the
     * catch.
     */
    public void setLoadingVisible(boolean visible) {
        if (this.loadingView == null) {
            return;
        }

        try {
            if (visible) {
                // Touches to the activity window are blocked while the overlay shows.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                this.loadingView.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                this.loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Centers the image in its parent with equal margins on opposite sides, using
     * getCenteredOffset on the view's current size and the new one.
     */
    public void setImageMargins(int newWidth, int newHeight) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mainImageView.getLayoutParams());
        int imageTop = this.getCenteredOffset(this.mainImageView.getHeight(), newHeight);
        int imageStart = this.getCenteredOffset(this.mainImageView.getWidth(), newWidth);
        layoutParams.setMargins(imageStart, imageTop, imageStart, imageTop);
        layoutParams.gravity = 17;
        this.mainImageView.setLayoutParams(layoutParams);
        this.mainImageView.invalidate();
    }

    /**
     * Gives the main image a new width and height with centered gravity, after setImageMargins has
     * measured the offsets against the current size.
     */
    public void setImageSize(int newWidth, int newHeight) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.mainImageView.getLayoutParams());
        layoutParams.height = newHeight;
        layoutParams.width = newWidth;
        layoutParams.gravity = Gravity.CENTER;
        setImageMargins(newWidth, newHeight);
        this.mainImageView.setLayoutParams(layoutParams);
        this.mainImageView.invalidate();
    }

    /**
     * Builds the result on a fresh copy of output: the background image if one is set, then the
     * photo layer, then, when a strip exists and mode is not -3, the strip plus everything below
     * it in colorTint, with the background image clipped into that shape. dx and dy are
     * bitmap-pixel moves of the strip, isDripping keeps its position, and scale -1 resets
     * dripMatrix. Each return path and each caught error hides the loading overlay.
     */
    @SuppressLint("WrongConstant")
    public final void renderDrip(int dx,
                                 int dy,
                                 boolean isDripping,
                                 float scale,
                                 int mode,
                                 Bitmap output,
                                 Bitmap drip) {


        // Shows the crown icon unless a save would go through: premium, a stored reward, both
        // indexes 0 to 9, or an in-session reward.
        if (hasPremium || PrefsHelper.isRewarded()) {
            saveButton.setImageResource(DrawableIds.yes);
        } else {

            if (filterIndex <= 9 && brushIndex <= 9) {
                saveButton.setImageResource(DrawableIds.yes);
            } else {
                if (isRewarded) {
                    saveButton.setImageResource(DrawableIds.yes);

                } else {
                    saveButton.setImageResource(DrawableIds.ic_crown_row);
                }

            }
        }

        if (!isReady) {
            setLoadingVisible(false);
            return;
        }


        try {
//        Assign Mode
            this.moveDeltaX = dx;
            this.moveDeltaY = dy;
            this.isDragging = isDripping;
            // The scale lands in brushScale or secondaryScale depending on the lock state, which
            // is the field the matching gesture passes back.
            if (!isLocked) brushScale = scale;
            else secondaryScale = scale;
            drawMode = mode;
            sourcePhoto = output;
            dripStrip = drip;
//        Create an editable, mutable copy of the background bitmap
            Bitmap mutableDrip = output.copy(Bitmap.Config.ARGB_8888, true);
//        Prepare the canvas used for rendering on the bitmap
            Canvas canvas = new Canvas(mutableDrip);
//        Acquire and assign common bitmap dimensions
            int bitmapHeight = mutableDrip.getHeight();
            // output is the background layer and drip is the photo layer; both are drawn fresh
            // onto the copy on each render.
            int dripHeight = drip.getHeight();
            int bitmapWidth = mutableDrip.getWidth();
            int dripWidth = drip.getWidth();
//        Calculate alignment/centering values
            int dripXOffset = (bitmapWidth - dripWidth) / 2;
            // The photo layer is centered horizontally and aligned to the bottom: a 1000 by 1500
            // output with an 800 by 1200 photo gives x 100 and y 300.
            int dripYOffset = bitmapHeight - dripHeight;

//        Instantiate transformation matrices for brush
            Matrix brushTransform = new Matrix();
            // brushTransform is also reused below to clip the background image into the drip
            // shape.
            Matrix dripTransform = new Matrix();

            //        ADD brush layer if available
            if (brushBitmap != null) {
                // Handle hint visibility
                if (!brushHintShown) {
                    // The first render with a background image saves the brush hint as seen.
                    DialogState state = DripUtils.loadDialogState(appContext);
                    if (state == null) state = new DialogState();
                    state.cached = true;
                    DripUtils.saveDialogState(state, appContext);
                } else {
                    helpBgView.setVisibility(View.GONE);
                }

                // First draw offset
                if (firstFrame) {
                    // First placement: at the left edge and verticalOffset above the photo's top,
                    // e.g. 300 - 200 = 100.
                    brushOffsetX = 0;
                    brushOffsetY = dripYOffset - verticalOffset;
                    firstFrame = false;
                } else {
                    // Drag steps from onBrushTouch count only on the background tab with the
                    // people check off.
                    if (!isStyleTab && !isLocked) {
                        brushOffsetX += brushDeltaX;
                        brushOffsetY += brushDeltaY;
                        // Each drag step is added once; a later render without a drag keeps the place.
                        brushDeltaX = brushDeltaY = 0;
                    }
                }

                // Get scale factor
                float currentScale = 1f;
                // The scale is the MSCALE_X entry of brushLayerMatrix, set by the brush pinch.
                if (isScaled) {
                    float[] values = new float[9];
                    brushLayerMatrix.getValues(values);
                    currentScale = values[0];
                }


                // Translates first, then scales about the pinch center: offset (0, 100), scale 2
                // and pivot (500, 500) put the image's top-left at (-500, -300).
                brushTransform.setTranslate(brushOffsetX, brushOffsetY);
                brushTransform.postScale(currentScale, currentScale, brushPivotX, brushPivotY);

                Log.e("brushXX", currentScale + "        " + brushOffsetX + "                    " + brushOffsetY);

                // Draw brush
                canvas.drawBitmap(brushBitmap, brushTransform, null);
            }
            // The photo stays at its centered bottom place until the people check is on, a photo
            // pinch has set a pivot, or photo drags have moved it.
            if (!isLocked && secondaryPivotY == -1 && accumulatedX == 0) {
                canvas.drawBitmap(drip, dripXOffset, dripYOffset, null);
            } else {
                // Apply the drag offset
                if (this.isLocked) {
                    // Photo drag steps count only while locked, and they are cleared once added.
                    accumulatedX += dragDeltaX;
                    accumulatedY += dragDeltaY;
                    dragDeltaX = dragDeltaY = 0;
                }
                float currentScale = 1f;
                if (isScaled) {
                    float[] values = new float[9];
                    brushMatrix.getValues(values);
                    currentScale = values[0];
                }
                // Uses the same translate-then-scale order as the background image, with
                // brushMatrix's X scale and the photo pinch center.
                dripTransform.setTranslate(accumulatedX, accumulatedY);
                dripTransform.postScale(currentScale, currentScale, secondaryPivotX, secondaryPivotY);

                Log.e("brushXX", currentScale + "        " + secondaryPivotX + "                    " + secondaryPivotY + "ss");

                canvas.drawBitmap(drip, dripTransform, null);
            }


            if (colorTint == -1) colorTint = Color.parseColor("#FFFFFF");

            Paint dripPaint = new Paint();
            // SRC_IN keeps the strip's alpha and replaces its colors with colorTint.
            dripPaint.setColorFilter(new PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_IN));
            Bitmap scaledStrip = null;

            // Scale of the drip matrix
            float[] matrixData = new float[9];
            dripMatrix.getValues(matrixData);
            // The strip size follows dripMatrix's X-scale entry, not the scale argument.
            float scaleFactor = matrixData[0];

            // Rotation angle of the drip matrix in degrees (result unused)
            float[] rotationData = new float[9];
            dripMatrix.getValues(rotationData);
            Math.round(Math.atan2(rotationData[1], rotationData[0]) * 57.29577951308232);


            // -1 resets the strip gestures: dripMatrix becomes the identity and the strip is sized
            // at scale 1.
            if (scale == -1f) {
                dripMatrix = new Matrix();
                scaleFactor = 1f;
            }

            if (stripBitmap != null) {
                // The strip width is the output width times the scale, and its height is 30 % of
                // the photo height times the scale: a 1000-wide output and a 1500-high photo at
                // scale 1 give 1000 by 450. If either side is at or below ten dp, there is no
                // strip.
                float scaledWidth = bitmapWidth * scaleFactor;
                if (scaledWidth > DripUtils.dpToPx(10)) {


                    double scaledHeight = dripHeight * 0.3 * (double) scaleFactor;
                    if (scaledHeight > DripUtils.dpToPx(10)) {

                        scaledStrip = Bitmap.createScaledBitmap(stripBitmap, (int) scaledWidth, (int) scaledHeight, true);
                    }
                }
            }


            if (!isDripping) {
                // Not dripping: the strip returns to the left edge and, at scale 1, to the bottom;
                // for a 1500-high output and the 450-high strip, dripY is 1050, so the strip ends
                // at 1500.
                dripX = 0;
                if (scaleFactor == 1f)
                    dripY = bitmapHeight - (int) ((double) dripHeight * 0.30);
                offsetY = 0;
                totalX = 0;
            } else {
                // Dripping: the bitmap-pixel moves add up, so dragging 10 right and 20 up changes
                // dripX by +10 and dripY by -20.
                dripX = dripX + (float) dx;
                dripY = dripY + (float) dy;
                totalX = totalX + dx;
                offsetY = offsetY + dy;
                Log.d("dxx==", "" + dx);

                // A vertical move with no strip stops before the view updates; only the overlay is
                // hidden.
                if (Math.abs(offsetY) != 0 && scaledStrip == null) {
                    setLoadingVisible(false);
                    return;
                }
            }


            // Mode -3 renders skip the strip even when one exists.
            if (scaledStrip != null && mode != -3) {

                // Remember that the strip hint was shown
                if (!this.stripHintShown) {
                    // The first strip render saves the strip hint as seen.
                    DialogState state = DripUtils.loadDialogState(appContext);
                    if (state == null) state = new DialogState();
                    state.shown = true;
                    DripUtils.saveDialogState(state, appContext);
                } else {
                    helpGifView.setVisibility(View.GONE);
                }
                Log.d("wwwwwwwidth", "=" + scaledStrip.getWidth());

                scaledStrip.getWidth();

                Log.d("wwwwwwwidth2scale2", "=" + scaleFactor);

                Path dripPath = new Path();
                dripPath.reset();

                // The mask is a separate full-size layer, so the background image can be clipped
                // to it before the result meets the photo.
                Bitmap dripMaskBitmap = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas dripMaskCanvas = new Canvas(dripMaskBitmap);
                // The strip is drawn, tinted, at its current top-left.
                dripMaskCanvas.drawBitmap(scaledStrip, dripX, dripY, dripPaint);

                float scaledStripHeight = scaledStrip.getHeight();
                output.getWidth();
                // Fill below the strip, from dripX to the right edge and down to the bottom.
                dripPath.moveTo(dripX, dripY + scaledStripHeight);
                dripPath.lineTo(output.getWidth(), dripY + scaledStripHeight);
                dripPath.lineTo(output.getWidth(), output.getHeight());
                dripPath.lineTo(dripX, output.getHeight());
                dripPath.lineTo(dripX, dripY + scaledStripHeight);


                Matrix dripPathMatrix = new Matrix();
                new RectF();
                dripPathMatrix.setScale(scaleFactor, scaleFactor, pivotX, pivotY);

                // First Path
                Path firstFillPath = new Path();
                firstFillPath.reset();
                // Fill to the left of the strip from its top down, so a strip moved right still
                // leaves no gap at the left.
                firstFillPath.moveTo(0, dripY);
                firstFillPath.lineTo(dripX, dripY);
                firstFillPath.lineTo(dripX, output.getHeight());
                firstFillPath.lineTo(0, output.getHeight());
                firstFillPath.lineTo(0, dripY);


                Matrix firstFillMatrix = new Matrix();
                new RectF();
                firstFillMatrix.setScale(scaleFactor, scaleFactor, pivotX, pivotY);


//                Path-2
                Path secondFillPath = new Path();
                secondFillPath.reset();
                // Fill to the right of the strip from its top down; it runs |totalX| past the
                // right edge so the area stays covered after horizontal moves.
                secondFillPath.moveTo(dripX + (float) scaledStrip.getWidth(), dripY);
                secondFillPath.lineTo(output.getWidth() + Math.abs(totalX), dripY);
                secondFillPath.lineTo(
                        output.getWidth() + Math.abs(totalX),
                        output.getHeight()
                );
                secondFillPath.lineTo(
                        dripX + (float) scaledStrip.getWidth(),
                        output.getHeight()
                );
                secondFillPath.lineTo(dripX + (float) scaledStrip.getWidth(), dripY);


                Matrix secondFillMatrix = new Matrix();
                new RectF();
                secondFillMatrix.setScale(scaleFactor, scaleFactor, pivotX, pivotY);


                // All three fills use colorTint, matching the strip's SRC_IN tint.
                Paint fillPaint = new Paint();
                fillPaint.setColor(colorTint);
                fillPaint.setStyle(Paint.Style.FILL);

                // Guide line along the top edge of the drip
                // (only while the strip is dragged or pinched: the default strip's first render,
                // not dripping, is what gets saved).
                if (!isDripping) mode = -5;
                // After the reset to -5, the line shows for any move, or when a dripping render's
                // mode is not -5: a lift-off render (0, 0, dripping, -5) draws none, while a drag
                // step (10, -20, -4) or a pinch step (0, 0, dripping, -4) draws one.
                if (mode == -4 || dx != 0 || dy != 0 || mode != -5) {
                    Paint linePaint = new Paint();
                    linePaint.setColor(Color.GREEN);
                    linePaint.setStrokeWidth(5f);
                    canvas.drawLine(0, dripY, output.getWidth(), dripY, linePaint);

                }

                // The strip first, then the three fills, all in colorTint, make one solid drip
                // shape in the mask.
                dripMaskCanvas.drawPath(dripPath, fillPaint);
                dripMaskCanvas.drawPath(firstFillPath, fillPaint);
                dripMaskCanvas.drawPath(secondFillPath, fillPaint);

//                    Blend brush-layer into drip output before final draw

                Paint brushLayerPaint = new Paint();
                // SRC_ATOP draws the background image only where the mask is opaque and keeps the
                // mask's alpha, so the drip shape shows the image.
                brushLayerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

                Bitmap composite = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas compositeCanvas = new Canvas(composite);
                // The mask goes down first, so SRC_ATOP has a destination to clip to.
                compositeCanvas.drawBitmap(dripMaskBitmap, 0, 0, new Paint());

                if (brushBitmap != null) {
                    compositeCanvas.drawBitmap(brushBitmap, brushTransform, brushLayerPaint);
                }


                // The composite goes on top of the photo layer.
                canvas.drawBitmap(composite, 0, 0, null);

            }

            this.resultBitmap = mutableDrip;
            // The main image keeps its width and takes the original photo's aspect before showing
            // the result.
            float ratio = this.getScaleRatio(appContext, originalBitmap.getWidth());
            int resultHeight = (int) ((float) originalBitmap.getHeight() * ratio);
            this.setImageSize(this.mainImageView.getWidth(), resultHeight);
            // The shown bitmap is replaced only here, so an early return or a caught error leaves
            // the previous result on screen.
            this.mainImageView.setImageBitmap(this.resultBitmap);
            this.setLoadingVisible(false);

        } catch (IllegalArgumentException | OutOfMemoryError ignored) {
            // The previous image stays; the screen is usable again.
            this.setLoadingVisible(false);
        }

    }

    /**
     * Half the spare space, never negative: size 1920 and target 1440 give 240, while size 1080
     * and target 1200 give 0. The halving is integer division, done before the float cast.
     */
    public int getCenteredOffset(int size, int target) {
        float half = (float) ((size - target) / 2);
        return (int) (half < 0.0F ? 0.0F : half);
    }

    /**
     * Distance between the first two pointers: offsets of 30 and 40 give 50. Needs two pointers
     * down.
     */
    public final float getFingerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) (x * x + y * y));
    }

    /**
     * Writes the midpoint of the first two pointers into point.
     */
    public final void setMidpoint(PointF point, MotionEvent event) {
        float sumX = event.getX(0) + event.getX(1);
        float sumY = event.getY(0) + event.getY(1);
        point.set(sumX / 2.0F, sumY / 2.0F);
    }

//    Draw drip motion handler
    public boolean onMainTouch(View view, MotionEvent event) {
        // Strip gestures: one finger drags the strip, two fingers scale and rotate dripMatrix, and
        // each step re-renders. Touches are ignored until the layout setup has run.
        if (!this.isReady) {
            return true;
        }
        // Any touch here marks the strip hint as seen for this session.
        this.stripHintShown = true;
        // Touches arrive in view coordinates; the inverted image matrix maps them to bitmap
        // pixels, which are the units renderDrip moves the strip in.
        Matrix coordinateMappingMatrix = new Matrix();
        float scaleRatio = this.getScaleRatio(appContext, DripDialog.originalBitmap.getWidth());
        int adjustedHeight = (int) (scaleRatio * (float) DripDialog.originalBitmap.getHeight());
        this.setImageSize(this.mainImageView.getWidth(), adjustedHeight);
        this.mainImageView.getImageMatrix().invert(coordinateMappingMatrix);

        float[] transformedTouch = new float[]{event.getX(), event.getY()};
        coordinateMappingMatrix.mapPoints(transformedTouch);

        int imageX = (int) transformedTouch[0];
        int imageY = (int) transformedTouch[1];

        ImageView targetView = (ImageView) view;
        // Masking with 255 drops the pointer index: 0 is down, 1 up, 2 move, 5 a second finger
        // down, 6 a finger up.
        switch (event.getAction() & 255) {
            case 0: {
                // One finger down: snapshots dripMatrix and the screen and bitmap points that the
                // move steps start from.
                this.savedMatrix.set(this.dripMatrix);
                this.start.set(event.getX(), event.getY());
                this.last.set(imageX, imageY);
                this.mode = MODE_DRAG;
                return true;
            }
            // A lift ends the gesture and redraws with no move and mode -5, so there is no guide
            // line. The negated scale is -1 after no pinch, which resets dripMatrix; after a pinch
            // to 1.5 it is -1.5 and is only stored.
            case 1:
            case 6: {
                this.mode = MODE_NONE;
                this.renderDrip(0, 0, true, -this.scaleFactor, -5, this.overlayBitmap, this.photoBitmap);
                return true;
            }
            case 2: {
                // Each move step passes the bitmap-pixel difference from the last point: last
                // (100, 500) and now (110, 480) render dx 10 and dy -20 with mode -4.
                if (this.mode == MODE_DRAG) {
                    this.dripMatrix.set(this.savedMatrix);
                    // dripMatrix follows the screen step; renderDrip takes only the strip's size
                    // from it.
                    this.dripMatrix.postTranslate(event.getX() - this.start.x, event.getY() - this.start.y);
                    int deltaX = imageX - (int) this.last.x;
                    int deltaY = imageY - (int) this.last.y;
                    this.renderDrip(deltaX, deltaY, true, this.scaleFactor, -4, this.overlayBitmap, this.photoBitmap);
                    this.start.set(event.getX(), event.getY());
                    this.last.set((float) imageX, (float) imageY);
                } else if (this.mode == MODE_ZOOM) {
                    float newDist = getFingerDistance(event);
                    // A finger spacing of 10 px or less is ignored.
                    if (newDist > 10f) {
                        this.dripMatrix.set(this.savedMatrix);

                        // The ratio is taken against the spacing at the second finger's down: 200
                        // px, then 300 px, gives 1.5, applied to the snapshot about the finger
                        // midpoint.
                        float ratio = newDist / this.oldDist;
                        this.scaleFactor = ratio;
                        this.pivotX = this.midpoint.x;
                        this.pivotY = this.midpoint.y;
                        this.dripMatrix.postScale(ratio, ratio, this.pivotX, this.pivotY);

                        // Rotate by the change of the two-finger angle
                        if (this.touchCoords != null) {
                            // The rotation is the two-finger angle now minus the angle at the
                            // start, turned about the view's center: 10 degrees, then 40, rotates
                            // by 30.
                            this.currentAngle = getRotationAngle(event);
                            rotationDelta = this.currentAngle - this.initialRotation;
                            this.dripMatrix.postRotate(rotationDelta, (float) (targetView.getMeasuredWidth() / 2), (float) (targetView.getMeasuredHeight() / 2));

                        }

                        event.getX(0);
                        event.getX(1);
                        // A pinch step does not move the strip; renderDrip sizes it from
                        // dripMatrix.
                        this.renderDrip(0, 0, true, this.scaleFactor, -4, this.overlayBitmap, this.photoBitmap);
                    }
                }
                return true;
            }
            case 5: {
                // Second finger down: snapshots the spacing, matrix, midpoint and angle, so each
                // move step works from this state.
                this.oldDist = getFingerDistance(event);
                event.getX(0);
                event.getX(1);
                this.savedMatrix.set(this.dripMatrix);
                this.setMidpoint(this.midpoint, event);
                this.mode = MODE_ZOOM;
                this.touchCoords = new float[4];
                this.touchCoords[0] = event.getX(0);
                this.touchCoords[1] = event.getX(1);
                this.touchCoords[2] = event.getY(0);
                this.touchCoords[3] = event.getY(1);
                this.initialRotation = getRotationAngle(event);
                return true;
            }
            default:
                return true;
        }
    }

    //    Drip brush handlers
    public boolean onBrushTouch(View view, MotionEvent event) {

        // Background-image gestures on tab 1: one finger drags and two fingers scale
        // brushLayerMatrix. Any touch marks both hints as seen for this session.
        this.brushHintShown = true;
        this.stripHintShown = true;
        Matrix coordinateMappingMatrix = new Matrix();
        float scaleRatio = this.getScaleRatio(appContext, DripDialog.originalBitmap.getWidth());
        int adjustedHeight = (int) (scaleRatio * (float) DripDialog.originalBitmap.getHeight());
        this.setImageSize(this.mainImageView.getWidth(), adjustedHeight);
        // Uses the same view-to-bitmap mapping as onMainTouch.
        this.mainImageView.getImageMatrix().invert(coordinateMappingMatrix);

        float[] transformedTouch = new float[]{event.getX(), event.getY()};
        coordinateMappingMatrix.mapPoints(transformedTouch);

        int imageX = (int) transformedTouch[0];
        int imageY = (int) transformedTouch[1];


        switch (event.getAction() & 255) {
            case 0: {
                // One finger down: snapshots brushLayerMatrix and the start points.
                this.brushStartMatrix.set(this.brushLayerMatrix);
                this.brushStartTouch.set(event.getX(), event.getY());
                this.brushLastTouch.set(imageX, imageY);
                this.brushTouchMode = MODE_DRAG;
                return true;
            }
            case 1:
            // Lifting a finger only ends the gesture; there is no redraw.
            case 6: {
                this.brushTouchMode = MODE_NONE;
                return true;
            }
            case 2: {
                if (this.brushTouchMode == MODE_DRAG) {
                    // brushLayerMatrix follows the screen step, but renderDrip reads only its X
                    // scale; the position comes from the pixel steps.
                    this.brushLayerMatrix.set(this.brushStartMatrix);

                    this.brushLayerMatrix.postTranslate(event.getX() - this.brushStartTouch.x, event.getY() - this.brushStartTouch.y);
                    // The bitmap-pixel step is left for renderDrip, which adds it to the image
                    // offset once.
                    this.brushDeltaX = imageX - (int) this.brushLastTouch.x;
                    this.brushDeltaY = imageY - (int) this.brushLastTouch.y;


                    // Redraws with the stored arguments, so the strip and the photo keep their
                    // state.
                    this.renderDrip(this.moveDeltaX, this.moveDeltaY, this.isDragging, this.brushScale, this.drawMode, this.sourcePhoto, this.dripStrip);
                    this.brushStartTouch.set(event.getX(), event.getY());
                    this.brushLastTouch.set((float) imageX, (float) imageY);
                } else if (this.brushTouchMode == MODE_ZOOM) {
                    float newDist = getFingerDistance(event);

                    this.brushLayerMatrix.set(this.brushStartMatrix);

                    // The ratio is taken against brushStartDistance, with no minimum spacing: 150
                    // px, then 300 px, scales by 2 about the finger midpoint.
                    float ratio = newDist / this.brushStartDistance;
                    this.brushScaleFactor = ratio;
                    this.brushPivotX = this.brushScaleCenter.x;
                    this.brushPivotY = this.brushScaleCenter.y;
                    this.brushLayerMatrix.postScale(ratio, ratio, this.brushPivotX, this.brushPivotY);

                    // Turns on matrix-based scaling in renderDrip for both the background image
                    // and the photo layer.
                    this.isScaled = true;

                    this.renderDrip(this.moveDeltaX, this.moveDeltaY, this.isDragging, this.brushScale, this.drawMode, this.sourcePhoto, this.dripStrip);
                    event.getX(0);
                    event.getX(1);
                }
                return true;
            }
            case 5: {
                // Second finger down: snapshots the spacing, matrix and midpoint for the pinch.
                this.brushStartDistance = getFingerDistance(event);
                event.getX(0);
                event.getX(1);
                this.brushStartMatrix.set(this.brushLayerMatrix);
                this.setMidpoint(this.brushScaleCenter, event);
                this.brushTouchMode = MODE_ZOOM;
                return true;
            }
            default:
                return true;
        }
    }

    //    Photo layer handlers while the people check is on
    public boolean onSecondaryTouch(View view, MotionEvent event) {

        // Photo-layer gestures while the people check is on: one finger drags and two fingers
        // scale brushMatrix; renderDrip adds drag steps to the photo position only while locked.
        this.brushHintShown = true;
        this.stripHintShown = true;
        Matrix coordinateMappingMatrix = new Matrix();
        float scaleRatio = this.getScaleRatio(appContext, DripDialog.originalBitmap.getWidth());
        int adjustedHeight = (int) (scaleRatio * (float) DripDialog.originalBitmap.getHeight());
        this.setImageSize(this.mainImageView.getWidth(), adjustedHeight);
        this.mainImageView.getImageMatrix().invert(coordinateMappingMatrix);

        float[] transformedTouch = new float[]{event.getX(), event.getY()};
        coordinateMappingMatrix.mapPoints(transformedTouch);

        int imageX = (int) transformedTouch[0];
        int imageY = (int) transformedTouch[1];


        ImageView targetView = (ImageView) view;
        Log.d("hhhhhhhhhhh3=", "" + targetView.getHeight());
        switch (event.getAction() & 255) {
            case 0: {
                // One finger down: snapshots brushMatrix and the start points.
                this.secondaryStartMatrix.set(this.brushMatrix);
                this.secondaryStartTouch.set(event.getX(), event.getY());
                this.secondaryLastTouch.set(imageX, imageY);
                this.secondaryTouchMode = SECONDARY_DRAG;
                return true;
            }
            case 1:
            case 6: {
                this.secondaryTouchMode = SECONDARY_NONE;
                return true;
            }
            case 2: {
                // brushMatrix follows the screen step, but renderDrip reads only its X scale, once
                // isScaled is set; the position comes from the pixel steps.
                if (this.secondaryTouchMode == SECONDARY_DRAG) {
                    this.brushMatrix.set(this.secondaryStartMatrix);

                    this.brushMatrix.postTranslate(event.getX() - this.secondaryStartTouch.x, event.getY() - this.secondaryStartTouch.y);
                    // The step is left for renderDrip, which adds it to accumulatedX/Y once.
                    this.dragDeltaX = imageX - (int) this.secondaryLastTouch.x;
                    this.dragDeltaY = imageY - (int) this.secondaryLastTouch.y;


                    // Passes secondaryScaleFactor, which renderDrip stores in secondaryScale
                    // because the dialog is locked.
                    this.renderDrip(this.moveDeltaX, this.moveDeltaY, this.isDragging, this.secondaryScaleFactor, this.drawMode, this.sourcePhoto, this.dripStrip);
                    this.secondaryStartTouch.set(event.getX(), event.getY());
                    this.secondaryLastTouch.set((float) imageX, (float) imageY);
                } else if (this.secondaryTouchMode == SECONDARY_ZOOM) {
                    float newDist = getFingerDistance(event);

                    this.brushMatrix.set(this.secondaryStartMatrix);

                    // Shares brushStartDistance with onBrushTouch; the second-finger down below
                    // sets it for this gesture.
                    float ratio = newDist / this.brushStartDistance;
                    this.secondaryScaleFactor = ratio;
                    this.secondaryPivotX = this.secondaryScaleCenter.x;
                    this.secondaryPivotY = this.secondaryScaleCenter.y;
                    this.brushMatrix.postScale(ratio, ratio, this.secondaryPivotX, this.secondaryPivotY);

                    this.isScaled = true;

                    this.renderDrip(this.moveDeltaX, this.moveDeltaY, this.isDragging, this.secondaryScale, this.drawMode, this.sourcePhoto, this.dripStrip);
                    event.getX(0);
                    event.getX(1);
                }
                return true;
            }
            case 5: {
                this.brushStartDistance = getFingerDistance(event);
                event.getX(0);
                event.getX(1);
                this.secondaryStartMatrix.set(this.brushMatrix);
                this.setMidpoint(this.secondaryScaleCenter, event);
                this.secondaryTouchMode = SECONDARY_ZOOM;
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * The main image width over a bitmap width: 1080 over 3000 gives 0.36.
     */
    public float getScaleRatio(Context context, int bitmapWidth) {
        return (float) this.mainImageView.getWidth() / (float) bitmapWidth;
    }

//    captureView
    public final Bitmap captureView(View view) {
        // Draws the view into a bitmap of its measured size, so the saved picture has the
        // on-screen size. Returns null for a null view or when drawing fails, as with a zero
        // measured size.
        Bitmap bitmap = null;
        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Angle of the line from the second pointer to the first, in degrees from -180 to 180: the
     * first pointer straight to the right gives 0, and straight below gives 90.
     */
    public final float getRotationAngle(MotionEvent event) {
        double radians = Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1)));
        return (float) Math.toDegrees(radians);
    }

    public static Bitmap getPhotoBitmap(DripDialog dialog) {
        return dialog.photoBitmap;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public static ImageView getMainImageView(DripDialog dialog) {
        return dialog.mainImageView;
    }

    public static Matrix getBrushMatrix(DripDialog dialog) {
        return dialog.brushMatrix;
    }

    public static Matrix setBrushMatrix(DripDialog dialog, Matrix brushMatrix) {
        dialog.brushMatrix = brushMatrix;
        return brushMatrix;
    }

    public static boolean isLockedMode(DripDialog dialog) {
        return dialog.isLocked;
    }



    /**
     * Static entry point used by DripBitmapTarget and the layout listener.
     */
    public static void redrawDrip(DripDialog dialog, int moveDeltaX, int moveDeltaY, boolean isDripping, float scale, int mode, Bitmap overlayBitmap, Bitmap photoBitmap) {
        dialog.renderDrip(moveDeltaX, moveDeltaY, isDripping, scale, mode, overlayBitmap, photoBitmap);
    }


    /**
     * Receives the saved picture, which can be null if capturing the main image failed.
     */
    public interface SaveCallback {
        void onSaved(Bitmap bitmap);
    }


    public void setSaveCallback(DripDialog.SaveCallback callback) {
        saveCallback = callback;
    }
}
