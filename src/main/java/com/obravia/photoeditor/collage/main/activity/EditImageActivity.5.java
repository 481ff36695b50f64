package com.obravia.photoeditor.collage.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.App;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.libmirrorimage.view.MirrorImageDialog;
import com.obravia.motionmodule.activity.MotionEffectDialog;
import com.obravia.photoeditor.collage.cutimage.activity.SpiralDialog;
import com.obravia.photoeditor.collage.editor.filterscolor.FilterDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.addtext.TextEditorDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.beauty.BeautyDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.crop.CropDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.insta.InstaDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;

import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import modules.picker.core.ImagePicker;
import modules.suite.editor.core.ColorRes;
import modules.suite.editor.core.DrawableRes;
import app.res.IdRes;
import app.res.LayoutIds;
import modules.suite.editor.core.StickerController;
import app.res.StickerKind;
import app.res.StringRes;
import modules.suite.editor.core.editing.BitmapCallback;
import modules.suite.editor.core.editing.BitmapChangeListener;
import modules.suite.editor.core.editing.EditorController;
import modules.suite.editor.core.effects.mosaic.BitmapEffects;
import modules.suite.editor.core.effects.mosaic.MosaicItemListener;
import modules.suite.editor.core.effects.paint.adjust.AdjustAdapter;
import modules.suite.editor.core.effects.paint.adjust.AdjustListener;
import app.sticker.ui.BrushAdapter;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorAdapter;
import app.sticker.ui.ColorSelectListener;
import modules.suite.editor.core.model.StickerPack;
import modules.suite.editor.core.tools.menu.AdFeatureType;
import modules.suite.editor.core.tools.menu.EffectAdapter;
import modules.suite.editor.core.tools.menu.ItemSelector;
import modules.suite.editor.core.tools.picker.EditListener;
import modules.suite.editor.core.util.EditorUtils;
import modules.suite.editor.core.vision.touch.TouchHelper;
import modules.suite.filters.art.ArtFilterAdapter;
import modules.suite.history.photos.model.PhotoSource;
import modules.suite.history.photos.store.PhotoSources;
import modules.suite.shared.ui.ActionDialog;
import modules.suite.storage.ModelFiles;
import modules.suite.ui.theme.ColorUtils;
import app.dialog.FullScreenDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Editing screen that hosts the photo view and the tool panels. Each listed callback lets a tool
 * dialog or adapter return its result to this activity.
 */
