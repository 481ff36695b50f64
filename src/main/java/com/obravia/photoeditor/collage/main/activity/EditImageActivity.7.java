package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.obravia.artnew.ShowImageDialog;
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
import com.obravia.sketchImage.DialogSketchImageOutline;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;

import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;
import lib.common.access.request.RequestHost;
import lib.common.callback.ActivityRequest;
import app.res.StickerAdapter;
import app.res.StringRes;
import lib.common.editor.core.feature.tool.ToolActions;
import lib.common.editor.core.feature.type.AdFeatureType;
import lib.common.editor.core.feature.type.EffectListener;
import lib.common.editor.core.feature.type.ViewListener;
import lib.common.editor.core.tools.adjust.AdjustParams;
import lib.common.editor.core.tools.effect.BitmapEffects;
import lib.common.editor.core.tools.effect.EffectCallback;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import lib.common.editor.core.tools.panel.picker.PickCallback;
import lib.common.editor.core.tools.panel.request.AdRequests;
import lib.common.editor.core.util.DimenUtils;
import lib.common.editor.core.util.EditorPrefs;
import lib.common.editor.core.view.EditorListener;
import lib.common.editor.core.view.PhotoEditorController;
import lib.common.editor.core.view.ViewType;
import lib.common.filter.ImageSource;
import lib.common.filter.model.FilterItem;
import lib.common.filter.tools.ItemSelectListener;
import app.dialog.FullScreenDialog;
import app.image.FragmentUtils;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Main photo-editing screen: it receives the result of every tool dialog, writes that result back
 * into the editor view and tracks whether anything changed since the photo was opened.
 */
