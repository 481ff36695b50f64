package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.image.FragmentUtils;
import app.shared.common.dialog.CallbackHost;
import app.shared.content.list.ItemSelectListener;
import app.res.StickerAdapter;
import app.shared.photo.editor.controller.EditListener;
import app.shared.photo.editor.controller.EditorController;
import app.shared.photo.editor.feature.model.AdFeatureType;
import app.shared.photo.editor.feature.model.EffectListener;
import app.shared.photo.editor.feature.model.StickerPanel;
import app.shared.photo.editor.feature.tool.options.ToolCallback;
import app.shared.photo.editor.tools.effect.BitmapEffects;
import app.shared.photo.editor.tools.effect.EffectCallback;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.shared.photo.editor.tools.panel.shape.ShapeCallback;
import app.shared.photo.editor.tools.sticker.StickerDrawable;
import app.shared.photo.editor.util.DimenUtils;
import app.shared.photo.editor.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.obravia.artnew.ShowImageDialog;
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
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity implements EditListener, View.OnClickListener, CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.InstaCallback, SplashDialog.OnSplashSavedListener, BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback, StickerPanel.Callback, EffectCallback,
        ShapeCallback, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionCallback, SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.OnStickerClickListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Callback, PixelDialog.OnSaveListener, CallbackHost.Listener, SketchDialog.SketchCallback, ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener, ToolCallback {
    /**
     * Static, so every instance shares one analyzer. Back in the segmentation mode stops it.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * Only values 2 and 3 route image results to the sticker branches in onActivityResult. The
     * default 1 routes to neither.
     */
    public int alphaStep = 1;
    public ImageView adjustCloseImage, backButton, eraseIcon, ivCancelAction, backImageView, cancelButton, cancelImage, addNewStickerImage,
            addNewStickerTatooImage, addNewStickerLightRayImage, addNewTextImage, cutoutIcon, compareFilterImage;

    public TextView stickerTitle, hueTab, contrastTab, lightRayTitle, stickerHueTab, stickerContrastTab, stickerOpacityTab, stickerTabTwo, stickerTabThree, bottomTitle, drawText;

    public LinearLayout layoutMainToolbar, bottomPanel, layoutStyleBar;
    public ConstraintLayout adjustPanel, adjustLayout, adjustLayout2, adjustPanel2, extraPanel, textPanel, cutoutLayout, filterPanel, overlayPanel;
    public RecyclerView effectRecyclerView, effectRecycler, effectRecycler2, blendRecyclerView;
    public SeekBar filterIntensitySeekBar, brushSizeSeekBar;
    public RelativeLayout bottomBar,loadingView;
    public AddFrameImageActivity addFrameActivity;

    public ChangeBackgroundColor backgroundColorDialog;

    public ShowImageDialog showImageDialog;
    public DialogPhotoToAICartoon cartoonDialog;

    public PhotoEditorView photoEditorView;
    public CutOutDialog cutOutDialog;
    public TextEditorDialogFragment textEditorDialog;
    public EditorController editorController;
    /**
     * The ordinal of this value picks the case in onBackPressed.
     */
    public AdFeatureType blendMode = AdFeatureType.NONE;
    public int currentIndex = -1;
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public List<Bitmap> bitmapList = new ArrayList<>();
    public boolean isPremium = false;
    public ViewPager editViewPager;
    public SyvaVexDialog syvaVexDialog;
    public ChangeSkyeNewDialog skyDialog;

    /**
     * Builds two mosaic previews of the current bitmap off the main thread, then opens the mosaic
     * dialog with them.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... params) {
            // The list order is the contract with onPostExecute: index 0 is the default mosaic and
            // index 1 the one built with 8f.
            List<Bitmap> bitmapList = new ArrayList<>();
            bitmapList.add(BitmapEffects.mosaic(photoEditorView.getCurrentBitmap()));
            bitmapList.add(BitmapEffects.mosaic(photoEditorView.getCurrentBitmap(), 8f));
            return bitmapList;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> result) {
            showLoading(false);
            // onPostExecute runs on the main thread, so the dialog is opened after the loading
            // view is hidden.
            MosaicDialog.show(EditImageActivity.this,
                    result.get(0),
                    result.get(1),
                    EditImageActivity.this);
        }
    }

    /**
     * Reads the current bitmap off the main thread and hands it to the beauty dialog.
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
            // Loading is hidden only after the dialog has been shown.
            showLoading(false);
        }
    }

    /**
     * Reads the current bitmap off the main thread and opens the mirror dialog with it. The
     * activity is passed twice, once for each callback the dialog takes.
     */
    public class MirrorImageTask extends AsyncTask<Void, Void, Bitmap> {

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
            MirrorImageDialog.show2(EditImageActivity.this,
                    origin,
                    EditImageActivity.this,
                    EditImageActivity.this);
            showLoading(false);
        }
    }

    /**
     * Reads the current bitmap off the main thread, then stores and shows a cartoon dialog built
     * from it.
     */
    public class CartoonAiTask extends AsyncTask<Void, Void, Bitmap> {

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

            // The dialog is stored before it is shown, so onActivityResult can route the cartoon
            // background back to it.
            setCartoonDialog(EditImageActivity.this,
                    new DialogPhotoToAICartoon(getCartoonModelName(EditImageActivity.this), origin, activity));
            // The callback has no overrides, so it only satisfies the dialog's callback type.
            getCartoonDialog(EditImageActivity.this).setCallback(new DialogPhotoToAICartoon.Callback()
            {
            });
            // The tag "CARTOON_AI" lets showDialogIfAbsent skip showing the dialog when one with
            // that tag already exists.
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getCartoonDialog(EditImageActivity.this), "CARTOON_AI");
            showLoading(false);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tagRequest",requestCode+"               " + resultCode+"tag");
        // A null data makes getStringExtra throw, and the catch below logs it. That catch covers
        // only this synchronous part, not the Glide callbacks, which run after this method has
        // returned.
        try {
            // The first non-null dialog field picks the branch, whatever the requestCode or
            // resultCode. The order of this chain sets precedence: the alphaStep checks are
            // reached only when the sky, double exposure, frame, background color and cartoon
            // fields are all null, and the cutout and art-image branches only when alphaStep is
            // neither 2 nor 3.
            if (skyDialog != null) {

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
                Glide.with(this).asBitmap().load(data.getStringExtra("selectImage")).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                       getFrameFragment(EditImageActivity.this).setOriginalBitmap(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            else if(backgroundColorDialog != null){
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
            else if(cartoonDialog != null){

                String selectImageCartoon = data.getStringExtra("selectCartoonBg");
                Log.e("tagRequest",requestCode+"               " + selectImageCartoon+"tag");
                // TextUtils.isEmpty is true for both null and "", so either value skips the load.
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
                    // Only a non-null path starts a load. blendMode switches to STICKER at once,
                    // before the bitmap arrives.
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
                                // If applying the sticker blend fails, the current edit is applied
                                // instead, so the image is not left half-changed.
                                applyCurrentEdit(EditImageActivity.this);
                            }

                        }
                    });
                }
            }

            else if (alphaStep == 3) {
                // A null path skips the load and leaves the mode untouched.
                if (data.getStringExtra("selectAddImage") != null) {
                    blendMode = AdFeatureType.STICKER;
                    // The loading view is shown before the asynchronous load starts.
                    loadingView.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(data.getStringExtra("selectAddImage")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Sticker touch is turned off while the new sticker is added and the
                            // sticker toolbar slides in.
                            getStickerPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                            photoEditorView.setStickerTouchEnabled(false);
                            slideDown(effectRecycler);
                            slideUp(getStickerToolbar(EditImageActivity.this));
                            getStickerToolbar(EditImageActivity.this).setVisibility(View.VISIBLE);
                            StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(getResources(), resource));
                            photoEditorView.addSticker(stickerDrawable);
                            slideDown(bottomPanel);
                            addNewStickerImage.setVisibility(View.VISIBLE);
                            getRootLayout(EditImageActivity.this).setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            }

            else if (cutOutDialog != null) {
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
        // The bottom bar is hidden before any case runs.
        setBottomBarVisible(false);
        // A null blendMode shows the save dialog here, then blendMode.ordinal() below throws, and
        // the catch at the end swallows it, so the save dialog is the only effect of a null mode.
        if (blendMode == null) {
            showSavePhotoDialog();
        }

        // Any exception in a case ends that case at the failing step and is swallowed, so the
        // steps after it in the same case do not run.
        try {
            // Cases are AdFeatureType ordinals.
            switch (blendMode.ordinal()) {
                // Stopping the shared static analyzer may throw. The failure is only logged, so
                // the save dialog below still appears.
                case 36:
                    if (segmentationAnalyzer != null) {
                        try {
                            segmentationAnalyzer.stop();
                        } catch (Exception e) {
                            Log.e("EditImageActivity_TAG", "onDestroyStop analyzer failed: " + e.getMessage());
                        }
                    }
                    showSavePhotoDialog();
                    break;
                // These modes have no panel to close, so back goes straight to the save dialog.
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
                // Back here works in three steps. With no stickers the panel closes and the mode
                // resets. With stickers and the add button hidden, the first press only shows the
                // add button and keeps the mode. A second press then finds the add button visible,
                // drops every sticker and closes the panel.
                case 43:
                    setBottomBarVisible(false);
                    // A size of zero or less means nothing was placed, so the panel can close
                    // without discarding anything.
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(layoutMainToolbar);
                        slideDown(extraPanel);
                        addNewStickerLightRayImage.setVisibility(View.GONE);
                        lightRayTitle.setVisibility(View.VISIBLE);
                        effectRecycler2.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(effectRecycler);
                        photoEditorView.setStickerTouchEnabled(true);
                        blendMode = AdFeatureType.NONE;
                    } else if (addNewStickerLightRayImage.getVisibility() == View.VISIBLE) {
                        // Clearing the list discards all placed stickers, not just the one being
                        // handled.
                        photoEditorView.getStickers().clear();
                        addNewStickerLightRayImage.setVisibility(View.GONE);
                        lightRayTitle.setVisibility(View.VISIBLE);
                        effectRecycler2.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(layoutMainToolbar);
                        slideDown(extraPanel);
                        slideUp(effectRecycler);
                        blendMode = AdFeatureType.NONE;
                    } else {
                        // blendMode is left unchanged on this path, so the next back press lands
                        // in this case again and takes the discard branch.
                        slideDown(layoutMainToolbar);
                        addNewStickerLightRayImage.setVisibility(View.VISIBLE);
                        lightRayTitle.setVisibility(View.GONE);
                        effectRecycler2.setVisibility(View.VISIBLE);
                    }
                    showLoadingOverlay();
                    break;
                case 1:
                    setBottomBarVisible(false);
                    slideDown(adjustPanel);
                    slideUp(effectRecycler);
                    showLoadingLayout();
                    backImageView.setVisibility(View.GONE);
                    cancelImage.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    editorController.setEnabled(false);

                    // clone copies the current constraints of overlayPanel, so only bottomBar's
                    // four connections change. The connect calls take effect only when applyTo
                    // runs.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(overlayPanel);
                    // Without a notch the bar sits 50dp below the panel top. With a notch the
                    // offset is 0.
                    if (!ScreenUtils.hasNotch(getApplicationContext())) {
                        constraintSet.connect(bottomBar.getId(), ConstraintSet.TOP, overlayPanel.getId(), ConstraintSet.TOP, DimenUtils.dp(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(bottomBar.getId(), ConstraintSet.TOP, overlayPanel.getId(), ConstraintSet.TOP, 0);
                    }
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.LEFT, overlayPanel.getId(), ConstraintSet.LEFT, 0);
                    // The bar's bottom is tied to the top of effectRecycler, so the bar ends where
                    // the list begins.
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.BOTTOM, effectRecycler.getId(), ConstraintSet.TOP, 0);
                    constraintSet.connect(bottomBar.getId(), ConstraintSet.RIGHT, overlayPanel.getId(), ConstraintSet.RIGHT, 0);
                    constraintSet.applyTo(overlayPanel);
                    // The controller refreshes after the new constraints are applied.
                    editorController.refresh();
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    // The preview is refitted after the mode is reset to NONE.
                    fitPreviewToScreen();
                    break;
                case 2:
                    setBottomBarVisible(false);
                    // Stickers are removed only when some exist, and the handled sticker is reset
                    // in both paths.
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }
                    slideDown(textPanel);
                    ivCancelAction.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(effectRecycler);
                    photoEditorView.setStickerTouchEnabled(true);
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    // Leaving the text panel also resets isPremium.
                    isPremium = false;
                    break;
                // The selected tool is reset to an empty string on leaving this mode.
                case 12:
                    editorController.setSelectedTool("");
                    cutoutIcon.setVisibility(View.GONE);
                    slideDown(cutoutLayout);
                    slideUp(effectRecycler);
                    showLoadingOverlay();
                    blendMode = AdFeatureType.NONE;
                    break;
                case 7:
                    slideUp(effectRecycler);
                    adjustPanel2.setVisibility(View.GONE);
                    showLoadingOverlay();
                    editorController.setSelectedTool("");
                    compareFilterImage.setVisibility(View.GONE);
                    // The history is emptied before the blend adapter is notified.
                    bitmapHistory.clear();
                    blendRecyclerView.getAdapter().notifyDataSetChanged();
                    blendMode = AdFeatureType.NONE;
                    break;
                // Same three-step back handling as the light-ray case, using bottomPanel,
                // adjustLayout and the sticker tabs.
                case 10:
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
                        photoEditorView.setStickerTouchEnabled(true);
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
                // Same three-step back handling, using layoutStyleBar, adjustLayout2 and the
                // tattoo tabs.
                case 11:
                    if (photoEditorView.getStickers().size() <= 0) {
                        slideUp(layoutStyleBar);
                        slideDown(adjustLayout2);
                        addNewStickerTatooImage.setVisibility(View.GONE);
                        stickerTitle.setVisibility(View.VISIBLE);
                        stickerTabTwo.setVisibility(View.GONE);
                        hueTab.setVisibility(View.GONE);
                        contrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(effectRecycler);
                        photoEditorView.setStickerTouchEnabled(true);
                        blendMode = AdFeatureType.NONE;
                    } else if (addNewStickerTatooImage.getVisibility() == View.VISIBLE) {
                        photoEditorView.getStickers().clear();
                        addNewStickerTatooImage.setVisibility(View.GONE);
                        stickerTitle.setVisibility(View.VISIBLE);
                        stickerTabTwo.setVisibility(View.VISIBLE);
                        hueTab.setVisibility(View.GONE);
                        contrastTab.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(layoutStyleBar);
                        slideDown(adjustLayout2);
                        slideUp(effectRecycler);
                        blendMode = AdFeatureType.NONE;
                    } else {
                        // The mode stays as it is, so a further back press reaches the discard
                        // branch above.
                        slideDown(layoutStyleBar);
                        addNewStickerTatooImage.setVisibility(View.VISIBLE);
                        stickerTitle.setVisibility(View.GONE);
                        stickerTabTwo.setVisibility(View.VISIBLE);
                        hueTab.setVisibility(View.VISIBLE);
                        contrastTab.setVisibility(View.VISIBLE);
                    }
                    showLoadingOverlay();
                    break;
                // bitmapList is cleared before the effect list adapter is notified.
                case 13:
                    editorController.setSelectedTool("");
                    eraseIcon.setVisibility(View.GONE);
                    bitmapList.clear();
                    slideUp(effectRecycler);
                    slideDown(filterPanel);
                    showLoadingOverlay();
                    effectRecyclerView.getAdapter().notifyDataSetChanged();
                    blendMode = AdFeatureType.NONE;
                    break;
                // Any ordinal not listed here falls through to the platform back handling.
                default:
                    super.onBackPressed();
                    break;
            }
        } catch (Exception e) {

        }
    }
  }
