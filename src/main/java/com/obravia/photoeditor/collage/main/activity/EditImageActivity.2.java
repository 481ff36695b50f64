package com.obravia.photoeditor.collage.main.activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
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
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.editor.filterscolor.FilterDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.addtext.TextEditorDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.beauty.BeautyDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.crop.CropDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.insta.InstaDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.portrait.activity.PortraitDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;

import lib.photo.art.effect.ImageCallback;
import lib.photo.blend.adapter.ItemSelectListener;
import lib.photo.blend.model.FilterItem;
import lib.photo.common.data.AnalyticsModel;
import app.image.FeatureType;
import app.res.BitmapUtils;
import lib.photo.editor.core.ColorRes;
import lib.photo.editor.core.DrawableRes;
import app.res.IdRes;
import app.res.StickerAdapter;
import app.res.StickerKind;
import app.res.StringRes;
import lib.photo.editor.core.drawing.BitmapCallback;
import lib.photo.editor.core.drawing.EditorController;
import lib.photo.editor.core.drawing.PhotoEditListener;
import lib.photo.editor.core.feature.effect.BitmapEffects;
import lib.photo.editor.core.feature.effect.ImageEffectListener;
import lib.photo.editor.core.feature.sticker.Sticker;
import lib.photo.editor.core.feature.sticker.StickerIcon;
import lib.photo.editor.core.feature.sticker.TextSticker;
import lib.photo.editor.core.feature.sticker.action.AlignAction;
import lib.photo.editor.core.feature.sticker.action.EditAction;
import lib.photo.editor.core.feature.sticker.action.FlipAction;
import lib.photo.editor.core.feature.sticker.action.RemoveAction;
import lib.photo.editor.core.feature.sticker.action.TransformAction;
import lib.photo.editor.core.feature.tools.adjust.AdjustHelper;
import lib.photo.editor.core.feature.tools.adjust.AdjustListener;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import lib.photo.editor.core.feature.tools.picker.AdRequests;
import lib.photo.editor.core.feature.tools.picker.utils.StorageChecker;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.LightRayPagerAdapter;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.StickerPagerAdapter;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.TattooPagerAdapter;
import lib.photo.editor.core.feature.tools.text.TextInfo;
import lib.photo.editor.core.model.StickerPack;
import lib.photo.editor.core.ui.list.ColorBrushAdapter;
import lib.photo.editor.core.ui.list.EffectListener;
import lib.photo.editor.core.ui.panel.ToolsAdapter;
import lib.widget.compare.CompareView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.a.a.a.a.j_2;
import o.a.a.a.a.k_2;
import o.a.a.a.a.l_2;
import o.a.a.a.a.o_2;
import o.a.a.a.a.s_2;
import o.a.a.a.a.t_2;
import o.a.a.a.a.u_2;
import o.a.a.a.a.v_2;
import o.a.a.a.a.w_2;
import o.a.a.a.a.y_2;

/**
 * The single editing screen. It receives the results of every tool dialog through the listener
 * interfaces listed here.
 */
