package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.eraser.CutOutDialog;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.libenhancer.EnhancePhotoDialog;
import com.obravia.libmaskpeople.MaskPeopleDialog;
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
import com.obravia.photosolutions.main.dispersionmodule.activity.DispersionApplyActivity;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.manager.AdManager;
import app.photo.art.process.ProcessCallback;
import app.photo.cartoon.select.ItemSelectListener;
import app.image.FragmentUtils;
import app.res.StickerAdapter;
import app.photo.editor.core.feature.list.TextEditorListener;
import app.photo.editor.core.feature.type.AdFeatureType;
import app.photo.editor.core.feature.type.EffectListener;
import app.photo.editor.core.feature.type.ItemListener;
import app.photo.editor.core.tools.effects.BitmapEffects;
import app.photo.editor.core.tools.effects.EffectCallback;
import app.photo.editor.core.tools.model.ImageSticker;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.photo.editor.core.tools.panel.sticker.StickerCallback;
import app.photo.editor.core.ui.ToolCallback;
import app.editor.util.ImageUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Single-photo editor screen. It implements the callback of each tool dialog it opens, so results
 * return to this activity.
 */
public class EditImageActivity extends BaseActivity
        implements ToolCallback, View.OnClickListener, CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.InstaCallback, SplashDialog.OnSplashSavedListener, BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback, ItemListener.Callback, EffectCallback, StickerCallback, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionCallback, SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.ItemClickListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Callback, PixelDialog.OnSaveListener, ProcessCallback.Listener, SketchDialog.SketchCallback, ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener, TextEditorListener.Callback {

    public ImageView compareImageView;
    public SeekBar brushSeekBar;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView redoImageView;
    public LinearLayout bottomPanel;
    public ConstraintLayout adjustLayout;
    public PhotoEditorView photoEditorView;
    public TextView titleTextView;
    public ImageView backImageView;
    public RecyclerView toolsRecycler;
    public ImageView saveImageView;
    public RecyclerView filterRecycler;
    public RecyclerView effectRecycler;
    public ConstraintLayout brushLayout;
    public ViewPager viewPager;
    public ImageView addNewStickerImage;
    public ChangeSkyeNewDialog changeSkyeDialog;
    public ImageView undoImageView;
    public MotionEffectDialog motionEffectDialog;
    public ChangeBackgroundColor changeBackgroundColor;
    public DialogPhotoToAICartoon photoToCartoonDialog;
    public ConstraintLayout mainLayout;
    public SyvaVexDialog syvaVexDialog;
    public SeekBar opacitySeekBar;
    public ConstraintLayout toolbarLayout;
    public SeekBar sizeSeekBar;
    public ImageView eraseImageView;
    public ConstraintLayout eraseLayout;
    public ImageView closeImageView;
    public TextEditorDialogFragment textEditorDialogFragment;
    public int currentIndex = -1;
    /**
     * Shared across runs: ApplyEffectTask refills it with color variants in COLOR_SP mode, and the
     * list is then handed to ChangeBackgroundColor.
     */
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public int alphaStep = 1;
    public int selectedIndex;

    /**
     * Each task below shows loading before its work and hides it around opening its dialog. Most
     * only fetch the current bitmap in doInBackground.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> list = new ArrayList<>();
            // Two previews of the same bitmap: index 0 uses applyMosaic's default, index 1 uses
            // 8.0F. MosaicDialog receives them in that order.
            list.add(BitmapEffects.applyMosaic(photoEditorView.getCurrentBitmap()));
            list.add(BitmapEffects.applyMosaic(photoEditorView.getCurrentBitmap(), 8.0F));
            return list;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    public class DispersionTask extends AsyncTask<Void, Void, Bitmap> implements DispersionApplyActivity.ResultListener {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap s) {
            DispersionApplyActivity dispersionActivity = new DispersionApplyActivity(EditImageActivity.this, EditImageActivity.this, s, getEditedBitmap(EditImageActivity.this));
            showLoading(false);
            // The task itself is the result listener, so the dispersion output comes back through
            // onResult below.
            dispersionActivity.setResultListener(this);
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), dispersionActivity, "dispersionEdit", 3);
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onResult(Bitmap dispersionBitmap) {
            // The result replaces the photo and the blend mode resets to NONE, as the other save
            // paths here also do.
            applyResultBitmap(EditImageActivity.this, dispersionBitmap);
            setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
        }
    }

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
        public void onPostExecute(Bitmap bitmap) {
            // The same bitmap is passed for both image arguments.
            setAddFrameActivity(EditImageActivity.this, new AddFrameImageActivity(bitmap, bitmap, EditImageActivity.this, EditImageActivity.this));
            getFrameFragment(EditImageActivity.this).setCallback(EditImageActivity.this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getFrameFragment(EditImageActivity.this), "FrameImageActivity");
            showLoading(false);
        }
    }

    public class BeautyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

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
            BeautyDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class MotionEffectTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // The scaled bitmap travels through the static MainApp.splashBitmap rather than the
            // Intent. AsyncTask always finishes doInBackground before onPostExecute, so the bitmap
            // is in place before the activity starts.
            MainApp.splashBitmap = scaleForMotion(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void aVoid) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(EditImageActivity.this.activity, intent);
            showLoading(false);
        }

    }

    public class MirrorImageTask extends AsyncTask<Void, Void, Bitmap> {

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
            MirrorImageDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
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
            EnhancePhotoDialog enhancePhotoDialog = new EnhancePhotoDialog(EditImageActivity.this, bitmap);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), enhancePhotoDialog, "enhancePhotoDialog");
            showLoading(false);
        }
    }

    public class PixelImageTask extends AsyncTask<Void, Void, Bitmap> {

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
            PixelDialog.show(EditImageActivity.this, s, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }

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
        public void onPostExecute(Bitmap s) {
            setCartoonDialog(EditImageActivity.this, new DialogPhotoToAICartoon(getCartoonModelName(EditImageActivity.this), s, EditImageActivity.this.activity));
            getCartoonDialog(EditImageActivity.this).setCallback(new DialogPhotoToAICartoon.Callback() {});
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getCartoonDialog(EditImageActivity.this), "CARTOON_AI");
            showLoading(false);
        }
    }

    public class SkyChangeTask extends AsyncTask<Void, Void, Bitmap> {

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
            // The dialog gets the editor's current bitmap, the bitmap given to this task's
            // constructor, the stored edited bitmap and the segmentation analyzer.
            setSkyDialog(EditImageActivity.this, new ChangeSkyeNewDialog(EditImageActivity.this, s, EditImageActivity.this, EditImageActivity.getSegmentationAnalyzer(), sourceBitmap, getEditedBitmap(EditImageActivity.this)));
            getSkyeDialog(EditImageActivity.this).setResultListener(EditImageActivity.this);
            ChangeSkyeNewDialog skyeDialog = getSkyeDialog(EditImageActivity.this);
            getSkyeDialog(EditImageActivity.this);
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), skyeDialog, "ChangeSkyeDialog", 3);
            // The loading flag is set only after the dialog has been handed to AdManager.
            setLoadingFlag(EditImageActivity.this, true);
            showLoading(false);
        }
    }

    /**
     * Checks the source bitmap, optionally builds color variants, then chains a mask step into the
     * tool chosen by mode.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Boolean> {

        public Bitmap sourceBitmap;
        public Bitmap maskBitmap;
        public AdFeatureType mode;

        /**
         * The argument order is source, mode, mask. The mask may be null; in COLOR_SP mode it then
         * falls back to the current editor bitmap.
         */
        public ApplyEffectTask(Bitmap sourceBitmap, AdFeatureType o, Bitmap maskBitmap) {
            this.sourceBitmap = sourceBitmap;
            this.mode = o;
            this.maskBitmap = maskBitmap;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Log.d("EditImageActivity_TAG", "doInBackground: 1");
            if (null == sourceBitmap) {
                return false;
            } else {
                try {
                    if (sourceBitmap != null) {
                        if (mode == AdFeatureType.COLOR_SP) {
                            // With no mask supplied, the current editor bitmap stands in for it.
                            // The field itself is reassigned, so onPostExecute and every dialog
                            // opened from showEditedResult see this bitmap too.
                            if (maskBitmap == null) {
                                maskBitmap = photoEditorView.getCurrentBitmap();
                            }
                            if (maskBitmap != null) {
                                Bitmap bmResult2 = null;
                                try {
                                    // Variants are built from a 150x150 thumbnail, not the full
                                    // photo, so their size is fixed whatever the input. If
                                    // extraction throws, only the variants are skipped and the
                                    // task goes on.
                                    bmResult2 = ThumbnailUtils.extractThumbnail(maskBitmap, 150, 150);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                if (bmResult2 != null) {
                                    List<Bitmap> bitmapList = BitmapEffects.createColorVariants(bmResult2);
                                    // Clear-then-addAll refills the same list object instead of
                                    // swapping the reference, so it is the list that
                                    // ChangeBackgroundColor receives later. If the thumbnail could
                                    // not be made, the earlier contents stay.
                                    bitmapHistory.clear();
                                    bitmapHistory.addAll(bitmapList);
                                }
                            }
                        }
                        // The task succeeds only when hasColorContent holds for the source. A null
                        // source or any exception gives false, which sends onPostExecute to its
                        // fallback branch.
                        return ImageUtils.hasColorContent(sourceBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("EditImageActivity_TAG", "doInBackground: 3");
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

            try {
                // On success the source is stored as the edited bitmap and the mask-people step
                // runs first. Whether the user saves or cancels it, showEditedResult continues, so
                // the chosen tool opens either way.
                if (success && sourceBitmap != null) {
                    setEditedBitmap(EditImageActivity.this, sourceBitmap);
                    getAnalyticsModel(EditImageActivity.this).dismiss();
                    MaskPeopleDialog maskPeopleDialog = new MaskPeopleDialog(EditImageActivity.this, getEditedBitmap(EditImageActivity.this), maskBitmap, 2);
                    maskPeopleDialog.setMaskResultListener(new MaskPeopleDialog.MaskResultListener() {
                        @Override
                        public void onMaskSaved(Bitmap mask) {
                            // Saving replaces the edited bitmap with the masked one before the
                            // tool opens. Cancelling keeps the source stored above.
                            setEditedBitmap(EditImageActivity.this, mask);
                            showEditedResult();
                        }

                        @Override
                        public void onMaskCancelled() {
                            showEditedResult();
                        }
                    });
                    maskPeopleDialog.show(getSupportFragmentManager(), "MASK_PEOPLE_CUT");
                } else {
                    // On failure the sketch and art tools still open, with null in place of an
                    // edited bitmap. Every other mode only shows the check-people dialog.
                    getAnalyticsModel(EditImageActivity.this).dismiss();
                    setLoadingFlag(EditImageActivity.this, false);
                    if (mode == AdFeatureType.SKETCH) {
                        showSketch(EditImageActivity.this, maskBitmap, null);
                    } else if (mode == AdFeatureType.ART_IMAGE) {
                        showArtImage(EditImageActivity.this, maskBitmap, null);
                    } else {
                        ImageUtils.showCheckPeopleDialog(EditImageActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showEditedResult() {
            // The loading flag is cleared first and set back to true only after the sticker has
            // been added.
            setLoadingFlag(EditImageActivity.this, false);
            // Alpha step 2 places the trimmed result on the photo as a new sticker instead of
            // opening a tool dialog. A null edited bitmap falls through to the switch below.
            if (getAlphaStep(EditImageActivity.this) == 2 && getEditedBitmap(EditImageActivity.this) != null) {
                Bitmap edited = ImageUtils.cropTransparency(getEditedBitmap(EditImageActivity.this));
                getDefaultPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                photoEditorView.setEditable(false);
                slideDown(effectRecycler);
                slideUp(getToolPanel(EditImageActivity.this));
                photoEditorView.addSticker(new ImageSticker(new BitmapDrawable(getResources(), edited)));
                slideDown(bottomPanel);
                addNewStickerImage.setVisibility(View.VISIBLE);
                setLoadingFlag(EditImageActivity.this, true);
            } else {
                // Cases are the ordinals of the selected tool type.
                switch (mode.ordinal()) {
                    // Reordering or inserting AdFeatureType constants shifts these ordinals and
                    // silently routes a mode to a different dialog. An ordinal with no case opens
                    // nothing.
                    case 4:
                        SpiralDialog.newInstance(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this);
                        break;

                    case 40:
                        CutOutDialog cutOutDialog = new CutOutDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, 3, getEditedBitmap(EditImageActivity.this));
                        cutOutDialog.setCallback(new CutOutDialog.CutOutCallback() {

                            @Override
                            public void onCutOutReady(Bitmap bitmap) {
                            }

                            @Override
                            public void onEraseReady(Bitmap bitmap) {
                                // Transparent margins are cropped before the result replaces the
                                // photo. The blend mode then resets to NONE and the preview
                                // refits.
                                bitmap = ImageUtils.cropTransparency(bitmap);
                                applyResultBitmap(EditImageActivity.this, bitmap);
                                setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                fitPreviewToScreen();
                                setSkyDialog(EditImageActivity.this, null);
                                setLoadingFlag(EditImageActivity.this, true);
                            }

                            @Override
                            public void onAddImage() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), cutOutDialog, "cutOutDialog");
                        break;

                    case 5:
                        DripDialog.showDialog(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                        break;

                    case 6:
                        PortraitDialog.show(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this), EditImageActivity.this, EditImageActivity.this);
                        break;

                    case 46:
                        showArtImage(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 48:
                        showSketch(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 54:
                        showOutlineDialog(EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this));
                        break;

                    case 33:
                        setSyvaVexDialog(EditImageActivity.this, new SyvaVexDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this)));
                        getSyvaVexDialog(EditImageActivity.this).setExposureListener(EditImageActivity.this);
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getSyvaVexDialog(EditImageActivity.this), "SyvaVexDialog");
                        break;

                    case 32:
                        setMotionEffectDialog(EditImageActivity.this, new MotionEffectDialog(EditImageActivity.this, EditImageActivity.this, maskBitmap, getEditedBitmap(EditImageActivity.this)));
                        getMotionDialog(EditImageActivity.this).setMotionCallback(EditImageActivity.this);
                        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getMotionDialog(EditImageActivity.this), "MotionEffectDialog");
                        break;

                    case 34:
                        // bitmapHistory is passed as it stands. It holds the color variants from
                        // the latest COLOR_SP run, or whatever it held before if none refilled it.
                        setBackgroundColorDialog(EditImageActivity.this, new ChangeBackgroundColor(maskBitmap, EditImageActivity.this, EditImageActivity.this, bitmapHistory, getEditedBitmap(EditImageActivity.this)));
                        getBackgroundColorDialog(EditImageActivity.this).setEditCallback(new ChangeBackgroundColor.EditCallback() {

                            @Override
                            public void onSave(Bitmap resultBitmap) {
                                setLoadingFlag(EditImageActivity.this, true);
                                applyResultBitmap(EditImageActivity.this, resultBitmap);
                                setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                                // Dismiss before clearing the reference: the dialog is reached
                                // through the getter, so clearing it first would leave nothing to
                                // dismiss.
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
}
