package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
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
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.libmirrorimage.view.MirrorImageDialog;
import com.obravia.motionmodule.activity.MotionEffectDialog;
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
import com.obravia.photoeditor.collage.lighRayFix.DialogLightRays;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;

import app.photo.common.events.ActionDialog;
import app.photo.editor.core.R;
import app.res.StickerAdapter;
import app.photo.editor.core.StickerCatalog;
import app.photo.editor.core.drawing.EditorController;
import app.photo.editor.core.drawing.EditorListener;
import app.photo.editor.core.drawing.PhotoFilter;
import app.photo.editor.core.drawing.ViewType;
import app.photo.editor.core.tools.effects.BitmapEffects;
import app.photo.editor.core.tools.effects.EffectCallback;
import app.photo.editor.core.tools.panels.adjust.AdjustAdapter;
import app.photo.editor.core.tools.panels.adjust.ColorPickListener;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.photo.editor.core.tools.panels.lightray.level.LightRayLevel;
import app.photo.editor.core.tools.panels.picker.PhotoPicker;
import app.photo.editor.core.tools.sticker.DrawableSticker;
import app.photo.editor.core.tools.sticker.StickerIcon;
import app.photo.editor.core.ui.dialogs.AdFeatureType;
import app.photo.editor.core.ui.dialogs.EditDialog;
import app.photo.editor.core.ui.dialogs.OptionDialog;
import app.photo.editor.core.ui.widgets.toolbar.ToolbarListener;
import app.photo.editor.core.util.AppUtils;
import app.photo.editor.core.util.DisplayUtils;
import app.photo.shared.dialog.base.DialogListener;
import app.image.FragmentUtils;
import app.photo.utils.helpers.ThemeUtils;
import app.storage.data.local.prefs.AppPreferences;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Editor screen that opens one tool at a time from onToolSelected and takes each tool's result
 * back through the listener interfaces it implements.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.Callback,
        SplashDialog.OnSplashSavedListener, BeautyDialog.BeautySavedListener,
        MosaicDialog.MosaicListener, EditDialog.Listener, EffectCallback, ColorPickListener,
        SpiralDialog.SpiralResultListener, DripDialog.SaveCallback,
        ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionListener,
        SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.StickerListener,
        FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, OptionDialog.Listener,
        PixelDialog.OnSaveListener, ActionDialog.Listener, SketchDialog.SketchListener,
        DialogListener, MakeBeautysDialogDownload.DownloadListener, ToolbarListener {
    public ConstraintLayout textPanel;
    public RelativeLayout photoContainer;
    public LinearLayout stickerListLayout;
    public LinearLayout tattooListLayout;
    public LinearLayout lightRayListLayout;
    public StickerAdapter tattooAdapter;
    public AdjustAdapter adjustAdapter;
    public Bitmap skyBitmap;
    public RecyclerView brushColorRecycler;
    public TextView tattooEmptyText;
    public TextView tattooTabTwo;
    public TextView tattooTabThree;
    public TextView tattooTabOne;
    public EditorController editorController;
    public TextView stickerEmptyText;
    public PhotoEditorView photoEditorView;
    public TextView stickerTabTwo;
    public ConstraintLayout rootLayout;
    public TextView stickerTabThree;
    public RecyclerView adjustRecycler;
    public TextView stickerTabOne;
    public AddFrameImageActivity addFrameActivity;
    public TextView lightRayEmptyText;
    public ImageView backButton;
    public RecyclerView effectRecycler;
    public o.a.a.a.a.a filterEngine;
    public ImageView cancelButton;
    public RecyclerView overlayRecycler;
    public RecyclerView toolsRecycler;
    public TextView drawText;
    public LightRayLevel lightRayLevel;
    public SeekBar brushSizeSeekBar;
    public ConstraintLayout colorPickerPanel;
    public ViewPager tattooViewPager;
    public ConstraintLayout topActionLayout;
    public ImageView addNewTatooImage;
    public MotionEffectDialog motionDialog;
    public StickerIcon removeStickerIcon;
    public ChangeBackgroundColor backgroundColorDialog;
    public StickerIcon secondaryStickerIcon;
    public ImageView addNewTextImage;
    public DialogPhotoToAICartoon cartoonDialog;
    public StickerIcon flipStickerIcon;
    public ConstraintLayout adjustPanel;
    public StickerIcon rotateStickerIcon;
    public DegreeSeekBar adjustLevelSeekBar;
    public SeekBar opacitySeekBar;
    public StickerIcon editStickerIcon;
    public TextView bottomTitle;
    public SeekBar intensitySeekBar;
    public StickerIcon alignStickerIcon;
    public SeekBar lightRayAlphaSeekBar;
    public ConstraintLayout brushPanel;
    public ConstraintLayout stickerPanel;
    public ConstraintLayout tattooPanel;
    public ImageView adjustCloseImage;
    public ConstraintLayout lightRayPanel;
    public TextEditorDialogFragment.TextEditorListener textEditorListener;
    public ImageView compareImage;
    public TextEditorDialogFragment textEditorDialog;
    /**
     * Starts at -1 before any index has been set.
     */
    public int currentIndex = -1;
    public AdFeatureType blendMode = AdFeatureType.NONE;
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    /**
     * 1 by default; ADDPEOPLE sets 2 and ADDIMAGE sets 3 before opening the picker, so whatever
     * handles the picked photo can tell the two apart.
     */
    public int pickImageMode = 1;
    /**
     * 1 by default; CUT_OUT sets 2 and REMOVE_BACKGROUND sets 3 before their work starts.
     */
    public int cutOutMode = 1;
    public int tattooTabState;

    /**
     * Blurs the current photo off the UI thread, then opens InstaDialog with both the unblurred
     * photo and the blurred copy.
     */
    public class InstaBlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... p1) {
            // Blur radius 5, lighter than the 8 used for the mosaic preview.
            return BitmapEffects.createBlurredBitmap(photoEditorView.getCurrentBitmap(), 5f);
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap p1) {
            // The loading indicator is hidden before the dialog is shown.
            showLoading(false);
            InstaDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), p1);
        }
    }

    /**
     * Builds both previews MosaicDialog needs in one background pass.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... p1) {
            List<Bitmap> arrayList = new ArrayList<>();
            // Index 0 must hold the mosaic and index 1 the blur, because onPostExecute passes them
            // to MosaicDialog in that order.
            arrayList.add(0, BitmapEffects.createMosaicBitmap(photoEditorView.getCurrentBitmap()));
            arrayList.add(1, BitmapEffects.createBlurredBitmap(photoEditorView.getCurrentBitmap(), 8f));
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> p1) {
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, p1.get(0), p1.get(1), EditImageActivity.this);
        }
    }

    /**
     * First step of the legacy object-removal path; it only fetches the current bitmap and hands
     * it to RetouchSaveTask.
     */
    public class PrepareBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... p1) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        /**
         * The loading indicator stays visible here, because the chained RetouchSaveTask continues
         * the work.
         */
        @Override
        public void onPostExecute(Bitmap result) {
            new RetouchSaveTask(result).execute();
        }
    }

    /**
     * Opens the frame editor on the current photo once the bitmap has been fetched off the UI
     * thread.
     */
    public class FrameImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... p1) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The same bitmap is passed for both bitmap arguments.
            addFrameActivity = new AddFrameImageActivity(result, result, EditImageActivity.this, EditImageActivity.this);
            addFrameActivity.setFrameCallback(EditImageActivity.this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), addFrameActivity, "FrameImageActivity");
            // Loading is hidden only after the dialog has been queued.
            showLoading(false);
        }
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity_TAG", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onDialogResult(boolean success, String message) {
        // A failed result does nothing, and only a successful one starts ExportTask(1).
        if (success) {
            new ExportTask(1).execute();
        }
    }

    @Override
    public void onToolSelected(AdFeatureType toolType) {
        // Stored before the switch, so blendMode holds the chosen tool even for tools that only
        // start a task or open a dialog.
        blendMode = toolType;
        Bitmap bitmap;
        // The fallback decodes the saved image path only when the view has no bitmap; otherwise it
        // stays null. Only the SKY case reads it.
        if (photoEditorView.getCurrentBitmap() == null) {
            Log.d("EditImageActivity_TAG", "onToolSelected: bitmap null");
            bitmap = BitmapFactory.decodeFile(AppPreferences.getImagePath());
        } else {
            bitmap = null;
        }
        switch (toolType) {
            case BRUSH: {
                setEditMode(true);
                initBrushTool();
                editorController.setBrushDrawingMode(true);
                slideDown(toolsRecycler);
                slideUp(brushPanel);
                brushPanel.setVisibility(View.VISIBLE);
                showBrushControls();
                updateBrushLayout(true);
                // The layout is cloned, changed and applied as a whole, so the other constraints
                // of rootLayout are kept.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);
                // Without the ad-free state the photo keeps a 50dp gap at the top.
                if (!AppUtils.isAdFree(getApplicationContext())) {
                    // ConstraintSet sides are 1 left, 2 right, 3 top, 4 bottom, so this pins the
                    // photo's top to the root's top.
                    constraintSet.connect(photoContainer.getId(), 3, rootLayout.getId(), 3,
                            DisplayUtils.dpToPx(getApplicationContext(), 50));
                } else {
                    constraintSet.connect(photoContainer.getId(), 3, rootLayout.getId(), 3, 0);
                }
                constraintSet.connect(photoContainer.getId(), 1, rootLayout.getId(), 1, 0);
                // The photo's bottom is tied to the top of the brush panel, so the photo shrinks
                // to sit above the panel instead of under it.
                constraintSet.connect(photoContainer.getId(), 4, brushPanel.getId(), 3, 0);
                constraintSet.connect(photoContainer.getId(), 2, rootLayout.getId(), 2, 0);
                constraintSet.applyTo(rootLayout);
                editorController.setDrawingType(1);
                updateEditorState();
                break;
            }
            case TEXT: {
                setEditMode(true);
                // Text stickers get remove, rotate, edit and flip handles, while the people and
                // image tools below use a different set.
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, rotateStickerIcon, editStickerIcon, flipStickerIcon}));
                topActionLayout.setVisibility(View.INVISIBLE);
                // Unlocking the view lets the user move and select the text sticker.
                photoEditorView.setLocked(false);
                prepareTextTool();
                slideDown(toolsRecycler);
                slideUp(textPanel);
                addNewTextImage.setVisibility(View.VISIBLE);
                break;
            }
            case ADJUST: {
                prepareToolPanel();
                adjustCloseImage.setVisibility(View.VISIBLE);
                // The seek bar is reset to its centre before the new adapter picks its default
                // filter.
                adjustLevelSeekBar.setCurrentDegrees(0);
                // A fresh adapter is built each time ADJUST opens, so earlier adjust values are
                // not carried over.
                AdjustAdapter adapter = adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
                adjustRecycler.setAdapter(adapter);
                editorController.setAdjustFilter(adjustAdapter.getSelectedFilter());
                slideUp(adjustPanel);
                slideDown(toolsRecycler);
                break;
            }
            case FILTER: {
                prepareToolPanel();
                new FilterTask().execute();
                break;
            }
            case SPIRAL:
                openFeatureDialog(AdFeatureType.SPIRAL, photoEditorView.getCurrentBitmap());
                break;
            case STICKER: {
                setEditMode(true);
                stickerListLayout.setVisibility(View.VISIBLE);
                topActionLayout.setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                slideDown(toolsRecycler);
                slideUp(stickerPanel);
                stickerPanel.setVisibility(View.VISIBLE);
                // The tabs are hidden until the first sticker is added; addSticker shows them
                // again.
                stickerTabOne.setVisibility(View.GONE);
                stickerTabTwo.setVisibility(View.GONE);
                stickerTabThree.setVisibility(View.GONE);
                break;
            }
            case STICKER_TATTOO: {
                setEditMode(true);
                topActionLayout.setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                slideDown(toolsRecycler);
                slideUp(tattooPanel);
                tattooPanel.setVisibility(View.VISIBLE);
                tattooTabOne.setVisibility(View.GONE);
                tattooTabTwo.setVisibility(View.GONE);
                tattooTabThree.setVisibility(View.GONE);
                break;
            }
            case OVERLAY: {
                prepareToolPanel();
                new OverlayTask().execute();
                break;
            }
            case INSTA: {
                new InstaBlurTask().execute();
                break;
            }
            case ADDPEOPLE: {
                setEditMode(true);
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, secondaryStickerIcon, flipStickerIcon, alignStickerIcon}));
                // Set before the picker starts so the result can be routed to the add-people path.
                pickImageMode = 2;
                PhotoPicker.Builder builder = PhotoPicker.builder();
                builder.setPhotoCount(1);
                builder.setShowCamera(false);
                builder.setPreviewEnabled(false);
                // ADDPEOPLE and ADDIMAGE use the same picker settings and differ only in the last
                // argument and in pickImageMode.
                builder.start(this, 233, 999);
                break;
            }
            case ADDIMAGE: {
                photoEditorView.setIcons(Arrays.asList(new StickerIcon[]{removeStickerIcon, secondaryStickerIcon, flipStickerIcon, alignStickerIcon}));
                pickImageMode = 3;
                PhotoPicker.Builder builder = PhotoPicker.builder();
                builder.setPhotoCount(1);
                builder.setShowCamera(false);
                builder.setPreviewEnabled(false);
                builder.start(this, 233, 99);
                break;
            }
            case SPLASH: {
                new SplashTask(true).execute();
                break;
            }
            case BLUR: {
                new SplashTask(false).execute();
                break;
            }
            case MOSAIC: {
                new MosaicPreviewTask().execute();
                break;
            }
            case COLOR: {
                ColorSplashDialog.show(this, photoEditorView.getCurrentBitmap());
                break;
            }
            case CROP: {
                CropDialogFragment.show(this, this, photoEditorView.getCurrentBitmap(), CropDialogFragment.CropType.NORMAL);
                break;
            }
            case COLORIZE: {
                // The first time this is chosen, only the guide is shown and the flag is cleared.
                // The colorize task does not run until the tool is selected again.
                if (AppPreferences.shouldShowColorizeGuide()) {
                    showColorizeGuide();
                    AppPreferences.setShowColorizeGuide(false);
                    break;
                }
                // Loading is shown here before the task starts.
                showLoading(true);
                new ColorizeTask().execute();
                break;
            }
            case CHANGE_HAIR:
                openHairColorTool(photoEditorView.getCurrentBitmap());
                break;
            case SKY: {
                // With no cached sky bitmap the feature bitmap is loaded first; otherwise the sky
                // dialog opens at once.
                if (skyBitmap == null) {
                    if (photoEditorView.getCurrentBitmap() != null) {
                        loadFeatureBitmap(photoEditorView.getCurrentBitmap(), toolType);
                    } else {
                        // This branch runs only when the view has no bitmap, and it uses the
                        // bitmap decoded from the saved image path.
                        loadFeatureBitmap(bitmap, toolType);
                    }
                } else if (photoEditorView.getCurrentBitmap() == null) {
                    showSkyDialog(bitmap);
                } else {
                    showSkyDialog(photoEditorView.getCurrentBitmap());
                }
                Log.d("EditImageActivity_TAG", "onToolSelected: toolType " + toolType);
                break;
            }
            case REMOVE_OFJECT:
                try {
                    // API 29 and below, with the legacy remover turned on in preferences, take the
                    // retouch path; every other device uses RemoveObjectTask.
                    if (Build.VERSION.SDK_INT <= 29 && AppPreferences.isLegacyRemoverEnabled()) {
                        Log.d("EditImageActivity_TAG", "onToolSelected: android < 11");
                        new PrepareBitmapTask().execute();
                        // This break leaves the switch, so setHandlingSticker(null) below still
                        // runs.
                        break;
                    }
                    Log.d("EditImageActivity_TAG", "onToolSelected: android > 11");
                    new RemoveObjectTask().execute();
                } catch (Exception e) {
                    Log.d("EditImageActivity_TAG", "onToolSelected: oll lib error");
                    e.printStackTrace();
                }
                break;
            case GLITCH: {
                new GlitchTask().execute();
                break;
            }
            case CUT_OUT: {
                // Set before the task starts so the later result is handled as a cut-out and not a
                // background removal.
                cutOutMode = 2;
                new CutOutTask(1).execute();
                break;
            }
            case REMOVE_BACKGROUND:
                // Set before the dialog opens, which is what tells this apart from CUT_OUT.
                cutOutMode = 3;
                openFeatureDialog(AdFeatureType.REMOVE_BACKGROUND, photoEditorView.getCurrentBitmap());
                break;
            case SMOOTHER: {
                new SmootherTask().execute();
                break;
            }
            case DOUBLE:
                openFeatureDialog(AdFeatureType.DOUBLE, photoEditorView.getCurrentBitmap());
                break;
            case MOTION:
                openFeatureDialog(AdFeatureType.MOTION, photoEditorView.getCurrentBitmap());
                break;
            case COLOR_SP:
                openFeatureDialog(AdFeatureType.COLOR_SP, photoEditorView.getCurrentBitmap());
                break;
            case FRAMES: {
                new FrameImageTask().execute();
                break;
            }
            case BEAUTY: {
                new BeautyTask().execute();
                break;
            }
            case DRIP:
                openFeatureDialog(AdFeatureType.DRIP, photoEditorView.getCurrentBitmap());
                break;
            case PORTRAIT:
                openFeatureDialog(AdFeatureType.PORTRAIT, photoEditorView.getCurrentBitmap());
                break;
            case MOTION_EFFECT: {
                new MotionEffectTask().execute();
                break;
            }
            case LIGHT_RAY: {
                DialogLightRays rays = new DialogLightRays(photoEditorView.getCurrentBitmap(), this, this);
                rays.setOnApplyListener(new DialogLightRays.OnApplyListener() {
                    @Override
                    public void onApply(Bitmap bitmap) {
                        // Applying the rays replaces the edited bitmap, clears the current tool
                        // and skyDialog, and marks the image as changed before the editor state is
                        // refreshed.
                        EditImageActivity.setEditedBitmap(EditImageActivity.this, bitmap);
                        blendMode = AdFeatureType.NONE;
                        skyDialog = null;
                        EditImageActivity.setImageChanged(EditImageActivity.this, true);
                        EditImageActivity.this.updateEditorState();
                    }
                });
                FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), rays, "LIGHT_RAYS");
                break;
            }
            case DISPERSION: {
                new DispersionTask().execute();
                break;
            }
            case ART_IMAGE:
                openFeatureDialog(AdFeatureType.ART_IMAGE, photoEditorView.getCurrentBitmap());
                break;
            case MIRROR: {
                new MirrorTask().execute();
                break;
            }
            case SKETCH:
                openFeatureDialog(AdFeatureType.SKETCH, photoEditorView.getCurrentBitmap());
                break;
            case ENHANCER: {
                new EnhanceTask().execute();
                break;
            }
            case SKETCH_OUTLINE_IMAGE:
                openFeatureDialog(AdFeatureType.SKETCH_OUTLINE_IMAGE, photoEditorView.getCurrentBitmap());
                break;
            case PIXEL: {
                new PixelTask().execute();
                break;
            }
            case CARTOON_EFFECT: {
                // The cartoon effect goes through the crop dialog first; onCropFinished starts the
                // cartoon task when the crop type is CARTOON.
                CropDialogFragment.show(this, this, photoEditorView.getCurrentBitmap(), CropDialogFragment.CropType.CARTOON);
                break;
            }
            default:
                break;
        }
        // Runs after every tool, including early breaks, so no sticker stays selected when a tool
        // opens.
        photoEditorView.setHandlingSticker(null);
    }

    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem adjustItem) {
        DegreeSeekBar seekBar = adjustLevelSeekBar;
        // (max - (min + max) / 2) is half the range, so one bar step is (max - min) / 100. For min
        // 0, max 2 and current 1 this gives 1 / 0.02 - 50 = 0, the centre.
        float current = adjustItem.currentValue;
        float min = adjustItem.minValue;
        float max = adjustItem.maxValue;
        // Maps the value from [min, max] onto the seek bar's -50..50 range.
        seekBar.setCurrentDegrees((int) ((current - min) / ((max - (min + max) / 2.0F) / 50.0F)) - 50);
    }

    @Override
    public void onCropFinished(Bitmap bitmap, CropDialogFragment.CropType cropType) {
        // The cropped bitmap is applied before the cartoon task starts, so cartoon processing
        // begins only after the crop has been applied.
        applyBitmap(bitmap);
        // Whatever the crop type, the active tool is cleared here.
        blendMode = AdFeatureType.NONE;
        updateEditorState();
        if (cropType == CropDialogFragment.CropType.CARTOON) {
            new CartoonTask().execute();
        }
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        editorController.setFilterEffect(photoFilter);
    }

    @Override
    public void addSticker(Bitmap bitmap, StickerCatalog.StickerType stickerType) {
        Log.e("addSticker", "addSticker " + stickerType.name());
        switch (stickerType) {
            case STICKER: {
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                slideDown(stickerListLayout);
                // The first tab is styled as selected only when tab state 1 is active.
                if (stickerTabState == 1) {
                    stickerTabOne.setBackgroundResource(R.drawable.border_bottom);
                    stickerTabOne.setTextColor(ThemeUtils.getAttrColor(this, R.attr.colorMainSelected));
                }
                addNewStickerImage.setVisibility(View.VISIBLE);
                stickerEmptyText.setVisibility(View.GONE);
                // Only tabs one and two are shown again after a sticker is added, and tab three
                // keeps the visibility it had.
                stickerTabOne.setVisibility(View.VISIBLE);
                stickerTabTwo.setVisibility(View.VISIBLE);
                break;
            }
            case TATTOO: {
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                slideDown(tattooListLayout);
                if (tattooTabState == 1) {
                    tattooTabOne.setBackgroundResource(R.drawable.border_bottom);
                    tattooTabOne.setTextColor(ThemeUtils.getAttrColor(this, R.attr.colorMainSelected));
                }
                // The tattoo adapter is created once, on the first tattoo added, and reused for
                // every later one.
                if (tattooAdapter == null) {
                    (tattooAdapter = new StickerAdapter(tattooCategories, this, this, StickerCatalog.StickerType.TATTOO)).setStickerListener(this);
                    tattooViewPager.setAdapter(tattooAdapter);
                }
                addNewTatooImage.setVisibility(View.VISIBLE);
                tattooEmptyText.setVisibility(View.GONE);
                tattooTabOne.setVisibility(View.VISIBLE);
                tattooTabTwo.setVisibility(View.VISIBLE);
                break;
            }
            case lIGHTRAY: {
                // Rays at level index 5 and above are stretched to exactly the photo's width and
                // height, without filtering and without keeping their aspect ratio. Lower levels
                // keep the bitmap's own size.
                Bitmap scaledBitmap = lightRayLevel.getSelectedIndex() >= 5
                        ? Bitmap.createScaledBitmap(bitmap, photoEditorView.getCurrentBitmap().getWidth(),
                        photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
                slideDown(lightRayListLayout);
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), scaledBitmap)));
                // The default opacity depends on lightRayIndex, which is separate from the level
                // index used for scaling above.
                int rayIndex = this.lightRayIndex;
                // Index 2 starts at 90, index 3 at 65 and indices 4 to 8 at 50. Any other index
                // leaves the seek bar where it was.
                if (rayIndex == 2) {
                    lightRayAlphaSeekBar.setProgress(90);
                } else if (rayIndex == 3) {
                    lightRayAlphaSeekBar.setProgress(65);
                } else if (rayIndex == 4) {
                    lightRayAlphaSeekBar.setProgress(50);
                } else if (rayIndex == 5) {
                    lightRayAlphaSeekBar.setProgress(50);
                } else if (rayIndex == 6) {
                    lightRayAlphaSeekBar.setProgress(50);
                } else if (rayIndex == 7) {
                    lightRayAlphaSeekBar.setProgress(50);
                } else if (rayIndex == 8) {
                    lightRayAlphaSeekBar.setProgress(50);
                }
                addNewLightRayImage.setVisibility(View.VISIBLE);
                lightRayEmptyText.setVisibility(View.GONE);
                lightRayTab.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