public class EditImageActivity extends BaseActivity implements PhotoEditListener, View.OnClickListener,
        CropDialogFragment.CropCallback, ColorSelectListener, BrushSelectListener, InstaDialog.InstaCallback,
        SplashDialog.OnSplashSavedListener, BeautyDialog.BeautyCallback, MosaicDialog.MosaicCallback,
        ColorBrushAdapter.OnColorClickListener, ImageEffectListener, AdjustListener, SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionCallback,
        SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.ActionListener,
        FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Listener,
        PixelDialog.OnSaveListener, ImageCallback.Listener, SketchDialog.SketchListener, ItemSelectListener.Listener,
        MakeBeautysDialogDownload.DownloadListener, ToolsAdapter.ToolListener {
    public ImageView eraseIcon;
    public ConstraintLayout textPanel;
    public SeekBar eraseSeekBar;
    public ImageView ivCancelAction;
    public RelativeLayout bottomBar;
    public SeekBar filterIntensitySeekBar;
    public ImageView bottomBarLeft;
    public LinearLayout bottomPanel;
    public ConstraintLayout cutoutLayout;
    public LinearLayout layoutStyleBar;
    public CompareView compareView;
    public LinearLayout layoutMainToolbar;
    public RelativeLayout loadingView;
    public StickerAdapter stickerAdapter;
    public StickerAdapter tattooAdapter;
    public boolean isMagicBrushMode;
    public StickerAdapter lightRayAdapter;
    public int selectedIndex;
    public AdjustHelper adjustHelper;
    public RecyclerView colorBrushRecycler;
    public ColorBrushAdapter colorBrushAdapter;
    public TextView stickerTitle;
    public TextView hueTab;
    public TextView contrastTab;
    public RecyclerView magicBrushRecycler;
    public TextView opacityTab;
    public EditorController editorController;
    public TextView stickerTabThree;
    public PhotoEditorView photoEditorView;
    public TextView stickerHueTab;
    public ConstraintLayout bottomContainer;
    public TextView stickerContrastTab;
    public RecyclerView adjustRecycler;
    public TextView stickerOpacityTab;
    public TextView stickerTabTwo;
    public ImageView actionImage;
    public RecyclerView blendRecyclerView;
    public ImageView secondaryActionImage;
    public RecyclerView effectRecyclerView;
    public RecyclerView effectRecycler;
    public ImageView undoButton;
    public TextView bottomTitle;
    public ImageView bottomBarRight;
    public LightRayPagerAdapter lightRayPagerAdapter;
    public SeekBar intensitySeekBar;
    public ViewPager lightRayViewPager;
    public ConstraintLayout overlayPanel;
    public ViewPager editViewPager;
    public ImageView cancelImage;
    public ViewPager pagerThree;
    public Button saveButton;
    public ConstraintLayout effectPanel;
    public RecyclerView effectRecycler2;
    public ImageView addNewStickerImage;
    public EffectListener overlayAdapter;
    public ImageView addNewStickerTatooImage;
    public StickerIcon removeStickerIcon;
    public ImageView addNewStickerLightRayImage;
    public StickerIcon toolIconTwo;
    public ImageView addNewTextImage;
    public StickerIcon flipStickerIcon;
    public ConstraintLayout adjustPanel;
    public StickerIcon rotateStickerIcon;
    public DegreeSeekBar adjustLevelSeekBar;
    public SeekBar alphaSeekBar;
    public StickerIcon editStickerIcon;
    public TextView drawText;
    public SeekBar opacitySeekBar;
    public StickerIcon alignStickerIcon;
    public TextView brushBlurText;
    public SeekBar adjustSeekBar;
    public ConstraintLayout adjustPanel2;
    public ConstraintLayout adjustLayout;
    public SeekBar brushSizeSeekBar;
    public ConstraintLayout adjustLayout2;
    public ImageView compareAdjust;
    public ConstraintLayout extraPanel;
    public ImageView compareFilter;
    public TextEditorDialogFragment.EditorResultListener textEditorListener;
    public ImageView backButton;
    public TextEditorDialogFragment textEditorDialog;
    /**
     * -1 until the history holds an entry. The compare button reads bitmapHistory2 at this index.
     */
    public int currentIndex = -1;
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public final ArrayList<StickerPack> effectsList = new ArrayList<>();
    public final ArrayList<StickerPack> lightRayStickers = new ArrayList<>();
    public final ArrayList<StickerPack> stickerItems = new ArrayList<>();
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    public int alphaStep = 1;
    public boolean isSpecialTool = false;
    public int cutOutMode = 1;
    public int adjustMode;
    public int brushSize;
    public int adjustType;

    /**
     * The lists are refreshed before any view is bound, and the pager adapters are created last,
     * from those same lists. The editor view starts invisible while the loading view is visible.
     */
    public final void initViews() {
        refreshStickers();
        refreshOverlayEffects();
        refreshMaskEffects();
        bottomBarLeft = findViewById(IdRes.img_compare_main);
        bottomBarLeft.setOnTouchListener((v, event) -> {
            if (IdRes.img_compare_main == v.getId()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // While pressed, the first history entry is shown. On release the entry at
                    // currentIndex returns. bitmapHistory2 must already hold currentIndex + 1
                    // entries, at least one, before this button is touched.
                    photoEditorView.setImageSource(bitmapHistory2.get(0));

                    bottomBarLeft.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMainSelected), PorterDuff.Mode.SRC_IN);

                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    photoEditorView.setImageSource(bitmapHistory2.get(currentIndex));
                    bottomBarLeft.setColorFilter(FeatureType.getAttrColor(this, BitmapUtils.colorMain), PorterDuff.Mode.SRC_IN);

                }
            }
            // Returning true consumes ACTION_DOWN. Without it, Android would not deliver the
            // matching ACTION_UP, and the current image would never be put back.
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
        ivCancelAction.setVisibility(View.GONE);
        cancelImage = findViewById(IdRes.redo);
        cancelImage.setVisibility(View.GONE);
        brushBlurText = findViewById(IdRes.brush_blur);
        brushSizeSeekBar = findViewById(IdRes.brushSize);
        eraseSeekBar = findViewById(IdRes.eraseSize);
        loadingView = findViewById(IdRes.loadingView);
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

        overlayAdapter = new EffectListener(this, this);
        new AnalyticsModel(this);


        effectPanel = findViewById(IdRes.saveControl);


        saveButton.setOnClickListener(view -> {
            // Only the exact extra value 12345 takes this branch. A missing extra defaults to 1.
            // This branch hands the current bitmap back through App.editedBitmap and closes, with
            // no quality dialog.
            if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12345) {
                App.editedBitmap = photoEditorView.getCurrentBitmap();
                finish();
            } else {
                // If the storage check fails, the click does nothing.
                if (StorageChecker.check(EditImageActivity.this)) {
                    showQualityDialog();

                }


            }

        });


        compareAdjust = findViewById(IdRes.compareAdjust);
        compareAdjust.setOnTouchListener(mTouchListener);
        compareAdjust.setVisibility(View.GONE);

        compareFilter = findViewById(IdRes.compareFilter);
        compareFilter.setOnTouchListener(mTouchListener);
        compareFilter.setVisibility(View.GONE);

        backButton = findViewById(IdRes.compareOverlay);
        backButton.setOnTouchListener(mTouchListener);
        backButton.setVisibility(View.GONE);

        findViewById(IdRes.exitEditMode).setOnClickListener(v -> showSavePhotoDialog());


        eraseIcon.setOnClickListener(v -> showEraseTab());

        drawText.setOnClickListener(v -> showEffectsTab());


        // Every path ends with the final showFilterTab call, so the filter tab always opens. The
        // remove-ads dialog is added only when not in magic brush mode, selectedIndex is above 14
        // and isSpecialTool is false.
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
                // The eraser size follows the thumb live. brushEraser is called only on release.
                editorController.setBrushEraserSize((float) progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                editorController.brushEraser();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brush never goes below 10. Progress 0 gives size 10, and progress 50 gives
                // size 60.
                editorController.setBrushSize((float) (progress + 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // brushSize is read only when initViews runs. The 256 maximum applies only if it is
        // already 2 or 3 by then; otherwise the seek bar keeps its default range.
        if (brushSize == 2 || brushSize == 3) {
            alphaSeekBar.setMax(256);
        }

        // Sticker filter type 1 sets alpha from progress. Type 2 applies hueFilter with progress
        // and type 3 applies contrastFilter with progress. Types 2 and 3 replace the sticker
        // drawable with a new BitmapDrawable on every progress change.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity_TAG", "onProgressChanged: currentSticker " + currentSticker);
                // A current sticker is required here. Its drawable is read before any null check.
                // Types 2 and 3 also cast it to BitmapDrawable.
                Drawable current = currentSticker.getDrawable();
                if (EditImageActivity.getGpuImage(EditImageActivity.this) != null && current != null) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).b(((BitmapDrawable) current).getBitmap());

                }
                if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 2) {
                    BitmapDrawable currentStickerBitmap = ((BitmapDrawable) current);
                    Log.e("EditImageActivity_TAG", "onProgressChanged:  bitmap " + currentStickerBitmap.getBitmap());
                    EditImageActivity.getGpuImage(EditImageActivity.this).b(currentStickerBitmap.getBitmap());
                    o.a.a.a.a.m_2 hueFilter = new o.a.a.a.a.m_2(90.0F);
                    hueFilter.a(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).a(hueFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                    Log.e("EditImageActivity_TAG", "onProgressChanged:  bitmap " + bitmap);

                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                } else if (EditImageActivity.getStickerFilterType(EditImageActivity.this) == 3) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).b(((BitmapDrawable) current).getBitmap());
                    o.a.a.a.a.h_2 contrastFilter = new o.a.a.a.a.h_2(2.0f);
                    contrastFilter.a(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).a(contrastFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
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
        // adjustMode is likewise read only here. A later change does not resize the opacity seek
        // bar.
        if (adjustMode == 2 || adjustMode == 3) {
            opacitySeekBar.setMax(256);
        }
        // Same scheme for tattoos, using the tattoo filter type. Here the drawable is cast and fed
        // in on every change, whatever the type. Types 2 and 3 start from the sticker's own bitmap
        // rather than its drawable.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity_TAG", "Tattoo onProgressChanged: currentSticker " + currentSticker);
                Drawable current = currentSticker.getDrawable();
                EditImageActivity.getGpuImage(EditImageActivity.this).b(((BitmapDrawable) current).getBitmap());
                if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 1) {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress);
                    }
                }
                if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 2) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).b(currentSticker.getBitmap());
                    o.a.a.a.a.m_2 hueFilter = new o.a.a.a.a.m_2(90.0F);
                    hueFilter.a(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).a(hueFilter);
                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable((
                            new BitmapDrawable(getResources(), bitmap)));
                } else if (EditImageActivity.getTattooFilterType(EditImageActivity.this) == 3) {
                    EditImageActivity.getGpuImage(EditImageActivity.this).b(currentSticker.getBitmap());
                    o.a.a.a.a.h_2 contrastFilter = new o.a.a.a.a.h_2(2.0f);
                    contrastFilter.a(progress);
                    EditImageActivity.getGpuImage(EditImageActivity.this).a(contrastFilter);

                    Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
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
        adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Light-ray stickers are filtered only when the thumb is released, never while it is
            // dragged. Type 1 sets alpha and returns at once. Types 2 to 8 first put the
            // unfiltered bitmap into the original view. Then they replace the sticker drawable
            // with the filtered result.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                try {
                    EditImageActivity.setLightRaySticker(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity_TAG", "LightRay onProgressChanged: currentSticker "
                            + EditImageActivity.getLightRaySticker(EditImageActivity.this));
                    if (EditImageActivity.getLightRaySticker(EditImageActivity.this) != null
                            && EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap() != null) {
                        if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 1) {
                            if (EditImageActivity.getLightRaySticker(EditImageActivity.this) != null) {
                                EditImageActivity.getLightRaySticker(EditImageActivity.this).setAlpha(progress);
                            }
                            return;
                        }
                        EditImageActivity.getLightRayOriginalView(EditImageActivity.this)
                                .setImageBitmap(EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap());
                        EditImageActivity.getGpuImage(EditImageActivity.this)
                                .b(EditImageActivity.getLightRaySticker(EditImageActivity.this).getBitmap());
                        // each filter is built from the value stored on the sticker, then the new progress is stored
                        if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 2) {

                            o.a.a.a.a.m_2 hueFilter = new o.a.a.a.a.m_2(90.0F);
                            hueFilter.a(EditImageActivity.getLightRaySticker(EditImageActivity.this).getHue());
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(hueFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                            EditImageActivity.getLightRayPreviewView(EditImageActivity.this).setImageBitmap(bitmap);
                            // Only the hue branch releases the current sticker and refreshes the
                            // view before it sets the new drawable.
                            EditImageActivity.getGpuImage(EditImageActivity.this).a();
                            photoEditorView.getCurrentSticker().release();
                            photoEditorView.refreshStickerView();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setHue(progress);
                            hueFilter.a();
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 3) {
                            k_2 contrastFilter = new o.a.a.a.a.h_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getContrast() / 130f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(contrastFilter);


                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                            Log.d("EditImageActivity_TAG", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + bitmap);
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));

                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setContrast(progress);
                            contrastFilter.a();
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 4) {

                            s_2 saturationFilter = new s_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getSaturation() / 130f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(saturationFilter);


                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();

                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));

                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setSaturation(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 5) {

                            o.a.a.a.a.c_2 sharpenFilter = new o.a.a.a.a.c_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getSharpness() / 1700f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(sharpenFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));
                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setSharpness(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 6) {

                            v_2 grayscaleFilter = new v_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getGrayscale() / 100f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(grayscaleFilter);
                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();

                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setGrayscale(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 7) {

                            y_2 whiteBalanceFilter = new y_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getWhiteBalance() / 100f, 1.0f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(whiteBalanceFilter);

                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();
                            photoEditorView.getCurrentSticker().setDrawable((
                                    new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setWhiteBalance(progress);
                        } else if (EditImageActivity.getLightRayFilterType(EditImageActivity.this) == 8) {

                            u_2 gammaFilter = new u_2(
                                    EditImageActivity.getLightRaySticker(EditImageActivity.this).getGamma() / 100f);
                            EditImageActivity.getGpuImage(EditImageActivity.this).a(gammaFilter);

                            Bitmap bitmap = EditImageActivity.getGpuImage(EditImageActivity.this).b();


                            photoEditorView.getCurrentSticker().setDrawable(
                                    (new BitmapDrawable(getResources(), bitmap)));


                            EditImageActivity.getLightRaySticker(EditImageActivity.this).setGamma(progress);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });
        addNewStickerImage = findViewById(IdRes.addNewSticker);
        addNewStickerImage.setVisibility(View.GONE);
        addNewStickerImage.setOnClickListener(v -> {

            // Reassigning 2 leaves cutOutMode unchanged. Only mode 2 starts CutOutTask(1) here,
            // and the alphaStep branch below runs afterwards in every case.
            if (cutOutMode == 2) {
                cutOutMode = 2;
                new CutOutTask(1).execute();
            }
            // alphaStep 1 opens the sticker list panel and hides its tabs. Every other value
            // starts a single-photo pick with no camera and no preview. The two pick calls differ
            // only in their last argument, 999 for alphaStep 2 and 99 otherwise.
            if (alphaStep == 1) {
                addNewStickerImage.setVisibility(View.GONE);
                stickerTabThree.setVisibility(View.VISIBLE);
                stickerOpacityTab.setVisibility(View.GONE);
                stickerHueTab.setVisibility(View.GONE);
                stickerContrastTab.setVisibility(View.GONE);
                slideUp(bottomPanel);
            } else if (alphaStep == 2) {
                AdRequests.AdRequestBuilder adBuilder =
                        AdRequests.newBuilder();
                adBuilder.setPhotoCount(1);
                adBuilder.setShowCamera(false);
                adBuilder.setPreviewEnabled(false);
                adBuilder.start(this, 233, 999);
            } else {
                AdRequests.AdRequestBuilder adBuilder =
                        AdRequests.newBuilder();
                adBuilder.setPhotoCount(1);
                adBuilder.setShowCamera(false);
                adBuilder.setPreviewEnabled(false);
                adBuilder.start(this, 233, 99);
            }
        });

        addNewStickerTatooImage = findViewById(IdRes.addNewStickerTatoo);
        addNewStickerTatooImage.setVisibility(View.GONE);
        addNewStickerTatooImage.setOnClickListener(v -> {
            addNewStickerTatooImage.setVisibility(View.GONE);
            slideUp(layoutStyleBar);
            stickerTitle.setVisibility(View.VISIBLE);
            opacityTab.setVisibility(View.GONE);
            hueTab.setVisibility(View.GONE);
            contrastTab.setVisibility(View.GONE);
        });

        // setOnClickListener keeps only the most recent listener, so this registration is the one
        // in effect.
        addNewStickerTatooImage = findViewById(IdRes.addNewStickerTatoo);
        addNewStickerTatooImage.setVisibility(View.GONE);
        addNewStickerTatooImage.setOnClickListener(v -> {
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
            addNewStickerLightRayImage.setVisibility(View.GONE);
            slideUp(layoutMainToolbar);
            stickerTabTwo.setVisibility(View.VISIBLE);
            effectRecycler2.setVisibility(View.GONE);
        });

        addNewTextImage = findViewById(IdRes.addNewText);
        addNewTextImage.setVisibility(View.GONE);
        addNewTextImage.setOnClickListener(v -> {
            photoEditorView.setHandlingSticker(null);
            openTextEditor();
        });


        adjustLevelSeekBar = findViewById(IdRes.adjustLevel);
        // The scroll handler below relies on this -50..50 range. Changing it changes the position
        // arithmetic.
        adjustLevelSeekBar.setDegreeRange(-50, 50);

        adjustLevelSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int degree) {
                AdjustHelper.AdjustSettings settings = adjustHelper.getCurrentSettings();
                // The dial runs from -50 to 50, so position runs from 0 to 100. With minValue 0
                // and maxValue 2, the midpoint is 1 and each step adds (2 - 1) / 50 = 0.02. So -50
                // gives 0, 0 gives 1.0 and 50 gives 2.0. At 50 the result is always min + 2 × (max
                // - mid), which equals maxValue.
                float position = Math.abs(degree + 50);
                float maxValue = settings.maxValue;
                float minValue = settings.minValue;
                // maps the dial position 0..100 onto minValue..maxValue
                float intensity = minValue + (position * (((maxValue - ((maxValue + minValue) / 2f)) / 50f)));
                settings.intensity = intensity;
                editorController.setFilterEffect(adjustHelper.getFilterConfig());
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
            }
        });


        removeStickerIcon = new StickerIcon(e.j.f.b.c(this, DrawableRes.sticker_ic_close_white_18dp),
                0, "REMOVE");
        removeStickerIcon.setIconEvent(new RemoveAction());

        toolIconTwo = new StickerIcon(e.j.f.b.c(this, DrawableRes.sticker_ic_scale_white_18dp)
                , 3, "ZOOM");
        toolIconTwo.setIconEvent(new TransformAction());

        flipStickerIcon = new StickerIcon(e.j.f.b.c(this, DrawableRes.sticker_ic_flip_white_18dp),
                1, "FLIP");
        flipStickerIcon.setIconEvent(new FlipAction());


        rotateStickerIcon = new StickerIcon(e.j.f.b.c(this, DrawableRes.icon_rotate), 3, "ROTATE");
        rotateStickerIcon.setIconEvent(new TransformAction());

        editStickerIcon = new StickerIcon(e.j.f.b.c(this, DrawableRes.icon_edit), 1, "EDIT");
        editStickerIcon.setIconEvent(new EditAction());

        alignStickerIcon = new StickerIcon(e.j.f.b.c(this, DrawableRes.icon_center),
                2, "ALIGN_HORIZONTALLY");
        alignStickerIcon.setIconEvent(new AlignAction());


        // Only these four icons are attached to the view. The rotate and edit icons are built but
        // are not in this list.
        photoEditorView.setIcons(Arrays.asList(removeStickerIcon, toolIconTwo, flipStickerIcon, alignStickerIcon));


        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setLocked(false);
        photoEditorView.setConstrained(true);
        photoEditorView.setOnStickerOperationListener(new StickerView.StickerListener() {
            @Override
            public void onBlankTap() {
                alphaSeekBar.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
            }

            @Override
            public void onStickerEdit(Sticker sticker) {
                // Text stickers are hidden and deselected while the editor dialog is open.
                // Cancelling must therefore show the last handling sticker again. Saving removes
                // that sticker and adds a new TextSticker built from the edited text.
                if (sticker instanceof TextSticker) {
                    sticker.setVisible(false);
                    photoEditorView.setHandlingSticker(null);
                    textEditorDialog = TextEditorDialogFragment.show(EditImageActivity.this, ((TextSticker) sticker).getTextInfo());

                    textEditorListener = new TextEditorDialogFragment.EditorResultListener() {
                        @Override
                        public void onTextSaved(TextInfo textInfo) {
                            photoEditorView.getStickers().remove(photoEditorView.getLastHandlingSticker());
                            photoEditorView.addSticker(new TextSticker(EditImageActivity.this, textInfo));
                        }

                        @Override
                        public void onTextCancelled() {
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
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(Color.RED);
                    photoEditorView.replaceSticker(sticker);
                    photoEditorView.invalidate();
                }
                // On release the alpha and opacity bars are synced to the sticker's alpha. The
                // light-ray bar is only shown, not synced, unlike in onStickerSelected.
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
                // Progress 0..100 maps to intensity 0.0..1.0, so 50 gives 0.5. The compare view
                // mirrors that value only while it is visible.
                photoEditorView.setFilterIntensity((float) progress / 100);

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
                // Same 0..100 to 0.0..1.0 mapping as the filter intensity bar, with no compare
                // view to update.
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


        // The list passed to each pager is its data. The tattoo pager shows lightRayStickers, the
        // light-ray pager shows stickerItems and the sticker pager shows effectsList.
        tattooAdapter = new StickerAdapter(lightRayStickers, this, this, StickerKind.StickerKindEnum.TATTOO);
        tattooAdapter.setActionListener(this);
        editViewPager.setAdapter(tattooAdapter);
        lightRayAdapter = new StickerAdapter(stickerItems, this, this, StickerKind.StickerKindEnum.lIGHTRAY);
        lightRayAdapter.setActionListener(this);
        lightRayViewPager.setAdapter(lightRayAdapter);
        stickerAdapter = new StickerAdapter(effectsList, this, this, StickerKind.StickerKindEnum.STICKER);
        stickerAdapter.setActionListener(this);
        pagerThree.setAdapter(stickerAdapter);

        RecyclerTabLayout recyclerTabLayout = findViewById(IdRes.recycler_tab_layout);
        recyclerTabLayout.setUpWithAdapter(new StickerPagerAdapter(pagerThree, getApplicationContext()));
        // A tab counts as selected once the pager has scrolled past half a page.
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));

        RecyclerTabLayout recyclerTabLayoutTattoo = findViewById(IdRes.recycler_tab_layout_tatoo);
        recyclerTabLayoutTattoo.setUpWithAdapter(new TattooPagerAdapter(editViewPager, getApplicationContext()));
        recyclerTabLayoutTattoo.setPositionThreshold(0.5f);
        recyclerTabLayoutTattoo.setBackgroundColor(getResources().getColor(ColorRes.white));

        RecyclerTabLayout recyclerTabLayoutLightRay = findViewById(IdRes.recycler_tab_layout_light_ray);
        lightRayPagerAdapter = new LightRayPagerAdapter(lightRayViewPager, getApplicationContext());
        recyclerTabLayoutLightRay.setUpWithAdapter(lightRayPagerAdapter);
        recyclerTabLayoutLightRay.setPositionThreshold(0.5f);
        recyclerTabLayoutLightRay.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));

    }

    /**
     * Blurs the current bitmap with radius 5 off the main thread. The dialog receives the original
     * and the blurred copy, and loading is hidden before it opens.
     */
    public class InstaBlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 5f);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            showLoading(false);
            InstaDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), result);
        }
    }

    /**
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
            new RetouchSaveTask(result).execute();
        }
    }

    public class ApplyEffectTask2 extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array is used because the anonymous callback can only capture
            // effectively final locals, yet it still has to hand the bitmap back.
            final Bitmap[] bitmap = {null};
            photoEditorView.saveFilter(new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap1) {
                    bitmap[0] = bitmap1;
                }
            });
            // the bitmap is delivered asynchronously; poll until it arrives
            while (bitmap[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return bitmap[0];
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the main thread. The baked bitmap becomes the editing bitmap, the filter
            // effect is reset, and then the loading view is hidden.
            EditImageActivity.setCurrentEditingBitmap(EditImageActivity.this, result);
            photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }

    /**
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
            List<Bitmap> bitmapList = new ArrayList<>();
            bitmapList.add(BitmapEffects.cloneBitmap(photoEditorView.getCurrentBitmap()));
            bitmapList.add(BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 8f));

            return bitmapList;
        }

        @Override
        public void onPostExecute(List<Bitmap> result) {
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, result.get(0), result.get(1), EditImageActivity.this);
        }
    }


    /**
     * Entry 0, "origin", has a null filter and is the one marked selected. The other eleven follow
     * in fixed order, so a filter's position in the list is its index, 0 to 11.
     */
    public final ArrayList<FilterItem> createFilterList() {
        ArrayList<FilterItem> description = new ArrayList<>();

        description.add(new FilterItem(getResources().getString(StringRes.origin), null));
        description.add(new FilterItem(getResources().getString(StringRes.hard_light), new l_2()));
        description.add(new FilterItem(getResources().getString(StringRes.color_dodge), new o.a.a.a.a.f_2()));
        description.add(new FilterItem(getResources().getString(StringRes.color_burn), new o.a.a.a.a.e_2()));
        description.add(new FilterItem(getResources().getString(StringRes.exclusion), new j_2()));
        description.add(new FilterItem(getResources().getString(StringRes.lighten), new o.a.a.a.a.n_2()));
        description.add(new FilterItem(getResources().getString(StringRes.add), new o.a.a.a.a.b()));
        description.add(new FilterItem(getResources().getString(StringRes.multiply), new o.a.a.a.a.p_2()));
        description.add(new FilterItem(getResources().getString(StringRes.screen), new t_2()));
        description.add(new FilterItem(getResources().getString(StringRes.color), new o.a.a.a.a.d_2()));
        description.add(new FilterItem(getResources().getString(StringRes.linear_burn), new o_2()));
        description.add(new FilterItem(getResources().getString(StringRes.soft_light), new w_2()));
        description.get(0).setSelected(true);

        return description;
    }


}