public class EditImageActivity extends BaseActivity
        implements EditorListener, View.OnClickListener,
        CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.InstaCallback,
        SplashDialog.OnSplashSavedListener, BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback,
        ViewListener.Callback, EffectCallback, PickCallback, SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionCallback,
        SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener,
        MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.StickerListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.EffectChangeListener, PixelDialog.OnSaveListener, RequestHost.Callback, SketchDialog.SketchCallback, ItemSelectListener.ItemSelectCallback, MakeBeautysDialogDownload.DownloadListener, ToolActions.Callback {
    public int adjustMode;
    public int adjustType;
    public ShowImageDialog showImageDialog;
    public PhotoEditorView photoEditorView;
    public PhotoEditorController editorController;
    public GPUImage blendFilterApplier;
    public int currentTab = 0;
    public OnUserEarnedRewardListener rewardListener;
    public AdFeatureType blendMode = AdFeatureType.NONE;
    public FullScreenDialog loadingDialog;
    public ArrayList<FilterItem> itemList;
    public MotionEffectDialog motionDialog;
    public SyvaVexDialog syvaVexDialog;
    public ConstraintLayout adjustPanel2;
    public ConstraintLayout adjustPanel;
    public RecyclerView effectRecycler;
    public ChangeBackgroundColor backgroundColorDialog;
    public TextEditorDialogFragment textEditorDialog;
    public AddFrameImageActivity addFrameActivity;
    public RecyclerView effectRecyclerView;
    public SeekBar filterIntensitySeekBar;
    public RelativeLayout loadingView;
    public ImageView backImageView;
    public ConstraintLayout bottomContainer;
    public SeekBar adjustSeekBar;
    public ImageView adjustCloseImage;
    public RelativeLayout bottomBar;
    public StickerAdapter tattooAdapter;
    public DialogPhotoToAICartoon cartoonDialog;
    public ImageView ivCancelAction;
    public RecyclerView blendRecyclerView;
    public ImageView backButton;
    public ChangeSkyeNewDialog skyDialog;
    public ImageView undoButton;
    public SeekBar intensitySeekBar;
    public ItemSelectListener toolAdapter;
    public ImageView cancelButton;
    public ImageView eraseIcon;
    public ImageView addNewStickerLightRayImage;
    public ViewPager editViewPager;
    public ConstraintLayout overlayPanel;
    public ImageView filterAdvanceImage;
    /**
     * Entry 0 is the second input of every blend filter built by createBlendFilter, so the list
     * must hold at least one bitmap before a blend mode is chosen.
     */
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    /**
     * Set by the dialogs that commit an edit (accept, exposure, sketch outline, sky, image
     * dialog); the result callbacks that only apply a bitmap leave it unchanged.
     */
    public boolean hasChanges;
    public RecyclerView filterList;
    public ImageView cancelImage;
    public int selectedIndex = -1;

    /**
     * Builds two mosaic previews off the main thread; index 0 is the default strength and index 1
     * uses 8f, and MosaicDialog receives them in that order.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... params) {
            List<Bitmap> apply = new ArrayList<>();
            apply.add(BitmapEffects.createMosaic(photoEditorView.getCurrentBitmap()));
            apply.add(BitmapEffects.createMosaic(photoEditorView.getCurrentBitmap(), 8f));
            return apply;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> data) {
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, data.get(0), data.get(1), EditImageActivity.this);
        }
    }

    /**
     * Fetches the current bitmap off the main thread, then opens the beauty dialog before the
     * loading overlay is hidden.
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
        public void onPostExecute(Bitmap bitmap) {
            BeautyDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class MotionEffectTask extends AsyncTask<Void, String, Void> {

        /**
         * The motion screen is started with an Intent that carries no extras, so the prepared
         * bitmap is handed over through the static field and must be set before onPostExecute
         * runs.
         */
        @Override
        public Void doInBackground(Void... voids) {
            MainApp.splashBitmap = createMotionBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void voids) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(activity, intent);
            showLoading(false);
        }
    }

    /**
     * Fetches the current bitmap off the main thread and opens the cartoon dialog under the fixed
     * tag "CARTOON_AI".
     */
    public class CartoonAiTask extends AsyncTask<Void, Void, Bitmap> {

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
            cartoonDialog = new DialogPhotoToAICartoon(getCartoonModelName(EditImageActivity.this), bitmap, EditImageActivity.this.activity);
            getCartoonDialog(EditImageActivity.this).setCallback(new DialogPhotoToAICartoon.CartoonCallback() {

            });
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getCartoonDialog(EditImageActivity.this), "CARTOON_AI");
            showLoading(false);
        }
    }

    /**
     * Names are matched against localized string resources, so they must come from the same
     * resources. An unmatched name falls back to color dodge, and every filter blends with
     * bitmapHistory.get(0).
     */
    public final GPUImageFilter createBlendFilter(String name) {
        GPUImageTwoInputFilter blendFilter;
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
        blendFilter = new GPUImageColorDodgeBlendFilter();
        blendFilter.setBitmap(bitmapHistory.get(0));
        return blendFilter;
    }

    @Override
    public void onFilterApplied(Bitmap bitmap) {
        // These result callbacks share the same sequence: apply the bitmap, leave any blend mode,
        // then refit the preview to the screen.
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Request code 233 and these builder settings match onRequestImage in showShowImageDialog;
     * keep the two in step.
     */
    @Override
    public void openImagePicker(int adType) {
        AdRequests.AdRequestBuilder adRequestBuilder = AdRequests.builder();
        adRequestBuilder.setAdType(1);
        adRequestBuilder.setRewardEnabled(false);
        adRequestBuilder.setInterstitial(false);
        adRequestBuilder.launch(this, 233, adType);
    }

    @Override
    public void onDownloadRefused() {
        new ActivityRequest(this, EditImageActivity.class, "continueAfterRefusingDownload").start();
    }

    public final void showDownloadDialog(String message, String model) {
        MakeBeautysDialogDownload dialogDownload = new MakeBeautysDialogDownload(this, message, model);
        dialogDownload.setListener(this);
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogDownload, "DialogDownload");
    }

    @Override
    public void onDialogDismissed() {
        // Dropping the reference lets the sky dialog be created again on the next open.
        skyDialog = null;
        hasChanges = true;
    }

    @Override
    public void onProcessStart() {
        showLoading(true);
        new NeuralColorizeTask().execute();
    }

    /**
     * Exactly one item ends up selected; an index outside the list leaves every item unselected.
     */
    public final void selectFilterItem(int filterIndex) {
        for (int i = 0; i < itemList.size(); i++) {
            if (filterIndex == i) {
                itemList.get(i).setSelected(true);
            } else {
                itemList.get(i).setSelected(false);
            }
        }
        toolAdapter.notifyChanged();
        blendFilterApplier.b(photoEditorView.getCurrentBitmap());
        // Sizes the overlay image to the editor view so the filtered preview lines up with the
        // photo.
        filterAdvanceImage.setLayoutParams(new RelativeLayout.LayoutParams(photoEditorView.getWidth(), photoEditorView.getHeight()));
        toolAdapter.notifyChanged();
        showFilterAt(filterIndex);
    }

    /**
     * Closes the adjust panel and brings the effect list back. The ConstraintSet side constants
     * are 1 left, 2 right, 3 top and 4 bottom, so the bottom bar spans the container and sits
     * directly above the effect list.
     */
    public static void resetAllTransforms(EditImageActivity activity) {
        activity.editorController.setLocked(false);
        activity.ivCancelAction.setVisibility(View.GONE);
        activity.cancelImage.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        activity.slideDown(activity.adjustPanel);
        activity.slideUp(activity.effectRecycler);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.bottomContainer);
        // The top gap is 50dp unless the preferences ask for a top inset, in which case it is 0.
        if (!EditorPrefs.needsTopInset(activity.getApplicationContext())) {
            constraintSet.connect(activity.bottomBar.getId(), 3, activity.bottomContainer.getId(), 3, DimenUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            constraintSet.connect(activity.bottomBar.getId(), 3, activity.bottomContainer.getId(), 3, 0);
        }
        constraintSet.connect(activity.bottomBar.getId(), 1, activity.bottomContainer.getId(), 1, 0);
        constraintSet.connect(activity.bottomBar.getId(), 4, activity.effectRecycler.getId(), 3, 0);
        constraintSet.connect(activity.bottomBar.getId(), 2, activity.bottomContainer.getId(), 2, 0);
        constraintSet.applyTo(activity.bottomContainer);
        // The active filter is baked into the bitmap before resetFilter clears it; reversing these
        // two lines would lose the filter.
        activity.applyBitmap(activity.editorController.getCurrentFilter().apply(activity.photoEditorView.getCurrentBitmap()));
        activity.editorController.resetFilter();
        activity.showLoading(false);
        activity.fitPreviewToScreen();
    }

    @Override
    public void onColorPicked(String hexColor) {
        editorController.setColor(Color.parseColor(hexColor));
    }

    /**
     * The view add, remove and change callbacks only log; they change no editor state.
     */
    @Override
    public void onViewAdded(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onViewCountRemoved(int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onViewChangeStopped(ViewType viewType) {
        Log.d("EditImageActivity_TAG", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onBitmapChanged(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Unlike onBitmapResult and onBitmapChanged, this callback also marks the photo as changed.
     */
    @Override
    public void onBitmapAccepted(Bitmap bitmap) {
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    public final void showSketchImageOutline(Bitmap bitmapAfter, Bitmap bitmapBefore) {
        DialogSketchImageOutline dialogSketchImageOutline = new DialogSketchImageOutline(bitmapAfter, bitmapBefore, this, this);
        dialogSketchImageOutline.setSaveListener(new DialogSketchImageOutline.OnSaveListener() {
            @Override
            public void onSave(Bitmap bitmap) {
                applyBitmap(bitmap);
                blendMode = AdFeatureType.NONE;
                skyDialog = null;
                hasChanges = true;
                fitPreviewToScreen();
            }
        });
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogSketchImageOutline, "SketchImage");
    }

    /**
     * Does nothing until loadingView exists. Flag 16 is FLAG_NOT_TOUCHABLE, so the window ignores
     * touches while the overlay is visible, and hiding the overlay restores them.
     */
    public void showLoading(boolean isShowLoading) {
        if (loadingView == null) return;
        try {
            if (isShowLoading) {
                getWindow().setFlags(16, 16);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                getWindow().clearFlags(16);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSketchDialog(Bitmap bitmap, Bitmap filterBitmap) {
        SketchDialog.show(this, bitmap, this, filterBitmap);
        showLoading(false);
    }

    /**
     * Draws the view at its measured size. It returns null for a null view, and also when
     * createBitmap or draw throws, for example on a zero measured width or height.
     */
    public final Bitmap captureView(View view) {
        Bitmap screenshot = null;
        try {
            if (view != null) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                view.draw(canvas);
            }
        } catch (Exception e) {
            Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
        }
        return screenshot;
    }

    @Override
    public void requestCallback(String callbackName) {
        new ActivityRequest(this, EditImageActivity.class, callbackName).start();
    }

    /**
     * The callback name is ignored; only the shared loading dialog is dismissed.
     */
    public final void dismissDialog(String callbackName) {
        loadingDialog.dismiss();
    }

    /**
     * true shows the interstitial and false shows the reward ad; both report to the same
     * rewardListener.
     */
    @Override
    public void toggleRewardListener(boolean showRewardListener) {
        boolean showReward = showRewardListener;
        if (showReward) {
            RewardAdManager.getInstance().showInterstitial(this.activity, rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(this.activity, rewardListener);
        }
    }

    // A non-positive height is stored negated as the bottom offset; a positive one is passed on to the text editor.
    public static void onKeyboardHeightChanged(EditImageActivity activity, int height) {
        if (height <= 0) {
            EditorPrefs.saveBottomOffset(activity.getApplicationContext(), -height);
        } else {
            TextEditorDialogFragment textEditor = activity.textEditorDialog;
            if (textEditor != null) {
                // A positive height is added to the stored bottom offset, e.g. an offset of 48 and
                // a height of 800 gives 848. Nothing is stored while no text editor is open.
                textEditor.setBottomToolbarHeight(EditorPrefs.getBottomOffset(activity.getApplicationContext()) + height);
                EditorPrefs.saveKeyboardHeight(activity.getApplicationContext(),
                        height + EditorPrefs.getBottomOffset(activity.getApplicationContext()));
            }
        }
    }

    /**
     * The result has the size of Background. Subtraction is drawn unscaled at the origin, so
     * pixels past its bounds keep the background unchanged.
     */
    public final Bitmap composeSkyBitmap(Bitmap Background, Bitmap Subtraction) {
        Log.d("EditImageActivity_TAG", "getBitmapSky:  bitmap " + Background + " bitmap2 " + Subtraction);
        Paint paint = new Paint();
        // Create a mutable mBitmap. The source bitmaps should be done immutable for optimizations purpose
        Bitmap bmp = Bitmap.createBitmap(Background.getWidth(), Background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // First draw your background into the mutable mBitmap
        canvas.drawBitmap(Background, 0, 0, paint);
        // Now set the Xfermode to paint and draw your bitmap the mutable bitmap will now be modifyed
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT clears the background wherever Subtraction is opaque and keeps it where
        // Subtraction is transparent.
        canvas.drawBitmap(Subtraction, 0, 0, paint);
        return bmp;
    }

    @Override
    public void onFilterSelected(String filterName) {
        editorController.applyFilter(filterName);
        // Resets both sliders on every new filter: full intensity, and 70 on the filter slider,
        // which matches the 0.7f overlay intensity set below.
        intensitySeekBar.setProgress(100);
        filterIntensitySeekBar.setProgress(70);
        if (blendMode == AdFeatureType.OVERLAY) {
            photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
        currentTab = 0;
        // A new filter always restarts at the first item of the list.
        selectFilterItem(0);
        filterList.setVisibility(View.VISIBLE);
    }


    @Override
    public void onExposureApplied(Bitmap bitmap) {
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        syvaVexDialog = null;
        fitPreviewToScreen();
    }

    /**
     * currentTab follows the selected position so later code can tell which item is showing.
     */
    @Override
    public void onItemSelected(int position) {
        selectFilterItem(position);
        filterList.h(position);
        currentTab = position;
    }

    /**
     * adjustType 1..8 selects which AdjustParams value drives the slider; any other type leaves
     * the slider unchanged.
     */
    public final void syncAdjustProgress(AdjustParams adjust) {
        if (adjustType == 1) {
            adjustSeekBar.setProgress(adjust.getBrightness());
        } else if (adjustType == 2) {
            adjustSeekBar.setProgress(adjust.getContrast());
        } else if (adjustType == 3) {
            adjustSeekBar.setProgress(adjust.getSaturation());
        } else if (adjustType == 4) {
            adjustSeekBar.setProgress(adjust.getExposure());
        } else if (adjustType == 5) {
            adjustSeekBar.setProgress(adjust.getTemperature());
        } else if (adjustType == 6) {
            adjustSeekBar.setProgress(adjust.getTint());
        } else if (adjustType == 7) {
            adjustSeekBar.setProgress(adjust.getShadow());
        } else if (adjustType == 8) {
            adjustSeekBar.setProgress(adjust.getHighlight());
        }
    }

    public final void showShowImageDialog(Bitmap data, Bitmap callBack) {
        if (data == null) {
            return;
        }
        // Images narrower than 1080 px are scaled up to 1080 wide while keeping their aspect
        // ratio, e.g. 720x960 gives a rate of 1.5 and a size of 1080x1440. Wider images keep their
        // size.
        if (data.getWidth() < 1080) {
            int width = 1080;
            float rate = ((float) width) / ((float) data.getWidth());
            int height = (int) (((float) data.getHeight()) * rate);
            data = Bitmap.createScaledBitmap(data, width, height, false);
            if (callBack != null) {
                // callBack is forced to the same size as data, so an image with a different aspect
                // ratio is stretched.
                callBack = Bitmap.createScaledBitmap(callBack, width, height, false);
            }
        }
        showLoading(false);
        // The shared image source is cleared before the new bitmap is set, so the dialog cannot
        // pick up an earlier image.
        ImageSource.clear();
        ImageSource.setBitmap(data);
        showImageDialog = new ShowImageDialog(this, this, callBack);
        showImageDialog.setActionListener(new ShowImageDialog.EditListener() {
            @Override
            public void onPreview(Bitmap bitmap) {
                applyBitmaps(bitmap, getEditedBitmap(EditImageActivity.this), 2);
            }

            @Override
            public void onSave(Bitmap bitmap) {
                applyEditedBitmap(EditImageActivity.this, bitmap);
                blendMode = AdFeatureType.NONE;
                skyDialog = null;
                setHasChanges(EditImageActivity.this, true);
                fitPreviewToScreen();
                showImageDialog = null;
            }

            @Override
            public void onBack() {
                // The reference is cleared after dismissal so that onSave and onBack are not
                // called on a stale dialog.
                showImageDialog.dismiss();
                showImageDialog = null;
            }

            @Override
            public void onRequestImage(int adType) {
                AdRequests.AdRequestBuilder adRequestBuilder = AdRequests.builder();
                adRequestBuilder.setAdType(1);
                adRequestBuilder.setRewardEnabled(false);
                adRequestBuilder.setInterstitial(false);
                adRequestBuilder.launch(EditImageActivity.this, 233, adType);
            }
        });
        AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), showImageDialog, "ShowImageActivity", 3);
    }

    @Override
    public void onViewTypeRemoved(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity_TAG", "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

}
