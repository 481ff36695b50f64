/*
 * Runs the main photo-editing screen. The working photo lives in a PhotoEditorView; onToolSelected
 * opens one tool at a time, and each tool's result comes back through the listener interfaces this
 * class implements. Many tools start from a small inner AsyncTask that reads the current bitmap
 * off the main thread, shows the loading view and then opens a dialog fragment. Tools that need
 * the person cut out first run HMS ML segmentation through runPeopleSegmentation and
 * segmentPeople, and cache the foreground in previewCache, which applyToolOnBitmap reuses while
 * hasChanges is false. Accepted results go through applyBitmap, which appends to bitmapHistory2
 * and advances currentIndex, so the main undo, redo and compare buttons walk that list. blendMode
 * records the open tool and decides what onBackPressed closes, while alphaStep and the stored
 * dialog fields decide where onActivityResult sends a picked image.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.App;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.artnew.ShowImageDialog;
import com.obravia.colorizer.activity.DialogColorize;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.eraser.CutOutDialog;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.libappglobal.base.dialog.DialogWarningFreeStore;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.libenhancer.EnhancePhotoDialog;
import com.obravia.libmaskpeople.MaskPeopleDialog;
import com.obravia.libmirrorimage.view.MirrorImageDialog;
import com.obravia.motionmodule.activity.MotionEffectDialog;
import com.obravia.photoeditor.collage.LightRay.ui.FilterLightRays;
import com.obravia.photoeditor.collage.cutimage.activity.SpiralDialog;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.editor.filterscolor.FilterDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.ColorSplashDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.addtext.TextEditorDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.beauty.BeautyDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.crop.CropDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.insta.InstaDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import com.obravia.photoeditor.collage.hair.libchangehaircolor.DialogChangeHair;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionApplyActivity;
import com.obravia.removeobjects.activity.TouchRetouchDialog;
import com.obravia.sketchImage.DialogSketchImageOutline;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;
import com.obravia.tokuda.activity.RemoveProjectNew;
import com.xinlan.imageeditlibrary.SmootherDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import app.analyze.segment.ImageTransactor;
import app.dialog.FullScreenDialog;
import app.dialog.RemoveAdsDialog;
import app.editor.filter.BitmapEffects;
import app.editor.filter.FilterListener;
import app.editor.filter.FilterPreviewAdapter;
import app.editor.model.MagicBrush;
import app.editor.photo.base.AppColors;
import app.editor.photo.base.sky.detector.SkyChecker;
import app.editor.photo.core.prefs.EditorPrefs;
import app.res.BitmapUtils;
import app.editor.util.DimenUtils;
import app.editor.util.ImageUtils;
import app.image.FeatureType;
import app.image.FragmentUtils;
import app.modules.analytics.event.log.EventLogger;
import app.photo.editor.core.drawing.BitmapCallback;
import app.photo.editor.core.drawing.EditorController;
import app.photo.editor.core.drawing.EditorListener;
import app.photo.editor.core.drawing.ViewType;
import app.photo.editor.core.tools.panels.adjust.AdjustAdapter;
import app.photo.editor.core.tools.panels.adjust.AdjustListener;
import app.photo.editor.core.tools.panels.lightray.level.LightRayLevel;
import app.photo.editor.main.gallery.picker.core.ImagePicker;
import app.res.Drawables;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StickerAdapter;
import app.res.StickerKind;
import app.res.StringRes;
import app.resources.ColorResources;
import app.sticker.kit.core.pack.StickerPack;
import app.sticker.kit.data.links.ImageLinks;
import app.sticker.ui.BrushAdapter;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorAdapter;
import app.sticker.ui.ColorSelectListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import lib.common.callback.ActivityRequest;
import lib.common.editor.core.feature.tool.ToolActions;
import core.photo.model.ModelFiles;
import lib.common.filter.ImageSource;
import lib.common.filter.model.FilterItem;
import lib.common.filter.tools.ItemSelectListener;
import lib.photo.common.data.AnalyticsModel;
import lib.photo.editor.core.feature.sticker.DrawableSticker;
import lib.photo.editor.core.feature.sticker.Sticker;
import lib.photo.editor.core.feature.sticker.StickerIcon;
import lib.photo.editor.core.feature.sticker.TextSticker;
import lib.photo.editor.core.feature.sticker.action.AlignAction;
import lib.photo.editor.core.feature.sticker.action.EditAction;
import lib.photo.editor.core.feature.sticker.action.FlipAction;
import lib.photo.editor.core.feature.sticker.action.RemoveAction;
import lib.photo.editor.core.feature.sticker.action.TransformAction;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.LightRayPagerAdapter;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.StickerPagerAdapter;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.TattooPagerAdapter;
import lib.photo.editor.core.feature.tools.picker.utils.StorageChecker;
import lib.photo.editor.core.feature.tools.text.TextInfo;
import lib.photo.editor.core.overlay.list.AdFeatureType;
import lib.photo.editor.core.overlay.list.EffectAdapter;
import lib.photo.editor.core.overlay.list.EffectListener;
import app.shared.photo.editor.util.ScreenUtils;
import modules.suite.editor.core.util.EditorUtils;
import modules.suite.editor.core.vision.touch.TouchHelper;
import modules.suite.history.photos.model.PhotoSource;
import modules.suite.history.photos.store.PhotoSources;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Main photo-editing screen. It implements the result listener of every tool dialog it opens, so
 * each tool hands its output back here. Most tool entry points follow one pattern: fetch the
 * current bitmap off the main thread, show the loading view meanwhile, then open the tool with
 * that bitmap.
 * Editor screen that opens one tool at a time from onToolSelected and takes each tool's result
 * back through the listener interfaces it implements.
 * Receives the results of every editing tool and dialog. Each accepted result goes through
 * applyBitmap, so it becomes an undo step.
 * Main photo-editing screen: it receives the result of every tool dialog, writes that result back
 * into the editor view and tracks whether anything changed since the photo was opened.
 * Host screen for the photo editor. It implements the callbacks of each editing dialog. Bitmap
 * work runs in the inner AsyncTasks below, which show the loading indicator in onPreExecute and,
 * in most of them, hide it once the result is shown.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener, InstaDialog.InstaCallback, SplashDialog.OnSplashSavedListener,
        BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback, EffectAdapter.ItemCallback, FilterListener, AdjustListener, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionEffectListener, SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.Listener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Callback, PixelDialog.OnSaveListener, ImageTransactor.Listener, SketchDialog.SketchCallback,
        ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener, ToolActions.Callback {

    /**
     * Free-space threshold compared with freeMBAvailable() before the colorize download prompt is
     * offered.
     */
    private static final int STORAGE_DATA_REQ_SIZE = 300;
    /**
     * Key passed to showDownloadDialog to identify the colorize model prompt.
     */
    private static final String DOWNLOAD_NEURAL_DIALOG_ONE = "continueWithDownloadingNeural1";

    /**
     * Assigned at the end of onCreate, so it refers to the most recently created editor screen.
     * showHairDialog uses it as the context of its mask error Toast.
     */
    public static EditImageActivity instance;
    /**
     * Static, so one analyzer is shared by all instances of this activity and outlives any single
     * one.
     * Static, so every instance shares one analyzer. Back in the segmentation mode stops it.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * Bare file name of the colorize network description, set in the static initializer.
     * NeuralColorizeTask joins it to ModelFiles.getModelDir with File.separator, stores the full
     * path in cachedPathOne and checks that file before verifyDataFiles looks at the weights.
     */
    public static String colorizeModelProto;
    /**
     * Bare file name of the colorize weights. verifyDataFiles builds the full path from the model
     * directory and this name, and keeps it in cachedPathTwo.
     */
    public static String colorizeModelWeights;

    // Views bound in initViews and onCreate.
    public ImageView eraseIcon;
    /**
     * Bound to the text tool's control layout. The TEXT tool slides it up; saving text or going
     * back slides it down again.
     */
    public ConstraintLayout textPanel;
    /**
     * Eraser size bar of the brush panel. Each move sets the eraser size to the raw progress, and
     * releasing the thumb switches the controller to the eraser.
     */
    public SeekBar eraseSeekBar;
    /**
     * Bound to the brush panel's undo view, not the main undo button. It is hidden in initViews
     * and again whenever the brush or adjust tool closes.
     */
    public ImageView ivCancelAction;
    /**
     * Bound to the view that wraps the photo. fitPreviewToScreen reads its height as the space the
     * preview may fill, and the brush code re-constrains it inside bottomContainer.
     */
    public RelativeLayout bottomBar;
    /**
     * Filter panel intensity, 0 to 100. The listener divides by 100 and gives the same fraction to
     * the editor filter and to the alpha of the art blend preview.
     */
    public SeekBar filterIntensitySeekBar;
    /**
     * Main compare button. While it is held down the editor shows bitmapHistory2 entry 0, the
     * photo as first loaded; touchListener also hides it while a panel compare button is pressed.
     */
    public ImageView bottomBarLeft;
    /**
     * Bound to the sticker pack list. It slides down once a sticker is placed and back up when
     * more stickers are wanted.
     */
    public LinearLayout bottomPanel;
    /**
     * Bound to the filter panel layout, despite its name. ExtractThumbnailsTask slides it up, and
     * saving or closing the filter tool slides it down.
     */
    public ConstraintLayout cutoutLayout;
    /**
     * Bound to the tattoo pack list. It plays the same role for tattoos that bottomPanel plays for
     * stickers.
     */
    public LinearLayout layoutStyleBar;
    /**
     * Bound to the light-ray pack list. It plays the same role for light rays that bottomPanel
     * plays for stickers.
     */
    public LinearLayout layoutMainToolbar;
    /**
     * Covers the screen while work is running. showLoading toggles it together with the window's
     * touch flag, and initViews starts it visible so the first load is covered.
     */
    public RelativeLayout loadingView;
    /**
     * Title of the tattoo panel. It is shown while the pack list is open and hidden once a tattoo
     * has been placed.
     */
    public TextView stickerTitle;
    /**
     * Tattoo hue tab. A click sets adjustMode to 2, so the tattoo bar then recolors the sticker.
     */
    public TextView hueTab;
    /**
     * Tattoo contrast tab. showController and onBackPressed change its visibility together with
     * the other two tattoo tabs.
     */
    public TextView contrastTab;
    /**
     * Tattoo opacity tab. A click sets adjustMode to 1, so the tattoo bar then changes the
     * sticker's alpha.
     */
    public TextView opacityTab;
    /**
     * Title of the sticker panel. It is shown while the pack list is open and hidden after a
     * sticker is placed.
     */
    public TextView stickerTabThree;
    /**
     * Sticker hue tab. A click sets brushSize to 2, which the sticker bar reads as its hue mode.
     */
    public TextView stickerHueTab;
    /**
     * Sticker contrast tab. It is shown and hidden with the other sticker tabs.
     */
    public TextView stickerContrastTab;
    /**
     * Sticker opacity tab. A click sets brushSize to 1, which the sticker bar reads as its alpha
     * mode.
     */
    public TextView stickerOpacityTab;
    /**
     * Title of the light-ray panel. It is swapped with effectRecycler2 when a ray is placed or the
     * pack list reopens.
     */
    public TextView stickerTabTwo;
    /**
     * List of drawing colors for the draw and blur brush tabs. Picking a color calls
     * onColorSelected.
     */
    public RecyclerView colorBrushRecycler;
    /**
     * List of magic brushes shown by showFilterTab. Picking one calls onBrushSelected.
     */
    public RecyclerView magicBrushRecycler;
    /**
     * Holds the adjust items. Its adapter is replaced each time the ADJUST tool opens.
     */
    public RecyclerView adjustRecycler;
    /**
     * Preview strip of the Filter panel. ExtractThumbnailsTask gives it a FilterPreviewAdapter in
     * blend mode over bitmapHistory.
     */
    public RecyclerView blendRecyclerView;
    /**
     * Preview strip of the Overlay panel. ExtractSmallThumbnailsTask gives it a
     * FilterPreviewAdapter in effect mode over bitmapList.
     */
    public RecyclerView effectRecyclerView;
    /**
     * Main strip of tools. Each tool slides it down while its own panel is open, and saving or
     * going back slides it up again.
     */
    public RecyclerView effectRecycler;
    /**
     * Filter list of the light-ray panel, driven by overlayAdapter. It is shown only while a
     * placed ray is being edited.
     */
    public RecyclerView effectRecycler2;
    /**
     * Horizontal strip of art blend filters backed by itemList. onFilterSelected shows it only for
     * the FILTER tool.
     */
    public RecyclerView filterList;
    /**
     * Main undo button. The click steps currentIndex back through bitmapHistory2, and
     * updateUndoRedoIcons tints it when a step back exists.
     */
    public ImageView undoButton;
    /**
     * Bound to the magic brush tab. Its click listener decides whether the magic brushes may open.
     */
    public TextView bottomTitle;
    /**
     * Main redo button, the counterpart of undoButton. It is tinted when currentIndex is below the
     * last history index.
     */
    public ImageView bottomBarRight;
    /**
     * Overlay panel intensity. Like the filter bar it sends progress / 100 to the editor, so 100
     * means full strength.
     */
    public SeekBar intensitySeekBar;
    /**
     * Pager of light-ray packs, paged by lightRayAdapter.
     */
    public ViewPager lightRayViewPager;
    /**
     * Pager of tattoo packs, paged by tattooAdapter.
     */
    public ViewPager editViewPager;
    /**
     * Pager of sticker packs, paged by stickerAdapter.
     */
    public ViewPager pagerThree;
    /**
     * Overlay panel. ExtractSmallThumbnailsTask slides it up; saving or going back slides it down.
     */
    public ConstraintLayout overlayPanel;
    /**
     * Bound to the brush panel's redo view. It is hidden along with ivCancelAction.
     */
    public ImageView cancelImage;
    /**
     * Save button. Its listener either returns the bitmap to the caller or starts the save flow.
     */
    public Button saveButton;
    /**
     * Bound to the save control layout. getMainToolbar returns it; the show/hide loading layout
     * and overlay helpers only toggle its visibility, and tools that place stickers make it
     * invisible.
     */
    public ConstraintLayout effectPanel;
    /**
     * Root ConstraintLayout whose constraints the brush and adjust code clone, change and apply.
     */
    public ConstraintLayout bottomContainer;
    /**
     * Same view id as bottomLayout. It is hidden when a picked image is added as a sticker.
     */
    public ConstraintLayout rootLayout;
    /**
     * Bound in onCreate to the same layout id as rootLayout.
     */
    public ConstraintLayout bottomLayout;
    /**
     * Add-sticker button. Its action depends on cutOutMode and alphaStep; it stays hidden until a
     * sticker, person or image has been placed.
     */
    public ImageView addNewStickerImage;
    /**
     * Reopens the tattoo pack list after a tattoo has been placed.
     */
    public ImageView addNewStickerTatooImage;
    /**
     * Reopens the light-ray pack list after a ray has been placed.
     */
    public ImageView addNewStickerLightRayImage;
    /**
     * Opens the text editor for another text sticker while the text tool is open.
     */
    public ImageView addNewTextImage;
    /**
     * Adjust panel. The ADJUST tool slides it up; saving or going back slides it down.
     */
    public ConstraintLayout adjustPanel;
    /**
     * Brush panel. It starts GONE and is made visible by the BRUSH tool, and its top edge bounds
     * the photo while drawing.
     */
    public ConstraintLayout adjustPanel2;
    /**
     * Sticker panel, returned by getStickerPanel. A person cut out or a picked image also opens it
     * once it becomes a sticker.
     */
    public ConstraintLayout adjustLayout;
    /**
     * Tattoo panel, returned by getStickerTattooPanel.
     */
    public ConstraintLayout adjustLayout2;
    /**
     * Light-ray sticker panel.
     */
    public ConstraintLayout extraPanel;
    /**
     * Dial of the adjust panel, limited to -50..50 in initViews. The value is mapped onto the
     * selected item's own range.
     */
    public DegreeSeekBar adjustLevelSeekBar;
    /**
     * Sticker bar. brushSize decides whether it sets alpha (1), hue (2) or contrast (3) of the
     * selected sticker.
     */
    public SeekBar alphaSeekBar;
    /**
     * Tattoo bar. adjustMode picks alpha, hue or contrast in the same way.
     */
    public SeekBar opacitySeekBar;
    /**
     * Light-ray bar. It acts only when the thumb is released, and adjustType picks one of eight
     * treatments.
     */
    public SeekBar adjustSeekBar;
    /**
     * Draw and blur brush size. The listener adds 10 to the progress.
     */
    public SeekBar brushSizeSeekBar;
    /**
     * Draw tab of the brush panel; opens showEffectsTab.
     */
    public TextView drawText;
    /**
     * Blur tab of the brush panel; opens showToolsTab.
     */
    public TextView brushBlurText;
    /**
     * Hold-to-compare button of the adjust panel; it uses touchListener.
     */
    public ImageView compareAdjust;
    /**
     * Hold-to-compare button of the filter panel. It is shown once the filter previews are ready.
     */
    public ImageView compareFilter;
    /**
     * Bound to the overlay panel's compare view, despite its name, and driven by touchListener.
     */
    public ImageView backButton;
    /**
     * Image view over the photo that shows the art blend preview. ApplyEffectTask2 bakes it into
     * the photo when it is visible.
     */
    public ImageView filterAdvanceImage;
    /**
     * Receives a copy of the undo target each time the main undo steps back.
     */
    public ImageView testImage1;
    /**
     * Looked up by getLightRayOriginalView. The light-ray bar puts the sticker's unfiltered bitmap
     * in it before a filter runs.
     */
    public ImageView backImageView;
    /**
     * Looked up by getLightRayPreviewView. It shows the hue-filtered light-ray bitmap.
     */
    public ImageView cancelButton;
    /**
     * Target view handed to the sky ImageTransactor in loadPhotoSky.
     */
    public ImageView glowView;
    /**
     * Overlay that loadPhotoSky passes to ImageTransactor.loadImage.
     */
    public GraphicOverlay glOverlay;
    /**
     * Target view of the people-check ImageTransactor built in runPeopleSegmentation.
     */
    public ImageView checkPeopleImage;
    /**
     * Overlay that runPeopleSegmentation passes to loadImage.
     */
    public GraphicOverlay faceOverlay;
    /**
     * Editor view that holds the working photo, its GL surface and the stickers. It starts
     * invisible until fitPreviewToScreen sizes it.
     */
    public PhotoEditorView photoEditorView;

    // Sticker handles.
    public StickerIcon removeStickerIcon;
    /**
     * Zoom handle, using TransformAction with the int argument 3. It belongs to the default set
     * and to the people and image sets.
     */
    public StickerIcon toolIconTwo;
    /**
     * Flip handle, present in both the default set and the text set.
     */
    public StickerIcon flipStickerIcon;
    /**
     * Rotate handle. It also uses TransformAction and is installed only when the TEXT tool opens.
     */
    public StickerIcon rotateStickerIcon;
    /**
     * Edit handle. Its EditAction leads to onStickerEdit, which reopens a text sticker in the
     * editor.
     */
    public StickerIcon editStickerIcon;
    /**
     * Align handle with AlignAction. It is in the default set installed by initViews.
     */
    public StickerIcon alignStickerIcon;

    // Adapters and helpers.
    public StickerAdapter stickerAdapter;
    /**
     * Pages the tattoo packs; its list is lightRayStickers, despite that name. onBitmapSelected
     * rebuilds it if it has become null.
     */
    public StickerAdapter tattooAdapter;
    /**
     * Pages the light-ray packs; its list is stickerItems.
     */
    public StickerAdapter lightRayAdapter;
    /**
     * Tab adapter of the light-ray pager. It is kept in a field, unlike the sticker and tattoo tab
     * adapters.
     */
    public LightRayPagerAdapter lightRayPagerAdapter;
    /**
     * Adapter of the main tool strip (effectRecycler). This activity receives its item callbacks.
     */
    public EffectAdapter colorBrushAdapter;
    /**
     * Drives effectRecycler2. initViews creates it and onCreate attaches it later, so initViews
     * must run first.
     */
    public EffectListener overlayAdapter;
    /**
     * Current adjust adapter. The ADJUST tool replaces it, so the items start from their defaults
     * each time.
     */
    public AdjustAdapter adjustAdapter;
    /**
     * Adapter of the art blend strip over itemList. Its listener calls onItemSelected.
     */
    public ItemSelectListener toolAdapter;
    /**
     * Built in onCreate with undo enabled. It handles brush drawing, the adjust and filter
     * effects, and the brush panel's own undo and redo.
     */
    public EditorController editorController;
    /**
     * The one GPUImage of the editor: the art filters and the sticker filters render through it.
     */
    public GPUImage blendFilterApplier;
    /**
     * Last blend filter built by applyFilterAt; it is replaced each time a non-zero position is
     * picked.
     */
    public GPUImageFilter currentFilter;
    /**
     * Full-screen progress dialog, shown while segmentation runs and dismissed by the result,
     * failure and error handlers.
     */
    public FullScreenDialog analyticsModel;
    /**
     * Current ImageTransactor. loadPhotoSky stops and replaces it, runPeopleSegmentation replaces
     * it, and showSkyCheckDialog stops it.
     */
    public ImageTransactor filterListener;
    /**
     * Last segmentation setting built by loadPhotoSky or runPeopleSegmentation.
     */
    public MLImageSegmentationSetting segmentationSetting;
    public TouchHelper touchHelper;
    /**
     * Sticker the light-ray bar last worked on. It is reset to the current sticker on each release
     * of that bar.
     */
    public Sticker lightRaySticker;
    /**
     * Used by checkSkyChange, which passes the composite and the number 3 to isValid.
     */
    public SkyChecker skyChecker = new SkyChecker();
    /**
     * Its selected index decides whether a light ray is stretched to the photo and which opacity
     * it starts with.
     */
    public LightRayLevel lightRayLevel = new LightRayLevel();

    // Tool dialogs kept while they are open.
    public TextEditorDialogFragment textEditorDialog;
    /**
     * Listener of the open text editor. It is replaced each time the editor is opened, whether for
     * a new sticker or to edit one.
     */
    public TextEditorDialogFragment.TextEditorListener textEditorListener;
    /**
     * A dialog despite its name. While it is set, onActivityResult sends the selectImage result to
     * it, and onClose dismisses it.
     */
    public AddFrameImageActivity addFrameActivity;
    /**
     * While it is non-null, onActivityResult sends the picked selectImageSky image to this dialog
     * ahead of every other branch. Most save callbacks set it back to null.
     */
    public ChangeSkyeNewDialog skyDialog;
    /**
     * Second in onActivityResult's routing order; set by applyToolOnBitmap and showEditedResult
     * and cleared by onClose and onSave.
     */
    public SyvaVexDialog syvaVexDialog;
    /**
     * Kept so the listener calls can clear it. onMotionApplied and onMotionDismissed both set it
     * to null.
     */
    public MotionEffectDialog motionDialog;
    /**
     * Receives selectImageColor results through onActivityResult. Its own save and close callbacks
     * dismiss it and clear this field.
     */
    public ChangeBackgroundColor backgroundColorDialog;
    /**
     * Receives the selectCartoonBg result through onActivityResult, but only when that extra is
     * present.
     */
    public DialogPhotoToAICartoon cartoonDialog;
    /**
     * Receives selectImageLocalArtImage results; the dialog's save and back callbacks clear it.
     */
    public ShowImageDialog showImageDialog;
    /**
     * Cut-out dialog opened by CutOutTask. It is checked only after the alphaStep 2 and 3 branches
     * of onActivityResult.
     */
    public CutOutDialog cutOutDialog;
    /**
     * Colorize dialog, set just before it is shown by showColorizeDialog.
     */
    public DialogColorize colorizeDialog;

    /**
     * Full path of the colorize description file, written through setColorizeModelPath and read by
     * getColorizeModelPath and getCachedPathOne.
     */
    public String cachedPathOne;
    /**
     * Full path of the colorize weights file, written by verifyDataFiles.
     */
    public String cachedPathTwo;
    /**
     * Holds the SELECTED_PHOTOS intent extra that onCreate loads with Glide. The same value goes
     * to the cartoon dialog and to EventLogger in fitPreviewToScreen.
     */
    public String cartoonModelName;
    public String selectedName;
    public String selectedValue;
    /**
     * Person foreground from the last segmentation, read through getEditedBitmap. While it is set
     * and hasChanges is false, applyToolOnBitmap opens tools on it directly instead of segmenting
     * again.
     */
    public Bitmap previewCache;
    /**
     * Last sky preview delivered to onPreviewReady.
     */
    public Bitmap previewBitmap;
    public Bitmap cachedBitmap;

    /**
     * Position of the art blend picked last; onFilterSelected resets it to 0.
     */
    public int currentTab = 0;
    /**
     * Position in bitmapHistory2. It starts at -1, before any entry is selected, and the undo/redo
     * branches keep it within 0..size-1.
     * -1 until the history holds an entry. The compare button reads bitmapHistory2 at this index.
     * Starts at -1 before any index has been set.
     */
    public int currentIndex = -1;
    /**
     * Tool that is open now. onToolSelected sets it first, the save and close paths return it to
     * NONE, and onBackPressed branches on its ordinal.
     */
    public AdFeatureType blendMode = AdFeatureType.NONE;
    /**
     * Entry 0 is the second input of every blend filter built by createBlendFilter, so the list
     * must hold at least one bitmap before a blend mode is chosen.
     * ChangeBackgroundColor uses this list to hold thumbnails; applyToolOnBitmap clears and
     * refills it on each use.
     * Shared across runs: ApplyEffectTask refills it with color variants in COLOR_SP mode, and the
     * list is then handed to ChangeBackgroundColor.
     */
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    /**
     * Overlay thumbnails from ExtractSmallThumbnailsTask; closing the overlay panel clears it.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Undo history of whole bitmaps. applyBitmap cuts off entries after currentIndex before
     * appending, so redo is lost once a new edit follows an undo.
     */
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    /**
     * Art blend entries built by createFilterList. Position 0 is the name-only origin entry with
     * no filter.
     */
    public ArrayList<FilterItem> itemList = new ArrayList<>();
    /**
     * Light-ray packs from getOverlayStickerList, despite its name. refreshOverlayEffects refills
     * it.
     */
    public final ArrayList<StickerPack> stickerItems = new ArrayList<>();
    /**
     * Tattoo packs from getTattooStickerList, despite its name. refreshStickers refills it.
     */
    public final ArrayList<StickerPack> lightRayStickers = new ArrayList<>();
    /**
     * Sticker packs from buildStickerList. refreshMaskEffects refills it.
     */
    public final ArrayList<StickerPack> effectsList = new ArrayList<>();

    /**
     * Registered with CGENativeLibrary in onCreate. The native filters ask it for named images,
     * and it reads them from the app's assets.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            // try-with-resources closes the asset stream whether decoding succeeds or not.
            try (InputStream stream = getAssets().open(name)) {
                return BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                // A missing or unreadable asset yields null instead of an exception.
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Called once the native side has finished with the bitmap, so it is recycled here; it
            // must not be used afterwards.
            bmp.recycle();
        }
    };

    // While pressed, the edited surface is hidden so the original shows through.
    public View.OnTouchListener touchListener = (view, event) -> {
        int action = event.getAction();
        // Returning true for ACTION_DOWN keeps the gesture with this view, so the matching UP or
        // CANCEL arrives and restores the surface.
        if (action == MotionEvent.ACTION_DOWN) {
            // Alpha 0 makes the GL surface, which draws the edit, fully transparent while the
            // finger is down.
            photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            // The main compare button is hidden so two compare controls are not offered at once.
            bottomBarLeft.setVisibility(View.GONE);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            bottomBarLeft.setVisibility(View.VISIBLE);
            // Returns false on release, so the gesture ends with alpha and the button restored.
            return false;
        }
        // Other actions, such as moves, are consumed without change.
        return true;
    };

    /**
     * alphaStep and cutOutMode return to 1 when a tool is closed or stickers are saved.
     * 1 by default; CUT_OUT sets 2 and REMOVE_BACKGROUND sets 3 before their work starts.
     */
    public int cutOutMode = 1;
    /**
     * Set to true by rewardListener after a rewarded ad. It lets the magic-brush tab open when
     * selectedIndex is above 14.
     */
    public boolean isSpecialTool = false;
    /**
     * Tattoo filter type read by getTattooFilterType: 1 alpha, 2 hue, 3 contrast. The tattoo tabs
     * set it.
     */
    public int adjustMode = 1;
    /**
     * Read through isPremium to decide whether the text panel slides after the text editor closes;
     * closing the text tool sets it back to false.
     */
    public boolean isPremium = false;
    /**
     * Written only by setAdjustingFlag.
     */
    public boolean isRewarded;
    /**
     * Copied from PrefsHelper.isPremium in onCreate. When true, the magic-brush tab opens without
     * the rewarded check.
     */
    public boolean isMagicBrushMode;
    /**
     * Starts as false in the constructor.
     */
    public boolean isSaved;
    /**
     * Written by setOptionChecked.
     */
    public boolean optionChecked;
    /**
     * Set by the dialogs that commit an edit (accept, exposure, sketch outline, sky, image
     * dialog); the result callbacks that only apply a bitmap leave it unchanged.
     * This is set by the save callbacks after a result is applied. While it is true, cached
     * foregrounds are not reused.
     */
    public boolean hasChanges;
    /**
     * 1 by default; ADDPEOPLE sets 2 and ADDIMAGE sets 3 before opening the picker, so whatever
     * handles the picked photo can tell the two apart.
     * A value of 2 makes applyToolOnBitmap run segmentation even when a cached foreground exists.
     * Only values 2 and 3 route image results to the sticker branches in onActivityResult. The
     * default 1 routes to neither.
     */
    public int alphaStep;
    /**
     * Sticker filter type read by getStickerFilterType, despite its name: 1 alpha, 2 hue, 3
     * contrast.
     */
    public int brushSize;
    /**
     * Light-ray filter type read by getLightRayFilterType. onPositionChanged sets it to the list
     * position plus one, so it runs from 1 upward.
     */
    public int adjustType;
    /**
     * Compared with 14 in the magic-brush tab's listener to decide whether the rewarded check
     * applies.
     */
    public int selectedIndex;
    /**
     * Passed to RewardAdManager in onRewardResult. The constructor builds it, so it exists before
     * any reward can be shown.
     */
    public OnUserEarnedRewardListener rewardListener;

    static {
        // The load runs once, when the class is initialised. Its outcome is stored through
        // PrefsHelper, and onToolSelected reads it back to choose the object-removal path.
        try {
            // A missing or incompatible native library raises UnsatisfiedLinkError, which is an
            // Error and not an Exception; that is why both catch blocks exist.
            System.loadLibrary("totocaso");
            // Reached only when the load returned without throwing.
            PrefsHelper.setFindLibSuccess(true);
        } catch (Exception e) {
            PrefsHelper.setFindLibSuccess(false);
            e.printStackTrace();
        } catch (Error e) {
            PrefsHelper.setFindLibSuccess(false);
            e.printStackTrace();
        }
        // The colorize file names are set after the load attempt, whichever way it ends.
        colorizeModelProto = "colormev2.prototxt";
        colorizeModelWeights = "colorization_release_v2.caffemodel";
    }

    /**
     * Only sets per-instance defaults; views, adapters and the editor controller are created
     * later, in onCreate.
     */
    public EditImageActivity() {
        new Handler();
        // Per-instance defaults: the step, size and type values start at 1.
        isSaved = false;
        alphaStep = 1;
        brushSize = 1;
        adjustType = 1;
        // Runs when the user earns the reward. It unlocks the gated magic brushes for this screen
        // through isSpecialTool and stores the rewarded state.
        rewardListener = item -> {
            isSpecialTool = true;
            // activity is the host reference from BaseActivity; the event name comes from
            // AdConfig.
            FirebaseAnalytics.getInstance(activity).logEvent(AdConfig.rewardedDoneEventName, null);
            PrefsHelper.setRewarded(true);
        };
    }


    /**
     * Each task below shows loading before its work and hides it around opening its dialog. Most
     * only fetch the current bitmap in doInBackground.
     * Fetches the current bitmap off the main thread and opens the cartoon dialog under the fixed
     * tag "CARTOON_AI".
     */
    public class CartoonAiTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread. The bitmap arrives in onPostExecute on the main
            // thread, where the dialog is built.
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        /**
         * The bitmap here is the result of the crop that onCropped has just applied, because
         * onCropped starts this task.
         */
        @Override
        public void onPostExecute(Bitmap origin) {

            // The dialog is stored before it is shown, so onActivityResult can route the cartoon
            // background back to it.
            // The dialog is stored on the activity before the callback is set, because
            // getCartoonDialog reads that field back.
            setCartoonDialog(EditImageActivity.this,
                    new DialogPhotoToAICartoon(getCartoonModelName(EditImageActivity.this), origin, activity));
            // The callback has no overrides, so it only satisfies the dialog's callback type.
            // The callback is an empty implementation and overrides nothing.
            getCartoonDialog(EditImageActivity.this).setCallback(new DialogPhotoToAICartoon.Callback()
            {
            });
            // The tag "CARTOON_AI" lets showDialogIfAbsent skip showing the dialog when one with
            // that tag already exists.
            // The tag is the key passed to showDialogIfAbsent for this dialog.
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getCartoonDialog(EditImageActivity.this), "CARTOON_AI");
            showLoading(false);
        }
    }



    /**
     * Reads the current bitmap off the main thread and opens BeautyDialog with this activity as
     * its BeautyCallback.
     */
    public class BeautyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... params) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap origin) {
            BeautyDialog.show(EditImageActivity.this,
                    origin,
                    EditImageActivity.this);
            // Loading is hidden after the show request, as in most of these tasks.
            showLoading(false);
        }
    }


    /**
     * Same read-then-open flow for the mirror tool. MirrorImageDialog.show2 gets this activity
     * both as host and as its SaveCallback.
     */
    public class MirrorImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... path) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            MirrorImageDialog.show2(EditImageActivity.this, result, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }


    /**
     * Hands the photo to the separate motion editor screen instead of a dialog. It passes the
     * bitmap through MainApp.splashBitmap, which onResume later reads back.
     */
    public class MotionEffectTask extends AsyncTask<Void, String, Void> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The bitmap reaches EditMotionImageActivity through the static MainApp.splashBitmap,
            // scaled so its longer side is 1000 px. doInBackground finishes before onPostExecute
            // runs, so the field is set before that activity starts.
            // The bitmap is handed to the next screen only through the static
            // MainApp.splashBitmap, since the intent carries no extras. It must be set before
            // onPostExecute starts the activity, which doInBackground guarantees.
            // The scaled bitmap travels through the static MainApp.splashBitmap rather than the
            // Intent. AsyncTask always finishes doInBackground before onPostExecute, so the bitmap
            // is in place before the activity starts.
            // This must be assigned before onPostExecute starts EditMotionImageActivity, which is
            // guaranteed because doInBackground finishes first.
            MainApp.splashBitmap = scaleBitmap(photoEditorView.getCurrentBitmap());
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void unused) {
            // The intent has no extras; the bitmap already sits in MainApp.splashBitmap.
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            // Starts the motion screen through AdManager rather than calling startActivity
            // directly.
            AdManager.startActivityWithAd(activity, intent);
            // Loading is hidden only after the next activity has been requested, so the overlay
            // covers the hand-off.
            // Loading is hidden only after the motion editor has been started.
            showLoading(false);
        }
    }


    /**
     * Opens the frame tool. The dialog is kept in addFrameActivity so onActivityResult can send it
     * a picked photo and onClose can dismiss it.
     */
    public class FrameImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The same bitmap is passed for both bitmap arguments. The dialog is stored on the
            // activity first so the getter below returns it.
            // The same bitmap is passed for both bitmap arguments, and this activity serves as
            // both listeners.
            setAddFrameActivity(EditImageActivity.this, new AddFrameImageActivity(result, result, EditImageActivity.this, EditImageActivity.this));
            // This activity is also the FrameCallback, so onFrameSaved and onClose receive the
            // frame tool's outcome.
            getAddFrameActivity(EditImageActivity.this).setCallback(EditImageActivity.this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getAddFrameActivity(EditImageActivity.this), "FrameImageActivity");
            showLoading(false);
        }
    }



    /**
     * Builds the two mosaic previews off the main thread, then opens the mosaic dialog with them
     * once both are ready.
     * Builds two mosaic previews of the current bitmap off the main thread, then opens the mosaic
     * dialog with them.
     * Builds both previews MosaicDialog needs in one background pass.
     * The dialog reads index 0 as the clone and index 1 as the radius-8 blur, so the order of the
     * two adds must stay as is.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            // A new local list on each run. It shadows the bitmapList field, which holds overlay
            // thumbnails and is left alone.
            List<Bitmap> bitmapList = new ArrayList<>();
            // getCurrentBitmap is called separately for each preview, so both are built from
            // whatever bitmap the editor holds at that moment.
            bitmapList.add(BitmapEffects.copyBitmap(photoEditorView.getCurrentBitmap()));
            // The radius-8 blur is stronger than the 5 used by the insta tool and the 3 used by
            // the blur tool.
            bitmapList.add(BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 8f));

            return bitmapList;
        }

        @Override
        public void onPostExecute(List<Bitmap> result) {
            // The loading indicator is hidden before the dialog opens so it does not stay over the
            // dialog.
            // onPostExecute runs on the main thread, so the dialog is opened after the loading
            // view is hidden.
            // The loading indicator is hidden before the dialog is shown, unlike the other tasks,
            // which hide it afterwards.
            showLoading(false);
            // This activity is the MosaicCallback, so the dialog's result comes back here.
            MosaicDialog.show(EditImageActivity.this, result.get(0), result.get(1), EditImageActivity.this);
        }
    }


    /**
     * Bakes the editor's live rendering into a new history step. The adjust, filter and overlay
     * save buttons use it; it also folds in the art blend preview when that overlay is on screen.
     */
    public class ApplyEffectTask2 extends AsyncTask<Void, Void, Bitmap> {
        public ApplyEffectTask2() {
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array, because the anonymous callback can only write to an effectively
            // final local.
            // A one-element array is used because the anonymous callback can only capture
            // effectively final locals, yet it still has to hand the bitmap back.
            final Bitmap[] result = {null};
            // requestBitmap reports through this callback rather than a return value, so the
            // result is written into the shared array.
            photoEditorView.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap f) {
                    result[0] = f;
                }
            });

            // The editor delivers the bitmap asynchronously; poll until it arrives.
            // Wait until the editor view has delivered the rendered bitmap.
            while (result[0] == null) {
                // The sleep is what makes the wait poll every 100 ms on the worker thread. An
                // interrupt is only logged, and waiting continues.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The art strip's blend shows over the photo at the preview's opacity, and is saved so.
            if (filterAdvanceImage.getVisibility() == View.VISIBLE) {
                // A fresh Paint whose alpha copies the preview's current opacity, so the baked
                // result matches what was on screen.
                Paint paint = new Paint();
                // The view alpha runs 0..1 and Paint alpha 0..255, so an alpha of 0.7 becomes
                // Math.round(178.5) = 179.
                paint.setAlpha(Math.round(filterAdvanceImage.getAlpha() * 255));
                // copy gives a mutable ARGB_8888 bitmap, because a Canvas can only draw into a
                // mutable one.
                result[0] = result[0].copy(Bitmap.Config.ARGB_8888, true);
                // The blend output is drawn at the origin without scaling. selectFilterItem loaded
                // this GPUImage with the editor's current bitmap.
                new Canvas(result[0]).drawBitmap(blendFilterApplier.getBitmapWithFilterApplied(), 0, 0, paint);
            }
            // The result is either the plain rendering or the rendering with the blend drawn over
            // it.
            return result[0];
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the main thread. The baked bitmap becomes the editing bitmap, the filter
            // effect is reset, and then the loading view is hidden.
            // The bitmap is applied first and the filter effect is reset after it, so the result
            // is committed before the preview's filter changes.
            applyBitmap(result);
            // The overlay and strip are hidden and the editor filter is cleared next, so the
            // effect is not shown a second time over the baked bitmap.
            filterAdvanceImage.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }



    /**
     * First step of the legacy object-removal path; it only fetches the current bitmap and hands
     * it to RetouchSaveTask.
     * Loading is shown here and not hidden. The chained RetouchSaveTask starts from onPostExecute
     * on the main thread.
     */
    public class PrepareBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Loading stays visible across the chain. RetouchSaveTask shows it again in
            // onPreExecute and hides it once its dialog opens or the save fails.
            new RetouchSaveTask(result).execute();
        }
    }


    /**
     * Same read-then-open flow for the pixel tool. This activity is passed twice, as host and as
     * PixelDialog's OnSaveListener.
     */
    public class PixelImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PixelDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }



    // Dạng việc AsyncTask để vẽ View - capture lại
    public class CaptureCanvasTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Filled in onPreExecute on the main thread, because drawing the view must happen there;
         * doInBackground only hands it on.
         */
        private Bitmap captured;

        @Override
        public void onPreExecute() {
            // The GL surface is made transparent for the capture, and onPostExecute sets it back
            // to opaque.
            photoEditorView.getGLSurfaceView().setAlpha(0f);
            showLoading(true);
            // Turning the cache off first discards any earlier cache, so the getDrawingCache call
            // below builds a new one from the view as it is now.
            photoEditorView.setDrawingCacheEnabled(false);
            photoEditorView.setDrawingCacheEnabled(true);
            // Asks for a high-quality cache before the capture.
            photoEditorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // copyBitmap keeps a separate bitmap, since the drawing cache belongs to the view and
            // is rebuilt or dropped with it.
            captured = BitmapEffects.copyBitmap(photoEditorView.getDrawingCache());
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // The capture already happened on the main thread, so the background step only passes
            // it through.
            return captured;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The captured view becomes the new photo and an undo step, so the live stickers are
            // cleared to avoid drawing them twice.
            applyBitmap(bitmap);
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1f);
            showLoading(false);
            // fitPreviewToScreen hides loading again after its 300 ms delay, once the new layout
            // is set.
            fitPreviewToScreen();

        }
    }



    /**
     * AsyncTask xử lý việc lưu ảnh và scan thư viện.
     * Lớp inner nào cũng giữ một reference đến đối tượng bên ngoài
     */
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        /**
         * 0 comes from saveAsJpg, and 1 from saveAsPng and onDialogResult; the value is passed
         * unchanged to BitmapUtils.saveBitmap.
         */
        public int saveFormat = 0;

        public SaveImageTask(int saveFormat) {
            this.saveFormat = saveFormat;
        }

        @Override
        public String doInBackground(Void... voids) {
            Bitmap finalBitmap = photoEditorView.getCurrentBitmap();
            // The file is written on the worker thread from the editor's current bitmap.
            File file = app.editor.util.BitmapUtils.saveBitmap(finalBitmap, saveFormat);

            try {
                // Asks the media scanner to index the new file so gallery apps can list it. The
                // scan finishes later, after this method has returned.
                MediaScannerConnection.scanFile(
                        getApplicationContext(),
                        new String[]{file.getAbsolutePath()}, null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                // Not implemented
                            }

                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                                onMediaScanned(s, uri);
                            }
                        }
                );

                // The path is returned at once, without waiting for the scan result.
                return file.getAbsolutePath();
            } catch (Exception e) {
                // An exception in the scan request yields null, which onPostExecute turns into an
                // error Toast.
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String path) {
            Log.d("EditImageActivity_TAG", "onPostExecute: " + path);
            // Loading is hidden before either outcome is shown.
            showLoading(false);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            } else {
                // On success the saved path goes to SaveAndShareActivity under the extra key path.
                Intent intent = new Intent(EditImageActivity.this, SaveAndShareActivity.class);
                intent.putExtra("path", path);
                AdManager.startActivityWithAd(EditImageActivity.this, intent);
            }
        }

        /**
         * Called from onScanCompleted with the scanned path and its content Uri; it does nothing
         * here.
         */
        public void onMediaScanned(String s, Uri uri) {
            // Not implemented
        }
    }


    /**
     * Builds the Filter panel's previews. They replace bitmapHistory, whose entry 0 then becomes
     * the second input of each blend filter made by createBlendFilter.
     */
    public class ExtractThumbnailsTask extends AsyncTask<Void, Void, Void> {

        private List<Bitmap> thumbnails;

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            Bitmap smallBitmap = null;
            try {
               // The target size equals the source size, so this yields a full-size bitmap rather
               // than a small thumbnail. A failure leaves smallBitmap null and the old list in
               // place.
               smallBitmap = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), photoEditorView.getCurrentBitmap().getWidth(), photoEditorView.getCurrentBitmap().getHeight());
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Trích xuất các thumbnails từ Bitmap
            if (smallBitmap != null) {
                // Only runs when the extraction above succeeded; otherwise thumbnails stays null.
                thumbnails = BitmapEffects.getThumbnails(smallBitmap);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (thumbnails != null) {
                // Cập nhật bộ sưu tập bitmapHistory
                bitmapHistory.clear();
                // The old contents are dropped first, so the list holds only this run's previews.
                bitmapHistory.addAll(thumbnails);
            }
            try {
                // The panel opens only when there is at least one preview, which also guarantees
                // the entry 0 that createBlendFilter reads.
                if (bitmapHistory != null && bitmapHistory.size() > 0) {
                    // MODE_BLEND pairs each preview with an entry from
                    // BitmapEffects.getBlendModes; this activity is the FilterListener that hears
                    // the pick.
                    blendRecyclerView.setAdapter(new FilterPreviewAdapter(bitmapHistory, EditImageActivity.this, EditImageActivity.this.getApplicationContext(), BitmapEffects.getBlendModes(), FilterPreviewAdapter.MODE_BLEND));
                    slideDown(effectRecycler);
                    slideUp(cutoutLayout);
                    cutoutLayout.setVisibility(View.VISIBLE);
                    compareFilter.setVisibility(View.VISIBLE);
                    // The filter starts at full strength. The listener turns 100 into an editor
                    // intensity of 1.0.
                    filterIntensitySeekBar.setProgress(100);
                }
                // Loading is hidden here, inside the try, after the panel has been set up.
                showLoading(false);
            } catch(Exception e) {
            }

        }

    }


    /**
     * Builds the Overlay panel's previews from a 150 x 150 thumbnail and stores them in
     * bitmapList.
     */
    public class ExtractSmallThumbnailsTask extends AsyncTask<Void, Void, Void> {

        private List<Bitmap> thumbnails;

        @Override
        public void onPreExecute() {
            showLoading(true);
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Tạo Bitmap nhỏ từ ảnh chính
            Bitmap smallBitmap = null;
            try {
                // extractThumbnail center-crops to a 150 x 150 square, which keeps the previews
                // small.
                smallBitmap = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 150, 150);
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Trích xuất các thumbnails từ Bitmap nhỏ
            if (smallBitmap != null) {
                // Only runs when a thumbnail was made; otherwise the previous bitmapList is kept.
                thumbnails = BitmapEffects.getSmallThumbnails(smallBitmap);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (thumbnails != null) {
                // Cập nhật bộ sưu tập bitmapList
                bitmapList.clear();
                // The old previews were cleared first, so the adapter below sees only this run's
                // list.
                bitmapList.addAll(thumbnails);
            }
            // MODE_EFFECT pairs each preview with a name from BitmapEffects.EFFECTS.
            effectRecyclerView.setAdapter(new FilterPreviewAdapter(bitmapList, EditImageActivity.this, EditImageActivity.this.getApplicationContext(), Arrays.asList(BitmapEffects.EFFECTS), FilterPreviewAdapter.MODE_EFFECT));
            slideDown(effectRecycler);
            slideUp(overlayPanel);
            // backButton is the overlay panel's compare control, which touchListener drives.
            backButton.setVisibility(View.VISIBLE);
            // Starts at full strength; the listener sends progress / 100 to the editor.
            intensitySeekBar.setProgress(100);
            showLoading(false);
        }
    }


    /**
     * Blurs the current bitmap with radius 5 off the main thread. The dialog receives the original
     * and the blurred copy, and loading is hidden before it opens.
     * Blurs off the UI thread, then opens InstaDialog with both the unblurred current bitmap and
     * the blurred copy.
     */
    public class InstaBlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Blur radius 5, lighter than the 8 used for the mosaic preview.
            // The blur strength here (5) is lighter than the 8 used for the mosaic preview.
            // InstaDialog receives both the current bitmap and this blur of radius 5.
            Bitmap blurredBitmap = BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 5.0F);
            // Only the blurred copy comes back; onPostExecute reads the unblurred bitmap itself.
            return blurredBitmap;
        }

        @Override
        public void onPostExecute(Bitmap blurredBitmap) {
            // Tải xong
            // The loading indicator is hidden before the dialog is shown.
            showLoading(false);
            // The unblurred bitmap is read again here on the main thread, so the dialog gets the
            // editor's bitmap as it is now.
            InstaDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), blurredBitmap);
        }
    }


    /**
     * Serves two tools. SPLASH passes true and gets a grayscale copy; BLUR passes false and gets a
     * radius-3 blur.
     */
    public class SplashTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        /**
         * Chooses the second bitmap in doInBackground and the matching show3 argument pattern in
         * onPostExecute.
         */
        public boolean useSecondVariant;

        public SplashTask(boolean useSecondVariant) {
            this.useSecondVariant = useSecondVariant;
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();
            ArrayList<Bitmap> results = new ArrayList<>();
            // The original is always index 0 and the variant index 1, and onPostExecute relies on
            // that order.
            results.add(bitmap);
            if (useSecondVariant) {
                // Grayscale variant for the splash tool.
                results.add(BitmapEffects.grayscale(bitmap));
            } else {
                // Radius-3 blur for the blur tool, the lightest blur in this class.
                results.add(BitmapEffects.blur(bitmap, 3.0F));
            }
            return results;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> results) {
            if (useSecondVariant) {
                // Splash mode: the gray copy goes in the fourth argument, the third stays null,
                // and the final flag is true.
                SplashDialog.show3(EditImageActivity.this, results.get(0), null, results.get(1), EditImageActivity.this, true);
            } else {
                // Blur mode: the blurred copy goes in the third argument, the fourth stays null,
                // and the final flag is false.
                SplashDialog.show3(EditImageActivity.this, results.get(0), results.get(1), null, EditImageActivity.this, false);
            }
            // Loading is hidden once the dialog has been requested.
            showLoading(false);
        }

    }


    /**
     * Checks the colorize model files on a worker thread. When both checks pass it opens the
     * colorize dialog; otherwise it offers a download or warns about space.
     */
    public class NeuralColorizeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {

            // Stores the description file's full path through setColorizeModelPath; the path is
            // model directory, separator, file name.
            setColorizeModelPath(EditImageActivity.this, ModelFiles.getModelDir(EditImageActivity.this) + File.separator + getColorizeModelProto());
            // verifyFile compares the file with the fixed checksum string; a result of 0 is
            // treated as a pass.
            final int colorizeModel = ModelFiles.verifyFile(getColorizeModelPath(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15");

            // Only a passing description file moves on to the weights check.
            if (colorizeModel == 0) {
                // Runs on this worker thread. verifyDataFiles switches to the main thread itself
                // before touching views.
                verifyDataFiles();
            } else {
                // Chạy trên UI thread để cập nhật UI
                runOnUiThread(() -> {
                    // onProcessStart and onToolSelected show loading before this task, so it is
                    // hidden here before any prompt appears.
                    showLoading(false);
                    // The download is offered only when free space in megabytes exceeds
                    // STORAGE_DATA_REQ_SIZE (300); 300 MB or less shows the free-space warning.
                    if(freeMBAvailable() > STORAGE_DATA_REQ_SIZE) {
                        showDownloadDialog(getResources().getString(StringRes.downlaod_data_for_colorize), DOWNLOAD_NEURAL_DIALOG_ONE);
                    } else {
                        // applyFilterName only forwards the message to showFreeStoreDialog.
                        applyFilterName(EditImageActivity.this, getResources().getString(StringRes.free_memory));
                    }
                });
            }
            // The task returns no value; all its results are shown from doInBackground.
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    // ---------- Area setup: Tokuda editor ---------- //
    public class RemoveProjectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // RemoveProjectNew gets the bitmap plus this activity twice, as its two context-like
            // arguments.
            RemoveProjectNew removeDialog = new RemoveProjectNew(bitmap, EditImageActivity.this, EditImageActivity.this);
            // On save the result becomes an undo step and the tool is left. skyDialog is cleared
            // so onActivityResult stops routing picks to a sky dialog.
            removeDialog.setSaveListener(removedBitmap -> {
                EditImageActivity.applyBitmap(EditImageActivity.this, removedBitmap);
                EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
            });
            // The removeProjectNew tag is the key passed to showDialogIfAbsent for this dialog.
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), removeDialog, "removeProjectNew");
            showLoading(false);
        }
    }



    // ---------- Area setup: Glitch editor ---------- //
    public class GlitchEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // PictureEffectActivity is a dialog here, built with this activity twice and the
            // current bitmap.
            PictureEffectActivity pictureEffectActivity = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            pictureEffectActivity.setOnEffectListener(new PictureEffectActivity.OnEffectListener() {
                @Override
                public void onEffectApplied(Bitmap bitmap) {
                    // An applied glitch becomes an undo step. Resetting blendMode and skyDialog
                    // returns the screen to its idle state.
                    EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                }

                // Cancelling leaves the photo and the tool state unchanged.
                @Override
                public void onEffectCancelled() {
                }

            });

            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), pictureEffectActivity, "glitchImage");
            showLoading(false);
        }
    }



    // ---------- Area setup: Cut Out ---------- //
    public class CutOutTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Mode handed to CutOutDialog. CUT_OUT and the add-sticker button pass 1; the cut-out
         * opened after segmentation passes 3.
         */
        public int mode = 1;

        public CutOutTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // getEditedBitmap supplies the cached person foreground, which is null when no
            // segmentation has run yet.
            setCutOutDialog(EditImageActivity.this, new CutOutDialog(EditImageActivity.this, EditImageActivity.this, bitmap, this.mode, EditImageActivity.getEditedBitmap(EditImageActivity.this)));
            // The dialog is read back through the stored field, so the callbacks and
            // onActivityResult see the same instance.
            EditImageActivity.getCutOutDialog(EditImageActivity.this).setCallback(new CutOutDialog.CutOutCallback() {
                @Override
                public void onCancel() {
                    // Clearing the field stops onActivityResult from sending later picks to a
                    // closed cut-out dialog.
                    setCutOutDialog(EditImageActivity.this, (CutOutDialog) null);
                }

                @Override
                public void onCutOutReady(Bitmap bitmap) {
                    // Xử lý kết quả tại đây
                    Bitmap cropedBitmap = ImageUtils.cropTransparency(bitmap);
                    // The trimmed cut-out is placed as a sticker, so blendMode switches to STICKER
                    // and back then follows the sticker-panel rules.
                    setBlendMode(EditImageActivity.this, AdFeatureType.STICKER);
                    // getMainToolbar returns effectPanel, which is hidden while the sticker panel
                    // is open.
                    EditImageActivity.getMainToolbar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    // Brush drawing is turned off so touches move the sticker instead of painting.
                    photoEditorView.setBrushDrawingMode(false);
                    slideDown(effectRecycler);
                    slideUp(EditImageActivity.getStickerPanel(EditImageActivity.this));
                    //Thêm mới sticker vào viewPhoto
                    photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), cropedBitmap)));
                    // The pack list slides away because the cut-out itself is the sticker; the add
                    // button lets the user open the picker again.
                    slideDown(bottomPanel);
                    addNewStickerImage.setVisibility(View.VISIBLE);
                    // Marked as changed, so the next person tool segments again instead of reusing
                    // previewCache.
                    setHasChanges(EditImageActivity.this, true);
                }

                @Override
                public void onEraseReady(Bitmap bitmap) {
                    // Xử lý kết quả tại đây
                    Bitmap cropedBitmap = ImageUtils.cropTransparency(bitmap);
                    // The erase result replaces the whole photo as an undo step, after its
                    // transparent border was trimmed.
                    EditImageActivity.applyBitmap(EditImageActivity.this, cropedBitmap);
                    setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setHasChanges(EditImageActivity.this, true);
                }

                @Override
                public void onAddImage() {
                    // Opens the picker for a single image, with camera and gallery options off.
                    ImagePicker.AdRequestBuilder requestBuilder = ImagePicker.create();
                    requestBuilder.setMaxCount(1);
                    requestBuilder.setShowCamera(false);
                    requestBuilder.setShowGallery(false);
                    // The last argument 888 sets this request apart from the 999 and 99 requests.
                    // The result reaches setEditBitmap through onActivityResult while cutOutDialog
                    // is set and no earlier branch applies.
                    requestBuilder.start(EditImageActivity.this, 233, 888);
                }
            });
            // The dialog is shown through AdManager under CutOutDialog.logTag.
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(),EditImageActivity.getCutOutDialog(EditImageActivity.this), CutOutDialog.logTag, 3);
            // Loading is hidden after the dialog request.
            showLoading(false);
        }

    }


    public class SmootherTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The smoother dialog gets this activity twice plus the current bitmap.
            SmootherDialog smootherDialog = new SmootherDialog(EditImageActivity.this, EditImageActivity.this, bitmap);
            smootherDialog.a(new SmootherDialog.c_2() {
                // The override that takes a bitmap commits it as an undo step and leaves the tool;
                // the one without arguments does nothing.
                @Override
                public void a(Bitmap bitmap) {
                    EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                }

                @Override
                public void a() {
                }
            });
            // Unlike most tasks here, loading is hidden before the dialog is requested.
            showLoading(false);
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), smootherDialog, SmootherDialog.J, 3);
        }

    }


    /**
     * Acts as its own result listener, so the dispersion outcome arrives in onResult below.
     */
    public class DispersionTask extends AsyncTask<Void, Void, Bitmap> implements DispersionApplyActivity.ResultListener {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap s) {
            // Receives the current photo and getEditedBitmap, the cached person foreground that
            // DISPERSION makes sure exists before starting this task.
            DispersionApplyActivity dispersionActivity = new DispersionApplyActivity(EditImageActivity.this, EditImageActivity.this, s, getEditedBitmap(EditImageActivity.this));
            // Loading is hidden before the dialog is set up and shown.
            showLoading(false);
            dispersionActivity.setResultListener(this);
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), dispersionActivity, "dispersionEdit", 3);
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onResult(Bitmap dispersionBitmap) {
            // The dispersion result becomes an undo step, and the tool is left by resetting
            // blendMode.
            applyBitmap(EditImageActivity.this, dispersionBitmap);
            setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
        }
    }


    public class EnhancePhotoTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Only the bitmap and this activity are passed; no result listener is set here.
            EnhancePhotoDialog enhancePhotoDialog = new EnhancePhotoDialog(EditImageActivity.this, bitmap);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), enhancePhotoDialog, "enhancePhotoDialog");
            showLoading(false);
        }
    }


    public class SkyChangeTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * The sky preview from the ImageTransactor, given to the dialog next to the freshly read
         * current bitmap.
         */
        public Bitmap sourceBitmap;

        public SkyChangeTask(Bitmap o) {
            sourceBitmap = o;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap s) {
            // The dialog gets the current photo, the shared static segmentation analyzer, the sky
            // preview and the cached foreground, and its result listener is this activity (onSave
            // and onBack).
            setSkyDialog(EditImageActivity.this, new ChangeSkyeNewDialog(EditImageActivity.this, s, EditImageActivity.this, EditImageActivity.getSegmentationAnalyzer(), sourceBitmap, getEditedBitmap(EditImageActivity.this)));
            getSkyDialog(EditImageActivity.this).setResultListener(EditImageActivity.this);
            ChangeSkyeNewDialog skyeDialog = getSkyDialog(EditImageActivity.this);
            getSkyDialog(EditImageActivity.this);
            // The local copy is the dialog just stored, shown under the tag ChangeSkyeDialog.
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), skyeDialog, "ChangeSkyeDialog", 3);
            // Marked as changed as soon as the sky tool opens, so a later person tool segments
            // again.
            setHasChanges(EditImageActivity.this, true);
            showLoading(false);
        }
    }



    /**
     * Finishes a person segmentation. It checks the foreground in the background, lets the user
     * refine the mask, and then opens the tool chosen by mode.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * The person foreground from segmentPeople. A null value makes doInBackground return false
         * at once.
         */
        public Bitmap sourceBitmap;
        /**
         * Despite its name, segmentPeople passes the original photo here; the tools below receive
         * it as their main image.
         */
        public Bitmap maskBitmap;
        /**
         * Tool that asked for the segmentation. showEditedResult switches on its ordinal.
         */
        public AdFeatureType mode;
        /**
         * Color variants built only in COLOR_SP mode; they replace bitmapHistory in onPostExecute.
         */
        private List<Bitmap> variants;

        public ApplyEffectTask(Bitmap sourceBitmap, AdFeatureType o, Bitmap maskBitmap) {
            this.sourceBitmap = sourceBitmap;
            this.mode = o;
            this.maskBitmap = maskBitmap;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Log.d("EditImageActivity_TAG", "doInBackground: 1");
            // Without a foreground there is nothing to test, so the result is false.
            if (null == sourceBitmap) {
                return false;
            } else {
                try {
                    if (sourceBitmap != null) {
                        // Only COLOR_SP prepares color variants, from a 150 x 150 thumbnail of the
                        // original.
                        if (mode == AdFeatureType.COLOR_SP) {
                            if (maskBitmap == null) {
                                // Falls back to the editor's bitmap when no original was passed.
                                maskBitmap = photoEditorView.getCurrentBitmap();
                            }
                            if (maskBitmap != null) {
                                Bitmap bmResult2 = null;
                                try {
                                    bmResult2 = ThumbnailUtils.extractThumbnail(maskBitmap, 150, 150);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                if (bmResult2 != null) {
                                    // createThumbnails builds the color variants that
                                    // ChangeBackgroundColor later receives.
                                    variants = BitmapEffects.createThumbnails(bmResult2);
                                }
                            }
                        }
                        // The result of hasColorContent on the foreground becomes the success
                        // flag. Whether the COLOR_SP variants were built does not affect it.
                        return ImageUtils.hasColorContent(sourceBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("EditImageActivity_TAG", "doInBackground: 3");
            // Reached only when the check above threw.
            return false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            Log.d("TAG", "onPostExecute: " + success);
            // Variants exist only after a COLOR_SP run. Other tools leave bitmapHistory as it was.
            if (variants != null) {
                bitmapHistory.clear();
                bitmapHistory.addAll(variants);
            }

            try {
                if (success && sourceBitmap != null) {
                    // Caches the foreground as previewCache so later tools can reuse it.
                    setEditedBitmap(EditImageActivity.this, sourceBitmap);
                    // Dismisses the full-screen progress dialog shown by runPeopleSegmentation.
                    getAnalyticsModel(EditImageActivity.this).dismiss();
                    // The mask dialog gets the foreground and the original photo, with the int
                    // argument 2.
                    MaskPeopleDialog maskPeopleDialog = new MaskPeopleDialog(EditImageActivity.this, getEditedBitmap(EditImageActivity.this), maskBitmap, 2);
                    maskPeopleDialog.setListener(new MaskPeopleDialog.MaskResultListener() {
                        @Override
                        public void onMaskSaved(Bitmap mask) {
                            // A refined mask replaces the cached foreground before the tool opens.
                            setEditedBitmap(EditImageActivity.this, mask);
                            showEditedResult();
                        }

                        @Override
                        public void onMaskCancelled() {
                            // Cancelling keeps the unrefined foreground and still opens the tool.
                            showEditedResult();
                        }
                    });
                    // The dialog is shown directly under the tag MASK_PEOPLE_CUT, without the
                    // absent check.
                    maskPeopleDialog.show(getSupportFragmentManager(), "MASK_PEOPLE_CUT");
                } else {
                    getAnalyticsModel(EditImageActivity.this).dismiss();
                    // hasChanges is cleared on failure too.
                    setHasChanges(EditImageActivity.this, false);
                    if (mode == AdFeatureType.SKETCH) {
                        // The sketch and art tools still open without a foreground, receiving null
                        // in its place.
                        showSketchDialog(maskBitmap, null);
                    } else if (mode == AdFeatureType.ART_IMAGE) {
                        showShowImageDialog(maskBitmap, null);
                    } else {
                        // Any other tool stops here with the no-people dialog.
                        ImageUtils.showCheckPeopleDialog(EditImageActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the requested tool with the cached foreground. It clears hasChanges first, so a
         * following tool can reuse the cache.
         */
        public void showEditedResult() {
            setHasChanges(EditImageActivity.this, false);
            // alphaStep 2 is set by ADDPEOPLE. The cut-out person then becomes a sticker instead
            // of opening a tool.
            if (getAlphaStep(EditImageActivity.this) == 2 && getEditedBitmap(EditImageActivity.this) != null) {
                // The transparent border is trimmed so the sticker's box fits the person.
                Bitmap edited = ImageUtils.cropTransparency(getEditedBitmap(EditImageActivity.this));
                getMainToolbar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                photoEditorView.setEditable(false);
                slideDown(effectRecycler);
                slideUp(getStickerPanel(EditImageActivity.this));
                // The person is added as a drawable sticker the user can move and scale.
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), edited)));
                slideDown(bottomPanel);
                addNewStickerImage.setVisibility(View.VISIBLE);
                // Adding the person counts as a change, so the next person tool segments again.
                setHasChanges(EditImageActivity.this, true);
            } else {
                // Cases are the ordinals of the selected tool type.
                switch (mode.ordinal()) {
                    // Each case passes the original photo and the cached foreground to its tool;
                    // applyToolOnBitmap opens the same dialogs when the cache is reused.
                    case 4:
                        SpiralDialog.newInstance(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this);
                        break;

                    case 40:
                        // The int argument 3 gives this cut-out dialog a different mode from
                        // CutOutTask's 1.
                        CutOutDialog cutOutDialog = new CutOutDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, 3, getEditedBitmap(EditImageActivity.this));
                        cutOutDialog.setCallback(new CutOutDialog.CutOutCallback() {

                            @Override
                            public void onCutOutReady(Bitmap bitmap) {
                            }

                            @Override
                            public void onEraseReady(Bitmap bitmap) {
                                // An erased result is trimmed and then applied as a whole-photo
                                // undo step.
                                bitmap = ImageUtils.cropTransparency(bitmap);
                                applyBitmap(EditImageActivity.this, bitmap);
                                setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                fitPreviewToScreen();
                                setSkyDialog(EditImageActivity.this, null);
                                setHasChanges(EditImageActivity.this, true);
                            }

                            @Override
                            public void onAddImage() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // Shown under the tag cutOutDialog; only the erase callback does anything.
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), cutOutDialog, "cutOutDialog");
                        break;

                    case 5:
                        DripDialog.showDialog(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                        break;

                    case 6:
                        PortraitDialog.show4(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                        break;

                    case 46:
                        // The art dialog gets the original and the foreground; showShowImageDialog
                        // widens both when they are narrower than 1080.
                        showShowImageDialog(maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 48:
                        showSketchDialog(maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 54:
                        showSketchImageOutline(maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 33:
                        // The dialog is stored so onActivityResult can send it a second image and
                        // onClose can clear it.
                        setSyvaVexDialog(EditImageActivity.this, new SyvaVexDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this)));
                        getSyvaVexDialog(EditImageActivity.this).setExposureListener(EditImageActivity.this);
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getSyvaVexDialog(EditImageActivity.this), "SyvaVexDialog");
                        break;

                    case 28:
                        // The dispersion task reads the cached foreground that onPostExecute has
                        // just stored.
                        new DispersionTask().execute();
                        break;

                    case 32:
                        // The motion dialog is stored so its listener calls can clear the field.
                        setMotionEffectDialog(EditImageActivity.this, new MotionEffectDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this)));
                        getMotionEffectDialog(EditImageActivity.this).setListener(EditImageActivity.this);
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getMotionEffectDialog(EditImageActivity.this), "MotionEffectDialog");
                        break;

                    case 34:
                        // bitmapHistory holds the color variants stored in onPostExecute; the
                        // dialog receives that list object itself.
                        setBackgroundColorDialog(EditImageActivity.this, new ChangeBackgroundColor(maskBitmap, EditImageActivity.this, EditImageActivity.this, bitmapHistory, getEditedBitmap(EditImageActivity.this)));
                        getBackgroundColorDialog(EditImageActivity.this).setEditCallback(new ChangeBackgroundColor.EditCallback() {

                            @Override
                            public void onSave(Bitmap resultBitmap) {
                                setHasChanges(EditImageActivity.this, true);
                                applyBitmap(EditImageActivity.this, resultBitmap);
                                setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                setBackgroundColorDialog(EditImageActivity.this, null);
                                fitPreviewToScreen();
                            }

                            @Override
                            public void onClose() {
                                getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                setBackgroundColorDialog(EditImageActivity.this, null);
                            }
                        });
                        ChangeBackgroundColor backgroundDialog = getBackgroundColorDialog(EditImageActivity.this);
                        getBackgroundColorDialog(EditImageActivity.this);
                        AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), backgroundDialog, ChangeBackgroundColor.TAG, 3);
                        break;

                    default:
                        break;
                }
            }
        }
    }



    // Saves the bitmap to a file and opens the retouch dialog on it.
    public class RetouchSaveTask extends AsyncTask<Void, String, String> {
        /**
         * Bitmap to save, handed over by PrepareBitmapTask. It may be null; that case is only
         * logged.
         */
        public Bitmap bitmap;

        public RetouchSaveTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                if (bitmap == null)
                    Log.e("statusBitMapForRemove", "null");

                // Saved with format 0, the same value saveAsJpg uses. The retouch dialog opens the
                // file by path, not the bitmap.
                File folderCache = app.editor.util.BitmapUtils.saveBitmap(bitmap, 0);

                // On success the absolute path is returned; a failure falls through to the empty
                // string below.
                return folderCache.getAbsolutePath();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Reached only when saving throws; onPostExecute then reports the failure instead of
            // opening the dialog.
            return "";
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String path) {
            // An empty path means the save threw, so loading is hidden and an error Toast is
            // shown.
            if (TextUtils.isEmpty(path)) {
                showLoading(false);
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            String pathDetail = "file://" + path;
            Log.e("pathFileSave", path + "s");
            // The retouch dialog gets this activity twice and the URI.
            TouchRetouchDialog diaO = new TouchRetouchDialog(EditImageActivity.this, EditImageActivity.this, pathDetail);
            diaO.setOnRetouchListener(new TouchRetouchDialog.OnRetouchListener() {
                @Override
                public void onRetouchDone(Bitmap bitmap, String path) {
                    // The retouched bitmap becomes an undo step and the tool is left.
                    EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    try {
                        // The path here is the one the dialog passes back, which shadows the saved
                        // file's path. That file is deleted when it exists.
                        File fdelete = new File(path);
                        if (fdelete.exists()) fdelete.delete();
                    } catch (Exception exception) {
                    }
                }
            });
            // Shown through AdManager under TouchRetouchDialog.TAG, and loading is hidden
            // afterwards.
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), diaO, TouchRetouchDialog.TAG, 3);
            showLoading(false);
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        // The window is made fullscreen and the layout inflated before initViews, because
        // initViews looks up views from this layout.
        super.onCreate(bundle);
        setFullscreen();
        setContentView(LayoutIds.activity_edit_image);
        // initViews also creates overlayAdapter, which the code below attaches to effectRecycler2.
        initViews();
        RewardAdManager.getInstance().init(this);

        bottomLayout = findViewById(IdRes.rl_save_lightray_new);
        filterAdvanceImage = findViewById(IdRes.img_filter_advance_s);

        filterList = findViewById(IdRes.lv_filter_art);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the art blend strip scrolls
        // sideways.
        linearLayoutManager.setOrientation(0);
        filterList.setLayoutManager(linearLayoutManager);
        itemList.clear();
        // createFilterList returns a new list, so the clear above only empties the initial list it
        // replaces.
        itemList = createFilterList();
        // The adapter gets this list and this activity, and setListener routes picks to
        // onItemSelected.
        toolAdapter = new ItemSelectListener(itemList, this);
        toolAdapter.setListener(this);
        filterList.setAdapter(toolAdapter);

        glOverlay = findViewById(IdRes.previewOverlay3);
        glowView = findViewById(IdRes.img_test_sky_eidt);
        TouchHelper touchHelper = new TouchHelper();
        this.touchHelper = touchHelper;
        checkPeopleImage = findViewById(IdRes.img_check_people);
        faceOverlay = findViewById(IdRes.previewOverlay2);
        // Adapter of the main tool strip; this activity receives its picks.
        EffectAdapter colorAdapter = new EffectAdapter(this, this);
        colorBrushAdapter = colorAdapter;
        // The premium state decides at start whether the magic brushes are free.
        isMagicBrushMode = PrefsHelper.isPremium();
        // The native library loads named assets through loadImageCallback, so it must be
        // registered before any native filter runs.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 the soft input mode is 48, SOFT_INPUT_ADJUST_NOTHING, so the keyboard
            // does not resize the layout.
            getWindow().setSoftInputMode(48);
        }
        // Horizontal, not reversed; the same manager setup is repeated for each strip below.
        this.effectRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.effectRecycler.setAdapter(colorAdapter);
        this.effectRecycler2.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.effectRecycler2.setAdapter(overlayAdapter);
        // overlayAdapter reports its picks back to this activity.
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
        // The controller wraps photoEditorView; with undo enabled it keeps its own brush history,
        // separate from bitmapHistory2.
        EditorController.Builder builder = new EditorController.Builder(this, photoEditorView);
        builder.setUndoEnabled(true);
        editorController = builder.build();
        // This activity is the EditorListener, so the view-change callbacks near the end of the
        // class receive its events.
        editorController.setListener(this);
        // The panel buttons that onClick handles.
        for (int id : new int[]{IdRes.imgCloseAdjust, IdRes.imgCloseBrush, IdRes.imgCloseFilter, IdRes.imgCloseOverlay,
                IdRes.imgCloseSticker, IdRes.imgCloseStickerTatoo, IdRes.imgCloseStickerLightRay, IdRes.imgCloseText,
                IdRes.imgSaveAdjust, IdRes.imgSaveBrush, IdRes.imgSaveFilter, IdRes.imgSaveOverlay, IdRes.imgSaveSticker,
                IdRes.imgSaveStickerTatoo, IdRes.imgSaveStickerLightRay, IdRes.imgSaveText, IdRes.undo, IdRes.redo}) {
            // Each id gets this activity as its click listener; onClick tells them apart.
            findViewById(id).setOnClickListener(this);
        }
        // The top actions start visible.
        setTopActionsHidden(false);
        // The panels start transparent so they do not flash before hideAllPanels slides them below
        // the screen; resetPanelsAlpha makes them opaque again one second later.
        adjustPanel2.setAlpha(0.0f);
        adjustPanel.setAlpha(0.0f);
        cutoutLayout.setAlpha(0.0f);
        adjustLayout.setAlpha(0.0f);
        adjustLayout2.setAlpha(0.0f);
        extraPanel.setAlpha(0.0f);
        textPanel.setAlpha(0.0f);
        overlayPanel.setAlpha(0.0f);
        // The single GPUImage through which the art blends and the sticker filters render.
        this.blendFilterApplier = new GPUImage(this);
        // cutoutLayout and adjustPanel2 are left untranslated but GONE, so their tools show them
        // by setting visibility.
        slideUp(this.cutoutLayout);
        this.cutoutLayout.setVisibility(View.GONE);
        slideUp(adjustPanel2);
        adjustPanel2.setVisibility(View.GONE);
        // The progress dialog is built once here and reused by every segmentation.
        this.analyticsModel = new FullScreenDialog(this);
        // Posted, so the panels are slid after layout, when getHeight returns their real height;
        // an unmeasured panel has height 0 and would not move.
        findViewById(IdRes.activitylayout).post(() -> hideAllPanels(this));
        // 1000 ms later the panels are made opaque again, after the slides have started.
        new Handler().postDelayed(() -> resetPanelsAlpha(this), 1000);
        EditorUtils.init(getApplicationContext(), 0);
        // From here on, the static instance field refers to this activity.
        instance = this;

        // The pending bitmap is loaded only when the caller passed 12345 for this extra (the
        // default is 1) and App.editedBitmap is set.
        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12345) {
            // Checked before loading, because App.editedBitmap may be unset even when the flag was
            // passed.
            if (App.editedBitmap != null) {
                // loadBitmapToView shrinks large bitmaps and records the result as the first undo
                // step.
                loadBitmapToView(App.editedBitmap);
            }
        }
        // The photo's location, passed in by the opening screen; it may be null.
        cartoonModelName = getIntent().getStringExtra("SELECTED_PHOTOS");

        // The location is recorded in the shared PhotoSources list even when it is empty or null.
        PhotoSources.sources.add(new PhotoSource(cartoonModelName));
        if (!TextUtils.isEmpty(cartoonModelName)) {
            // Glide decodes the photo off the main thread and delivers it to EditImageTarget.
            Glide.with(this)
                    .asBitmap()
                    .load(cartoonModelName)
                    .into(new EditImageTarget(this));
        }

        // Bound after initViews; the light-ray bar and the undo code use these views.
        testImage1 = findViewById(IdRes.img_test_1);
        backImageView = findViewById(IdRes.img_test_2);
        cancelButton = findViewById(IdRes.img_test_3);
        rootLayout = findViewById(IdRes.rl_save_lightray_new);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The eight close buttons skip this block and reach the shared close path at the end;
        // every other id is handled inside it.
        if (id != IdRes.imgCloseAdjust && id != IdRes.imgCloseBrush && id != IdRes.imgCloseFilter &&
                id != IdRes.imgCloseOverlay && id != IdRes.imgCloseSticker && id != IdRes.imgCloseStickerTatoo &&
                id != IdRes.imgCloseStickerLightRay && id != IdRes.imgCloseText) {
            if (id == IdRes.imgSaveAdjust) {
                // The adjust save bakes the rendering through ApplyEffectTask2, then the panel
                // closes and the tool strip returns.
                new ApplyEffectTask2().execute();
                this.compareAdjust.setVisibility(View.GONE);
                slideDown(this.adjustPanel);
                slideUp(effectRecycler);
                // showLoadingOverlay makes effectPanel visible again once the panel is gone.
                showLoadingOverlay();
                // Returning to NONE tells onBackPressed that no tool is open.
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveBrush) {
                // The brush save puts the top actions back and shows loading, which
                // resetAllTransforms hides after baking the filter.
                setTopActionsHidden(false);
                showLoading(true);
                // onClick already runs on the main thread, so runOnUiThread runs the reset at
                // once.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        resetAllTransforms(EditImageActivity.this);
                    }
                });
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveFilter) {
                // The filter save bakes the filter and any visible blend preview the same way.
                new ApplyEffectTask2().execute();
                this.compareFilter.setVisibility(View.GONE);
                slideDown(cutoutLayout);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveOverlay) {
                // The overlay save bakes the overlay and hides the overlay compare button.
                new ApplyEffectTask2().execute();
                slideDown(this.overlayPanel);
                slideUp(effectRecycler);
                backButton.setVisibility(View.GONE);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveSticker) {
                setTopActionsHidden(false);
                // Leaving the sticker tool puts cutOutMode and alphaStep back to 1, so the add
                // button returns to its default action.
                cutOutMode = 1;
                alphaStep = 1;
                // The handled sticker is deselected before flattening, so selection handles are
                // not drawn into the result.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                alphaSeekBar.setVisibility(View.GONE);
                this.addNewStickerImage.setVisibility(View.GONE);
                // Flattening runs only when stickers exist; otherwise no empty undo step is added.
                if (!this.photoEditorView.getStickers().isEmpty()) {
                    // ApplyViewTask asks the controller for the rendered view and commits it as an
                    // undo step.
                    new ApplyViewTask().execute();
                }
                slideUp(this.bottomPanel);
                slideDown(this.adjustLayout);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveStickerTatoo) {
                setTopActionsHidden(false);
                // The tattoo save follows the sticker steps for its own panel and bar.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                opacitySeekBar.setVisibility(View.GONE);
                addNewStickerTatooImage.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    new ApplyViewTask().execute();
                }
                slideUp(this.layoutStyleBar);
                slideDown(this.adjustLayout2);
                slideUp(effectRecycler);
                showLoadingOverlay();
                blendMode = AdFeatureType.NONE;
                return;
            }
            if (id == IdRes.imgSaveStickerLightRay) {
                setTopActionsHidden(false);
                // The light-ray save deselects and shows the stickers before capturing.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setStickersVisible(true);
                adjustSeekBar.setVisibility(View.GONE);
                this.addNewStickerLightRayImage.setVisibility(View.GONE);
                // This tool saves through CaptureCanvasTask instead of ApplyViewTask, and only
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
                // The text save flattens any text stickers with ApplyViewTask; an exception is
                // only logged.
                try {
                    setTopActionsHidden(false);
                    photoEditorView.setHandlingSticker(null);
                    photoEditorView.setStickersVisible(true);
                    addNewTextImage.setVisibility(View.GONE);
                    if (!photoEditorView.getStickers().isEmpty()) {
                        new ApplyViewTask().execute();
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
                // The brush panel's redo and undo go through editorController, not bitmapHistory2.
                editorController.redo();
                return;
            }
            if (id == IdRes.undo) {
                editorController.undo();
                return;
            }
            if (id == IdRes.opacity) {
                // Tattoo opacity tab: adjustMode 1 makes opacitySeekBar set alpha. The selected
                // tab gets the underline and highlight color.
                opacitySeekBar.setVisibility(View.VISIBLE);
                this.adjustMode = 1;
                this.opacityTab.setBackgroundResource(Drawables.border_bottom);
                this.opacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                this.hueTab.setBackgroundResource(0);
                this.hueTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
                this.contrastTab.setBackgroundResource(0);
                this.contrastTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
            } else if (id == IdRes.hue) {
                // Tattoo hue tab: adjustMode 2 makes the same bar run the hue filter.
                opacitySeekBar.setVisibility(View.VISIBLE);
                this.adjustMode = 2;
                this.opacityTab.setBackgroundResource(0);
                this.opacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
                this.hueTab.setBackgroundResource(Drawables.border_bottom);
                this.hueTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                this.contrastTab.setBackgroundResource(0);
                this.contrastTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
            } else if (id == IdRes.opacity_sticker) {
                // Sticker opacity tab: brushSize 1 makes alphaSeekBar set alpha.
                this.brushSize = 1;
                alphaSeekBar.setVisibility(View.VISIBLE);
                this.stickerOpacityTab.setBackgroundResource(Drawables.border_bottom);
                this.stickerOpacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                this.stickerHueTab.setBackgroundResource(0);
                this.stickerHueTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
                this.stickerContrastTab.setBackgroundResource(0);
                this.stickerContrastTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
            } else if (id == IdRes.hue_sticker) {
                // Sticker hue tab: brushSize 2 makes alphaSeekBar run the hue filter.
                this.brushSize = 2;
                alphaSeekBar.setVisibility(View.VISIBLE);
                this.stickerOpacityTab.setBackgroundResource(0);
                this.stickerOpacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
                this.stickerHueTab.setBackgroundResource(Drawables.border_bottom);
                this.stickerHueTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                this.stickerContrastTab.setBackgroundResource(0);
                this.stickerContrastTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));
            } else if (id == IdRes.img_undo_main) {
                // Undo needs at least two history entries and a current index above 0. With three
                // entries and index 2, one tap moves to index 1 and shows that bitmap.
                if (this.bitmapHistory2.size() > 1) {
                    int i = this.currentIndex;
                    if (i > 0) {
                        this.currentIndex = i - 1;
                        // Only the index moves; the list is kept, so redo can step forward until
                        // applyBitmap cuts the tail off.
                        this.photoEditorView.setImageSource(this.bitmapHistory2.get(this.currentIndex));
                        this.testImage1.setImageBitmap(this.bitmapHistory2.get(this.currentIndex));
                        updateUndoRedoIcons();
                        // The history bitmap may have a different size, so the preview is fitted
                        // again.
                        fitPreviewToScreen();
                    }
                }
            } else if (id == IdRes.img_redo_main && this.bitmapHistory2.size() > 1) {
                // Redo moves forward while the index is below the last position: with three
                // entries and index 1 it moves to 2.
                int i2 = this.currentIndex;
                if (i2 < this.bitmapHistory2.size() - 1) {
                    this.currentIndex++;
                    this.photoEditorView.setImageSource(this.bitmapHistory2.get(this.currentIndex));
                    updateUndoRedoIcons();
                    fitPreviewToScreen();
                }
            }
            // Clicks not handled above end here without effect.
            return;
        }
        // The close path resets the add-button modes and hides the art blend strip before the back
        // logic runs.
        cutOutMode = 1;
        this.alphaStep = 1;
        try {
            this.filterAdvanceImage.setVisibility(View.GONE);
            this.filterList.setVisibility(View.GONE);
        } catch (Exception e2) {
        }

        // The main toolbar comes back before onBackPressed closes the tool that blendMode names.
        showLoadingOverlay();
        setTopActionsHidden(false);
        // onBackPressed looks at blendMode to choose which panel to close.
        onBackPressed();
    }

    public void slideDown(View view) {
        // Animates translationY from 0 to the view's height, moving it down by its own height. An
        // unmeasured view, with height 0, does not move.
        ObjectAnimator.ofFloat(view, "translationY", 0, (float) view.getHeight()).start();
    }

    public void slideUp(View view) {
        // Animates from the view's height back to 0, so a view that was slid down returns to its
        // laid-out place.
        ObjectAnimator.ofFloat(view, "translationY", (float) view.getHeight(), 0).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The analyzer is static and shared, so the screen that is going away stops it; a failed
        // stop is only logged.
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
        // Another screen, such as the motion editor, can leave a bitmap in MainApp.splashBitmap;
        // it becomes an undo step 500 ms after resume.
        if (MainApp.splashBitmap != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                EditImageActivity.this.applyBitmap(MainApp.splashBitmap);
                // Cleared after use, so the same bitmap is applied only once.
                MainApp.splashBitmap = null;
            }, 500);
        }
    }

    public static Bitmap getEditedBitmap(EditImageActivity instance) {
        // The cached person foreground; it stays null until a segmentation stores one.
        return instance.previewCache;
    }

    public static Bitmap setEditedBitmap(EditImageActivity editImageActivity, Bitmap editedBitmap) {
        // Returns its argument, so the call can be used as an expression.
        editImageActivity.previewCache = editedBitmap;
        return editedBitmap;
    }

    public static void applyFilterName(EditImageActivity editImageActivity, String finalFileName) {
        // Shows the free-store warning with the given text.
        editImageActivity.showFreeStoreDialog(finalFileName);
    }

    public static boolean setAdjustingFlag(EditImageActivity nd, boolean setBitmap) {
        // Writes isRewarded and returns the new value.
        nd.isRewarded = setBitmap;
        return nd.isRewarded;
    }

    public static boolean setBusyFlag(EditImageActivity modelDownloader, boolean z) {
        // Writes isPremium and returns the new value.
        modelDownloader.isPremium = z;
        return modelDownloader.isPremium;
    }

    // Free space of the app's external files directory in megabytes.
    public int freeMBAvailable() {
        // Free bytes divided by 1048576 (1024 * 1024) and cast to int: 5,368,709,120 bytes gives
        // 5120.
        return (int) (new File(getExternalFilesDir(null).toString()).getFreeSpace() / 1048576);
    }

    // Uses the model file when its checksum matches; otherwise offers the download if enough space is free.
    public void verifyDataFiles() {
        // The weights path is kept in cachedPathTwo. It is built the same way as the description
        // path.
        cachedPathTwo = ModelFiles.getModelDir(EditImageActivity.this) + File.separator + colorizeModelWeights;
        Log.e("asdfadfafeeadfe", cachedPathTwo + "              s");
        // Same kind of fixed checksum test as in NeuralColorizeTask; 0 means the file passed.
        int checkResult = ModelFiles.verifyFile(cachedPathTwo, "6EF9D30CEFD880BAABEB5E1847FB20BE");
        if (checkResult == 0) {
            // Both files passed. showColorizeDialog posts its own work to the main thread, so
            // calling it from a worker thread is fine.
            showColorizeDialog();
        } else {
            // The prompt touches views, so it is posted to the main thread.
            runOnUiThread(() -> {
                showLoading(false);
                // The literal 300 is the same threshold as STORAGE_DATA_REQ_SIZE.
                if (freeMBAvailable() > 300) {
                    // The key names the method to run later, continueWithDownloadingNeural2a,
                    // which appears further down in this class.
                    showDownloadDialog(getResources().getString(StringRes.downlaod_data_2_for_colorize), "continueWithDownloadingNeural2a");
                } else {
                    // Too little space shows the warning instead.
                    showFreeStoreDialog(getResources().getString(StringRes.free_memory));
                }
            });
        }
    }

    /**
     * Rebuilds the effect list. Entries that have a downloaded sticker pack get its images and are
     * marked selected. The others keep the state from buildStickerList.
     */
    public final void refreshMaskEffects() {
        // Rebuilt from scratch, so packs removed from storage lose their images on the next
        // refresh.
        effectsList.clear();
        effectsList.addAll(buildStickerList());
        for (int i = 0; i < effectsList.size(); i++) {
            // The pack is looked up twice per entry: once for the check and once to read its
            // images.
            if (findDownloadedPack(effectsList.get(i).getName(), StickerKind.STICKER_DIR) != null) {
                // The second lookup rescans the same folder to read its file paths.
                StickerPack sticker = findDownloadedPack(effectsList.get(i).getName(), StickerKind.STICKER_DIR);
                effectsList.get(i).setImages(sticker.getImages());
                // Selected marks the pack as present on the device.
                effectsList.get(i).setSelected(true);
            }
        }
    }

    /**
     * Same as refreshMaskEffects, but for the overlay (light-ray) packs.
     */
    public final void refreshOverlayEffects() {
        stickerItems.clear();
        // The light-ray list is refilled from getOverlayStickerList and then matched against
        // LIGHT_RAY_DIR.
        stickerItems.addAll(getOverlayStickerList());
        for (int i = 0; i < stickerItems.size(); i++) {
            if (findDownloadedPack(stickerItems.get(i).getName(), StickerKind.LIGHT_RAY_DIR) != null) {
                StickerPack sticker = findDownloadedPack(stickerItems.get(i).getName(), StickerKind.LIGHT_RAY_DIR);
                stickerItems.get(i).setImages(sticker.getImages());
                stickerItems.get(i).setSelected(true);
            }
        }
    }

    /**
     * Same again for the tattoo packs.
     */
    public final void refreshStickers() {
        // The field is final and initialised, so this guard does not stop the refresh in practice.
        if (lightRayStickers == null) return;
        lightRayStickers.clear();
        // Tattoo packs are matched against TATTOO_DIR in the loop below.
        lightRayStickers.addAll(getTattooStickerList());
        for (int pos = 0; pos < lightRayStickers.size(); pos++) {
            if (findDownloadedPack(lightRayStickers.get(pos).getName(), StickerKind.TATTOO_DIR) != null) {
                StickerPack valueAt2 = findDownloadedPack(lightRayStickers.get(pos).getName(), StickerKind.TATTOO_DIR);
                lightRayStickers.get(pos).setImages(valueAt2.getImages());
                lightRayStickers.get(pos).setSelected(true);
            }
        }
    }

    public final void initViews() {
        // The three pack lists are filled first, so the adapters created near the end of this
        // method start with data.
        refreshStickers();
        refreshOverlayEffects();
        refreshMaskEffects();
        bottomBarLeft = findViewById(IdRes.img_compare_main);
        // Works on press and release, not clicks. It always consumes the event so the release
        // arrives here.
        bottomBarLeft.setOnTouchListener((v, event) -> {
            if (IdRes.img_compare_main == v.getId()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Held down, the editor shows history entry 0, the photo as first loaded.
                    photoEditorView.setImageSource(bitmapHistory2.get(0));

                    bottomBarLeft.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);

                } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                    // Released or cancelled, the editor goes back to the entry at currentIndex.
                    photoEditorView.setImageSource(bitmapHistory2.get(currentIndex));
                    bottomBarLeft.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);

                }
            }
            return true;
        });
        bottomBarRight = findViewById(IdRes.img_redo_main);
        bottomBarRight.setOnClickListener(this);
        undoButton = findViewById(IdRes.img_undo_main);
        undoButton.setOnClickListener(this);
        bottomPanel = findViewById(IdRes.wrapStickerList);
        layoutStyleBar = findViewById(IdRes.wrapStickerListTatoo);
        layoutMainToolbar = findViewById(IdRes.wrapStickerListLightRay);

        photoEditorView = findViewById(IdRes.photoEditorView);
        // Hidden until fitPreviewToScreen has sized it for the first bitmap.
        photoEditorView.setVisibility(View.INVISIBLE);

        effectRecycler = findViewById(IdRes.rvConstraintTools);
        blendRecyclerView = findViewById(IdRes.rvFilterView);
        effectRecyclerView = findViewById(IdRes.rvOverlayView);
        adjustRecycler = findViewById(IdRes.rvAdjustView);
        bottomContainer = findViewById(IdRes.rootView);
        cutoutLayout = findViewById(IdRes.filterLayout);
        overlayPanel = findViewById(IdRes.overlayLayout);
        adjustPanel = findViewById(IdRes.adjustLayout);
        adjustLayout = findViewById(IdRes.stickerLayout);
        adjustLayout2 = findViewById(IdRes.stickerTatooLayout);
        extraPanel = findViewById(IdRes.stickerLightRayLayout);
        textPanel = findViewById(IdRes.textControl);
        pagerThree = findViewById(IdRes.sticker_viewpaper);
        editViewPager = findViewById(IdRes.sticker_viewpaper_tatoo);
        lightRayViewPager = findViewById(IdRes.sticker_viewpaper_light_ray);


        filterIntensitySeekBar = findViewById(IdRes.filterIntensity);
        intensitySeekBar = findViewById(IdRes.overlayIntensity);

        alphaSeekBar = findViewById(IdRes.stickerAlpha);
        alphaSeekBar.setVisibility(View.GONE);
        opacitySeekBar = findViewById(IdRes.stickerTatooAlpha);
        opacitySeekBar.setVisibility(View.GONE);
        adjustSeekBar = findViewById(IdRes.stickerLightRayAlpha);
        adjustSeekBar.setVisibility(View.GONE);
        adjustPanel2 = findViewById(IdRes.brushLayout);
        colorBrushRecycler = findViewById(IdRes.rvColorBush);
        magicBrushRecycler = findViewById(IdRes.rvMagicBush);
        bottomBar = findViewById(IdRes.wrap_photo_view);
        drawText = findViewById(IdRes.draw);
        bottomTitle = findViewById(IdRes.brush_magic);
        eraseIcon = findViewById(IdRes.erase);
        ivCancelAction = findViewById(IdRes.undo);
        // The brush undo and redo views start hidden.
        ivCancelAction.setVisibility(View.GONE);
        cancelImage = findViewById(IdRes.redo);
        cancelImage.setVisibility(View.GONE);
        brushBlurText = findViewById(IdRes.brush_blur);
        brushSizeSeekBar = findViewById(IdRes.brushSize);
        eraseSeekBar = findViewById(IdRes.eraseSize);
        loadingView = findViewById(IdRes.loadingView);
        // Visible from the start so the photo load is covered; fitPreviewToScreen hides it.
        loadingView.setVisibility(View.VISIBLE);
        saveButton = findViewById(IdRes.save);

        opacityTab = findViewById(IdRes.opacity);
        opacityTab.setOnClickListener(this);
        stickerTitle = findViewById(IdRes.title_Tattoo);
        hueTab = findViewById(IdRes.hue);
        hueTab.setOnClickListener(this);
        contrastTab = findViewById(IdRes.contrast);
        contrastTab.setOnClickListener(this);

        stickerOpacityTab = findViewById(IdRes.opacity_sticker);
        stickerOpacityTab.setOnClickListener(this);
        stickerTabThree = findViewById(IdRes.title_sticker);
        stickerHueTab = findViewById(IdRes.hue_sticker);
        stickerHueTab.setOnClickListener(this);
        stickerContrastTab = findViewById(IdRes.contrast_sticker);
        stickerContrastTab.setOnClickListener(this);
        stickerTabTwo = findViewById(IdRes.title_light_ray);
        effectRecycler2 = findViewById(IdRes.rv_filter_light_ray);

        // Created here so onCreate can attach it to effectRecycler2 after this method returns.
        overlayAdapter = new EffectListener(this, this);
        new AnalyticsModel(this);


        effectPanel = findViewById(IdRes.saveControl);


        // Opened for a caller that expects a result (TYPE_SELECT_SKY 12345), the button returns
        // the bitmap in App.editedBitmap and finishes. Otherwise it starts the normal save flow.
        saveButton.setOnClickListener(view -> {
            if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12345) {
                App.editedBitmap = photoEditorView.getCurrentBitmap();
                finish();
            } else {
                // The quality dialog appears only when the storage check passes.
                if (StorageChecker.check(EditImageActivity.this)) {
                    showQualityDialog();

                }


            }

        });


        compareAdjust = findViewById(IdRes.compareAdjust);
        // The three panel compare buttons share one listener, which hides the GL surface while
        // pressed.
        compareAdjust.setOnTouchListener(touchListener);
        compareAdjust.setVisibility(View.GONE);

        compareFilter = findViewById(IdRes.compareFilter);
        compareFilter.setOnTouchListener(touchListener);
        compareFilter.setVisibility(View.GONE);

        backButton = findViewById(IdRes.compareOverlay);
        backButton.setOnTouchListener(touchListener);
        backButton.setVisibility(View.GONE);

        // Leaving the editor asks first through the save-photo dialog.
        findViewById(IdRes.exitEditMode).setOnClickListener(v -> showSavePhotoDialog());


        eraseIcon.setOnClickListener(v -> showEraseTab());

        drawText.setOnClickListener(v -> showEffectsTab());


        // Without free magic brushes, picks above index 14 need the rewarded unlock, and the
        // remove-ads dialog is offered instead. After the branch, showFilterTab runs once more in
        // every case.
        bottomTitle.setOnClickListener(v -> {
            if (!isMagicBrushMode) {
                if (selectedIndex > 14) {
                    if (isSpecialTool) {
                        showFilterTab();
                    } else {
                        showRemoveAdsDialog();
                    }
                } else {
                    showFilterTab();
                }
            } else {
                showFilterTab();
            }
            showFilterTab();
        });

        brushBlurText.setOnClickListener(v -> showToolsTab());

        eraseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress is the eraser size, with no offset.
                editorController.setBrushEraserSize((float) progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Switches the controller to the eraser when the thumb is released.
                editorController.brushEraser();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brush is never thinner than 10: progress 20 gives size 30.
                editorController.setBrushSize((float) (progress + 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (brushSize == 2 || brushSize == 3) {
            alphaSeekBar.setMax(256);
        }

        // The sticker bar. brushSize picks the treatment; hue and contrast run through the shared
        // GPUImage and replace the sticker's drawable with the filtered bitmap.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The input is the sticker's current drawable, which earlier moves may already
                // have replaced with a filtered bitmap.
                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity_TAG", "onProgressChanged: currentSticker " + currentSticker);
                Drawable current = currentSticker.getDrawable();
                // The GPUImage is loaded only when both it and the drawable exist; the cast
                // expects a BitmapDrawable.
                if (EditImageActivity.getGpuImage(EditImageActivity.this) != null && current != null) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).setImage(((BitmapDrawable) current).getBitmap());

                }
                if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        // In alpha mode the raw progress is the sticker's alpha.
                        currentSticker.setAlpha(progress);
                    }
                }
                if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 2) {
                    BitmapDrawable currentStickerBitmap = ((BitmapDrawable) current);
                    Log.e("EditImageActivity_TAG", "onProgressChanged:  bitmap " + currentStickerBitmap.getBitmap());
                    EditImageActivity.getGpuImage(EditImageActivity.this).setImage(currentStickerBitmap.getBitmap());
                    // Built with 90 and then set to the progress, so the progress is the hue value
                    // used.
                    GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                    hueFilter.setHue(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(hueFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                    Log.e("EditImageActivity_TAG", "onProgressChanged:  bitmap " + bitmap);

                    // The filtered bitmap is installed as a new drawable on the selected sticker.
                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                } else if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 3) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).setImage(((BitmapDrawable) current).getBitmap());
                    // Built with 2.0 and then set to the raw progress.
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0f);
                    contrastFilter.setContrast(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(contrastFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });
        if (adjustMode == 2 || adjustMode == 3) {
            opacitySeekBar.setMax(256);
        }
        // The tattoo bar does the same work as the sticker bar but reads adjustMode. For hue and
        // contrast it filters the sticker's bitmap.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity_TAG", "Tattoo onProgressChanged: currentSticker " + currentSticker);
                Drawable current = currentSticker.getDrawable();
                // The GPUImage is loaded before the mode check, so alpha mode also loads the
                // bitmap.
                EditImageActivity.getGpuImage(EditImageActivity.this).setImage(((BitmapDrawable) current).getBitmap());
                if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 2) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                    hueFilter.setHue(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(hueFilter);
                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                } else if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 3) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0f);
                    contrastFilter.setContrast(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(contrastFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Log.d("EditImageActivity_TAG", "initViews: typeFilterLightRay " + adjustType);
        // The light-ray bar acts only in onStopTrackingTouch, so each filter is rendered once per
        // drag rather than on every step.
        adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // One progress value drives whichever of the eight types adjustType selects.
                int progress = seekBar.getProgress();
                try {
                    // Re-read on every release, so the bar always acts on the sticker selected at
                    // that moment.
                    EditImageActivity.setLightRaySticker(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity_TAG", "LightRay onProgressChanged: currentSticker "
                            + EditImageActivity.getLightRaySticker(EditImageActivity.this));
                    if (EditImageActivity.getLightRaySticker(EditImageActivity.this) != null
                            && EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap() != null) {
                        // Type 1 sets alpha and returns before any GPU work.
                        if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 1) {
                            if (EditImageActivity.getLightRaySticker(EditImageActivity.this) != null) {
                                EditImageActivity.getLightRaySticker(EditImageActivity.this).setAlpha(progress);
                            }
                            return;
                        }
                        // The unfiltered bitmap goes to the original-view slot before the filter
                        // runs.
                        EditImageActivity.getLightRayOriginalView(EditImageActivity.this)
                                .setImageBitmap(EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap());
                        // The sticker's bitmap is loaded into the shared GPUImage, so the filters
                        // below use it as their input.
                        EditImageActivity.getGpuImage(EditImageActivity.this)
                                .setImage(EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap());
                        // each filter is built from the new progress, which is then stored on the sticker
                        if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 2) {

                            // Hue is built with 90 and then set to the progress, as in the other
                            // bars.
                            GPUImageHueFilter hueFilter = new GPUImageHueFilter(90.0F);
                            hueFilter.setHue(progress);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(hueFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                            // The hue result is also shown in the preview-view slot.
                            EditImageActivity.getLightRayPreviewView(EditImageActivity.this).setImageBitmap(bitmap);
                            // The GPUImage's image is deleted and the sticker released before the
                            // new drawable is set, and the view is refreshed.
                            EditImageActivity.getGpuImage(EditImageActivity.this).deleteImage();
                            photoEditorView.getCurrentSticker().release();
                            photoEditorView.refreshStickerView();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            // Each branch stores its progress on the sticker under the matching
                            // property.
                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setHue(progress);
                            hueFilter.destroy();
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 3) {
                            // Contrast is progress / 130: 130 gives 1.0 and 65 gives 0.5.
                            GPUImageFilter contrastFilter = new GPUImageContrastFilter(
                                    progress / 130f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(contrastFilter);


                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                            Log.d("EditImageActivity_TAG", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + bitmap);
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));

                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setContrast(progress);
                            contrastFilter.destroy();
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 4) {

                            // Saturation uses the same divisor: 130 gives 1.0 and 65 gives 0.5.
                            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(
                                    progress / 130f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(saturationFilter);


                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();

                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));

                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setSaturation(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 5) {

                            // Sharpness is progress / 1700: 170 gives 0.1.
                            GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(
                                    progress / 1700f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(sharpenFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));
                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setSharpness(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 6) {

                            // A grayscale amount: saturation falls as the amount rises.
                            GPUImageSaturationFilter grayscaleFilter = new GPUImageSaturationFilter(
                                    1f - progress / 100f);
                            // With progress 30 the saturation is 0.7; progress 100 gives 0.
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(grayscaleFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();

                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setGrayscale(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 7) {

                            // The first argument is progress / 100, so 50 gives 0.5; the second is
                            // fixed at 1.0.
                            GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter(
                                    progress / 100f, 1.0f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(whiteBalanceFilter);

                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setWhiteBalance(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 8) {

                            // Gamma is progress / 100: 100 gives 1.0 and 50 gives 0.5.
                            GPUImageGammaFilter gammaFilter = new GPUImageGammaFilter(
                                    progress / 100f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).setFilter(gammaFilter);

                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).getBitmapWithFilterApplied();


                            photoEditorView.getCurrentSticker().setDrawable(
                                    (new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setGamma(progress);
                        }
                    }
                } catch (Exception exception) {
                    // Any failure in the filter chain is only logged; the sticker keeps its last
                    // drawable.
                    exception.printStackTrace();
                }

            }
        });
        addNewStickerImage = findViewById(IdRes.addNewSticker);
        addNewStickerImage.setVisibility(View.GONE);
        // The add button's action depends on the current mode. cutOutMode 2 reopens the cut-out,
        // and alphaStep then picks one of the branches below.
        addNewStickerImage.setOnClickListener(v -> {

            // This check is separate from the alphaStep chain, so with cutOutMode 2 both the
            // cut-out task and an alphaStep branch run.
            if (cutOutMode == 2) {
                cutOutMode = 2;
                new CutOutTask(1).execute();
            }
            // alphaStep 1, the default, reopens the sticker pack list and hides the filter tabs.
            if (alphaStep == 1) {
                addNewStickerImage.setVisibility(View.GONE);
                stickerTabThree.setVisibility(View.VISIBLE);
                stickerOpacityTab.setVisibility(View.GONE);
                stickerHueTab.setVisibility(View.GONE);
                stickerContrastTab.setVisibility(View.GONE);
                slideUp(bottomPanel);
            } else if (alphaStep == 2) {
                ImagePicker.AdRequestBuilder adBuilder =
                        ImagePicker.create();
                adBuilder.setMaxCount(1);
                adBuilder.setShowCamera(false);
                adBuilder.setShowGallery(false);
                adBuilder.start(this, 233, 999);
            } else {
                ImagePicker.AdRequestBuilder adBuilder =
                        ImagePicker.create();
                adBuilder.setMaxCount(1);
                adBuilder.setShowCamera(false);
                adBuilder.setShowGallery(false);
                // Any other alphaStep, such as 3 for images, asks for another image with code 99.
                adBuilder.start(this, 233, 99);
            }
        });

        addNewStickerTatooImage = findViewById(IdRes.addNewStickerTatoo);
        addNewStickerTatooImage.setVisibility(View.GONE);
        addNewStickerTatooImage.setOnClickListener(v -> {
            // Reopens the tattoo pack list and hides the tattoo filter tabs.
            addNewStickerTatooImage.setVisibility(View.GONE);
            slideUp(layoutStyleBar);
            stickerTitle.setVisibility(View.VISIBLE);
            opacityTab.setVisibility(View.GONE);
            hueTab.setVisibility(View.GONE);
            contrastTab.setVisibility(View.GONE);
        });

        addNewStickerLightRayImage = findViewById(IdRes.addNewStickerLightRay);
        addNewStickerLightRayImage.setVisibility(View.GONE);
        addNewStickerLightRayImage.setOnClickListener(v -> {
            // Reopens the light-ray pack list and hides the ray filter list.
            addNewStickerLightRayImage.setVisibility(View.GONE);
            slideUp(layoutMainToolbar);
            stickerTabTwo.setVisibility(View.VISIBLE);
            effectRecycler2.setVisibility(View.GONE);
        });

        addNewTextImage = findViewById(IdRes.addNewText);
        addNewTextImage.setVisibility(View.GONE);
        addNewTextImage.setOnClickListener(v -> {
            // The current sticker is deselected first, so the editor starts a new text instead of
            // editing one.
            photoEditorView.setHandlingSticker(null);
            openTextEditor();
        });


        adjustLevelSeekBar = findViewById(IdRes.adjustLevel);
        // Degrees run from -50 to 50, giving 101 steps around a centre of 0.
        adjustLevelSeekBar.setDegreeRange(-50, 50);

        adjustLevelSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int degree) {
                AdjustAdapter.AdjustItem settings = adjustAdapter.getCurrentAdjustModel();
                // Shifts the dial to 0..100: -50 gives 0, 0 gives 50, and 50 gives 100.
                float position = Math.abs(degree + 50);
                float maxValue = settings.maxValue;
                float minValue = settings.minValue;
                // maps the dial position 0..100 onto minValue..maxValue
                float intensity = minValue + (position * (((maxValue - ((maxValue + minValue) / 2f)) / 50f)));
                // With min -1 and max 1 the step is (1 - 0) / 50 = 0.02, so degree 0 gives 0 and
                // degree 25 gives 0.5. The value is stored on the item so onAdjustSelected can map
                // it back.
                settings.currentValue = intensity;
                // The whole filter is rebuilt from the adapter, so every adjust value applies
                // together.
                editorController.setFilterEffect(adjustAdapter.getSelectedFilter());
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
            }
        });


        // Remove handle with RemoveAction and the int argument 0.
        removeStickerIcon = new StickerIcon(ContextCompat.getDrawable(this, Drawables.sticker_ic_close_white_18dp),
                0, "REMOVE");
        removeStickerIcon.setIconEvent(new RemoveAction());

        toolIconTwo = new StickerIcon(ContextCompat.getDrawable(this, Drawables.sticker_ic_scale_white_18dp)
                , 3, "ZOOM");
        toolIconTwo.setIconEvent(new TransformAction());

        flipStickerIcon = new StickerIcon(ContextCompat.getDrawable(this, Drawables.sticker_ic_flip_white_18dp),
                1, "FLIP");
        flipStickerIcon.setIconEvent(new FlipAction());


        // The rotate and edit handles are installed only by the TEXT tool; the default set uses
        // remove, zoom, flip and align.
        rotateStickerIcon = new StickerIcon(ContextCompat.getDrawable(this, Drawables.icon_rotate), 3, "ROTATE");
        rotateStickerIcon.setIconEvent(new TransformAction());

        editStickerIcon = new StickerIcon(ContextCompat.getDrawable(this, Drawables.icon_edit), 1, "EDIT");
        editStickerIcon.setIconEvent(new EditAction());

        alignStickerIcon = new StickerIcon(ContextCompat.getDrawable(this, Drawables.icon_center),
                2, "ALIGN_HORIZONTALLY");
        alignStickerIcon.setIconEvent(new AlignAction());


        // Default handles for every sticker tool except text, which swaps in its own set.
        photoEditorView.setIcons(Arrays.asList(removeStickerIcon, toolIconTwo, flipStickerIcon, alignStickerIcon));


        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setLocked(false);
        // setConstrained(true) and setLocked(false) are the editor view's sticker settings for
        // this screen.
        photoEditorView.setConstrained(true);
        photoEditorView.setOnStickerOperationListener(new StickerView.StickerListener() {
            @Override
            public void onBlankTap() {
                // A tap on empty space hides all three sticker bars.
                alphaSeekBar.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
            }

            @Override
            public void onStickerEdit(Sticker sticker) {
                // Only text stickers react to edit. The sticker is hidden while its TextInfo is
                // reopened in the text editor.
                if (sticker instanceof TextSticker) {
                    sticker.setVisible(false);
                    photoEditorView.setHandlingSticker(null);
                    textEditorDialog = TextEditorDialogFragment.show(EditImageActivity.this, ((TextSticker) sticker).getTextInfo());

                    textEditorListener = new TextEditorDialogFragment.TextEditorListener() {
                        @Override
                        public void onTextSaved(TextInfo textInfo) {
                            // Saving removes the edited sticker and adds a new TextSticker built
                            // from the new TextInfo.
                            photoEditorView.getStickers().remove(photoEditorView.getLastHandlingSticker());
                            photoEditorView.addSticker(new TextSticker(EditImageActivity.this, textInfo));
                        }

                        @Override
                        public void onTextCancelled() {
                            // Cancelling shows the hidden sticker again.
                            photoEditorView.showLastHandlingSticker();
                        }
                    };

                    textEditorDialog.setOnTextEditorListener(textEditorListener);
                }
            }

            @Override
            public void onStickerDeselected(Sticker sticker) {
                alphaSeekBar.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
            }

            @Override
            public void onStickerTap(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTap(Sticker sticker) {

            }

            @Override
            public void onStickerDrag(Sticker sticker) {

            }

            @Override
            public void onStickerFlip(Sticker sticker) {

            }

            @Override
            public void onStickerUp(Sticker sticker) {
                // A released text sticker is recolored red and put back through replaceSticker.
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(Color.RED);
                    photoEditorView.replaceSticker(sticker);
                    photoEditorView.invalidate();
                }
                // All three bars appear with the sticker's alpha as progress, and showController
                // reveals the tabs of the open panel.
                alphaSeekBar.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(sticker.getAlpha());
                opacitySeekBar.setVisibility(View.VISIBLE);
                opacitySeekBar.setProgress(sticker.getAlpha());
                adjustSeekBar.setVisibility(View.VISIBLE);
                EditImageActivity.showController(EditImageActivity.this, sticker);

            }

            @Override
            public void onStickerMove(float sx, float sy) {

            }

            @Override
            public void onStickerSelected(Sticker sticker) {

                // Selection shows the bars at the sticker's alpha, including the light-ray bar.
                alphaSeekBar.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(sticker.getAlpha());
                opacitySeekBar.setVisibility(View.VISIBLE);
                opacitySeekBar.setProgress(sticker.getAlpha());
                adjustSeekBar.setVisibility(View.VISIBLE);
                adjustSeekBar.setProgress(sticker.getAlpha());
            }

            @Override
            public void onStickerRotate(float sr, float px) {
            }

            @Override
            public void onStickerScale(float sx, float sy) {
            }
        });


        filterIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress / 100: 70 gives 0.7.
                photoEditorView.setFilterIntensity((float) progress / 100);

                // The art blend preview fades with the same fraction while it is showing.
                if (EditImageActivity.getFilterCompareView(EditImageActivity.this).getVisibility() == View.VISIBLE) {
                    EditImageActivity.getFilterCompareView(EditImageActivity.this).setAlpha((float) progress / 100);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The overlay bar sets the same editor intensity as the filter bar.
                photoEditorView.setFilterIntensity((float) progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        Point screenSize = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);


        // The pairing matters: tattoos use lightRayStickers and light rays use stickerItems,
        // despite the names.
        tattooAdapter = new StickerAdapter(lightRayStickers, this, this, StickerKind.StickerKindEnum.TATTOO);
        tattooAdapter.setStickerListener(this);
        editViewPager.setAdapter(tattooAdapter);
        lightRayAdapter = new StickerAdapter(stickerItems, this, this, StickerKind.StickerKindEnum.lIGHTRAY);
        lightRayAdapter.setStickerListener(this);
        lightRayViewPager.setAdapter(lightRayAdapter);
        stickerAdapter = new StickerAdapter(effectsList, this, this, StickerKind.StickerKindEnum.STICKER);
        stickerAdapter.setStickerListener(this);
        pagerThree.setAdapter(stickerAdapter);

        RecyclerTabLayout recyclerTabLayout = findViewById(IdRes.recycler_tab_layout);
        // The tab strip follows pagerThree through StickerPagerAdapter.
        recyclerTabLayout.setUpWithAdapter(new StickerPagerAdapter(pagerThree, getApplicationContext()));
        // A threshold of 0.5 is passed to setPositionThreshold for each of the three tab strips.
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(getResources().getColor(ColorResources.color_flipper_bottom));

        RecyclerTabLayout recyclerTabLayoutTattoo = findViewById(IdRes.recycler_tab_layout_tatoo);
        recyclerTabLayoutTattoo.setUpWithAdapter(new TattooPagerAdapter(editViewPager, getApplicationContext()));
        recyclerTabLayoutTattoo.setPositionThreshold(0.5f);
        recyclerTabLayoutTattoo.setBackgroundColor(getResources().getColor(ColorResources.white));

        RecyclerTabLayout recyclerTabLayoutLightRay = findViewById(IdRes.recycler_tab_layout_light_ray);
        lightRayPagerAdapter = new LightRayPagerAdapter(lightRayViewPager, getApplicationContext());
        recyclerTabLayoutLightRay.setUpWithAdapter(lightRayPagerAdapter);
        recyclerTabLayoutLightRay.setPositionThreshold(0.5f);
        recyclerTabLayoutLightRay.setBackgroundColor(getResources().getColor(ColorResources.color_flipper_bottom));

    }

    /**
     * Shows the filter tabs of the panel that holds the released sticker, so its opacity, hue and
     * contrast can be changed.
     */
    public static void showController(EditImageActivity activity, Sticker sticker) {
        // Reveals the three tabs of the panel that matches blendMode; any other mode changes
        // nothing.
        if (activity.blendMode == AdFeatureType.STICKER) {
            activity.stickerOpacityTab.setVisibility(View.VISIBLE);
            activity.stickerHueTab.setVisibility(View.VISIBLE);
            activity.stickerContrastTab.setVisibility(View.VISIBLE);
        } else if (activity.blendMode == AdFeatureType.STICKER_TATTOO) {
            activity.opacityTab.setVisibility(View.VISIBLE);
            activity.hueTab.setVisibility(View.VISIBLE);
            activity.contrastTab.setVisibility(View.VISIBLE);
        }
    }

    public final ArrayList<FilterItem> createFilterList() {
        // Order matters: positions here are the indexes onItemSelected and applyFilterAt receive.
        ArrayList<FilterItem> description = new ArrayList<>();

        // Position 0 is the original, with no filter; applyFilterAt treats it as turning the
        // preview off.
        description.add(new FilterItem(getResources().getString(StringRes.origin), null));
        // The filters stored here only label the entries; applyFilterAt builds a fresh filter from
        // the name.
        description.add(new FilterItem(getResources().getString(StringRes.hard_light), new GPUImageHardLightBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.color_dodge), new GPUImageColorDodgeBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.color_burn), new GPUImageColorBurnBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.exclusion), new GPUImageExclusionBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.lighten), new GPUImageLightenBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.add), new GPUImageAddBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.multiply), new GPUImageMultiplyBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.screen), new GPUImageScreenBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.color), new GPUImageColorBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.linear_burn), new GPUImageLinearBurnBlendFilter()));
        description.add(new FilterItem(getResources().getString(StringRes.soft_light), new GPUImageSoftLightBlendFilter()));
        // The original is selected at start.
        description.get(0).setSelected(true);

        return description;
    }

    public void openTextEditor() {
        // Opens an empty editor for a new text sticker.
        textEditorDialog = TextEditorDialogFragment.show(this);
        textEditorListener = new TextEditorDialogFragment.TextEditorListener() {
            @Override
            public void onTextSaved(TextInfo text) {
                // Each saved text becomes a new TextSticker built with the application context.
                photoEditorView.addSticker(new TextSticker(getApplicationContext(), text));
                // The panel slides only while isPremium is true.
                if (isPremium(EditImageActivity.this)) {
                    slideUp(getTextPanel(EditImageActivity.this));
                    slideDown(effectRecycler2);
                }
            }

            @Override
            public void onTextCancelled() {
                // Cancelling with no text on the photo leaves the text tool through onBackPressed.
                if (photoEditorView.getStickers().isEmpty()){
                    onBackPressed();
                    if (isPremium(EditImageActivity.this)) {
                        slideUp(getTextPanel(EditImageActivity.this));
                        slideDown(effectRecycler2);
                    }
                }

            }
        };
        textEditorDialog.setOnTextEditorListener(textEditorListener);
    }

    public void showToolsTab() {
        // The blur tab shows the size bar and colors, resets the color pick to position 0, and
        // hides the eraser and magic brushes.
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushRecycler.setVisibility(View.VISIBLE);
        ColorAdapter adapter = (ColorAdapter) colorBrushRecycler.getAdapter();
        adapter.setSelectedPosition(0);
        colorBrushRecycler.scrollToPosition(0);
        adapter.notifyDataSetChanged();

        eraseSeekBar.setVisibility(View.GONE);
        magicBrushRecycler.setVisibility(View.GONE);
        eraseIcon.setImageResource(Drawables.erase);

        bottomTitle.setBackgroundResource(0);
        bottomTitle.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        drawText.setBackgroundResource(0);
        drawText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        brushBlurText.setBackgroundResource(Drawables.border_bottom);
        brushBlurText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));

        // Drawing type 2 is the blur tab's type; the draw tab uses 1 and the magic tab 3.
        editorController.setDrawingType(2);
        editorController.setBrushDrawingMode(true);

        // Progress 20 gives a brush size of 30 through the size listener.
        brushSizeSeekBar.setProgress(20);
    }

    public void showEffectsTab() {
        // The draw tab makes the same view changes as the blur tab but selects drawing type 1.
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushRecycler.setVisibility(View.VISIBLE);

        colorBrushRecycler.scrollToPosition(0);
        ColorAdapter adapter = (ColorAdapter) colorBrushRecycler.getAdapter();
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();

        eraseSeekBar.setVisibility(View.GONE);
        magicBrushRecycler.setVisibility(View.GONE);
        eraseIcon.setImageResource(Drawables.erase);

        bottomTitle.setBackgroundResource(0);
        bottomTitle.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        drawText.setBackgroundResource(Drawables.border_bottom);
        drawText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));

        brushBlurText.setBackgroundResource(0);
        brushBlurText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        editorController.setDrawingType(1);
        editorController.setBrushDrawingMode(true);

        // Progress 20 again gives size 30.
        brushSizeSeekBar.setProgress(20);
    }
    /**
     * Shown when checkSkyChange rejects the sky preview. Dismissing it also stops the sky
     * ImageTransactor.
     */
    public final void showSkyCheckDialog() {
            Log.d("EditImageActivity_TAG", "showDialogCheckSky: ");
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutIds.dialog_check_sky);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be dismissed by tapping outside it, only through OK.
            dialog.setCanceledOnTouchOutside(false);

            TextView tvOk = dialog.findViewById(IdRes.tv_ok);

            tvOk.setOnClickListener(v -> {
                dialog.dismiss();
                // filterListener can still be null here, so it is checked before calling stop.
                ImageTransactor detector = this.filterListener;
                // The transactor is stopped only when it exists.
                if (detector != null) {
                    detector.stop();
                }
            });

            dialog.show();
        }

        public final void showColorizeDialog() {
            // Called from the colorize worker thread, so building the dialog is posted to the main
            // thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Loading is hidden once the checks have finished.
                    showLoading(false);
                    // The dialog gets the bitmap the editor holds at the moment the dialog is
                    // built.
                    setColorizeDialog(EditImageActivity.this,
                            new DialogColorize(EditImageActivity.this, photoEditorView.getCurrentBitmap(), EditImageActivity.this));
                    getColorizeDialog(EditImageActivity.this).setCallback(new DialogColorize.Callback() {

                    });
                    // Shown under the tag Fragment_colorize.
                    FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getColorizeDialog(EditImageActivity.this), "Fragment_colorize");
                }
            });
        }

        public final void showSavePhotoDialog() {
            MakeBeautysDialogSavePhoto dialog = new MakeBeautysDialogSavePhoto(this);
            // This activity is the listener, so the dialog's choices arrive in save and discard.
            dialog.setListener(this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialog, "DialogSavePhoto");
        }

        public final void showNoPeopleDialog() {
            Dialog dialog = new Dialog(this);
            // A plain dialog with one close action.
            dialog.setContentView(LayoutIds.dialog_none_people);
            TextView tv = dialog.findViewById(IdRes.tv_close_dialog_people);
            tv.setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();
        }

        public final void showRemoveAdsDialog() {
            MakeDialogCheckRemoveAds dialog = new MakeDialogCheckRemoveAds(this);
            // This activity is the RewardListener, so the choice arrives in onRewardResult.
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "TAG");
        }

        public final void showQualityDialog() {
            // This activity is also the quality listener that receives the chosen format.
            MakeBeautysDialogQuality dialog = new MakeBeautysDialogQuality(this, this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialog, "DialogQuality");
        }

    public void showEraseTab() {
        // The eraser tab hides the size bar and both lists and shows only the eraser size.
        brushSizeSeekBar.setVisibility(View.GONE);
        colorBrushRecycler.setVisibility(View.GONE);
        eraseSeekBar.setVisibility(View.VISIBLE);
        magicBrushRecycler.setVisibility(View.GONE);

        drawText.setBackgroundResource(0);
        drawText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        bottomTitle.setBackgroundResource(0);
        bottomTitle.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        brushBlurText.setBackgroundResource(0);
        brushBlurText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        // The eraser icon switches to its selected image.
        eraseIcon.setImageResource(Drawables.erase_selected);

        // The controller switches to the eraser at once, not only on release.
        editorController.brushEraser();

        // The eraser starts at size 20, since its listener adds no offset.
        eraseSeekBar.setProgress(20);
    }

    public void showFilterTab() {
        // The magic tab shows the size bar and magic brushes and hides the colors and eraser.
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushRecycler.setVisibility(View.GONE);
        eraseSeekBar.setVisibility(View.GONE);
        magicBrushRecycler.setVisibility(View.VISIBLE);

        eraseIcon.setImageResource(Drawables.erase);

        bottomTitle.setBackgroundResource(Drawables.border_bottom);
        bottomTitle.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));

        drawText.setBackgroundResource(0);
        drawText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        brushBlurText.setBackgroundResource(0);
        brushBlurText.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorTextTitle));

        // The first brush from BrushAdapter.loadBrushes is preselected so drawing works before any
        // pick.
        onBrushSelected((MagicBrush) BrushAdapter.loadBrushes(getApplicationContext()).get(0));
        // Drawing type 3 is the magic tab's type.
        editorController.setDrawingType(3);
        editorController.setBrushDrawingMode(true);

        BrushAdapter adapter = (BrushAdapter) magicBrushRecycler.getAdapter();
        adapter.setSelectedPosition(0);
        magicBrushRecycler.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    public void showLoadingLayout() {
        // Same effect as showLoadingOverlay: effectPanel becomes visible.
        effectPanel.setVisibility(View.VISIBLE);
    }

    public void showLoadingOverlay() {
        effectPanel.setVisibility(View.VISIBLE);
    }

    public void hideLoadingLayout() {
        // Same effect as hideLoadingOverlay: effectPanel is removed from the layout.
        effectPanel.setVisibility(View.GONE);
    }

    public void hideLoadingOverlay() {
        effectPanel.setVisibility(View.GONE);
    }

    public void fitPreviewToScreen() {
        // Clears the cached bitmap before the layout is recomputed.
        cachedBitmap = null;
        // Runs 300 ms later, after the new image source has been set, so the GL viewport reports
        // the new size.
        photoEditorView.postDelayed(() -> {
            try {
                // Size the preview to the container while keeping the render viewport's aspect ratio
                Display display = getWindowManager().getDefaultDisplay();
                // With a 1080 px wide screen, a 1000 x 1500 viewport and a 1400 px container, the
                // fitted height is 1620, above 1400. The view then gets 1400 * 1000 / 1500 = 933
                // px of width at full height.
                Point outSize = new Point();
                display.getSize(outSize);
                int widthScreen = outSize.x;
                int heightXemTruoc = bottomBar.getHeight();
                float widthAnhCrop = photoEditorView.getGLSurfaceView().getRenderViewport().width;
                float heightAnhCrop = photoEditorView.getGLSurfaceView().getRenderViewport().height;
                int heightAnhSauKhiLayout = (int) (widthScreen * heightAnhCrop / widthAnhCrop);
                // A 1500 x 1000 viewport gives 720, which fits, so the view fills the width with
                // wrapped height.
                if (heightAnhSauKhiLayout <= heightXemTruoc) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(params);
                    photoEditorView.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (heightXemTruoc * widthAnhCrop / heightAnhCrop), RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(params);
                    photoEditorView.setVisibility(View.VISIBLE);
                }
                // Logged with the photo location held in cartoonModelName.
                EventLogger.logEvent(cartoonModelName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Many tool paths rely on this call to hide their loading view.
            showLoading(false);
        }, 300);
    }

    public final void updateUndoRedoIcons() {
        // With three entries and index 1, undo is highlighted because the index is above 0.
        if (bitmapHistory2.size() > 1 && currentIndex > 0) {
            undoButton.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            undoButton.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
        }
        // With the same three entries and index 1, redo is highlighted too, because 1 is below 2.
        if (bitmapHistory2.size() > 1 && currentIndex < bitmapHistory2.size() - 1) {
            bottomBarRight.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            bottomBarRight.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);
        }
        // Refits the preview after every icon update.
        fitPreviewToScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tagRequest",requestCode+"               " + resultCode+"tag");
        // Routes the picked image to the first dialog field that is set, in a fixed order. The
        // request and result codes are not checked, and any exception, including one from null
        // data, is caught and logged below.
        try {
            if (skyDialog != null) {

                // The sky dialog is first in the routing order; it receives the loaded image and
                // its path.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageSky")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getSkyDialog(EditImageActivity.this).applySkyImage(resource, data.getStringExtra("selectImageSky"));

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if (syvaVexDialog != null) {
                // The second-image key for the exposure dialog.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageLocalDouble")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getSyvaVexDialog(EditImageActivity.this).drawExposure(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if (addFrameActivity != null){
                // The frame tool replaces its photo with the picked one.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                       getAddFrameActivity(EditImageActivity.this).setOriginalBitmap(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if(backgroundColorDialog != null){
                // The background color dialog shows the picked image as its result.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageColor")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getBackgroundColorDialog(EditImageActivity.this).showResultImage(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if(cartoonDialog != null && data.getStringExtra("selectCartoonBg") != null){

                String selectImageCartoon = data.getStringExtra("selectCartoonBg");
                Log.e("tagRequest",requestCode+"               " + selectImageCartoon+"tag");
                if (!TextUtils.isEmpty(selectImageCartoon)) {

                        Glide.with(this).asBitmap().load(selectImageCartoon).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                getCartoonDialog(EditImageActivity.this).setBackgroundBitmap(resource);

                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
                    }
                }
            else if (alphaStep == 2) {
                    // alphaStep 2 (ADDPEOPLE): the picked photo goes to applyToolOnBitmap as
                    // STICKER. Because alphaStep is 2 it is always segmented, and showEditedResult
                    // turns the person into a sticker.
                    if(data.getStringExtra("selectImageAddPeople") != null) {
                    blendMode = AdFeatureType.STICKER;
                    Glide.with(EditImageActivity.this).asBitmap().load(data.getStringExtra("selectImageAddPeople")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.d("EditImageActivity_TAG", "==2 onLoadCleared:");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                Log.d("EditImageActivity_TAG", "==2 onResourceReady");
                                applyBlendMode(EditImageActivity.this, AdFeatureType.STICKER, resource);
                            } catch (Exception ex) {
                                // If starting that fails, the editor's current bitmap is committed
                                // as an undo step instead.
                                commitEdit(EditImageActivity.this);
                            }

                        }
                    });
                }
            }

            else if (alphaStep == 3) {
                // alphaStep 3 (ADDIMAGE): the picked image becomes a sticker directly, without
                // segmentation.
                if (data.getStringExtra("selectAddImage") != null) {
                    blendMode = AdFeatureType.STICKER;
                    loadingView.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(data.getStringExtra("selectAddImage")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The main toolbar is hidden and the editor locked while the image is
                            // placed as a sticker.
                            getMainToolbar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                            photoEditorView.setEditable(false);
                            slideDown(effectRecycler);
                            slideUp(getStickerPanel(EditImageActivity.this));
                            getStickerPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                            DrawableSticker stickerDrawable = new DrawableSticker(new BitmapDrawable(getResources(), resource));
                            photoEditorView.addSticker(stickerDrawable);
                            slideDown(bottomPanel);
                            addNewStickerImage.setVisibility(View.VISIBLE);
                            // The layout under this id is hidden while the image sticker is
                            // edited.
                            getRootLayout(EditImageActivity.this).setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            }

            else if (cutOutDialog != null) {
                // The cut-out dialog is checked after the people and image branches, so those
                // modes win when both apply.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageCutout")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getCutOutDialog(EditImageActivity.this).setEditBitmap(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if(showImageDialog!=null){
                // The art dialog is last in the order and gets the image as its background.
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImageLocalArtImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        showImageDialog.showPeopleBackground(resource);


                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // The top actions return first, whatever tool is open.
        setTopActionsHidden(false);
        if (blendMode == null) {
            showSavePhotoDialog();
        }

        try {
            // Cases are AdFeatureType ordinals.
            switch (blendMode.ordinal()) {
                case 36:
                    // Ordinal 36 stops the shared analyzer before asking to save.
                    if (segmentationAnalyzer != null) {
                        try {
                            segmentationAnalyzer.stop();
                        } catch (Exception e) {
                            Log.e("EditImageActivity_TAG", "onDestroyStop analyzer failed: " + e.getMessage());
                        }
                    }
                    showSavePhotoDialog();
                    break;
                // These ordinals leave the editor flow through the save-photo dialog.
                case 0:
                case 4:
                case 5:
                case 9:
                case 15:
                case 16:
                case 17:
                case 19:
                    showSavePhotoDialog();
                    break;
                // The light-ray panel has three states. With no stickers it closes. With stickers
                // placed and the add button showing, it discards them and closes. With the pack
                // list open over placed stickers, it only hides the list and shows the add button.
                case 43:
                    setTopActionsHidden(false);
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(layoutMainToolbar);
                        slideDown(extraPanel);
                        addNewStickerLightRayImage.setVisibility(View.GONE);
                        stickerTabTwo.setVisibility(View.VISIBLE);
                        effectRecycler2.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(effectRecycler);
                        photoEditorView.setEditable(true);
                        blendMode = AdFeatureType.NONE;
                    } else if (addNewStickerLightRayImage.getVisibility() == View.VISIBLE) {
                        photoEditorView.getStickers().clear();
                        addNewStickerLightRayImage.setVisibility(View.GONE);
                        stickerTabTwo.setVisibility(View.VISIBLE);
                        effectRecycler2.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(layoutMainToolbar);
                        slideDown(extraPanel);
                        slideUp(effectRecycler);
                        blendMode = AdFeatureType.NONE;
                    } else {
                        slideDown(layoutMainToolbar);
                        addNewStickerLightRayImage.setVisibility(View.VISIBLE);
                        stickerTabTwo.setVisibility(View.GONE);
                        effectRecycler2.setVisibility(View.VISIBLE);
                    }
                    // effectPanel is made visible again, whichever state was handled.
                    showLoadingOverlay();
                    break;
                case 1:
                    // Closes the adjust panel, puts the photo's constraints back so it ends at the
                    // tool strip, and leaves brush drawing.
                    setTopActionsHidden(false);
                    slideDown(adjustPanel);
                    slideUp(effectRecycler);
                    showLoadingLayout();
                    backImageView.setVisibility(View.GONE);
                    cancelImage.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    editorController.setBrushDrawingMode(false);

                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(bottomContainer);
                    if (!ScreenUtils.hasNotch(getApplicationContext())) {
                        // Same layout as the brush save path: a 50 dp top margin unless
                        // ScreenUtils.hasNotch is true.
                        constraintSet.connect(bottomBar.getId(), ConstraintSet.TOP, bottomContainer.getId(), ConstraintSet.TOP, DimenUtils.dpToPx(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(bottomBar.getId(), ConstraintSet.TOP, bottomContainer.getId(), ConstraintSet.TOP, 0);
                    }
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.LEFT, bottomContainer.getId(), ConstraintSet.LEFT, 0);
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.BOTTOM, effectRecycler.getId(), ConstraintSet.TOP, 0);
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.RIGHT, bottomContainer.getId(), ConstraintSet.RIGHT, 0);
                    constraintSet.applyTo(bottomContainer);
                    // The controller refreshes its view before the tool is left and the preview
                    // refitted.
                    editorController.refresh();
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    fitPreviewToScreen();
                    break;
                case 2:
                    // Leaving the text tool discards unsaved text stickers and unlocks the editor.
                    setTopActionsHidden(false);
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }
                    slideDown(textPanel);
                    ivCancelAction.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(effectRecycler);
                    photoEditorView.setEditable(true);
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    // isPremium is cleared, so the next text session starts without the panel
                    // slide.
                    isPremium = false;
                    break;
                case 12:
                    // Closing the filter panel clears the selected tool name and hides the compare
                    // button.
                    editorController.setSelectedTool("");
                    compareFilter.setVisibility(View.GONE);
                    slideDown(cutoutLayout);
                    slideUp(effectRecycler);
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    break;
                case 7:
                    // This case hides adjustPanel2, clears bitmapHistory and refreshes the filter
                    // preview strip.
                    slideUp(effectRecycler);
                    adjustPanel2.setVisibility(View.GONE);
                    showLoadingOverlay();
                    editorController.setSelectedTool("");
                    compareFilter.setVisibility(View.GONE);
                    bitmapHistory.clear();
                    blendRecyclerView.getAdapter().notifyDataSetChanged();
                    blendMode = AdFeatureType.NONE;
                    break;
                case 10:
                    // The sticker panel follows the same three-state rule as the light-ray case
                    // above.
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(bottomPanel);
                        slideDown(adjustLayout);
                        addNewStickerImage.setVisibility(View.GONE);
                        stickerTabThree.setVisibility(View.VISIBLE);
                        stickerOpacityTab.setVisibility(View.GONE);
                        stickerHueTab.setVisibility(View.GONE);
                        stickerContrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(effectRecycler);
                        photoEditorView.setEditable(true);
                        blendMode = AdFeatureType.NONE;
                    } else if (addNewStickerImage.getVisibility() == View.VISIBLE) {
                        photoEditorView.getStickers().clear();
                        addNewStickerImage.setVisibility(View.GONE);
                        stickerTabThree.setVisibility(View.VISIBLE);
                        stickerOpacityTab.setVisibility(View.GONE);
                        stickerHueTab.setVisibility(View.GONE);
                        stickerContrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(bottomPanel);
                        slideDown(adjustLayout);
                        slideUp(effectRecycler);
                        blendMode = AdFeatureType.NONE;
                    } else {
                        slideDown(bottomPanel);
                        addNewStickerImage.setVisibility(View.VISIBLE);
                        stickerTabThree.setVisibility(View.GONE);
                        stickerOpacityTab.setVisibility(View.VISIBLE);
                        stickerHueTab.setVisibility(View.VISIBLE);
                        stickerContrastTab.setVisibility(View.VISIBLE);
                    }
                    showLoadingOverlay();
                    break;
                case 11:
                    // The tattoo panel follows the same rule, with the tattoo views.
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(layoutStyleBar);
                        slideDown(adjustLayout2);
                        addNewStickerTatooImage.setVisibility(View.GONE);
                        stickerTitle.setVisibility(View.VISIBLE);
                        opacityTab.setVisibility(View.GONE);
                        hueTab.setVisibility(View.GONE);
                        contrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(effectRecycler);
                        photoEditorView.setEditable(true);
                        blendMode = AdFeatureType.NONE;
                    } else if (addNewStickerTatooImage.getVisibility() == View.VISIBLE) {
                        photoEditorView.getStickers().clear();
                        addNewStickerTatooImage.setVisibility(View.GONE);
                        stickerTitle.setVisibility(View.VISIBLE);
                        opacityTab.setVisibility(View.VISIBLE);
                        hueTab.setVisibility(View.GONE);
                        contrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(layoutStyleBar);
                        slideDown(adjustLayout2);
                        slideUp(effectRecycler);
                        blendMode = AdFeatureType.NONE;
                    } else {
                        slideDown(layoutStyleBar);
                        addNewStickerTatooImage.setVisibility(View.VISIBLE);
                        stickerTitle.setVisibility(View.GONE);
                        opacityTab.setVisibility(View.VISIBLE);
                        hueTab.setVisibility(View.VISIBLE);
                        contrastTab.setVisibility(View.VISIBLE);
                    }
                    showLoadingOverlay();
                    break;
                case 13:
                    // Closing the overlay panel drops its previews and refreshes the overlay
                    // strip.
                    editorController.setSelectedTool("");
                    backButton.setVisibility(View.GONE);
                    bitmapList.clear();
                    slideUp(effectRecycler);
                    slideDown(overlayPanel);
                    showLoadingOverlay();
                    effectRecyclerView.getAdapter().notifyDataSetChanged();
                    blendMode = AdFeatureType.NONE;
                    break;
                default:
                    // Any other ordinal falls back to the normal back behaviour, which can close
                    // this screen.
                    super.onBackPressed();
                    break;
            }
        } catch (Exception e) {

        }
    }
  

    public final void applyBitmap(Bitmap bitmap) {
        // The new bitmap is shown first; the history is then brought in line with it.
        photoEditorView.setImageSource(bitmap);
        // After undos, entries past currentIndex are dropped. From [A, B, C] at index 0, applying
        // D keeps [A], moves to index 1 and appends, giving [A, D].
        if (bitmapHistory2.size() > 1 && currentIndex < bitmapHistory2.size() - 1) {
            ArrayList<Bitmap> newList = new ArrayList<>();
            for (int i = 0; i <= currentIndex; i++) {
                newList.add(bitmapHistory2.get(i));
            }
            bitmapHistory2.clear();
            bitmapHistory2.addAll(newList);
        }
        // Incrementing and then appending leaves currentIndex on the new last entry.
        currentIndex++;
        bitmapHistory2.add(bitmap);
        // Also refits the preview through updateUndoRedoIcons.
        updateUndoRedoIcons();
    }

    /**
     * Applies the bitmap the editor shows now as a history step and leaves the current tool.
     */
    public final void commitEdit() {
        // The editor's current bitmap, with any live effect, is recorded as an undo step.
        applyBitmap(photoEditorView.getCurrentBitmap());
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Drops the filter preview and leaves the current tool, keeping the history as it is.
     */
    public final void resetEditor() {
        // An empty filter name clears the preview filter.
        photoEditorView.setFilterEffect("");
        blendMode = AdFeatureType.NONE;
    }

    /**
     * Shows the bitmap with the foreground drawn over it, as a preview: the history is not
     * changed. A null foreground shows the bitmap alone.
     */
    public final void applyBitmaps(Bitmap bitmap, Bitmap foreground, int mode) {
        if (bitmap == null) {
            return;
        }
        // The copy is mutable so the foreground can be drawn over it without touching the caller's
        // bitmap.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (foreground != null) {
            // The foreground is stretched to the bitmap's exact size, so it lines up even when the
            // sizes differ.
            new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(foreground, result.getWidth(), result.getHeight(), true), 0, 0, null);
        }
        Log.d("EditImageActivity_TAG", "applyBitmaps: mode " + mode);
        // Shown without applyBitmap, so nothing is added to the undo history.
        photoEditorView.setImageSource(result);
    }

    public final void loadPhotoSky(Bitmap dp) {
        try {
            // A running transactor is stopped before a new one replaces it.
            if (filterListener != null) {
                filterListener.stop();
            }
            showLoading(true);
            // The sky path builds its setting with analyzer type 1; the people check uses 0 and
            // the hair tool 2.
            segmentationSetting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(1)
                    .create();
            // The transactor works on the given bitmap, draws into glowView, and is given the int
            // argument 2.
            filterListener = new ImageTransactor(getApplicationContext(), segmentationSetting, dp, glowView, 2);
            // This activity is the listener, so the preview comes back to onPreviewReady.
            filterListener.setListener(this);
            // #00000000 is fully transparent, so only the detected regions show.
            filterListener.setBackgroundColor(Color.parseColor("#00000000"));
            Log.d("EditImageActivity_TAG", "loadPhotoSky: imageTransactor " + filterListener);
            filterListener.loadImage(dp, glOverlay);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public final void loadBitmapToView(Bitmap bitmap) {
        // A mutable copy is taken first, so the source bitmap is never changed.
        Bitmap cacheBitmap = bitmap.copy(bitmap.getConfig(), true);
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Log.d("EditImageActivity_TAG", "loadBitmapToView: h = " + h + ", w = " + w);
        // Only bitmaps whose shorter side exceeds 700 px are scaled, always so the height becomes
        // 400. A 3000 x 4000 photo scales by 0.1 to 300 x 400; a 4000 x 3000 one scales by 400 /
        // 3000 to 533 x 400.
        if (700 < Math.min(h, w)) {
            float height = h;
            float scale = 400.0F / height;
            cacheBitmap = app.editor.util.BitmapUtils.scaleBitmap(cacheBitmap, (int) (w * scale), (int) (height * scale));
        }
        Log.d("EditImageActivity_TAG", "loadBitmapToView_resize: h = " + cacheBitmap.getHeight() + ", w = " + cacheBitmap.getWidth());
        // The loaded bitmap becomes an undo step, and the first one when the history is empty.
        applyBitmap(cacheBitmap);
        fitPreviewToScreen();
    }

    public final void showFreeStoreDialog(String nameFilterStore) {
        DialogWarningFreeStore dialogWarningFreeStore = new DialogWarningFreeStore(this, nameFilterStore);
        // Shown under the tag WarningFreeStore.
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogWarningFreeStore, "WarningFreeStore");
    }

    public final void segmentImage(Bitmap gl) {
        // Only one static analyzer is kept, so the previous one is stopped first.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Create an image segmentation configurator.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(2)
                .create();

        // A new analyzer with type 2 and exact mode off is stored in the shared field;
        // showHairDialog stops it later.
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // The frame wraps the bitmap that the success listener later passes to showHairDialog.
        MLFrame frame = new MLFrame.Creator().setBitmap(gl).create();

        // The analysis runs asynchronously; the listeners below receive its outcome.
        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
        // These run when the asynchronous analysis completes. A null result and a failure both end
        // in dismissDialog. Only a non-null result reaches showHairDialog, together with the
        // bitmap that was analysed.
        task.addOnSuccessListener(
                segmentation -> {
                    // A result is required, and showHairDialog checks its masks next.
                    if (segmentation != null) {
                        showHairDialog(segmentation, gl);
                    } else {
                        dismissDialog("imageSegmentationResult is null.");
                    }
                }
        );

        task.addOnFailureListener(err -> {
            // A failure only dismisses the progress dialog.
            dismissDialog(err.getMessage());
        });
    }

    public final void showSegmentation(Bitmap bitmap) {
        // The progress dialog stays up until showHairDialog or dismissDialog dismisses it.
        analyticsModel.show();
        segmentImage(bitmap);
    }

    // Scales the bitmap so that its longer side becomes 1000 px.
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        // The longer side becomes 1000 px. 4000 x 3000 scales by 0.25 to 1000 x 750; 500 x 400
        // scales up by 2 to 1000 x 800.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale;
        // A square bitmap takes the height branch; 800 x 800 becomes 1000 x 1000.
        if (width > height) {
            scale = 1000.0F / width;
        } else {
            scale = 1000.0F / height;
        }
        // Math.round on each side keeps the size within one pixel of the exact ratio.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /**
     * true while a tool is open (its own panel takes over), false on close and at start.
     */
    public final void setTopActionsHidden(boolean hidden) {
        // The main undo, redo and compare controls are hidden or shown together.
        if (hidden) {
            undoButton.setVisibility(View.GONE);
            bottomBarRight.setVisibility(View.GONE);
            bottomBarLeft.setVisibility(View.GONE);
        } else {
            undoButton.setVisibility(View.VISIBLE);
            bottomBarRight.setVisibility(View.VISIBLE);
            bottomBarLeft.setVisibility(View.VISIBLE);
        }
    }

    // Position 0 clears the filter preview; any other position applies that filter to the preview.
    public final void applyFilterAt(int position) {
        // Position 0 is the original entry, so only the preview overlay is hidden.
        if (position == 0) {
            filterAdvanceImage.setVisibility(View.GONE);
        } else {
            // currentFilter keeps the last applied filter. position must be a valid index into
            // itemList.
            GPUImageFilter filter = currentFilter = createBlendFilter(itemList.get(position).getName());
            // The filter is set on the shared GPUImage that selectFilterItem loaded with the
            // current bitmap.
            blendFilterApplier.setFilter(filter);
            // The preview is made visible before its bitmap arrives, so the old preview shows
            // briefly.
            filterAdvanceImage.setVisibility(View.VISIBLE);
            // The preview is read 500 ms later on the main thread from the shared GPUImage. If
            // several positions are picked within that window, every pending refresh shows
            // whichever filter was set last.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Renders on the main thread after the delay.
                    filterAdvanceImage
                            .setImageBitmap(blendFilterApplier.getBitmapWithFilterApplied());
                }
            }, 500L);
        }
    }

    public final GPUImageFilter createBlendFilter(String name) {
        GPUImageTwoInputFilter blendFilter;
        // Names are compared with the localized strings, so they must match the labels
        // createFilterList used. Each branch uses bitmapHistory entry 0 as the second input.
        if (name.equals(getResources().getString(StringRes.color_burn))) {
            blendFilter = new GPUImageColorBurnBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.color_dodge))) {
            blendFilter = new GPUImageColorDodgeBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.exclusion))) {
            blendFilter = new GPUImageExclusionBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.hard_light))) {
            blendFilter = new GPUImageHardLightBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.lighten))) {
            blendFilter = new GPUImageLightenBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.add))) {
            blendFilter = new GPUImageAddBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.divide))) {
            blendFilter = new GPUImageDivideBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.multiply))) {
            blendFilter = new GPUImageMultiplyBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.screen))) {
            blendFilter = new GPUImageScreenBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.color))) {
            blendFilter = new GPUImageColorBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.nomal))) {
            blendFilter = new GPUImageNormalBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.soft_light))) {
            blendFilter = new GPUImageSoftLightBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        if (name.equals(getResources().getString(StringRes.linear_burn))) {
            blendFilter = new GPUImageLinearBurnBlendFilter();
            blendFilter.setBitmap(bitmapHistory.get(0));
            return blendFilter;
        }
        // A name with no match falls back to color dodge.
        blendFilter = new GPUImageColorDodgeBlendFilter();
        blendFilter.setBitmap(bitmapHistory.get(0));
        return blendFilter;
    }

    public final void showDownloadDialog(String message, String model) {
        // The message and model key go to the dialog; this activity hears the outcome in
        // requestCallback and onDownloadRefused.
        MakeBeautysDialogDownload dialogDownload = new MakeBeautysDialogDownload(this, message, model);
        dialogDownload.setListener(this);
        // Shown under the tag DialogDownload.
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogDownload, "DialogDownload");
    }

    public final void selectFilterItem(int filterIndex) {
        // Exactly one entry ends up selected: the one at filterIndex.
        for (int i = 0; i < itemList.size(); i++) {
            if (filterIndex == i) {
                itemList.get(i).setSelected(true);
            } else {
                itemList.get(i).setSelected(false);
            }
        }
        toolAdapter.notifyChanged();
        // The current bitmap is loaded into the GPUImage before applyFilterAt renders, so the
        // preview shows this photo.
        blendFilterApplier.setImage(photoEditorView.getCurrentBitmap());
        // The preview overlay takes the editor view's size, so it covers the photo.
        filterAdvanceImage.setLayoutParams(new RelativeLayout.LayoutParams(photoEditorView.getWidth(), photoEditorView.getHeight()));
        // The adapter is told again after the overlay is resized, so the strip shows the new
        // selection.
        toolAdapter.notifyChanged();
        applyFilterAt(filterIndex);
    }

    /**
     * Closes the brush panel and brings the effect list back. The ConstraintSet side constants
     * are 1 left, 2 right, 3 top and 4 bottom, so the bottom bar spans the container and sits
     * directly above the effect list.
     */
    public static void resetAllTransforms(EditImageActivity activity) {
        // Closes the brush panel and unlocks the controller.
        activity.editorController.setLocked(false);
        activity.ivCancelAction.setVisibility(View.GONE);
        activity.cancelImage.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        activity.slideDown(activity.adjustPanel2);
        activity.slideUp(activity.effectRecycler);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.bottomContainer);
        if (!ScreenUtils.hasNotch(activity.getApplicationContext())) {
            // The top margin is 50 dp unless ScreenUtils.hasNotch is true, as in the brush open
            // path.
            constraintSet.connect(activity.bottomBar.getId(), 3, activity.bottomContainer.getId(), 3, DimenUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            constraintSet.connect(activity.bottomBar.getId(), 3, activity.bottomContainer.getId(), 3, 0);
        }
        constraintSet.connect(activity.bottomBar.getId(), 1, activity.bottomContainer.getId(), 1, 0);
        constraintSet.connect(activity.bottomBar.getId(), 4, activity.effectRecycler.getId(), 3, 0);
        constraintSet.connect(activity.bottomBar.getId(), 2, activity.bottomContainer.getId(), 2, 0);
        constraintSet.applyTo(activity.bottomContainer);
        // The controller's current filter is applied to the current bitmap, and the result becomes
        // an undo step.
        activity.applyBitmap(activity.editorController.getCurrentFilter().apply(activity.photoEditorView.getCurrentBitmap()));
        // The controller's filter is reset after baking, so the effect is not applied twice.
        activity.editorController.resetFilter();
        // Hides the loading view shown by the brush save button.
        activity.showLoading(false);
        activity.fitPreviewToScreen();
    }

    public final void showSketchImageOutline(Bitmap bitmapAfter, Bitmap bitmapBefore) {
        // The dialog receives the after and before bitmaps in that order, plus this activity
        // twice.
        DialogSketchImageOutline dialogSketchImageOutline = new DialogSketchImageOutline(bitmapAfter, bitmapBefore, this, this);
        dialogSketchImageOutline.setSaveListener(new DialogSketchImageOutline.OnSaveListener() {
            @Override
            public void onSave(Bitmap bitmap) {
                // A saved outline becomes an undo step, and the tool state is cleared.
                applyBitmap(bitmap);
                blendMode = AdFeatureType.NONE;
                skyDialog = null;
                hasChanges = true;
                fitPreviewToScreen();
            }
        });
        // Shown under the tag SketchImage.
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogSketchImageOutline, "SketchImage");
    }

    public void showLoading(boolean isShowLoading) {
        // Calls made before initViews bound the loading view are ignored.
        if (loadingView == null) return;
        try {
            if (isShowLoading) {
                // Flag 16 is FLAG_NOT_TOUCHABLE, so the window ignores touches while loading
                // shows.
                getWindow().setFlags(16, 16);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                // Clearing the flag makes the window take touches again.
                getWindow().clearFlags(16);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSketchDialog(Bitmap bitmap, Bitmap filterBitmap) {
        // The filter bitmap may be null when no foreground was found.
        SketchDialog.show(this, bitmap, this, filterBitmap);
        // Loading is hidden after the sketch dialog has been requested.
        showLoading(false);
    }

    public final Bitmap captureView(View view) {
        Bitmap screenshot = null;
        try {
            if (view != null) {
                // Uses the measured size. A view of width or height 0 makes createBitmap throw;
                // the exception is logged and null is returned.
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                // The view draws itself into the new bitmap.
                view.draw(canvas);
            }
        } catch (Exception e) {
            Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
        }
        return screenshot;
    }

    public final void dismissDialog(String callbackName) {
        // The argument is not used; the progress dialog is simply dismissed.
        analyticsModel.dismiss();
    }

    // A non-positive height is stored negated as the bottom offset; a positive one is passed on to the text editor.
    public static void onKeyboardHeightChanged(EditImageActivity activity, int height) {
        // A height of -120 stores an offset of 120. A later height of 800 then gives a toolbar
        // height and a stored keyboard height of 920.
        if (height <= 0) {
            EditorPrefs.saveBottomOffset(activity.getApplicationContext(), -height);
        } else {
            TextEditorDialogFragment textEditor = activity.textEditorDialog;
            // Only an open text editor is updated.
            if (textEditor != null) {
                textEditor.setBottomToolbarHeight(EditorPrefs.getBottomOffset(activity.getApplicationContext()) + height);
                EditorPrefs.saveKeyboardHeight(activity.getApplicationContext(),
                        height + EditorPrefs.getBottomOffset(activity.getApplicationContext()));
            }
        }
    }

    public final Bitmap composeSkyBitmap(Bitmap Background, Bitmap Subtraction) {
        // Both arguments are logged before composing.
        Log.d("EditImageActivity_TAG", "getBitmapSky:  bitmap " + Background + " bitmap2 " + Subtraction);
        Paint paint = new Paint();
        // Create a mutable mBitmap. The source bitmaps should be done immutable for optimizations purpose
        Bitmap bmp = Bitmap.createBitmap(Background.getWidth(), Background.getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas draws into a new blank bitmap the size of Background.
        Canvas canvas = new Canvas(bmp);
        // First draw your background into the mutable mBitmap
        canvas.drawBitmap(Background, 0, 0, paint);
        // Now set the Xfermode to paint and draw your bitmap the mutable bitmap will now be modifyed
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT keeps the background only where the second bitmap is transparent. A pixel under
        // a fully opaque one becomes transparent, and a pixel under a half-transparent one keeps
        // half its alpha.
        canvas.drawBitmap(Subtraction, 0, 0, paint);
        // The result has the background's size; Subtraction is drawn at the origin without
        // scaling.
        return bmp;
    }

    public final void showShowImageDialog(Bitmap data, Bitmap callBack) {
        // A null main bitmap opens nothing.
        if (data == null) {
            return;
        }
        // Narrow images are widened to 1080 px, keeping their ratio: 720 x 960 becomes 1080 x
        // 1440.
        if (data.getWidth() < 1080) {
            int width = 1080;
            float rate = ((float) width) / ((float) data.getWidth());
            int height = (int) (((float) data.getHeight()) * rate);
            data = Bitmap.createScaledBitmap(data, width, height, false);
            if (callBack != null) {
                // The second bitmap is scaled to the same size as the first, whatever its own
                // ratio.
                callBack = Bitmap.createScaledBitmap(callBack, width, height, false);
            }
        }
        showLoading(false);
        // ImageSource is cleared and then given the widened image, which the dialog reads from
        // there.
        ImageSource.clear();
        ImageSource.setBitmap(data);
        showImageDialog = new ShowImageDialog(this, this, callBack);
        showImageDialog.setActionListener(new ShowImageDialog.EditListener() {
            @Override
            public void onPreview(Bitmap bitmap) {
                // The preview shows the result with the cached foreground drawn over it, without
                // adding a history step.
                applyBitmaps(bitmap, getEditedBitmap(EditImageActivity.this), 2);
            }

            @Override
            public void onSave(Bitmap bitmap) {
                // A saved result becomes an undo step, marks a change and forgets the dialog.
                applyBitmap(bitmap);
                blendMode = AdFeatureType.NONE;
                skyDialog = null;
                setHasChanges(EditImageActivity.this, true);
                fitPreviewToScreen();
                showImageDialog = null;
            }

            @Override
            public void onBack() {
                // Back dismisses the dialog and forgets it, leaving the photo unchanged.
                showImageDialog.dismiss();
                showImageDialog = null;
            }

            @Override
            public void onRequestImage(int adType) {
                ImagePicker.AdRequestBuilder adRequestBuilder = ImagePicker.create();
                adRequestBuilder.setMaxCount(1);
                adRequestBuilder.setShowCamera(false);
                adRequestBuilder.setShowGallery(false);
                // The request code comes from the dialog; the image arrives in onActivityResult's
                // art branch only when no earlier dialog field is set.
                adRequestBuilder.start(EditImageActivity.this, 233, adType);
            }
        });
        // Shown through AdManager under the tag ShowImageActivity.
        AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), showImageDialog, "ShowImageActivity", 3);
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity_TAG", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onDialogResult(boolean success, String message) {
        // A failed result does nothing, and only a successful one starts SaveImageTask(1).
        if (success) {
            // Only success saves, and always as format 1, the same value saveAsPng uses.
            new SaveImageTask(1).execute();
        }
    }

    @Override
    public void onToolSelected(AdFeatureType toolType) {
        // Set before the switch, so onBackPressed and the result callbacks see the tool even when
        // it opens asynchronously.
        blendMode = toolType;
        Bitmap bitmap;
        // Only when the editor has no bitmap is the original file decoded. That fallback is read
        // only by the SKY branch.
        if (photoEditorView.getCurrentBitmap() == null) {
            Log.d("EditImageActivity_TAG", "onToolSelected: bitmap null");
            bitmap = BitmapFactory.decodeFile(PrefsHelper.getOriginPath());
        } else {
            bitmap = null;
        }
        switch (toolType) {
            case BRUSH: {
                // The brush tool opens on the draw tab with drawing on, and the brush panel takes
                // the tool strip's place.
                setTopActionsHidden(true);
                showEffectsTab();
                editorController.setBrushDrawingMode(true);
                slideDown(effectRecycler);
                slideUp(adjustPanel2);
                adjustPanel2.setVisibility(View.VISIBLE);
                // The layout is cloned, changed and applied as a whole, so the other constraints
                // of bottomContainer are kept.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(bottomContainer);
                // Without the ad-free state the photo keeps a 50dp gap at the top.
                if (!ScreenUtils.hasNotch(getApplicationContext())) {
                    // The sides are numeric here: 3 TOP, 1 LEFT, 4 BOTTOM, 2 RIGHT. The photo
                    // spans the container and ends at the brush panel's top edge.
                    constraintSet.connect(bottomBar.getId(), 3, bottomContainer.getId(), 3,
                            DimenUtils.dpToPx(getApplicationContext(), 50));
                } else {
                    constraintSet.connect(bottomBar.getId(), 3, bottomContainer.getId(), 3, 0);
                }
                constraintSet.connect(bottomBar.getId(), 1, bottomContainer.getId(), 1, 0);
                constraintSet.connect(bottomBar.getId(), 4, adjustPanel2.getId(), 3, 0);
                constraintSet.connect(bottomBar.getId(), 2, bottomContainer.getId(), 2, 0);
                constraintSet.applyTo(bottomContainer);
                editorController.setDrawingType(1);
                // updateUndoRedoIcons also refits the preview to the new space.
                updateUndoRedoIcons();
                break;
            }
            case TEXT: {
                setTopActionsHidden(true);
                // The text tool swaps in its own handles: remove, rotate, edit and flip.
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, rotateStickerIcon, editStickerIcon, flipStickerIcon}));
                effectPanel.setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                // The editor opens straight away for the first text.
                openTextEditor();
                slideDown(effectRecycler);
                slideUp(textPanel);
                addNewTextImage.setVisibility(View.VISIBLE);
                break;
            }
            case ADJUST: {
                // Hides the top actions before the adjust panel opens.
                prepareFilterPanel();
                compareAdjust.setVisibility(View.VISIBLE);
                // The dial starts centred at 0 for the first item.
                adjustLevelSeekBar.setCurrentDegrees(0);
                // A new adapter each time, so earlier adjust values are not kept.
                AdjustAdapter adapter = adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
                adjustRecycler.setAdapter(adapter);
                // The adapter's default filter is applied at once.
                editorController.setFilterEffect(adjustAdapter.getSelectedFilter());
                slideUp(adjustPanel);
                slideDown(effectRecycler);
                break;
            }
            case FILTER: {
                prepareFilterPanel();
                // The panel opens when the previews are ready.
                new ExtractThumbnailsTask().execute();
                break;
            }
            case SPIRAL:
                // The person tools go through applyToolOnBitmap, which reuses or refreshes the
                // cached foreground.
                applyToolOnBitmap(AdFeatureType.SPIRAL, photoEditorView.getCurrentBitmap());
                break;
            case STICKER: {
                setTopActionsHidden(true);
                // Opens the sticker pack list with the filter tabs hidden until a sticker is
                // placed.
                bottomPanel.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                slideDown(effectRecycler);
                slideUp(adjustLayout);
                adjustLayout.setVisibility(View.VISIBLE);
                stickerOpacityTab.setVisibility(View.GONE);
                stickerHueTab.setVisibility(View.GONE);
                stickerContrastTab.setVisibility(View.GONE);
                break;
            }
            case STICKER_TATTOO: {
                // Same layout changes for tattoos, on the tattoo panel.
                setTopActionsHidden(true);
                effectPanel.setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                slideDown(effectRecycler);
                slideUp(adjustLayout2);
                adjustLayout2.setVisibility(View.VISIBLE);
                opacityTab.setVisibility(View.GONE);
                hueTab.setVisibility(View.GONE);
                contrastTab.setVisibility(View.GONE);
                break;
            }
            case OVERLAY: {
                prepareFilterPanel();
                // The overlay panel opens when its small previews are ready.
                new ExtractSmallThumbnailsTask().execute();
                break;
            }
            case INSTA: {
                new InstaBlurTask().execute();
                break;
            }
            case ADDPEOPLE: {
                setTopActionsHidden(true);
                // People stickers use the default handle set.
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, toolIconTwo, flipStickerIcon, alignStickerIcon}));
                // alphaStep 2 makes onActivityResult segment the picked photo and add the person
                // as a sticker.
                alphaStep = 2;
                ImagePicker.AdRequestBuilder builder = ImagePicker.create();
                builder.setMaxCount(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                // ADDPEOPLE and ADDIMAGE use the same picker settings and differ only in the last
                // argument and in alphaStep.
                builder.start(this, 233, 999);
                break;
            }
            case ADDIMAGE: {
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, toolIconTwo, flipStickerIcon, alignStickerIcon}));
                // alphaStep 3 makes onActivityResult add the picked image directly as a sticker.
                alphaStep = 3;
                ImagePicker.AdRequestBuilder builder = ImagePicker.create();
                builder.setMaxCount(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                builder.start(this, 233, 99);
                break;
            }
            case SPLASH: {
                // true picks the grayscale variant for the splash tool.
                new SplashTask(true).execute();
                break;
            }
            case BLUR: {
                // false picks the blur variant.
                new SplashTask(false).execute();
                break;
            }
            case MOSAIC: {
                new MosaicPreviewTask().execute();
                break;
            }
            case COLOR: {
                // The color dialog receives the current bitmap directly, without a background
                // task.
                ColorSplashDialog.show(this, photoEditorView.getCurrentBitmap());
                break;
            }
            case CROP: {
                // NORMAL is a plain crop; onCropped applies the result.
                CropDialogFragment.newInstance(this, this, photoEditorView.getCurrentBitmap(), CropDialogFragment.EffectType.NORMAL);
                break;
            }
            case COLORIZE: {
                // While the policy flag is set, the first press only shows the guide and clears
                // the flag; the next press starts the model check.
                if (PrefsHelper.isPolicyAgreed()) {
                    showColorizeGuide();
                    PrefsHelper.setPolicyAgreed(false);
                    break;
                }
                // Loading stays visible until NeuralColorizeTask or verifyDataFiles hides it.
                showLoading(true);
                new NeuralColorizeTask().execute();
                break;
            }
            case CHANGE_HAIR:
                // The hair tool runs its own segmentation and opens from showHairDialog.
                showSegmentation(photoEditorView.getCurrentBitmap());
                break;
            case SKY: {
                // Without a cached foreground the person is segmented first, and segmentPeople
                // then calls loadPhotoSky.
                if (previewCache == null) {
                    if (photoEditorView.getCurrentBitmap() != null) {
                        runPeopleSegmentation(photoEditorView.getCurrentBitmap(), toolType);
                    } else {
                        runPeopleSegmentation(bitmap, toolType);
                    }
                } else if (photoEditorView.getCurrentBitmap() == null) {
                    // When the editor has no bitmap, the decoded original is used.
                    loadPhotoSky(bitmap);
                } else {
                    loadPhotoSky(photoEditorView.getCurrentBitmap());
                }
                Log.d("EditImageActivity_TAG", "onToolSelected: toolType " + toolType);
                break;
            }
            case REMOVE_OFJECT:
                try {
                    // On API 29 and below, with the native library loaded, the file-based retouch
                    // path runs; otherwise RemoveProjectTask does.
                    if (Build.VERSION.SDK_INT <= 29 && PrefsHelper.isFindLibSuccess()) {
                        Log.d("EditImageActivity_TAG", "onToolSelected: android < 11");
                        new PrepareBitmapTask().execute();
                        break;
                    }
                    Log.d("EditImageActivity_TAG", "onToolSelected: android > 11");
                    new RemoveProjectTask().execute();
                } catch (Exception e) {
                    Log.d("EditImageActivity_TAG", "onToolSelected: oll lib error");
                    e.printStackTrace();
                }
                break;
            case GLITCH: {
                new GlitchEffectTask().execute();
                break;
            }
            case CUT_OUT: {
                // cutOutMode 2 also makes the add-sticker button reopen the cut-out.
                cutOutMode = 2;
                new CutOutTask(1).execute();
                break;
            }
            case REMOVE_BACKGROUND:
                // cutOutMode 3 records the remove-background tool before the cached or fresh
                // foreground is used.
                cutOutMode = 3;
                applyToolOnBitmap(AdFeatureType.REMOVE_BACKGROUND, photoEditorView.getCurrentBitmap());
                break;
            case SMOOTHER: {
                new SmootherTask().execute();
                break;
            }
            case DOUBLE:
                applyToolOnBitmap(AdFeatureType.DOUBLE, photoEditorView.getCurrentBitmap());
                break;
            case MOTION:
                applyToolOnBitmap(AdFeatureType.MOTION, photoEditorView.getCurrentBitmap());
                break;
            case COLOR_SP:
                applyToolOnBitmap(AdFeatureType.COLOR_SP, photoEditorView.getCurrentBitmap());
                break;
            case FRAMES: {
                new FrameImageTask().execute();
                break;
            }
            case BEAUTY: {
                new BeautyAsyncTask().execute();
                break;
            }
            case DRIP:
                applyToolOnBitmap(AdFeatureType.DRIP, photoEditorView.getCurrentBitmap());
                break;
            case PORTRAIT:
                applyToolOnBitmap(AdFeatureType.PORTRAIT, photoEditorView.getCurrentBitmap());
                break;
            case MOTION_EFFECT: {
                new MotionEffectTask().execute();
                break;
            }
            case LIGHT_RAY: {
                // The light-ray filter dialog gets the current bitmap and this activity twice.
                FilterLightRays rays = new FilterLightRays(photoEditorView.getCurrentBitmap(), this, this);
                rays.setOnApplyListener(new FilterLightRays.OnApplyListener() {
                    @Override
                    public void onApply(Bitmap bitmap) {
                        // An applied result is committed, clears the tool state and marks a
                        // change.
                        EditImageActivity.this.applyBitmap(bitmap);
                        blendMode = AdFeatureType.NONE;
                        skyDialog = null;
                        EditImageActivity.setHasChanges(EditImageActivity.this, true);
                        EditImageActivity.this.updateUndoRedoIcons();
                    }
                });
                // Shown under the tag LIGHT_RAYS.
                FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), rays, "LIGHT_RAYS");
                break;
            }
            case DISPERSION: {
                // With no cut-out cached, the person is found first, as for the other person tools.
                if (previewCache == null) {
                    // The segmentation ends in ApplyEffectTask, which starts the dispersion task
                    // itself.
                    runPeopleSegmentation(photoEditorView.getCurrentBitmap(), toolType);
                    break;
                }
                // With a foreground cached, the dispersion tool opens directly.
                new DispersionTask().execute();
                break;
            }
            case ART_IMAGE:
                applyToolOnBitmap(AdFeatureType.ART_IMAGE, photoEditorView.getCurrentBitmap());
                break;
            case MIRROR: {
                new MirrorImageTask().execute();
                break;
            }
            case SKETCH:
                // Sketch also opens when no person is found, receiving null for the foreground.
                applyToolOnBitmap(AdFeatureType.SKETCH, photoEditorView.getCurrentBitmap());
                break;
            case ENHANCER: {
                new EnhancePhotoTask().execute();
                break;
            }
            case SKETCH_OUTLINE_IMAGE:
                applyToolOnBitmap(AdFeatureType.SKETCH_OUTLINE_IMAGE, photoEditorView.getCurrentBitmap());
                break;
            case PIXEL: {
                new PixelImageTask().execute();
                break;
            }
            case CARTOON_EFFECT: {
                // CARTOON crops first; onCropped then starts the cartoon task on the cropped
                // photo.
                CropDialogFragment.newInstance(this, this, photoEditorView.getCurrentBitmap(), CropDialogFragment.EffectType.CARTOON);
                break;
            }
            default:
                break;
        }
        // Any selected sticker is released after a tool is chosen, whichever tool it was.
        photoEditorView.setHandlingSticker(null);
    }

    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem adjustItem) {
        // The inverse of the dial mapping: with min -1, max 1 and value 0.5, (0.5 + 1) / 0.02 =
        // 75, and 75 - 50 puts the dial at 25.
        DegreeSeekBar seekBar = adjustLevelSeekBar;
        float current = adjustItem.currentValue;
        float min = adjustItem.minValue;
        float max = adjustItem.maxValue;
        // Maps the value from [min, max] onto the seek bar's -50..50 range.
        seekBar.setCurrentDegrees((int) ((current - min) / ((max - (min + max) / 2.0F) / 50.0F)) - 50);
    }

    @Override
    public void onCropped(Bitmap bitmap, CropDialogFragment.EffectType cropType) {
        // The cropped bitmap becomes an undo step before any cartoon step.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        updateUndoRedoIcons();
        // Only the cartoon crop goes on to the AI cartoon task, which reads the new current
        // bitmap.
        if (cropType == CropDialogFragment.EffectType.CARTOON) {
            new CartoonAiTask().execute();
        }
    }

    @Override
    public void onBitmapSelected(Bitmap bitmap, StickerKind.StickerKindEnum stickerType) {
        // Placing a pack image adds it as a sticker and switches the matching panel to edit mode.
        Log.e("addSticker", "addSticker " + stickerType.name());
        switch (stickerType) {
            case STICKER: {
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                slideDown(bottomPanel);
                // In alpha mode the opacity tab is highlighted, since that mode is active.
                if (brushSize == 1) {
                    stickerOpacityTab.setBackgroundResource(Drawables.border_bottom);
                    stickerOpacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                }
                addNewStickerImage.setVisibility(View.VISIBLE);
                stickerTabThree.setVisibility(View.GONE);
                stickerOpacityTab.setVisibility(View.VISIBLE);
                stickerHueTab.setVisibility(View.VISIBLE);
                break;
            }
            case TATTOO: {
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                slideDown(layoutStyleBar);
                // The tattoo opacity tab is highlighted while adjustMode is 1.
                if (adjustMode == 1) {
                    opacityTab.setBackgroundResource(Drawables.border_bottom);
                    opacityTab.setTextColor(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected));
                }
                // The tattoo adapter is rebuilt and attached if it has become null.
                if (tattooAdapter == null) {
                    (tattooAdapter = new StickerAdapter(lightRayStickers, this, this, StickerKind.StickerKindEnum.TATTOO)).setStickerListener(this);
                    editViewPager.setAdapter(tattooAdapter);
                }
                addNewStickerTatooImage.setVisibility(View.VISIBLE);
                stickerTitle.setVisibility(View.GONE);
                opacityTab.setVisibility(View.VISIBLE);
                hueTab.setVisibility(View.VISIBLE);
                break;
            }
            case lIGHTRAY: {
                // Levels 5 and up are stretched to the photo's exact size, such as 1080 x 1440,
                // whatever their own ratio; lower levels keep their size.
                Bitmap scaledBitmap = lightRayLevel.getSelectedIndex() >= 5
                        ? Bitmap.createScaledBitmap(bitmap, photoEditorView.getCurrentBitmap().getWidth(),
                        photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
                slideDown(layoutMainToolbar);
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), scaledBitmap)));
                // The default opacity depends on the chosen level, the same index used for scaling
                // above.
                int rayIndex = lightRayLevel.getSelectedIndex();
                // Levels 2 and 3 start at 90 and 65, levels 4 to 8 at 50, and other levels keep
                // the bar's value.
                if (rayIndex == 2) {
                    adjustSeekBar.setProgress(90);
                } else if (rayIndex == 3) {
                    adjustSeekBar.setProgress(65);
                } else if (rayIndex == 4) {
                    adjustSeekBar.setProgress(50);
                } else if (rayIndex == 5) {
                    adjustSeekBar.setProgress(50);
                } else if (rayIndex == 6) {
                    adjustSeekBar.setProgress(50);
                } else if (rayIndex == 7) {
                    adjustSeekBar.setProgress(50);
                } else if (rayIndex == 8) {
                    adjustSeekBar.setProgress(50);
                }
                // The add button and ray filter list appear, and the panel title is hidden.
                addNewStickerLightRayImage.setVisibility(View.VISIBLE);
                stickerTabTwo.setVisibility(View.GONE);
                effectRecycler2.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onStickerSelected(String itemName, int position, StickerKind.StickerKindEnum kind) {
        switch (kind) {
            case STICKER:
                // After a download the pack's files are attached to its entry, which stops loading
                // and is marked present.
                if (findDownloadedPack(itemName, StickerKind.STICKER_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.STICKER_DIR);
                    effectsList.get(position).setImages(downloadedStickerPack.getImages());
                    effectsList.get(position).setSelected(true);
                    effectsList.get(position).setLoading(false);
                }
                // Setting the adapter again rebinds the pages, so the new images show; the pager
                // then moves to the pack.
                pagerThree.setAdapter(stickerAdapter);
                pagerThree.setCurrentItem(position);
                break;
            case TATTOO:
                if (findDownloadedPack(itemName, StickerKind.TATTOO_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.TATTOO_DIR);
                    lightRayStickers.get(position).setImages(downloadedStickerPack.getImages());
                    lightRayStickers.get(position).setSelected(true);
                    lightRayStickers.get(position).setLoading(false);
                }
                // The same refresh for tattoos, with the tattoo adapter.
                editViewPager.setAdapter(tattooAdapter);
                editViewPager.setCurrentItem(position);
                break;
            case lIGHTRAY:
                if (findDownloadedPack(itemName, StickerKind.LIGHT_RAY_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.LIGHT_RAY_DIR);
                    // Each light-ray file path is logged before the entry is updated.
                    for (int i = 0; i < downloadedStickerPack.getImages().size(); i++) {
                        Log.e("pathStickerLightRayFile", (String) downloadedStickerPack.getImages().get(i));
                    }
                    stickerItems.get(position).setImages(downloadedStickerPack.getImages());
                    stickerItems.get(position).setSelected(true);
                    stickerItems.get(position).setLoading(false);
                }
                lightRayViewPager.setAdapter(lightRayAdapter);
                lightRayViewPager.setCurrentItem(position);
                break;
            default:
                break;
        }
    }

    public final StickerPack findDownloadedPack(String packName, String stickerDir) {
        try {
            // The files directory, stickerDir and packName are joined by plain concatenation, so
            // any separators must already be in stickerDir and packName.
            String path = getFilesDir().toString() + stickerDir;
            ArrayList<String> filePath = new ArrayList<>();
            File[] files = new File(path + packName).listFiles();
            // A missing, unreadable or empty folder gives null, which callers treat as not
            // downloaded.
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    filePath.add(files[i].getPath());
                }
                // The pack lists every file in the folder by path.
                return new StickerPack(packName, filePath, false, true);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("downloadedStatus", "error downloaded  " + e.getMessage());
            // Any error is logged and reported as not downloaded.
            return null;
        }
    }

    public final boolean checkSkyChange(Bitmap bitmap, Bitmap bitmap2) {
        Log.d("EditImageActivity_TAG", "checkSky: bitmap " + bitmap + " bitmap2 " + bitmap2);
        // The current photo is the background and the sky preview is subtracted from it; the
        // composite is then checked.
        Bitmap composite = composeSkyBitmap(bitmap2, bitmap);
        return skyChecker.isValid(composite, 3);
    }

    public final void runPeopleSegmentation(Bitmap bitmap, AdFeatureType type) {
        analyticsModel.show();
        // People detection uses analyzer type 0, and the setting is also stored in the field.
        MLImageSegmentationSetting segmentSetting = segmentationSetting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        // The people-check transactor draws into checkPeopleImage and gets the int argument 1.
        ImageTransactor segmenter = filterListener = new ImageTransactor(this, segmentSetting, bitmap, checkPeopleImage, 1);
        // The setting is kept in a local so the listener uses this call's setting even if the
        // field changes later.
        MLImageSegmentationSetting callbackSetting = segmentationSetting;
        // This listener replaces the activity's own onPreviewReady, which belongs to the sky path.
        segmenter.setListener(new ImageTransactor.Listener() {
            @Override
            public void onPreviewReady(Bitmap maskBitmap) {
                Log.e("statusCheckPeople", "get people");
                // Once the people check delivers a preview, full segmentation runs on the original
                // bitmap with the same setting.
                EditImageActivity.this.segmentPeople(bitmap, callbackSetting, type);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        filterListener.setBackgroundColor(Color.parseColor("#00000000"));
        // The check runs on the bitmap and draws into faceOverlay.
        filterListener.loadImage(bitmap, faceOverlay);
    }

    public final void segmentPeople(Bitmap bitmap, MLImageSegmentationSetting setting, AdFeatureType type) {
        Log.e("statusGetPeoPle", "cut people");
        // One shared analyzer: the previous one is stopped before replacement.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The analyzer is kept in a static field so that showHairDialog can stop it afterwards.
        // Each call stops and replaces the previous one.
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // A null bitmap skips the analysis; the progress dialog shown by runPeopleSegmentation is
        // then not dismissed here.
        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener((OnSuccessListener<MLImageSegmentation>) segmentation -> {
                if (segmentation != null) {
                    try {
                        Bitmap foreground = segmentation.getForeground();
                        if (foreground != null) {
                            // For the sky tool the foreground is cached and the sky pass starts on
                            // the current photo.
                            if (type == AdFeatureType.SKY) {
                                analyticsModel.dismiss();
                                previewCache = foreground;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                // Other tools hand the foreground, the tool type and the original
                                // to ApplyEffectTask.
                                new ApplyEffectTask(foreground, type, bitmap).execute();
                            }
                        } else if (type == AdFeatureType.SKY) {
                            // The sky tool goes on even without a foreground, so the cache is set
                            // to null.
                            previewCache = foreground;
                            loadPhotoSky(photoEditorView.getCurrentBitmap());
                        } else {
                            // Other tools stop with the no-people dialog.
                            ImageUtils.showCheckPeopleDialog(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        analyticsModel.dismiss();
                        ImageUtils.showCheckPeopleDialog(this);
                    } finally {
                        // The progress dialog is dismissed whatever happened in the block.
                        analyticsModel.dismiss();
                    }
                } else {
                    // A null result only dismisses the progress dialog.
                    analyticsModel.dismiss();
                }
            });
            task.addOnFailureListener((OnFailureListener) e -> {
                // A failure dismisses the progress dialog and shows the no-people dialog.
                analyticsModel.dismiss();
                ImageUtils.showCheckPeopleDialog(this);
            });
        }
    }

    public final void applyToolOnBitmap(AdFeatureType type, Bitmap original) {
        // The cached foreground is reused only when one exists and the people mode (alphaStep 2)
        // is not active. People mode always segments the picked photo.
        if (previewCache != null && alphaStep != 2) {
            // After a change the cached foreground may not match the photo, so segmentation runs
            // again.
            if (hasChanges) {
                runPeopleSegmentation(original, type);
            } else {
                // Cases are ordinal values of AdFeatureType.
                int ordinal = type.ordinal();
                // Each case opens its tool with the original and the cached foreground, as
                // showEditedResult does after a fresh segmentation.
                switch (ordinal) {
                    case 4:
                        SpiralDialog.newInstance(this, original, previewCache, this);
                        break;
                    case 40: {
                        CutOutDialog dialog = new CutOutDialog(this, this, original, 3, previewCache);
                        dialog.setCallback(new CutOutDialog.CutOutCallback() {
                            @Override
                            public void onEraseReady(Bitmap result) {
                                // The erase result is trimmed and committed as an undo step.
                                Bitmap prepared = ImageUtils.cropTransparency(result);
                                EditImageActivity.applyBitmap(EditImageActivity.this, prepared);
                                EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                EditImageActivity.this.fitPreviewToScreen();
                                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                                EditImageActivity.setHasChanges(EditImageActivity.this, true);
                            }

                            @Override
                            public void onCancel() {}

                            @Override
                            public void onCutOutReady(Bitmap result) {}

                            @Override
                            public void onAddImage() {}
                        });
                        // Shown under the tag CutOutDialog.
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialog, "CutOutDialog");
                        break;
                    }
                    case 5:
                        DripDialog.showDialog(this, original, previewCache, this, this);
                        break;
                    case 6:
                        PortraitDialog.show4(this, original, previewCache, this, this);
                        break;
                    case 46:
                        showShowImageDialog(original, previewCache);
                        break;
                    case 48:
                        showSketchDialog(original, previewCache);
                        break;
                    case 54:
                        showSketchImageOutline(original, previewCache);
                        break;
                    default:
                        // The second switch holds the dialogs that are stored in fields before
                        // they are shown.
                        switch (ordinal) {
                            case 33:
                                (syvaVexDialog = new SyvaVexDialog(this, this, original, previewCache)).setExposureListener(this);
                                // Shown through AdManager under SyvaVexDialog.TAG.
                                AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), syvaVexDialog, SyvaVexDialog.TAG, 3);
                                break;
                            case 32:
                                (motionDialog = new MotionEffectDialog(this, this, original, previewCache)).setListener(this);
                                // Shown through AdManager under MotionEffectDialog.TAG.
                                AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), motionDialog, MotionEffectDialog.TAG, 3);
                                break;
                            case 34: {
                                // The variants are rebuilt from the original each time, so stale
                                // previews are not reused.
                                bitmapHistory.clear();
                                Bitmap maskScale = null;
                                try {
                                    maskScale = ThumbnailUtils.extractThumbnail(original, 150, 150);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                if (maskScale != null) {
                                    // createThumbnails builds the color variants that are shown to
                                    // the user as previews.
                                    List<Bitmap> bitmapList = BitmapEffects.createThumbnails(maskScale);
                                    bitmapHistory.addAll(bitmapList);
                                }
                                (backgroundColorDialog = new ChangeBackgroundColor(original, this, this, bitmapHistory, previewCache))
                                        .setEditCallback(new ChangeBackgroundColor.EditCallback() {
                                    @Override
                                    public void onSave(Bitmap bitmap) {
                                        EditImageActivity.setHasChanges(EditImageActivity.this, true);
                                        EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                                        EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                        EditImageActivity.getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                        EditImageActivity.setBackgroundColorDialog(EditImageActivity.this, (ChangeBackgroundColor) null);
                                        EditImageActivity.this.fitPreviewToScreen();
                                    }

                                    @Override
                                    public void onClose() {
                                        EditImageActivity.getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                        EditImageActivity.setBackgroundColorDialog(EditImageActivity.this, (ChangeBackgroundColor) null);
                                    }
                                });
                                // The dialog shares bitmapHistory, so it sees the variants just
                                // built.
                                FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), backgroundColorDialog, "ChangeBackgroundColor");
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                }
            }
        } else {
            // No cache, or people mode: segment the person first.
            runPeopleSegmentation(original, type);
        }
    }

    public final void applySketch(Bitmap bitmap, Bitmap preview, int sketchSelectType) {
        // Like showSketchDialog, but it also passes a sketch type.
        SketchDialog.show(this, bitmap, this, preview, sketchSelectType);
        showLoading(false);
    }

    @Override
    public void onPreviewReady(Bitmap previewBitmap) {
        // Kept on the activity before the check.
        this.previewBitmap = previewBitmap;
        // A failed sky check hides loading and shows the warning; a passing one opens the sky
        // dialog through SkyChangeTask.
        if (!checkSkyChange(previewBitmap, photoEditorView.getCurrentBitmap())) {
            showLoading(false);
            showSkyCheckDialog();
        } else {
            new SkyChangeTask(previewBitmap).execute();
        }
    }

    public final void showHairDialog(MLImageSegmentation segmentation, Bitmap bitmap) {
        // Without masks the progress dialog is dismissed and an error Toast is shown.
        if (segmentation.getMasks() == null) {
            analyticsModel.dismiss();
            Toast.makeText(instance, " error get mask", Toast.LENGTH_SHORT).show();
            return;
        }
        // The class mask is turned into colors with stride equal to the width, so the mask needs
        // at least width x height entries.
        Bitmap maskBitmap = Bitmap.createBitmap(mapMaskToColorValues(segmentation.getMasks()), 0, bitmap.getWidth(),
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The dialog opens only when the colored mask holds some color; otherwise the no-people
        // dialog is shown.
        if (maskBitmap != null && ImageUtils.hasColorContent(maskBitmap)) {
            // The hair dialog gets the original bitmap and the raw mask.
            DialogChangeHair hairDialog = new DialogChangeHair(bitmap, segmentation.getMasks(), this);
            hairDialog.setSaveListener(new DialogChangeHair.OnSaveListener() {
                @Override
                public void onSave(Bitmap result) {
                    // A saved hair result becomes an undo step and marks a change.
                    EditImageActivity.applyBitmap(EditImageActivity.this, result);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                    EditImageActivity.setHasChanges(EditImageActivity.this, true);
                    EditImageActivity.this.fitPreviewToScreen();
                }
            });
            analyticsModel.dismiss();
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), hairDialog, "CHANGE_HAIR");
        } else {
            analyticsModel.dismiss();
            ImageUtils.showCheckPeopleDialog(this);
        }
        // The shared analyzer is stopped once the result has been used.
        MLImageSegmentationAnalyzer analyzer = segmentationAnalyzer;
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Maps each segmentation class value of the mask to a display color.
    public final int[] mapMaskToColorValues(byte[] mask) {
        // One color per mask byte. A mask of [0, 2] becomes [0x00000000, 0xFF0000FF].
        int[] maskedArray = new int[mask.length];
        for (int i = 0; i < mask.length; i++) {
            // Class 1 takes a color from resources; classes 2 to 10 use fixed opaque colors.
            switch (mask[i]) {
                case 1:
                    maskedArray[i] = getResources().getColor(AppColors.blueAl);
                    break;
                case 2:
                    maskedArray[i] = 0xFF0000FF;
                    break;
                case 3:
                    maskedArray[i] = 0xFF444444;
                    break;
                case 4:
                    maskedArray[i] = 0xFFFFFF00;
                    break;
                case 5:
                    maskedArray[i] = 0xFFCCCCCC;
                    break;
                case 6:
                    maskedArray[i] = 0xFF00FFFF;
                    break;
                case 7:
                    maskedArray[i] = 0xFFFF0000;
                    break;
                case 8:
                    maskedArray[i] = 0xFF888888;
                    break;
                case 9:
                    maskedArray[i] = 0xFFFF00FF;
                    break;
                case 10:
                    maskedArray[i] = 0xFF00FF00;
                    break;
                default:
                    // Class 0 and any unknown value become fully transparent.
                    maskedArray[i] = 0x00000000;
                    break;
            }
        }
        return maskedArray;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Flattens the stickers: it asks the controller for the rendered view and commits it as an
     * undo step.
     */
    public class ApplyViewTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            final Bitmap[] bitmapHolder = {null};
            // The outer loop repeats the request if requestBitmap throws.
            while (bitmapHolder[0] == null) {
                try {
                    EditImageActivity.this.editorController.requestBitmap(new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            bitmapHolder[0] = bitmap;
                        }
                    });
                    // Polls every 100 ms until the callback has stored the bitmap.
                    while (bitmapHolder[0] == null) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }
            }
            return bitmapHolder[0];
        }

        @Override
        public void onPreExecute() {
            // The GL surface is made transparent while the capture is taken.
            EditImageActivity.this.photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The flattened image becomes an undo step and the stickers are cleared, since they
            // are now part of the photo.
            EditImageActivity.applyBitmap(EditImageActivity.this, result);
            EditImageActivity.this.photoEditorView.getStickers().clear();
            EditImageActivity.this.photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            EditImageActivity.this.showLoading(false);
            // Refits the preview and hides loading again after the delay.
            EditImageActivity.this.fitPreviewToScreen();
        }
    }


    public static int getCutOutMode(EditImageActivity activity) {
        return activity.cutOutMode;
    }

    public static MotionEffectDialog getMotionEffectDialog(EditImageActivity activity) {
        return activity.motionDialog;
    }

    public static MotionEffectDialog setMotionEffectDialog(EditImageActivity activity, MotionEffectDialog dialog) {
        activity.motionDialog = dialog;
        return dialog;
    }

    public static RelativeLayout getPhotoContainer(EditImageActivity activity) {
        // Returns bottomBar, the photo wrapper.
        return activity.bottomBar;
    }

    public static AddFrameImageActivity getAddFrameActivity(EditImageActivity activity) {
        return activity.addFrameActivity;
    }

    public static AddFrameImageActivity setAddFrameActivity(EditImageActivity activity, AddFrameImageActivity dialog) {
        activity.addFrameActivity = dialog;
        return dialog;
    }

    public static ChangeSkyeNewDialog getSkyDialog(EditImageActivity activity) {
        return activity.skyDialog;
    }

    public static ChangeSkyeNewDialog setSkyDialog(EditImageActivity activity, ChangeSkyeNewDialog dialog) {
        activity.skyDialog = dialog;
        return dialog;
    }

    public static void resetEditor(EditImageActivity activity) {
        activity.resetEditor();
    }

    public static void hideAllPanels(EditImageActivity activity) {
        activity.slideDown(activity.adjustPanel);
        activity.slideDown(activity.overlayPanel);
        activity.slideDown(activity.adjustLayout2);
        activity.slideDown(activity.adjustLayout);
        activity.slideDown(activity.adjustPanel2);
        activity.slideDown(activity.textPanel);
        activity.slideDown(activity.cutoutLayout);
        activity.slideDown(activity.extraPanel);
    }

    public static void resetPanelsAlpha(EditImageActivity activity) {
        activity.adjustPanel.setAlpha(1.0F);
        activity.overlayPanel.setAlpha(1.0F);
        activity.adjustLayout2.setAlpha(1.0F);
        activity.adjustLayout.setAlpha(1.0F);
        activity.adjustPanel2.setAlpha(1.0F);
        activity.textPanel.setAlpha(1.0F);
        activity.cutoutLayout.setAlpha(1.0F);
        activity.extraPanel.setAlpha(1.0F);
    }

    public static void applyBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.applyBitmap(bitmap);
    }

    public static AdFeatureType setBlendMode(EditImageActivity activity, AdFeatureType type) {
        activity.blendMode = type;
        return type;
    }

    public static String getCachedPathOne(EditImageActivity activity) {
        return activity.cachedPathOne;
    }

    public static String getCachedPathTwo(EditImageActivity activity) {
        return activity.cachedPathTwo;
    }

    public static String getColorizeModelPath(EditImageActivity activity) {
        // Same field as getCachedPathOne.
        return activity.cachedPathOne;
    }

    public static String setColorizeModelPath(EditImageActivity activity, String path) {
        activity.cachedPathOne = path;
        return path;
    }

    public static String getColorizeWeightsPath(EditImageActivity activity) {
        return activity.cachedPathTwo;
    }

    public static String setColorizeWeightsPath(EditImageActivity activity, String path) {
        activity.cachedPathTwo = path;
        return path;
    }

    public static DialogColorize getColorizeDialog(EditImageActivity activity) {
        return activity.colorizeDialog;
    }

    public static ConstraintLayout getAdjustLayout(EditImageActivity activity) {
        return activity.adjustPanel;
    }

    public static ConstraintLayout getRootLayout(EditImageActivity activity) {
        return activity.rootLayout;
    }

    public static ConstraintLayout getStickerPanel(EditImageActivity activity) {
        return activity.adjustLayout;
    }

    public static ConstraintLayout getStickerTattooPanel(EditImageActivity activity) {
        return activity.adjustLayout2;
    }

    public static ConstraintLayout getMainToolbar(EditImageActivity activity) {
        // Returns effectPanel, which the tool paths hide and show as the main toolbar.
        return activity.effectPanel;
    }

    public static ConstraintLayout getTextPanel(EditImageActivity activity) {
        return activity.textPanel;
    }

    public static ImageView getTextEditPanel(EditImageActivity activity) {
        return activity.addNewTextImage;
    }

    public static ConstraintLayout getBottomContainer(EditImageActivity activity) {
        return activity.bottomContainer;
    }

    public static ConstraintLayout getBrushOverlay(EditImageActivity activity) {
        // Returns the same view as getBottomContainer.
        return activity.bottomContainer;
    }

    public static ConstraintLayout getBrushPanel(EditImageActivity activity) {
        return activity.adjustPanel2;
    }

    public static boolean isPremium(EditImageActivity activity) {
        return activity.isPremium;
    }

    public static ConstraintLayout getCutoutLayout(EditImageActivity activity) {
        return activity.cutoutLayout;
    }

    public static String getColorizeModelProto() {
        return colorizeModelProto;
    }

    public static ImageView getBackButton(EditImageActivity activity) {
        return activity.backButton;
    }

    public static String getColorizeModelWeights() {
        return colorizeModelWeights;
    }

    public static MLImageSegmentationAnalyzer getSegmentationAnalyzer() {
        return segmentationAnalyzer;
    }

    public static int getBrushSize(EditImageActivity activity) {
        return activity.brushSize;
    }

    public static int getAlphaStep(EditImageActivity activity) {
        return activity.alphaStep;
    }

    public static AdjustAdapter getAdjustAdapter(EditImageActivity activity) {
        return activity.adjustAdapter;
    }

    public static int getAdjustType(EditImageActivity activity) {
        return activity.adjustType;
    }

    public static ImageView getRedoButton(EditImageActivity activity) {
        return activity.bottomBarRight;
    }

    public static ImageView getUndoButton(EditImageActivity activity) {
        return activity.undoButton;
    }

    public static ImageView getCompareIcon(EditImageActivity activity) {
        return activity.bottomBarLeft;
    }

    public static CutOutDialog getCutOutDialog(EditImageActivity activity) {
        return activity.cutOutDialog;
    }

    public static CutOutDialog setCutOutDialog(EditImageActivity activity, CutOutDialog dialog) {
        activity.cutOutDialog = dialog;
        return dialog;
    }

    public static DialogPhotoToAICartoon getCartoonDialog(EditImageActivity activity) {
        return activity.cartoonDialog;
    }

    public static DialogPhotoToAICartoon setCartoonDialog(EditImageActivity activity, DialogPhotoToAICartoon dialog) {
        activity.cartoonDialog = dialog;
        return dialog;
    }

    public static String getCartoonModelName(EditImageActivity activity) {
        return activity.cartoonModelName;
    }

    public static SyvaVexDialog getSyvaVexDialog(EditImageActivity activity) {
        return activity.syvaVexDialog;
    }

    public static SyvaVexDialog setSyvaVexDialog(EditImageActivity activity, SyvaVexDialog dialog) {
        activity.syvaVexDialog = dialog;
        return dialog;
    }

    public static ChangeBackgroundColor getBackgroundColorDialog(EditImageActivity activity) {
        return activity.backgroundColorDialog;
    }

    public static ChangeBackgroundColor setBackgroundColorDialog(EditImageActivity activity, ChangeBackgroundColor dialog) {
        activity.backgroundColorDialog = dialog;
        return dialog;
    }

    public static FullScreenDialog getAnalyticsModel(EditImageActivity activity) {
        return activity.analyticsModel;
    }

    public static GPUImage getGpuImage(EditImageActivity activity) {
        return activity.blendFilterApplier;
    }

    public static int getStickerFilterType(EditImageActivity activity) {
        // Reads brushSize, which holds the sticker filter type.
        return activity.brushSize;
    }

    public static int getTattooFilterType(EditImageActivity activity) {
        // Reads adjustMode, which holds the tattoo filter type.
        return activity.adjustMode;
    }

    public static int getLightRayFilterType(EditImageActivity activity) {
        // Reads adjustType, which holds the light-ray filter type.
        return activity.adjustType;
    }

    public static Sticker getLightRaySticker(EditImageActivity activity) {
        return activity.lightRaySticker;
    }

    public static Sticker setLightRaySticker(EditImageActivity activity, Sticker sticker) {
        activity.lightRaySticker = sticker;
        return sticker;
    }

    public static ImageView getLightRayOriginalView(EditImageActivity activity) {
        // Returns backImageView, which holds the light ray's unfiltered bitmap.
        return activity.backImageView;
    }

    public static ImageView getLightRayPreviewView(EditImageActivity activity) {
        // Returns cancelButton, which holds the hue-filtered light ray.
        return activity.cancelButton;
    }

    public static ImageView getFilterCompareView(EditImageActivity activity) {
        // Returns the art blend preview overlay.
        return activity.filterAdvanceImage;
    }

    public static void applyBlendMode(EditImageActivity activity, AdFeatureType type, Bitmap bitmap) {
        // Forwards to applyToolOnBitmap; onActivityResult uses it for picked people.
        activity.applyToolOnBitmap(type, bitmap);
    }

    public static void commitEdit(EditImageActivity activity) {
        activity.commitEdit();
    }

    public static String setSelectedName(EditImageActivity activity, String name) {
        activity.selectedName = name;
        return name;
    }

    public static String setSelectedValue(EditImageActivity activity, String value) {
        activity.selectedValue = value;
        return value;
    }

    public static Bitmap scaleBitmapOf(EditImageActivity activity, Bitmap bitmap) {
        return activity.scaleBitmap(bitmap);
    }

    public static Bitmap captureViewOf(EditImageActivity activity, View view) {
        return activity.captureView(view);
    }

    public static boolean setOptionChecked(EditImageActivity activity, boolean checked) {
        activity.optionChecked = checked;
        return checked;
    }

    public static void loadPhotoSkyOf(EditImageActivity activity, Bitmap bitmap) {
        activity.loadPhotoSky(bitmap);
    }

    public static DialogColorize setColorizeDialog(EditImageActivity activity, DialogColorize colorize) {
        activity.colorizeDialog = colorize;
        return colorize;
    }

    public static boolean setHasChanges(EditImageActivity activity, boolean changed) {
        activity.hasChanges = changed;
        return changed;
    }

    /**
     * Opens the brush tool's top state: the editor's own top actions give way to the panel.
     */
    public static void setBrushFlag(EditImageActivity activity, boolean open) {
        // true hides the main undo, redo and compare buttons; false shows them.
        activity.setTopActionsHidden(open);
    }

    public static void setDrawFlag(EditImageActivity activity, boolean drawing) {
        // Forwards the drawing flag to the controller.
        activity.editorController.setBrushDrawingMode(drawing);
    }

    public static void hideToolbars(EditImageActivity activity) {
        // Shows the colorize guide dialog.
        activity.showColorizeGuide();
    }

    /**
     * Hides the editor's top actions before a filter, adjust or overlay panel opens.
     */
    public void prepareFilterPanel() {
        // Hides the main undo, redo and compare buttons.
        setTopActionsHidden(true);
    }

    /**
     * The colorize guide shown the first time the tool is chosen.
     */
    public final void showColorizeGuide() {
        Dialog dialog = new Dialog(this);
        // The colorize guide layout in a plain dialog.
        dialog.setContentView(LayoutIds.dialog_tutorial_colorize);
        dialog.show();
    }

    // Result callbacks. Each applies the tool's bitmap as a history step, leaves the tool and
    // refits the preview.

    @Override
    public void onCapture(Bitmap bitmap) {
        // Commits the captured bitmap as an undo step and leaves the tool.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onBitmapEdited(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onClose() {
        // SyvaVexDialog and the frame dialog both close through here.
        syvaVexDialog = null;
        // The frame dialog is dismissed and forgotten only when it is open.
        if (addFrameActivity != null) {
            addFrameActivity.dismiss();
            addFrameActivity = null;
        }
    }

    @Override
    public void onFrameSaved(Bitmap bitmap) {
        // A frame result counts as a change, so the next person tool segments again.
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        // Forgetting the frame dialog stops onActivityResult from sending it later picks.
        addFrameActivity = null;
        fitPreviewToScreen();
    }

    @Override
    public void save() {
        // Saving from a tool goes through the same quality dialog as the save button.
        showQualityDialog();
    }

    @Override
    public void onSaved(Bitmap bitmap) {
        // Marks a change before committing.
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onPositionChanged(int position) {
        // Position 0 becomes type 1 (alpha) and position 7 type 8 (gamma).
        adjustType = position + 1;
    }

    @Override
    public void saveAsPng() {
        // Format 1, the PNG choice.
        new SaveImageTask(1).execute(new Void[0]);
    }

    @Override
    public void saveAsJpg() {
        // Format 0, the JPEG choice.
        new SaveImageTask(0).execute(new Void[0]);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void discard() {
        // Discarding closes the screen without saving.
        finish();
    }


    @Override
    public void onMotionApplied(Bitmap bitmap) {
        // Marks a change, commits the result and forgets the motion dialog.
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        motionDialog = null;
        fitPreviewToScreen();
    }

    @Override
    public void onMotionDismissed() {
        // The photo is unchanged; only the dialog reference is dropped.
        motionDialog = null;
    }

    /**
     * The sky, double exposure, filter and pixel dialogs all hand their result back here.
     */
    @Override
    public void onSave(Bitmap bitmap) {
        // Marks a change and clears both the sky and exposure dialogs after committing.
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        skyDialog = null;
        syvaVexDialog = null;
        fitPreviewToScreen();
    }

    @Override
    public void onBack() {
        // Leaving the sky tool still counts as a change, since the sky dialog may have modified
        // state.
        skyDialog = null;
        hasChanges = true;
    }

    @Override
    public void onBitmapConfirmed(Bitmap bitmap) {
        // Commits and leaves the tool, without marking a change.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onBitmapReplaced(Bitmap bitmap) {
        // Same as onBitmapConfirmed: commit and leave the tool, without marking a change.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Commits the applied bitmap and leaves the tool.
     */
    public void onBitmapApplied(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Same steps for a filter result.
     */
    public void onFilterApplied(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onPickImage(int adType) {
        // A single-image picker with camera and gallery off; the request code comes from the
        // caller.
        ImagePicker.AdRequestBuilder adRequestBuilder = ImagePicker.create();
        adRequestBuilder.setMaxCount(1);
        adRequestBuilder.setShowCamera(false);
        adRequestBuilder.setShowGallery(false);
        adRequestBuilder.start(this, 233, adType);
    }

    @Override
    public void onDownloadRefused() {
        // ActivityRequest runs continueAfterRefusingDownload on this activity by name.
        new ActivityRequest(this, EditImageActivity.class, "continueAfterRefusingDownload").start();
    }

    /**
     * Run by name (ActivityRequest) when the model download is refused: the tool is left.
     */
    public void continueAfterRefusingDownload() {
        // Hides loading and leaves the tool.
        showLoading(false);
        blendMode = AdFeatureType.NONE;
    }

    /**
     * Run by name (ActivityRequest) when the colorize model download is accepted. The model has no
     * download source here, so the user is told and the tool is left, as after a refusal.
     */
    public void continueWithDownloadingNeural1() {
        // Tells the user the data is not available, then leaves the tool.
        Toast.makeText(this, StringRes.colorize_data_unavailable, Toast.LENGTH_SHORT).show();
        continueAfterRefusingDownload();
    }

    public void continueWithDownloadingNeural2a() {
        // The weights download key ends the same way as the description key.
        continueWithDownloadingNeural1();
    }

    @Override
    public void requestCallback(String callbackName) {
        // Runs the method named by callbackName on this activity.
        new ActivityRequest(this, EditImageActivity.class, callbackName).start();
    }

    @Override
    public void onProcessStart() {
        // Starts the colorize checks again with loading shown.
        showLoading(true);
        new NeuralColorizeTask().execute();
    }

    @Override
    public void onColorSelected(String hexColor) {
        // The hex string is parsed by Color.parseColor, so #FF0000 gives opaque red.
        editorController.setColor(Color.parseColor(hexColor));
    }

    @Override
    public void onBrushSelected(MagicBrush magicBrush) {
        // The chosen magic brush becomes the controller's current item.
        editorController.setItem(magicBrush);
    }

    @Override
    public void onViewAdded(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onViewCountRemoved(int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onViewTypeRemoved(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onViewChangeStopped(ViewType viewType) {
        Log.d("EditImageActivity_TAG", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // Commits and leaves the tool, without marking a change.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onSplashSaved(Bitmap bitmap) {
        // Same for the splash and blur result.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Unlike onResult and onSplashSaved, this callback also marks the photo as changed.
     */
    @Override
    public void onBitmapAccepted(Bitmap bitmap) {
        // Marks a change before committing.
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onRewardResult(boolean showRewardListener) {
        boolean showReward = showRewardListener;
        if (showReward) {
            // true shows an interstitial and false a rewarded ad; both report to rewardListener.
            RewardAdManager.getInstance().showInterstitial(this.activity, rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(this.activity, rewardListener);
        }
    }

    @Override
    public void onFilterSelected(String filterName) {
        // The editor filter changes, then both bars are reset: the overlay to 100 and the filter
        // to 70.
        editorController.setFilterEffect(filterName);
        intensitySeekBar.setProgress(100);
        filterIntensitySeekBar.setProgress(70);
        if (blendMode == AdFeatureType.OVERLAY) {
            // Only the overlay tool also sets the surface's intensity to 0.7.
            photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
        currentTab = 0;
        // The art blend strip goes back to the original entry, which hides its preview.
        selectFilterItem(0);
        // The strip's blends are made from the Filter panel's images (bitmapHistory), and it sits
        // above that panel: Overlay, which shares this callback, keeps it hidden.
        if (blendMode == AdFeatureType.FILTER) {
            // The strip appears only for the filter tool.
            filterList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Applies the blend at that position and scrolls the strip to it.
        selectFilterItem(position);
        filterList.scrollToPosition(position);
        currentTab = position;
    }

    public final ArrayList<StickerPack> getOverlayStickerList() {
        ArrayList<StickerPack> list = new ArrayList<>();
        // One boxed false is passed as the last argument of every light-ray pack.
        Boolean locked = Boolean.valueOf(false);
        // The names double as folder names that findDownloadedPack looks up under LIGHT_RAY_DIR.
        list.add(new StickerPack("LensFlare", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("SunLight", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Light", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Smoke", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Asthetic", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Leaf", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("HeartSaedw", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Cloud", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("LensFlare", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("LightLeak", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Nilon", ImageLinks.overlayThumb, true, locked));
        list.add(new StickerPack("Scatch", ImageLinks.overlayThumb, true, locked));
        Log.e("sizeDataStickerTattoo", list.size() + "             s");
        return list;
    }

    public final ArrayList<StickerPack> getTattooStickerList() {
        ArrayList<StickerPack> list = new ArrayList<>();
        Boolean locked = Boolean.valueOf(false);
        // The names double as folder names under TATTOO_DIR; each pack has its own link.
        list.add(new StickerPack("anchor", ImageLinks.tattooAnchor, true, locked));
        list.add(new StickerPack("animal", ImageLinks.tattooAnimal, true, locked));
        list.add(new StickerPack("cross", ImageLinks.tattooCross, true, locked));
        list.add(new StickerPack("demonic", ImageLinks.tattooDemonic, true, locked));
        list.add(new StickerPack("dragons", ImageLinks.tattooDragons, true, locked));
        list.add(new StickerPack("flower", ImageLinks.tattooFlower, true, locked));
        list.add(new StickerPack("love", ImageLinks.tattooLove, true, locked));
        list.add(new StickerPack("men", ImageLinks.tattooMen, true, locked));
        list.add(new StickerPack("other", ImageLinks.tattooOther, true, locked));
        list.add(new StickerPack("pattern", ImageLinks.tattooPattern, true, locked));
        list.add(new StickerPack("phoenix", ImageLinks.tattooPhoenix, true, locked));
        list.add(new StickerPack("text", ImageLinks.tattooText, true, locked));
        Log.e("sizeDataStickerTattoo", list.size() + "             s");
        return list;
    }

    public final ArrayList<StickerPack> buildStickerList() {
        ArrayList<StickerPack> stickerList = new ArrayList<>();
        // The names double as folder names under STICKER_DIR, and their order is the pager order.
        stickerList.add(new StickerPack("StickerAvatar", ImageLinks.AVATAR, true, false));
        stickerList.add(new StickerPack("StickerBaby", ImageLinks.BABY, true, false));
        stickerList.add(new StickerPack("StickerBirthday", ImageLinks.BIRTHDAY, true, false));
        stickerList.add(new StickerPack("StickerCat", ImageLinks.CAT, true, false));
        stickerList.add(new StickerPack("StickerCatFace", ImageLinks.CAT_FACE, true, false));
        stickerList.add(new StickerPack("StickerCheek", ImageLinks.CHEEK, true, false));
        stickerList.add(new StickerPack("StickerChristmas", ImageLinks.CHRISTMAS, true, false));
        stickerList.add(new StickerPack("StickerCream", ImageLinks.CREAM, true, false));
        stickerList.add(new StickerPack("StickerCrown", ImageLinks.CROWN, true, false));
        stickerList.add(new StickerPack("StickerDate", ImageLinks.DATE, true, false));
        stickerList.add(new StickerPack("StickerDiadem", ImageLinks.DIADEM, true, false));
        stickerList.add(new StickerPack("StickerEmoji", ImageLinks.BIRTHDAY, true, false));
        stickerList.add(new StickerPack("StickerEye", ImageLinks.EYE, true, false));
        stickerList.add(new StickerPack("StickerFace", ImageLinks.FACE, true, false));
        stickerList.add(new StickerPack("StickerFruit", ImageLinks.FRUIT, true, false));
        stickerList.add(new StickerPack("StickerGiddy", ImageLinks.GIDDY, true, false));
        stickerList.add(new StickerPack("StickerGlasses", ImageLinks.GLASSES, true, false));
        stickerList.add(new StickerPack("StickerHair", ImageLinks.HAIR, true, false));
        stickerList.add(new StickerPack("StickerHalloween", ImageLinks.HALLOWEEN, true, false));
        stickerList.add(new StickerPack("StickerHat", ImageLinks.HAT, true, false));
        stickerList.add(new StickerPack("StickerHeard", ImageLinks.HEARD, true, false));
        stickerList.add(new StickerPack("StickerHeart", ImageLinks.HEART, true, false));
        stickerList.add(new StickerPack("StickerJewelry", ImageLinks.JEWELRY, true, false));
        stickerList.add(new StickerPack("StickerLove", ImageLinks.LOVE, true, false));
        stickerList.add(new StickerPack("StickerMakeup", ImageLinks.MAKEUP, true, false));
        stickerList.add(new StickerPack("StickerMuscle", ImageLinks.MUSCLE, true, false));
        stickerList.add(new StickerPack("StickerNewYear", ImageLinks.NEW_YEAR, true, false));
        stickerList.add(new StickerPack("StickerOther", ImageLinks.OTHER, true, false));
        stickerList.add(new StickerPack("StickerPet", ImageLinks.PET, true, false));
        stickerList.add(new StickerPack("StickerRings", ImageLinks.RINGS, true, false));
        stickerList.add(new StickerPack("StickerSale", ImageLinks.SALE, true, false));
        stickerList.add(new StickerPack("StickerSchool", ImageLinks.SCHOOL, true, false));
        stickerList.add(new StickerPack("StickerSixpack", ImageLinks.SIXPACK, true, false));
        stickerList.add(new StickerPack("StickerSpace", ImageLinks.SPACE, true, false));
        stickerList.add(new StickerPack("StickerTatoo", ImageLinks.TATOO, true, false));
        stickerList.add(new StickerPack("StickerText", ImageLinks.TEXT, true, false));
        stickerList.add(new StickerPack("StickerTie", ImageLinks.TIE, true, false));
        stickerList.add(new StickerPack("StickerTravel", ImageLinks.TRAVEL, true, false));
        stickerList.add(new StickerPack("StickerTypo", ImageLinks.TYPO, true, false));
        stickerList.add(new StickerPack("StickerWeather", ImageLinks.WEATHER, true, false));
        stickerList.add(new StickerPack("StickerWings", ImageLinks.WINGS, true, false));
        stickerList.add(new StickerPack("StikerAnimal", ImageLinks.ANIMAL, true, false));
        Log.e("sizeDataSticker", stickerList.size() + "             s");
        // Returns a new list on each call, so refreshMaskEffects can copy it freely.
        return stickerList;
    }
}