public class EditImageActivity extends BaseActivity implements
        BitmapChangeListener,
        View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener,
        InstaDialog.InstaListener,
        SplashDialog.OnSplashSavedListener,
        BeautyDialog.BeautyListener,
        MosaicDialog.MosaicListener,
        EffectAdapter.OnItemClickListener,
        MosaicItemListener,
        AdjustListener,
        SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback,
        ChangeSkyeNewDialog.SkyeResultListener,
        MotionEffectDialog.MotionEffectListener,
        SyvaVexDialog.ExposureListener,
        AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener,
        MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback,
        MirrorImageDialog.SaveCallback,
        StickerController.StickerListener,
        FilterDialogFragment.SaveListener,
        MakeDialogCheckRemoveAds.RewardListener,
        ItemSelector.SelectListener,
        PixelDialog.OnSaveListener,
        ActionDialog.Callback,
        SketchDialog.SketchListener,
        ArtFilterAdapter.Listener,
        MakeBeautysDialogDownload.DownloadListener,
        EditListener.Callback {

    public ConstraintLayout textPanel;
    public ImageView filterAdvanceImage;
    public LinearLayout bottomPanel;
    public String cartoonModelName;
    public ConstraintLayout cutoutLayout;
    public LinearLayout layoutStyleBar;
    public LinearLayout layoutMainToolbar;
    public StickerController stickerController;
    public TextView hueTab;
    public TextView contrastTab;
    public TextView opacityTab;
    public EditorController editorController;
    public PhotoEditorView photoEditorView;
    public TextView stickerHueTab;
    public TextView stickerContrastTab;
    public TextView stickerOpacityTab;
    public ImageView testImage1;
    public ImageView backImageView;
    public RecyclerView effectRecyclerView;
    public RecyclerView effectRecycler;
    public ImageView previewImage;
    public TextView bottomTitle;
    public ViewPager stickerViewPager;
    public ConstraintLayout overlayPanel;
    public ViewPager mainViewPager;
    public ImageView compareImage;
    public Button saveButton;
    public ConstraintLayout finalFilterLayout;
    public ImageView addNewStickerImage;
    public ChangeSkyeNewDialog skyDialog;
    public ImageView addNewStickerTatooImage;
    public ImageView addNewStickerLightRayImage;
    public ImageView addNewTextImage;
    public ConstraintLayout adjustPanel;
    public SeekBar alphaSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar adjustSeekBar;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout adjustLayout2;
    public ImageView adjustCloseImage;
    public ConstraintLayout extraPanel;
    public ImageView compareFilterImage;
    public ImageView backButton;
    public TextEditorDialogFragment textEditorDialog;
    /**
     * Position in bitmapHistory2. It starts at -1, before any entry is selected, and the undo/redo
     * branches keep it within 0..size-1.
     */
    public int currentIndex = -1;
    public AdFeatureType blendMode = AdFeatureType.NONE;
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    /**
     * alphaStep and cutOutMode return to 1 when a tool is closed or stickers are saved.
     */
    public int alphaStep = 1;
    public int cutOutMode = 1;
    public int adjustMode;
    public int brushSize;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setFullscreen();
        setContentView(LayoutIds.activity_edit_image);
        initViews();
        RewardAdManager.getInstance().init(this);

        bottomLayout = findViewById(IdRes.rl_save_lightray_new);
        filterAdvanceImage = findViewById(IdRes.img_filter_advance_s);

        filterList = findViewById(IdRes.lv_filter_art);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.k(0);
        filterList.setLayoutManager(linearLayoutManager);
        itemList.clear();
        itemList = createFilterList();
        toolAdapter = new ArtFilterAdapter(itemList, this);
        toolAdapter.setListener(this);
        filterList.setAdapter(toolAdapter);

        glOverlay = findViewById(IdRes.previewOverlay3);
        glowView = findViewById(IdRes.img_test_sky_eidt);
        TouchHelper touchHelper = new TouchHelper();
        this.touchHelper = touchHelper;
        checkPeopleImage = findViewById(IdRes.img_check_people);
        faceOverlay = findViewById(IdRes.previewOverlay2);
        EffectAdapter colorAdapter = new EffectAdapter(this, this);
        colorBrushAdapter = colorAdapter;
        // Read once at creation, so a premium change later in the session does not update this
        // flag.
        isMagicBrushMode = PrefsHelper.isPremium();
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        // The soft-input mode is changed only below API 26. Newer versions keep the window
        // default.
        if (Build.VERSION.SDK_INT < 26) {
            getWindow().setSoftInputMode(48);
        }
        this.effectRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.effectRecycler.setAdapter(colorAdapter);
        this.effectRecycler2.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.effectRecycler2.setAdapter(overlayAdapter);
        overlayAdapter.setListener(this);
        blendRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        blendRecyclerView.setHasFixedSize(true);
        effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        effectRecyclerView.setHasFixedSize(true);
        adjustRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        adjustRecycler.setHasFixedSize(true);
        AdjustAdapter adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
        this.adjustAdapter = adjustAdapter;
        adjustRecycler.setAdapter(adjustAdapter);
        colorBrushRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        colorBrushRecycler.setHasFixedSize(true);
        colorBrushRecycler.setAdapter(new ColorAdapter(this.getApplicationContext(), this));
        magicBrushRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        magicBrushRecycler.setHasFixedSize(true);
        magicBrushRecycler.setAdapter(new BrushAdapter(this.getApplicationContext(), this));
        EditorController.Builder builder = new EditorController.Builder(this, photoEditorView);
        // Undo must be enabled here for editorController.undo() and redo() in onClick to do
        // anything.
        builder.setUndoEnabled(true);
        editorController = builder.build();
        // Registered last, after the editor is built, so bitmap-change callbacks arrive at this
        // activity.
        editorController.setListener(this);
        setToolbarVisible(false);
        adjustPanel2.setAlpha(0.0f);
        adjustPanel.setAlpha(0.0f);
        cutoutLayout.setAlpha(0.0f);
        adjustLayout.setAlpha(0.0f);
        adjustLayout2.setAlpha(0.0f);
        extraPanel.setAlpha(0.0f);
        textPanel.setAlpha(0.0f);
        overlayPanel.setAlpha(0.0f);
        // Panels are made transparent first and then moved or hidden. Showing them is left to the
        // posted and delayed steps below.
        this.blendFilterApplier = new o.a.a.a.a.a(this);
        slideUp(this.cutoutLayout);
        this.cutoutLayout.setVisibility(View.GONE);
        slideUp(adjustPanel2);
        adjustPanel2.setVisibility(View.GONE);
        this.analyticsModel = new FullScreenDialog(this);
        // Posting to the root view defers this until after layout, when panel heights are known
        // and the slide animations have a real distance.
        findViewById(IdRes.activitylayout).post(() -> slideDownPanels(this));
        // Panels start at alpha 0 (set above) and are made visible about one second after
        // creation, after the posted slide has run.
        new Handler().postDelayed(() -> showPanelsOpaque(this), 1000);
        EditorUtils.init(getApplicationContext(), 0);
        imagePicker = new ImagePicker(this);
        imagePicker.setCallback(imageList -> adjustStoredValue(this, imageList));
        instance = this;

        // The pending bitmap is loaded only when the caller passed 12345 for this extra (the
        // default is 1) and App.pendingBitmap is set.
        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12345) {
            if (App.pendingBitmap != null) {
                loadBitmapToView(App.pendingBitmap);
            }
        }
        cartoonModelName = getIntent().getStringExtra("SELECTED_PHOTOS");

        // A PhotoSource entry is added even when the extra is null or empty. Only the image load
        // below is skipped in that case.
        PhotoSources.sources.add(new PhotoSource(cartoonModelName));
        if (!TextUtils.isEmpty(cartoonModelName)) {
            g.h.a.b.a(this)
                    .b()
                    .a(cartoonModelName)
                    .a(new EditImageTarget(this));
        }

        testImage1 = findViewById(IdRes.img_test_1);
        backImageView = findViewById(IdRes.img_test_2);
        cancelButton = findViewById(IdRes.img_test_3);
        rootLayout = findViewById(IdRes.rl_save_lightray_new);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every close button skips this block and falls through to the shared exit at the bottom.
        // All other ids are handled here and return.
        if (id != IdRes.imgCloseAdjust && id != IdRes.imgCloseBrush && id != IdRes.imgCloseFilter &&
                id != IdRes.imgCloseOverlay && id != IdRes.imgCloseSticker && id != IdRes.imgCloseStickerTatoo &&
                id != IdRes.imgCloseStickerLightRay && id != IdRes.imgCloseText) {
            if (id == IdRes.imgSaveAdjust) {
                new ApplyEffectTask2().execute();
                this.adjustCloseImage.setVisibility(View.GONE);
                slideDown(this.adjustPanel);
                slideUp(effectRecycler);
                showLoadingOverlay();
                // Every save branch sets blendMode back to NONE before returning.
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveBrush) {
                setBottomBarVisible(false);
                showLoading(true);
                // onClick already runs on the UI thread, so runOnUiThread runs this at once,
                // before showLoadingOverlay below.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        resetLayoutConstraints(EditImageActivity.this);
                    }
                });
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveFilter) {
                new ApplyEffectTask2().execute();
                this.compareFilterImage.setVisibility(View.GONE);
                slideDown(cutoutLayout);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveOverlay) {
                new ApplyEffectTask2().execute();
                slideDown(this.overlayPanel);
                slideUp(effectRecycler);
                backButton.setVisibility(View.GONE);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveSticker) {
                setBottomBarVisible(false);
                cutOutMode = 1;
                alphaStep = 1;
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                alphaSeekBar.setVisibility(View.GONE);
                this.addNewStickerImage.setVisibility(View.GONE);
                // The sticker canvas is saved only when at least one sticker was placed. With
                // none, the panel is simply closed.
                if (!this.photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                slideUp(this.bottomPanel);
                slideDown(this.adjustLayout);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveStickerTatoo) {
                setBottomBarVisible(false);
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                opacitySeekBar.setVisibility(View.GONE);
                addNewStickerTatooImage.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                slideUp(this.layoutStyleBar);
                slideDown(this.adjustLayout2);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveStickerLightRay) {
                setBottomBarVisible(false);
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                adjustSeekBar.setVisibility(View.GONE);
                this.addNewStickerLightRayImage.setVisibility(View.GONE);
                // This tool saves through CaptureCanvasTask instead of StickerSaveTask, and only
                // when stickers exist.
                if (!photoEditorView.getStickers().isEmpty()) {
                    new CaptureCanvasTask().execute();
                }
                slideUp(this.layoutMainToolbar);
                slideDown(extraPanel);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveText) {
                // Any exception while closing the text tool is printed and the click ends, so the
                // remaining steps of this branch are skipped.
                try {
                    setBottomBarVisible(false);
                    photoEditorView.setHandlingSticker(null);
                    photoEditorView.setStickersVisible(true);
                    addNewTextImage.setVisibility(View.GONE);
                    if (!photoEditorView.getStickers().isEmpty()) {
                        new StickerSaveTask().execute();
                    }
                    slideDown(this.textPanel);
                    slideUp(effectRecycler);
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (id == IdRes.redo) {
                editorController.redo();
                return;
            }
            if (id == IdRes.undo) {
                editorController.undo();
                return;
            }
            // Opacity and hue tabs select adjustMode 1 or 2. The selected tab gets the bottom
            // border and the selected color, while the other two are reset.
            if (id == IdRes.opacity) {
                opacitySeekBar.setVisibility(View.VISIBLE);
                this.adjustMode = 1;
                this.opacityTab.setBackgroundResource(DrawableRes.border_bottom);
                this.opacityTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorMainSelected));
                this.hueTab.setBackgroundResource(0);
                this.hueTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
                this.contrastTab.setBackgroundResource(0);
                this.contrastTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
            } else if (id == IdRes.hue) {
                opacitySeekBar.setVisibility(View.VISIBLE);
                this.adjustMode = 2;
                this.opacityTab.setBackgroundResource(0);
                this.opacityTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
                this.hueTab.setBackgroundResource(DrawableRes.border_bottom);
                this.hueTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorMainSelected));
                this.contrastTab.setBackgroundResource(0);
                this.contrastTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
            } else if (id == IdRes.opacity_sticker) {
                this.brushSize = 1;
                alphaSeekBar.setVisibility(View.VISIBLE);
                this.stickerOpacityTab.setBackgroundResource(DrawableRes.border_bottom);
                this.stickerOpacityTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorMainSelected));
                this.stickerHueTab.setBackgroundResource(0);
                this.stickerHueTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
                this.stickerContrastTab.setBackgroundResource(0);
                this.stickerContrastTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
            } else if (id == IdRes.hue_sticker) {
                this.brushSize = 2;
                alphaSeekBar.setVisibility(View.VISIBLE);
                this.stickerOpacityTab.setBackgroundResource(0);
                this.stickerOpacityTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
                this.stickerHueTab.setBackgroundResource(DrawableRes.border_bottom);
                this.stickerHueTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorMainSelected));
                this.stickerContrastTab.setBackgroundResource(0);
                this.stickerContrastTab.setTextColor(ColorUtils.getColor(this, ColorRes.colorTextTitle));
            } else if (id == IdRes.img_undo_main) {
                // Undo needs at least two history entries and currentIndex above 0. While
                // currentIndex is still -1 nothing happens. With 3 entries and currentIndex 2, one
                // undo shows entry 1.
                if (this.bitmapHistory2.size() > 1) {
                    int i = this.currentIndex;
                    if (i > 0) {
                        this.currentIndex = i - 1;
                        this.photoEditorView.setImageSource(this.bitmapHistory2.get(this.currentIndex));
                        this.testImage1.setImageBitmap(this.bitmapHistory2.get(this.currentIndex));
                        updateUndoRedoIcons();
                        fitPreviewToScreen();
                    }
                }
            } else if (id == IdRes.img_redo_main && this.bitmapHistory2.size() > 1) {
                int i2 = this.currentIndex;
                if (i2 < this.bitmapHistory2.size() - 1) {
                    this.currentIndex++;
                    this.photoEditorView.setImageSource(this.bitmapHistory2.get(this.currentIndex));
                    updateUndoRedoIcons();
                    fitPreviewToScreen();
                }
            }
            return;
        }
        // Shared exit for every close button: it resets the sticker modes to 1, hides the
        // advanced-filter image and then leaves via onBackPressed.
        cutOutMode = 1;
        this.alphaStep = 1;
        // A failure to hide the image is ignored so that onBackPressed still runs.
        try {
            this.filterAdvanceImage.setVisibility(View.GONE);
        } catch (Exception e2) {
        }

        showLoadingOverlay();
        setBottomBarVisible(false);
        onBackPressed();
    }

    /**
     * Animates from the view's current height, so it should run after layout. Before the first
     * layout pass getHeight() is 0 and the view goes from 0 to 0 without moving.
     */
    public void slideDown(View view) {
        ObjectAnimator.ofFloat(view, "translationY", 0, (float) view.getHeight()).start();
    }

    /**
     * Starts one view-height below and moves up to rest. Before layout the height is 0, so nothing
     * visibly moves.
     */
    public void slideUp(View view) {
        ObjectAnimator.ofFloat(view, "translationY", (float) view.getHeight(), 0).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The picker is paused and resumed together with the activity.
        imagePicker.pause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An exception from stopping the analyzer is logged so it cannot escape onDestroy.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (Exception e) {
                Log.e("EditImageActivity_TAG", "onDestroyStop analyzer failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        imagePicker.resume();
        if (MainApp.splashBitmap != null) {
            // Runs on the main looper after 500 ms. The field is cleared after use so a pending
            // bitmap is applied only once. MotionEffectTask also writes this field.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                EditImageActivity.this.applyBitmap(MainApp.splashBitmap);
                MainApp.splashBitmap = null;
            }, 500);
        }
    }

    public static Bitmap getEditedBitmap(EditImageActivity instance) {
        return instance.previewCache;
    }

    /**
     * Stores the bitmap in previewCache and returns the same reference.
     */
    public static Bitmap setEditedBitmap(EditImageActivity editImageActivity, Bitmap editedBitmap) {
        editImageActivity.previewCache = editedBitmap;
        return editedBitmap;
    }

    public static void applyFilterName(EditImageActivity editImageActivity, String finalFileName) {
        editImageActivity.showFreeStoreDialog(finalFileName);
    }

    /**
     * Writes the value to isRewarded and returns it.
     */
    public static boolean setAdjustingFlag(EditImageActivity nd, boolean setBitmap) {
        nd.isRewarded = setBitmap;
        return nd.isRewarded;
    }

    /**
     * Writes the value to isPremium and returns it.
     */
    public static boolean setBusyFlag(EditImageActivity modelDownloader, boolean z) {
        modelDownloader.isPremium = z;
        return modelDownloader.isPremium;
    }

    // Free space of the app's external files directory in megabytes.
    public int freeMBAvailable() {
        // 1048576 is 1024 × 1024, so bytes become whole megabytes rounded down. For example,
        // 524,288,000 free bytes give 500, and 1,048,575 bytes give 0.
        return (int) (new File(getExternalFilesDir(null).toString()).getFreeSpace() / 1048576);
    }

    // Uses the model file when its checksum matches; otherwise offers the download if enough space is free.
    public void verifyDataFiles() {
        // The model path is the model directory, the platform separator and the weights file name.
        cachedPathTwo = ModelFiles.getModelDir(EditImageActivity.this) + File.separator + colorizeModelWeights;
        Log.e("asdfadfafeeadfe", cachedPathTwo + "              s");
        // A result of 0 means the file matched the expected checksum and can be used without
        // downloading.
        int checkResult = ModelFiles.verifyFile(cachedPathTwo, "6EF9D30CEFD880BAABEB5E1847FB20BE");
        if (checkResult == 0) {
            showColorizeDialog();
        } else {
            // The space check and dialogs are posted to the UI thread, so this branch may be
            // reached from a worker thread.
            runOnUiThread(() -> {
                // More than 300 MB must be free. With exactly 300 MB the free-memory dialog is
                // shown instead of the download offer.
                if (freeMBAvailable() > 300) {
                    showDownloadDialog(getResources().getString(StringRes.downlaod_data_2_for_colorize), "continueWithDownloadingNeural2a");
                } else {
                    showFreeStoreDialog(getResources().getString(StringRes.free_memory));
                }
            });
        }
    }

    public class MirrorImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            // The current bitmap is read on a worker thread. The dialog is then shown from
            // onPostExecute on the UI thread.
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            MirrorImageDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class MotionEffectTask extends AsyncTask<Void, String, Void> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            EditImageActivity activity = EditImageActivity.this;
            // The prepared bitmap goes through the static MainApp.splashBitmap field, not the
            // Intent. It is written here, before onPostExecute starts the next activity.
            MainApp.splashBitmap = EditImageActivity.prepareMotionBitmap(activity, activity.photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void voidR) {
            // Runs on the UI thread only after doInBackground has finished, so splashBitmap is
            // already set when the activity starts.
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(EditImageActivity.this.activity, intent);
            showLoading(false);
        }
    }

    public class PixelImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            // Same pattern as MirrorImageTask: the bitmap is read off the UI thread and
            // PixelDialog is opened with the result.
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PixelDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voidArr) {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            // Order matters: index 0 holds the plain preview and index 1 the preview made with
            // 8.0f. MosaicDialog.show receives them in that order.
            arrayList.add(BitmapEffects.createPreview(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            arrayList.add(BitmapEffects.createPreview(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0f));
            return arrayList;
        }

        @Override
        public void onPostExecute(List<Bitmap> list) {
            // The loading indicator is hidden before the dialog is shown, unlike the other tasks,
            // which hide it afterwards.
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, list.get(0), list.get(1), EditImageActivity.this);
        }
    }

    public class ApplyEffectTask2 extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            // A one-element array lets the anonymous callback write the result into a local that
            // doInBackground can read.
            final Bitmap[] bitmapArr = {null};
            EditImageActivity.this.photoEditorView.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    bitmapArr[0] = bitmap;
                }
            });
            // Wait until the editor view has delivered the rendered bitmap.
            while (bitmapArr[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return bitmapArr[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The result is handed to applyFilterResult on the UI thread before the view's filter
            // effect is reset.
            EditImageActivity.applyFilterResult(EditImageActivity.this, bitmap);
            EditImageActivity.this.photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }

    /**
     * Rebuilds the effect list. Entries that have a stored EFFECT pack get its thumbnail and are
     * marked selected and unlocked. The others keep the state from buildStickerList.
     */
    public final void refreshMaskEffects() {
        effectsList.clear();
        effectsList.addAll(buildStickerList());
        for (int i = 0; i < effectsList.size(); i++) {
            // The pack is looked up twice per entry: once for the check and once to read its
            // thumbnail.
            if (findStickerPack(effectsList.get(i).getId(), StickerKind.EFFECT) != null) {
                StickerPack sticker = findStickerPack(effectsList.get(i).getId(), StickerKind.EFFECT);
                effectsList.get(i).setThumb(sticker.getThumb());
                effectsList.get(i).setSelected(true);
                effectsList.get(i).setLocked(false);
            }
        }
    }

    /**
     * Same as refreshMaskEffects, but for overlay items looked up as STICKER packs.
     */
    public final void refreshOverlayEffects() {
        stickerItems.clear();
        stickerItems.addAll(buildOverlayEffects());
        for (int i = 0; i < stickerItems.size(); i++) {
            if (findStickerPack(stickerItems.get(i).getId(), StickerKind.STICKER) != null) {
                StickerPack sticker = findStickerPack(stickerItems.get(i).getId(), StickerKind.STICKER);
                stickerItems.get(i).setThumb(sticker.getThumb());
                stickerItems.get(i).setSelected(true);
                stickerItems.get(i).setLocked(false);
            }
        }
    }

}
