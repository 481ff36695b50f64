package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.colorizer.activity.DialogColorize;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.eraser.CutOutDialog;
import com.obravia.libappglobal.base.dialog.DialogWarningFreeStore;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.libmirrorimage.view.MirrorImageDialog;
import com.obravia.motionmodule.activity.MotionEffectDialog;
import com.obravia.photoeditor.collage.cutimage.activity.SpiralDialog;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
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
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.manager.AdManager;
import app.analyze.segment.ImageProcessor;
import app.analyze.segment.ImageTransactor;
import app.assets.stickers.ImageLinks;
import app.common.dialog.LoadingDialog;
import app.image.FragmentUtils;
import app.res.StickerAdapter;
import app.res.StickerKind;
import app.editor.listener.EditorListener;
import app.editor.panel.model.AdFeatureType;
import app.editor.panel.model.EffectListener;
import app.editor.panel.model.EffectPanelListener;
import app.editor.panel.view.EffectPanel;
import app.editor.sticker.StickerPack;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.editor.tools.draw.shape.CropRatioListener;
import app.editor.tools.effect.BitmapEffects;
import app.editor.tools.effect.BitmapFilterListener;
import app.editor.tools.slider.SliderAdapter;
import app.editor.util.BitmapUtils;
import app.filter.listener.ItemSelectListener;
import app.filter.model.FilterItem;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Receives the results of every editing tool and dialog. Each accepted result goes through
 * applyBitmap, so it becomes an undo step.
 */
