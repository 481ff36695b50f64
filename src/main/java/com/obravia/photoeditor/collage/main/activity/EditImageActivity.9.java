package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.eraser.CutOutDialog;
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
import com.obravia.photoeditor.collage.hair.libchangehaircolor.DialogChangeHair;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.manager.AdManager;
import app.editor.common.select.ItemSelectListener;
import app.editor.photo.base.AppColors;
import app.res.StickerAdapter;
import app.res.StickerKind;
import app.editor.photo.base.callback.BitmapCallback;
import app.editor.photo.base.callback.EditorCallback;
import app.editor.photo.base.effect.bitmap.BitmapEffects;
import app.editor.photo.base.effect.bitmap.FilterCallback;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.editor.photo.base.effect.tool.palette.ColorCallback;
import app.editor.photo.base.model.StickerPack;
import app.editor.photo.base.panel.feature.AdFeatureType;
import app.editor.photo.base.panel.feature.EffectMenu;
import app.editor.photo.base.panel.feature.EffectPanel;
import app.editor.photo.base.panel.view.ViewChangePanel;
import app.editor.photo.base.sky.detector.SkyChecker;
import app.editor.util.ImageUtils;
import app.editor.segment.people.BaseSegmenter;
import app.editor.segment.people.PeopleSegmenter;
import app.dialog.FullScreenDialog;
import app.image.FragmentUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity implements EditorCallback, View.OnClickListener,
        CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.InstaCallback,
        SplashDialog.OnSplashSavedListener, BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback,
        EffectPanel.Listener, FilterCallback, ColorCallback, SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionEffectListener,
        SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.Listener,
        FilterDialogFragment.FilterListener, MakeDialogCheckRemoveAds.RewardListener, EffectMenu.Listener,
        PixelDialog.PixelListener, PeopleSegmenter.ResultCallback, SketchDialog.SketchCallback,
        ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener, ViewChangePanel.Handler {

    /**
     * This static reference is used as the Toast context in showHairDialog.
     */
    public static EditImageActivity instance;
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public MLImageSegmentationSetting setting;
    public ImageView analyzeView;
    public SkyChecker skyChecker;
    public StickerAdapter stickerAdapter;
    public GraphicOverlay overlay;
    public StickerAdapter tattooAdapter;
    public StickerAdapter lightRayAdapter;
    public BaseSegmenter cutoutHelper;
    public Bitmap previewCache;
    public PhotoEditorView photoEditorView;
    public ImageView backButton;
    public RecyclerView blendRecyclerView;
    public ImageView cancelButton;
    public RecyclerView effectRecyclerView;
    public RecyclerView effectRecycler;
    public ViewPager lightRayViewPager;
    public ConstraintLayout adjustPanel;
    public ViewPager editViewPager;
    public ViewPager pagerThree;
    public Button saveButton;
    public ImageView adjustCloseImage;
    public MotionEffectDialog motionDialog;
    public ChangeBackgroundColor backgroundColorDialog;
    public ConstraintLayout overlayPanel;
    public SyvaVexDialog syvaVexDialog;
    public TextView drawText;
    public FullScreenDialog analyticsModel;
    public ImageView addNewStickerTatooImage;
    public ImageView toolImage;
    public Bitmap previewBitmap;
    public TextEditorDialogFragment textEditorDialog;
    public PeopleSegmenter filterListener;
    /**
     * ChangeBackgroundColor uses this list to hold thumbnails; applyToolOnBitmap clears and
     * refills it on each use.
     */
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public final ArrayList<StickerPack> effectsList = new ArrayList<>();
    public final ArrayList<StickerPack> stickerItems = new ArrayList<>();
    public final ArrayList<StickerPack> lightRayStickers = new ArrayList<>();
    /**
     * A value of 2 makes applyToolOnBitmap run segmentation even when a cached foreground exists.
     */
    public int alphaStep = 1;
    /**
     * This is set by the save callbacks after a result is applied. While it is true, cached
     * foregrounds are not reused.
     */
    public boolean hasChanges;
    public int brushSize;

    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... args) {
            // The order matters: index 0 is an unblurred copy and index 1 is blurred with radius
            // 8, and MosaicDialog.show takes them in that order.
            List<Bitmap> listBitmap = new ArrayList<>();
            listBitmap.add(BitmapEffects.copyBitmap(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            listBitmap.add(BitmapEffects.blurBitmap(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0F));
            return listBitmap;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> listBitmap) {
            EditImageActivity.this.showLoading(false);
            MosaicDialog.show(EditImageActivity.this, listBitmap.get(0), listBitmap.get(1), EditImageActivity.this);
        }
    }

    public class FrameTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity activity = EditImageActivity.this;
            // The same bitmap is passed as both constructor arguments. showDialogIfAbsent adds the
            // dialog only if none with this tag is already shown.
            EditImageActivity.setFrameDialog(EditImageActivity.this,
                    new AddFrameImageActivity(bitmap, bitmap, activity, activity));
            EditImageActivity.getFrameDialog(EditImageActivity.this).setListener(EditImageActivity.this);
            FragmentUtils.showDialogIfAbsent(EditImageActivity.this.getSupportFragmentManager(),
                    EditImageActivity.getFrameDialog(EditImageActivity.this), "FrameImageActivity");
            EditImageActivity.this.showLoading(false);
        }
    }

    public class BeautyTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity activity = EditImageActivity.this;
            BeautyDialog.show(activity, bitmap, activity);
            EditImageActivity.this.showLoading(false);
        }
    }

    /**
     * The intent carries no extras. The prepared image reaches EditMotionImageActivity through
     * MainApp.motionImage, which doInBackground sets before onPostExecute starts the activity.
     */
    public class MotionImageTask extends AsyncTask<Void, String, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            EditImageActivity activity = EditImageActivity.this;
            MainApp.motionImage = EditImageActivity.prepareMotionImage(activity, activity.photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void unused) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(EditImageActivity.this.activity, intent);
            EditImageActivity.this.showLoading(false);
        }
    }

    public class MirrorTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity activity = EditImageActivity.this;
            MirrorImageDialog.show(activity, bitmap, activity, activity);
            EditImageActivity.this.showLoading(false);
        }
    }

    @Override
    public void onStickerKindSelected(String itemName, int position, StickerKind.Type kind) {
        switch (kind) {
            case STICKER:
                // findDownloadedPack is run twice, scanning the folder again. position must be a
                // valid index into the matching list. The adapter is reset and the pager moved
                // even when no pack is found on disk.
                if (findDownloadedPack(itemName, StickerKind.STICKER_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.STICKER_DIR);
                    effectsList.get(position).setPaths(downloadedStickerPack.getPaths());
                    effectsList.get(position).setSelected(true);
                    effectsList.get(position).setDownloaded(false);
                }
                pagerThree.setAdapter(stickerAdapter);
                pagerThree.setCurrentItem(position);
                break;
            case TATTOO:
                if (findDownloadedPack(itemName, StickerKind.TATTOO_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.TATTOO_DIR);
                    stickerItems.get(position).setPaths(downloadedStickerPack.getPaths());
                    stickerItems.get(position).setSelected(true);
                    stickerItems.get(position).setDownloaded(false);
                }
                editViewPager.setAdapter(tattooAdapter);
                editViewPager.setCurrentItem(position);
                break;
            case lIGHTRAY:
                if (findDownloadedPack(itemName, StickerKind.LIGHT_RAY_DIR) != null) {
                    StickerPack downloadedStickerPack = findDownloadedPack(itemName, StickerKind.LIGHT_RAY_DIR);
                    for (int i = 0; i < downloadedStickerPack.getPaths().size(); i++) {
                        Log.e("pathStickerLightRayFile", (String) downloadedStickerPack.getPaths().get(i));
                    }
                    lightRayStickers.get(position).setPaths(downloadedStickerPack.getPaths());
                    lightRayStickers.get(position).setSelected(true);
                    lightRayStickers.get(position).setDownloaded(false);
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
            // The path is joined by plain concatenation with no separator added, so the separators
            // must come from stickerDir and packName.
            String path = getFilesDir().toString() + stickerDir;
            ArrayList<String> filePath = new ArrayList<>();
            File[] files = new File(path + packName).listFiles();
            // A missing folder, an empty folder and any exception all give null. File.listFiles
            // guarantees no order, so the order of the paths is not fixed.
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    filePath.add(files[i].getPath());
                }
                return new StickerPack(packName, filePath, false, true);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("downloadedStatus", "error downloaded  " + e.getMessage());
            return null;
        }
    }

    public final boolean checkSkyChange(Bitmap bitmap, Bitmap bitmap2) {
        Log.d("EditImageActivity_TAG", "checkSky: bitmap " + bitmap + " bitmap2 " + bitmap2);
        // The arguments are swapped on the way in. onPreviewReady passes the preview first and the
        // current bitmap second, so composeSkyBitmap gets the current bitmap first.
        Bitmap composite = composeSkyBitmap(bitmap2, bitmap);
        return skyChecker.isValid(composite, 3);
    }

    public final void runPeopleSegmentation(Bitmap bitmap, AdFeatureType type) {
        analyticsModel.show();
        // The analyzer type is set to 0, and the resulting setting is shared by the field, the
        // segmenter and the listener below.
        MLImageSegmentationSetting segmentSetting = setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        PeopleSegmenter segmenter = filterListener = new PeopleSegmenter(this, segmentSetting, bitmap, analyzeView, 1);
        // The listener captures this run's setting, so a later call that reassigns the setting
        // field does not change what this listener passes on.
        MLImageSegmentationSetting callbackSetting = setting;
        segmenter.setListener(new PeopleSegmenter.Listener() {
            @Override
            public void onSegmented(Bitmap maskBitmap) {
                Log.e("statusCheckPeople", "get people");
                EditImageActivity.startPeopleSegmentation(EditImageActivity.this, bitmap, callbackSetting, type);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        // The segmenter's background is set to fully transparent before segmentation starts.
        filterListener.setBackgroundColor(Color.parseColor("#00000000"));
        // cutoutHelper and filterListener refer to the same segmenter.
        cutoutHelper = filterListener;
        cutoutHelper.segment(bitmap, overlay);
    }

    public final void segmentPeople(Bitmap bitmap, MLImageSegmentationSetting setting, AdFeatureType type) {
        Log.e("statusGetPeoPle", "cut people");
        // The analyzer is kept in a static field so that showHairDialog can stop it afterwards.
        // Each call replaces the previous one.
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // With a null bitmap no analysis runs and nothing in this method dismisses analyticsModel.
        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener((OnSuccessListener<MLImageSegmentation>) segmentation -> {
                if (segmentation != null) {
                    try {
                        Bitmap foreground = segmentation.getForeground();
                        if (foreground != null) {
                            // For SKY the foreground goes to previewCache before the sky flow
                            // loads. A null foreground still takes the sky path for SKY but shows
                            // the check-people dialog for every other type.
                            if (type == AdFeatureType.SKY) {
                                analyticsModel.dismiss();
                                previewCache = foreground;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                // The task receives both the cut-out foreground and the original
                                // bitmap it was cut from.
                                new ApplyEffectTask(foreground, type, bitmap).execute();
                            }
                        } else if (type == AdFeatureType.SKY) {
                            previewCache = foreground;
                            loadPhotoSky(photoEditorView.getCurrentBitmap());
                        } else {
                            ImageUtils.showCheckPeopleDialog(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        analyticsModel.dismiss();
                        ImageUtils.showCheckPeopleDialog(this);
                    } finally {
                        analyticsModel.dismiss();
                    }
                } else {
                    analyticsModel.dismiss();
                }
            });
            // On failure the progress dialog is closed and the check-people dialog is shown
            // instead of any tool.
            task.addOnFailureListener((OnFailureListener) e -> {
                analyticsModel.dismiss();
                ImageUtils.showCheckPeopleDialog(this);
            });
        }
    }

    public final void applyToolOnBitmap(AdFeatureType type, Bitmap original) {
        // The cached foreground is reused only when one exists, alphaStep is not 2 and no result
        // has been applied since. The save callbacks set hasChanges after applying a bitmap, so a
        // true value sends the tool back through segmentation instead of reusing previewCache.
        if (previewCache != null && alphaStep != 2) {
            if (hasChanges) {
                runPeopleSegmentation(original, type);
            } else {
                // Cases are ordinal values of AdFeatureType.
                int ordinal = type.ordinal();
                // Inserting or reordering AdFeatureType constants shifts these numbers and
                // silently changes which dialog opens. Any ordinal not listed here, or in the
                // nested switch below, opens nothing.
                switch (ordinal) {
                    case 4:
                        SpiralDialog.newInstance(this, original, previewCache, this);
                        break;
                    case 40: {
                        CutOutDialog dialog = new CutOutDialog(this, this, original, 3, previewCache);
                        dialog.setListener(new CutOutDialog.CutOutListener() {
                            @Override
                            public void onCutOutDone(Bitmap result) {
                                // After a cut-out is applied, the feature resets to NONE and
                                // hasChanges is set, which makes the next tool run segmentation
                                // again.
                                Bitmap prepared = ImageUtils.prepareBitmap(result);
                                EditImageActivity.applyBitmap(EditImageActivity.this, prepared);
                                EditImageActivity.setFeatureType(EditImageActivity.this, AdFeatureType.NONE);
                                EditImageActivity.this.fitPreviewToScreen();
                                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                                EditImageActivity.setHasChanges(EditImageActivity.this, true);
                            }

                            @Override
                            public void onCancel() {}

                            @Override
                            public void onPreview(Bitmap result) {}

                            @Override
                            public void onClose() {}
                        });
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
                        showImageDialog(original, previewCache);
                        break;
                    case 48:
                        showSketchDialog(original, previewCache);
                        break;
                    case 54:
                        showSketchImageOutline(original, previewCache);
                        break;
                    default:
                        // The nested switch tests the same ordinal again and handles 32, 33 and
                        // 34.
                        switch (ordinal) {
                            case 33:
                                (syvaVexDialog = new SyvaVexDialog(this, this, original, previewCache)).setListener(this);
                                AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), syvaVexDialog, SyvaVexDialog.TAG, 3);
                                break;
                            case 32:
                                (motionDialog = new MotionEffectDialog(this, this, original, previewCache)).setListener(this);
                                AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), motionDialog, MotionEffectDialog.TAG, 3);
                                break;
                            case 34: {
                                // bitmapHistory is reused here as the thumbnail list for
                                // ChangeBackgroundColor and emptied first, so entries from earlier
                                // runs are dropped.
                                bitmapHistory.clear();
                                Bitmap maskScale = null;
                                try {
                                    // extractThumbnail scales and center-crops to 150×150. If it
                                    // fails, the dialog receives an empty list.
                                    maskScale = ThumbnailUtils.extractThumbnail(original, 150, 150);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                if (maskScale != null) {
                                    List<Bitmap> bitmapList = BitmapEffects.createThumbnails(maskScale);
                                    bitmapHistory.addAll(bitmapList);
                                }
                                (backgroundColorDialog = new ChangeBackgroundColor(original, this, this, bitmapHistory, previewCache))
                                        .setEditCallback(new ChangeBackgroundColor.EditCallback() {
                                    @Override
                                    public void onSave(Bitmap bitmap) {
                                        EditImageActivity.setHasChanges(EditImageActivity.this, true);
                                        EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
                                        EditImageActivity.setFeatureType(EditImageActivity.this, AdFeatureType.NONE);
                                        EditImageActivity.getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                        EditImageActivity.setBackgroundColorDialog(EditImageActivity.this, (ChangeBackgroundColor) null);
                                        EditImageActivity.this.fitPreviewToScreen();
                                    }

                                    @Override
                                    public void onClose() {
                                        // Both close paths dismiss the dialog and clear the field,
                                        // so getBackgroundColorDialog must not be used after
                                        // either callback.
                                        EditImageActivity.getBackgroundColorDialog(EditImageActivity.this).dismiss();
                                        EditImageActivity.setBackgroundColorDialog(EditImageActivity.this, (ChangeBackgroundColor) null);
                                    }
                                });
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
            runPeopleSegmentation(original, type);
        }
    }

    public final void applySketch(Bitmap bitmap, Bitmap preview, int sketchSelectType) {
        SketchDialog.show(this, bitmap, this, preview, sketchSelectType);
        // Loading is hidden only after the dialog has been shown.
        showLoading(false);
    }

    @Override
    public void onPreviewReady(Bitmap previewBitmap) {
        // The preview is stored before the check, so it is set even when the check fails. Only a
        // passing check starts SkyChangeTask.
        this.previewBitmap = previewBitmap;
        if (!checkSkyChange(previewBitmap, photoEditorView.getCurrentBitmap())) {
            showLoading(false);
            showSkyCheckDialog();
        } else {
            new SkyChangeTask(previewBitmap).execute();
        }
    }

    public final void showHairDialog(MLImageSegmentation segmentation, Bitmap bitmap) {
        // With no masks the method returns right after the toast, so the analyzer below is not
        // stopped on this path.
        if (segmentation.getMasks() == null) {
            analyticsModel.dismiss();
            Toast.makeText(instance, " error get mask", Toast.LENGTH_SHORT).show();
            return;
        }
        // There is one ARGB value per mask byte, read with a stride of the bitmap width. The mask
        // must therefore hold at least width × height entries; a 100×80 bitmap needs 8000.
        Bitmap maskBitmap = Bitmap.createBitmap(mapMaskToColorValues(segmentation.getMasks()), 0, bitmap.getWidth(),
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (maskBitmap != null && ImageUtils.isValidBitmap(maskBitmap)) {
            DialogChangeHair hairDialog = new DialogChangeHair(bitmap, segmentation.getMasks(), this);
            hairDialog.setSaveListener(new DialogChangeHair.OnSaveListener() {
                @Override
                public void onSave(Bitmap result) {
                    EditImageActivity.applyBitmap(EditImageActivity.this, result);
                    EditImageActivity.setFeatureType(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                    EditImageActivity.setHasChanges(EditImageActivity.this, true);
                    EditImageActivity.this.fitPreviewToScreen();
                }
            });
            // The progress dialog is dismissed just before the hair dialog is shown, and on the
            // invalid-mask path as well.
            analyticsModel.dismiss();
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), hairDialog, "CHANGE_HAIR");
        } else {
            analyticsModel.dismiss();
            ImageUtils.showCheckPeopleDialog(this);
        }
        // The analyzer is stopped after either outcome, but the static field keeps the stopped
        // instance until segmentPeople assigns a new one.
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
        // Values outside 1..10, including 0 and any negative byte, map to fully transparent. Only
        // value 1 takes its color from resources.
        int[] maskedArray = new int[mask.length];
        for (int i = 0; i < mask.length; i++) {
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
                    maskedArray[i] = 0x00000000;
                    break;
            }
        }
        return maskedArray;
    }

    @Override
    public void onDismiss() {

    }

    public class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            final Bitmap[] bitmapHolder = {null};
            EditImageActivity.this.photoEditorView.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    bitmapHolder[0] = bitmap;
                }
            });
            // Wait until the editor view delivers the rendered bitmap.
            while (bitmapHolder[0] == null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return bitmapHolder[0];
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            EditImageActivity.applyBitmap(EditImageActivity.this, result);
            EditImageActivity.this.photoEditorView.setFilterEffect("");
            EditImageActivity.this.showLoading(false);
        }
    }

    public class ApplyViewTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            final Bitmap[] bitmapHolder = {null};
            // The outer loop repeats the whole request whenever requestBitmap or the wait throws.
            // Any exception is swallowed and the request is sent again, so this task ends only
            // with a non-null bitmap.
            while (bitmapHolder[0] == null) {
                try {
                    EditImageActivity.this.editorController.requestBitmap(new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            bitmapHolder[0] = bitmap;
                        }
                    });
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
            // The GL surface is hidden while the bitmap is captured and made visible again in
            // onPostExecute, after the result has been applied.
            EditImageActivity.this.photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            EditImageActivity.applyBitmap(EditImageActivity.this, result);
            EditImageActivity.this.photoEditorView.getStickers().clear();
            EditImageActivity.this.photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            EditImageActivity.this.showLoading(false);
            EditImageActivity.this.fitPreviewToScreen();
        }
    }
}