public class EditImageActivity extends BaseActivity
        implements EditorListener, View.OnClickListener,
        CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener,
        InstaDialog.OnInstaSavedListener, SplashDialog.OnSplashSavedListener, BeautyDialog.OnBeautySavedListener,
        MosaicDialog.OnMosaicListener, EffectPanelListener.Callback, BitmapFilterListener,
        CropRatioListener, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback,
        ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionListener,
        SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback,
        StickerAdapter.StickerListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Callback, PixelDialog.OnSaveListener, ImageTransactor.Listener, SketchDialog.SaveCallback, ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener, EffectPanel.Callback {

    /**
     * Static, so one analyzer is shared by all instances of this activity and outlives any single
     * one.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView sizeIcon;
    public ImageView filterPreview;
    public ImageView opacityIcon;
    public MLImageSegmentationSetting segmentationSetting;
    public String selectedName;
    public String selectedValue;
    public ImageView compareButton;
    public RelativeLayout rootLayout;
    public StickerAdapter stickerAdapter;
    public StickerAdapter stickerListAdapter;
    public DialogColorize colorizeDialog;
    public CutOutDialog cutOutDialog;
    public boolean optionChecked;
    public PhotoEditorView photoEditorView;
    public RecyclerView toolsRecycler;
    public AddFrameImageActivity addFrameActivity;
    public ImageView closeButton;
    public GPUImage gpuImage;
    public ImageView saveButton;
    public RecyclerView filterRecycler;
    public ImageView undoButton;
    public TextView opacityText;
    public ImageView redoButton;
    public SeekBar adjustSeekBar;
    public ConstraintLayout adjustLayout;
    public ViewPager stickerPager;
    public ImageView hardnessIcon;
    public SliderAdapter sliderAdapter;
    public ImageView menuIcon;
    public ChangeSkyeNewDialog skyDialog;
    public ImageView toolIcon;
    public MotionEffectDialog motionDialog;
    public ImageView panelIcon;
    public ImageView resetIcon;
    public ConstraintLayout bottomLayout;
    public SyvaVexDialog syvaVexDialog;
    public DegreeSeekBar degreeSeekBar;
    public TextView sizeText;
    public TextView hardnessText;
    public LoadingDialog textEditorDialog;
    public ConstraintLayout toolLayout;
    public SeekBar intensitySeekBar;
    public ImageProcessor drawDialog;
    public ImageView doneIcon;
    public ImageView glowView;
    public GraphicOverlay glOverlay;
    public ImageView cancelIcon;
    public TextEditorDialogFragment textEditorFragment;
    public ImageTransactor filterListener;
    /**
     * Index of the shown bitmap in bitmapHistory2. It is -1 while the history is empty, so the
     * first applyBitmap makes it 0.
     */
    public int currentIndex = -1;
    public AdFeatureType blendMode = AdFeatureType.NONE;
    public final ArrayList<StickerPack> lightRayStickers = new ArrayList<>();
    /**
     * Holds every applied bitmap. Entries past currentIndex are redo steps until the next
     * applyBitmap drops them.
     */
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    public boolean hasChanges;
    public int adjustType;
    public ArrayList<FilterItem> filterItems;
    public GPUImageFilter currentFilter;

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        applyBitmap(bitmap);
        // Each result callback pushes the bitmap, resets blendMode to NONE and refits the preview.
        // The pick, edit and crop callbacks leave hasChanges untouched. Callbacks such as finish,
        // save, motion and filter set it.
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
    public void onBitmapCropped(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    public class FrameImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Reads the current bitmap off the main thread. onPostExecute then builds the frame
            // dialog on the main thread.
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The same bitmap is passed for both bitmap arguments, and this activity serves as
            // both listeners.
            EditImageActivity.setFrameDialog(EditImageActivity.this,
                    new AddFrameImageActivity(result, result, EditImageActivity.this, EditImageActivity.this));
            EditImageActivity.frameDialogOf(EditImageActivity.this).setHost(EditImageActivity.this);
            // The dialog is shown only if no fragment with this tag is already present. The
            // loading indicator is hidden afterwards in either case.
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(),
                    EditImageActivity.frameDialogOf(EditImageActivity.this), "FrameImageActivity");
            showLoading(false);
        }
    }

    @Override
    public void onFrameDismissed() {
        // Must only be called while a frame dialog is held. The reference is cleared afterwards.
        addFrameActivity.dismiss();
        addFrameActivity = null;
    }

    @Override
    public void onBitmapFinished(Bitmap bitmap) {
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onQualityRequested() {
        showSaveDialog();
    }

    @Override
    public void onBitmapSaved(Bitmap bitmap) {
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    /**
     * Every tool result passes through here, so the view, the history list and currentIndex change
     * together. currentIndex must stay the index of the shown bitmap, or undo and redo step to the
     * wrong entry.
     */
    public final void applyBitmap(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);
        // Applying after an undo drops the redo tail: only entries 0..currentIndex are kept before
        // the new bitmap is appended. With history [A, B, C] and currentIndex 0, applying D leaves
        // [A, D] with currentIndex 1. The trim is skipped while the history holds at most one
        // entry.
        if (bitmapHistory2.size() > 1 && currentIndex < bitmapHistory2.size() - 1) {
            ArrayList<Bitmap> newList = new ArrayList<>();
            for (int i = 0; i <= currentIndex; i++) {
                newList.add(bitmapHistory2.get(i));
            }
            bitmapHistory2.clear();
            bitmapHistory2.addAll(newList);
        }
        currentIndex++;
        bitmapHistory2.add(bitmap);
        updateUndoRedoIcons();
    }

    @Override
    public void onPositionChanged(int position) {
        // adjustType is one-based: position 0 gives 1.
        adjustType = position + 1;
    }

    @Override
    public void onShareRequested() {
        // Share and save run the same SaveImageTask and differ only in its argument: 1 here, 0 for
        // save.
        new SaveImageTask(1).execute(new Void[0]);
    }

    public final void loadPhotoSky(Bitmap dp) {
        try {
            // Any earlier transactor is stopped before a new one is built for the given bitmap.
            if (filterListener != null) {
                filterListener.stop();
            }
            showLoading(true);
            segmentationSetting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(1)
                    .create();
            filterListener = new ImageTransactor(getApplicationContext(), segmentationSetting, dp, glowView, 2);
            filterListener.setListener(this);
            // Fully transparent background.
            filterListener.setBackgroundColor(Color.parseColor("#00000000"));
            // From here on, drawDialog and filterListener refer to the same transactor, and this
            // activity receives its callbacks.
            drawDialog = filterListener;
            Log.d("EditImageActivity_TAG", "loadPhotoSky: imageTransactor " + drawDialog);
            drawDialog.loadImage(dp, glOverlay);
        } catch (Exception e) {

            // Any exception from setup or loading is only printed, and the method returns
            // normally.
            e.printStackTrace();
        }
    }

    @Override
    public void onMotionApplied(Bitmap bitmap) {
        hasChanges = true;
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        motionDialog = null;
        fitPreviewToScreen();
    }

    @Override
    public void onMotionDismissed() {
        motionDialog = null;
    }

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
            MainApp.splashBitmap = scaleBitmap(photoEditorView.getCurrentBitmap());
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void unused) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(activity, intent);
            showLoading(false);
        }
    }

    @Override
    public void onSyvaVexDismissed() {
        syvaVexDialog = null;
    }

    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            // Two previews of the same image: the default mosaic first, then one with 8f.
            // MosaicDialog.show receives them in that order.
            bitmaps.add(BitmapEffects.mosaic(photoEditorView.getCurrentBitmap()));
            bitmaps.add(BitmapEffects.mosaic(photoEditorView.getCurrentBitmap(), 8f));
            return bitmaps;
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            // Loading is hidden before the dialog opens.
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    @Override
    public void onBitmapFiltered(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        skyDialog = null;
        hasChanges = true;
        fitPreviewToScreen();
    }

    public final void loadBitmapToView(Bitmap bitmap) {
        // Works on a mutable copy, so the caller's bitmap is not scaled and is not itself put into
        // the history.
        Bitmap cacheBitmap = bitmap.copy(bitmap.getConfig(), true);
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Log.d("EditImageActivity_TAG", "loadBitmapToView: h = " + h + ", w = " + w);
        // Only images whose shorter side exceeds 700 px are shrunk. The scale comes from the
        // height, so the result is always 400 px tall. A 1200x800 (w x h) image becomes 600x400,
        // and an 800x1600 one becomes 200x400. A shorter side of exactly 700 px is left as is.
        if (700 < Math.min(h, w)) {
            float height = h;
            float scale = 400.0F / height;
            cacheBitmap = BitmapUtils.scaleBitmap(cacheBitmap, (int) (w * scale), (int) (height * scale));
        }
        Log.d("EditImageActivity_TAG", "loadBitmapToView_resize: h = " + cacheBitmap.getHeight() + ", w = " + cacheBitmap.getWidth());
        applyBitmap(cacheBitmap);
        fitPreviewToScreen();
    }

    @Override
    public void onBitmapConfirmed(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onBitmapReplaced(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    public final void refreshStickers() {
        if (lightRayStickers == null) return;
        lightRayStickers.clear();
        lightRayStickers.addAll(loadStickerPacks());
        for (int pos = 0; pos < lightRayStickers.size(); pos++) {
            // A pack with a DEFAULT-kind match takes that match's resource as its thumbnail and
            // becomes selected and unlocked. Other packs keep what loadStickerPacks gave them. The
            // list is cleared and refilled on every call.
            if (findSticker(lightRayStickers.get(pos).getName(), StickerKind.DEFAULT) != null) {
                StickerPack valueAt2 = findSticker(lightRayStickers.get(pos).getName(), StickerKind.DEFAULT);
                lightRayStickers.get(pos).setThumbnail(valueAt2.getResId());
                lightRayStickers.get(pos).setSelected(true);
                lightRayStickers.get(pos).setLocked(false);
            }
        }
    }

    public final void showFreeStoreDialog(String nameFilterStore) {
        DialogWarningFreeStore dialogWarningFreeStore = new DialogWarningFreeStore(this, nameFilterStore);
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogWarningFreeStore, "WarningFreeStore");
    }

    /**
     * Builds a new list of 42 packs on every call. The order of the list is the order of the add
     * calls.
     */
    public final ArrayList<StickerPack> buildStickerList() {
        ArrayList<StickerPack> stickerList = new ArrayList<>();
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
        return stickerList;
    }

    @Override
    public void onBitmapApplied(Bitmap bitmap) {
        applyBitmap(bitmap);
        blendMode = AdFeatureType.NONE;
        fitPreviewToScreen();
    }

    @Override
    public void onSaveImageRequested() {
        new SaveImageTask(0).execute(new Void[0]);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    public final void segmentImage(Bitmap gl) {
        // The previous analyzer is stopped before a new one replaces it. A failing stop is only
        // printed and does not prevent the new analysis.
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

        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        MLFrame frame = new MLFrame.Creator().setBitmap(gl).create();

        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
        // These run when the asynchronous analysis completes. A null result and a failure both end
        // in dismissDialog. Only a non-null result reaches applySegmentationResult, together with
        // the bitmap that was analysed.
        task.addOnSuccessListener(
                segmentation -> {
                    if (segmentation != null) {
                        applySegmentationResult(segmentation, gl);
                    } else {
                        dismissDialog("imageSegmentationResult is null.");
                    }
                }
        );

        task.addOnFailureListener(err -> {
            dismissDialog(err.getMessage());
        });
    }

    public final void showSegmentation(Bitmap bitmap) {
        // The loading dialog is shown before the analysis starts, so it is up for the whole
        // asynchronous run.
        textEditorDialog.show();
        segmentImage(bitmap);
    }

    // Scales the bitmap so that its longer side becomes 1000 px.
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale;
        // A square image takes the height branch, and both sides become 1000.
        if (width > height) {
            scale = 1000.0F / width;
        } else {
            scale = 1000.0F / height;
        }
        // Small images are enlarged too. 4000x3000 gives scale 0.25 and 1000x750, while 500x250
        // gives scale 2 and 1000x500. Both sides are rounded, so the shorter side can differ by a
        // pixel from the exact ratio.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    public final void setTopActionsHidden(boolean hidden) {
        if (hidden) {
            undoButton.setVisibility(View.GONE);
            redoButton.setVisibility(View.GONE);
            compareButton.setVisibility(View.GONE);
        } else {
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
            compareButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setBrushOptionsVisible(boolean visible) {
        int visibility;
        if (!visible) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        sizeText.setVisibility(visibility);
        opacityText.setVisibility(visibility);
        hardnessText.setVisibility(visibility);
        sizeIcon.setVisibility(visibility);
        opacityIcon.setVisibility(visibility);
        hardnessIcon.setVisibility(visibility);
    }

    // Position 0 clears the filter preview; any other position applies that filter to the preview.
    public final void applyFilterAt(int position) {
        if (position == 0) {
            filterPreview.setVisibility(View.GONE);
        } else {
            // currentFilter keeps the last applied filter. position must be a valid index into
            // filterItems.
            GPUImageFilter filter = currentFilter = createFilter(filterItems.get(position).getName());
            gpuImage.setFilter(filter);
            filterPreview.setVisibility(View.VISIBLE);
            // The preview is read 500 ms later on the main thread from the shared gpuImage. If
            // several positions are picked within that window, every pending refresh shows
            // whichever filter was set last.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditImageActivity.filterPreviewOf(EditImageActivity.this)
                            .setImageBitmap(EditImageActivity.gpuImageOf(EditImageActivity.this).getBitmapWithFilterApplied());
                }
            }, 500L);
        }
    }

    /**
     * These static helpers set a field or forward to an instance method. The setters return the
     * value they store, so a caller can assign and use it in one expression.
     */
    public static String setSelectedName(EditImageActivity activity, String name) {
        activity.selectedName = name;
        return name;
    }

    public static String setSelectedValue(EditImageActivity activity, String value) {
        activity.selectedValue = value;
        return value;
    }

    public static void showBrushOptions(EditImageActivity activity, boolean visible) {
        activity.setBrushOptionsVisible(visible);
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

    public static void handleSelectionOf(EditImageActivity activity, String first, String second) {
        activity.handleSelection(first, second);
    }

    public static void bindSliderOf(EditImageActivity activity, SliderAdapter adapter) {
        activity.bindSlider(adapter);
    }

    public static void applyBitmapPairOf(EditImageActivity activity, Bitmap bitmap, Bitmap secondBitmap) {
        activity.applyBitmapPair(bitmap, secondBitmap);
    }

    public static DialogColorize setColorizeDialog(EditImageActivity activity, DialogColorize colorize) {
        activity.colorizeDialog = colorize;
        return colorize;
    }

    public static void blendBitmapsOf(EditImageActivity activity, Bitmap bitmap, Bitmap secondBitmap) {
        activity.blendBitmaps(bitmap, secondBitmap);
    }

    public static boolean setHasChanges(EditImageActivity activity, boolean changed) {
        activity.hasChanges = changed;
        return changed;
    }

    public static void openToolOf(EditImageActivity activity, Bitmap bitmap, AdFeatureType type) {
        activity.openTool(bitmap, type);
    }

    public static SliderAdapter setSliderAdapter(EditImageActivity activity, SliderAdapter adapter) {
        activity.sliderAdapter = adapter;
        return adapter;
    }

    public static CutOutDialog setCutOutDialog(EditImageActivity activity, CutOutDialog dialog) {
        activity.cutOutDialog = dialog;
        return dialog;
    }
}
