package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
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

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.edit.photo.face.body.phototosketch.ui.DialogPhotoToAICartoon;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.artnew.ShowImageDialog;
import com.obravia.colorizer.activity.DialogColorize;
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
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import ext.ui.widget.view.common.AdDialog;
import ext.ui.widget.view.common.DrawController;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import app.ads.manager.AdManager;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import lib.photo.collage.model.StyleItem;
import lib.photo.collage.style.StyleManager;
import lib.photo.common.ui.dialog.DialogHelper;
import app.image.FragmentUtils;
import lib.photo.draw.brush.DrawHelper;
import lib.photo.draw.brush.FilterListener;
import lib.photo.editor.assets.res.StickerIcons;
import app.res.StickerAdapter;
import lib.photo.editor.core.background.data.BackgroundLoader;
import lib.photo.editor.core.editor.BitmapCallback;
import lib.photo.editor.core.editor.EditorListener;
import lib.photo.editor.core.editor.EditorState;
import lib.photo.editor.core.model.StickerPack;
import lib.photo.editor.core.overlay.list.AdFeatureType;
import lib.photo.editor.core.overlay.list.EffectAdapter;
import lib.photo.editor.core.overlay.list.EffectListener;
import lib.photo.editor.core.overlay.picker.OverlayPicker;
import lib.photo.editor.core.tools.adjust.AdjustAdapter;
import lib.photo.editor.core.tools.adjust.AdjustItem;
import lib.photo.editor.core.tools.effects.BitmapEffectListener;
import lib.photo.editor.core.tools.effects.BitmapEffects;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import lib.photo.editor.core.tools.panels.text.adapter.FontAdapter;
import lib.photo.editor.core.tools.panels.tool.ToolAdapter;
import lib.photo.editor.core.tools.panels.tool.ToolListener;
import lib.widget.loading.LoadingView;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Main photo-editing screen. It implements the result listener of every tool dialog it opens, so
 * each tool hands its output back here. Most tool entry points follow one pattern: fetch the
 * current bitmap off the main thread, show the loading view meanwhile, then open the tool with
 * that bitmap.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener, InstaDialog.InstaListener, SplashDialog.OnSplashSavedListener,
        BeautyDialog.BeautyListener, MosaicDialog.MosaicListener, EffectAdapter.ItemCallback, BitmapEffectListener, ToolListener, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback, ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionEffectListener, SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerAdapter.ItemClickListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, EffectListener.Callback, PixelDialog.OnSaveListener, FilterListener.Callback, SketchDialog.SketchListener,
        StyleManager.Listener, MakeBeautysDialogDownload.DownloadListener, OverlayPicker.Listener {

    public class CartoonAiTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Runs on a background thread. Only the bitmap fetch happens here, and the dialog is built
         * in onPostExecute on the main thread.
         */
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
            // The dialog is stored on the activity before the callback is set, because
            // getCartoonDialog reads that field back.
            setCartoonDialog(EditImageActivity.this, new DialogPhotoToAICartoon(getCartoonModelName(EditImageActivity.this), result, activity));
            // The callback is an empty implementation and overrides nothing.
            getCartoonDialog(EditImageActivity.this).setCallback(new DialogPhotoToAICartoon.Callback() {});
            // The tag is the key passed to showDialogIfAbsent for this dialog.
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getCartoonDialog(EditImageActivity.this), "CARTOON_AI");
            showLoading(false);
        }
    }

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
            // This activity is passed both as the context and as the save callback.
            MirrorImageDialog.show2(EditImageActivity.this, result, EditImageActivity.this, EditImageActivity.this);
            showLoading(false);
        }
    }

    public class MotionEffectTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // The bitmap is handed to the next screen only through the static
            // MainApp.splashBitmap, since the intent carries no extras. It must be set before
            // onPostExecute starts the activity, which doInBackground guarantees.
            MainApp.splashBitmap = toMotionBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void e) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);

            // The activity start goes through AdManager instead of a direct startActivity call.
            AdManager.startActivityWithAd(EditImageActivity.this.activity, intent);
            showLoading(false);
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
        public void onPostExecute(Bitmap result) {
            // The same bitmap is passed for both bitmap arguments. The dialog is stored on the
            // activity first so the getter below returns it.
            setAddFrameActivity(EditImageActivity.this, new AddFrameImageActivity(result, result, EditImageActivity.this, EditImageActivity.this));
            getAddFrameActivity(EditImageActivity.this).setCallback(EditImageActivity.this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getAddFrameActivity(EditImageActivity.this), "FrameImageActivity");
            showLoading(false);
        }
    }

    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... path) {
            // The order is fixed: index 0 holds copyBitmap's result and index 1 the pixelated
            // version with block size 8. MosaicDialog.show reads them in that order.
            List<Bitmap> list = new ArrayList<>();
            list.add(BitmapEffects.copyBitmap(photoEditorView.getCurrentBitmap()));
            list.add(BitmapEffects.pixelate(photoEditorView.getCurrentBitmap(), 8f));
            return list;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(final List<Bitmap> result) {
            // Here the loading view is hidden before the dialog opens. The other tasks hide it
            // after.
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, result.get(0), result.get(1), EditImageActivity.this);

        }
    }

    public class ApplyEffectTask2 extends AsyncTask<Void, Void, Bitmap> {
        public ApplyEffectTask2() {
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array, because the anonymous callback can only write to an effectively
            // final local.
            final Bitmap[] result = {null};
            photoEditorView.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap f) {
                    result[0] = f;
                }
            });

            // The editor delivers the bitmap asynchronously; poll until it arrives.
            while (result[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return result[0];
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The bitmap is applied first and the filter effect is reset after it, so the result
            // is committed before the preview's filter changes.
            applyBitmap(result);
            photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }

    public static EditImageActivity instance;
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public static String colorizeModelProto;
    public static String colorizeModelWeights;
    public ImageView eraseIcon;
    public ConstraintLayout cutoutLayout;
    public ImageView compareIcon;
    public SeekBar blurSeekBar;
    public ImageView bottomIcon;
    public RelativeLayout originalLayout;
    public MLImageSegmentationSetting segmentationSetting;
    public RelativeLayout wrapLayout;
    public String cachedPathOne;
    public SeekBar brushSizeSeekBar;
    public ImageView filterAdvanceImage;
    public String cachedPathTwo;
    public ImageView cancelImage;
    public LinearLayout brushLayout;
    public String cartoonModelName;
    public ConstraintLayout effectPanel;
    public StyleManager styleManager;
    public LoadingView loadingView;
    public LinearLayout saveLayout;
    public RelativeLayout photoContainer;
    public BackgroundLoader backgroundLoader;
    public RecyclerView effectRecycler;
    public StickerAdapter stickerAdapter;
    public GraphicOverlay segmentationOverlay;
    public StickerAdapter lightRayAdapter;
    public boolean isMagicBrushMode;
    public ShowImageDialog showImageDialog;
    public StickerAdapter tattooAdapter;
    public DialogColorize colorizeDialog;
    public int selectedIndex;
    public CutOutDialog cutOutDialog;
    public boolean isRewarded;
    public DrawHelper drawHelper;
    public boolean hasChanges;
    public ToolAdapter toolAdapter;
    public Bitmap previewBitmap;
    public RecyclerView adjustRecycler;
    public EffectAdapter overlayAdapter;
    public TextView stickerTitle;
    public TextView stickerTabTwo;
    public TextView stickerTabThree;
    public RecyclerView stickerRecycler;
    public TextView stickerOpacityTab;
    public EditorState editorState;
    public TextView stickerContrastTab;
    public PhotoEditorView photoEditorView;
    public TextView stickerHueTab;
    public ConstraintLayout rootLayout;
    public TextView opacityTab;
    public RecyclerView colorBrushRecycler;
    public TextView contrastTab;
    public ImageView backImageView;
    public AddFrameImageActivity addFrameActivity;
    public TextView hueTab;
    public ImageView undoButton;
    public RecyclerView magicBrushRecycler;
    public DrawController drawController;
    public ImageView redoButton;
    public RecyclerView textRecycler;
    public RecyclerView shapesRecycler;
    public ImageView ivCancelAction;
    public TextView drawText;
    public ImageView ivSaveAction;
    public FontAdapter fontAdapter;
    public SeekBar alphaSeekBar;
    public ViewPager stickerPager;
    public ConstraintLayout extraPanel;
    public ViewPager effectPager;
    public ImageView brushIcon;
    public ViewPager backgroundPager;
    public Button saveButton;
    public AdjustAdapter adjustAdapter;
    public ConstraintLayout bottomContainer;
    public RecyclerView backgroundRecycler;
    public ImageView flipHorizontalIcon;
    public ChangeSkyeNewDialog changeSkyDialog;
    public EffectListener effectListener;
    public ImageView flipVerticalIcon;
    public MotionEffectDialog motionEffectDialog;
    public AdjustItem brightnessItem;
    public ImageView rotateIcon;
    public ChangeBackgroundColor changeBackgroundColor;
    public AdjustItem contrastItem;
    public ImageView backButton;
    public DialogPhotoToAICartoon cartoonDialog;
    public AdjustItem saturationItem;
    public ConstraintLayout overlayPanel;
    public SyvaVexDialog syvaVexDialog;
    public AdjustItem warmthItem;
    public DegreeSeekBar rotateSeekBar;
    public SeekBar brightnessSeekBar;
    public AdjustItem sharpenItem;
    public TextView brushBlurText;
    public SeekBar contrastSeekBar;
    public AdjustItem vignetteItem;
    public TextView bottomTitle;
    public SeekBar hueSeekBar;
    public DialogHelper dialogHelper;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout stickerPanel;
    public RelativeLayout bannerContainer;
    public SeekBar opacitySeekBar;
    public ConstraintLayout brushPanel;
    public DrawHelper drawDialog;
    public ImageView zoomIcon;
    public ConstraintLayout textPanel;
    public ImageView previewImage;
    public ImageView magicBrushIcon;
    public TextEditorDialogFragment.TextEditorListener textEditorListener;
    public GraphicOverlay graphicOverlay;
    public ImageView colorBrushIcon;
    public Bitmap previewCache;
    public TextEditorDialogFragment textEditorDialog;
    public FilterListener filterListener;
    /**
     * The tab starts at 0 and the index at -1, and the feature type starts at AdFeatureType.NONE.
     */
    public int currentTab = 0;
    public int currentIndex = -1;
    public AdFeatureType featureType = AdFeatureType.NONE;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public final ArrayList<StickerPack> stickerItems = new ArrayList<>();
    public final ArrayList<StickerPack> lightRayStickers = new ArrayList<>();
    public final ArrayList<StickerPack> effectsList = new ArrayList<>();
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public ArrayList<Bitmap> savedBitmaps = new ArrayList<>();

    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try {
                // Asset names are opened as given. A missing or unreadable asset gives null
                // instead of throwing.
                return BitmapFactory.decodeStream(getAssets().open(name));
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // The decoded bitmap is recycled once the native library reports it loaded, so it must
            // not be kept or reused after this call.
            bmp.recycle();
        }
    };

    // While pressed, the edited surface is hidden so the original shows through.
    public View.OnTouchListener touchListener = (view, event) -> {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            compareIcon.setVisibility(View.GONE);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            compareIcon.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    };

    public int cutOutMode = 1;
    public boolean isSpecialTool = false;
    public int adjustMode = 1;
    public boolean isPremium = false;
    public boolean isSaved;
    public int alphaStep;
    public int brushSize;
    public int adjustType;
    public ArrayList<StyleItem> styleItems;
    public OnUserEarnedRewardListener rewardListener;
    public AdDialog adDialog;

    static {
        // UnsatisfiedLinkError is an Error, not an Exception, so both branches are needed.
        // Otherwise a missing library would fail class initialisation. The outcome is stored in
        // PrefsHelper so other code can check it instead of calling into the library.
        try {
            System.loadLibrary("totocaso");
            PrefsHelper.setFindLibSuccess(true);
        } catch (Exception e) {
            PrefsHelper.setFindLibSuccess(false);
            e.printStackTrace();
        } catch (Error e) {
            PrefsHelper.setFindLibSuccess(false);
            e.printStackTrace();
        }
        // Asset file names of the colorize model, exposed through the static getters below.
        colorizeModelProto = "colormev2.prototxt";
        colorizeModelWeights = "colorization_release_v2.caffemodel";
    }

    public EditImageActivity() {
        new Handler();
        // Per-instance defaults: the step, size and type values start at 1, and no ad dialog
        // exists until one is created.
        isSaved = false;
        alphaStep = 1;
        brushSize = 1;
        adjustType = 1;
        styleItems = new ArrayList<>();
        // Runs when the user earns a rewarded-ad item. It unlocks special tools for this activity,
        // logs the configured analytics event, and saves the rewarded state in PrefsHelper.
        rewardListener = item -> {
            isSpecialTool = true;
            FirebaseAnalytics.getInstance(activity).logEvent(AdConfig.rewardedDoneEventName, null);
            PrefsHelper.setRewarded(true);
        };
        adDialog = null;
    }

    /**
     * Static accessors take the activity as an argument and read or call its members directly.
     */
    public static DialogHelper getDialogHelper(EditImageActivity activity) {
        return activity.dialogHelper;
    }

    public static int getCutOutMode(EditImageActivity activity) {
        return activity.cutOutMode;
    }

    public static MotionEffectDialog getMotionEffectDialog(EditImageActivity activity) {
        return activity.motionEffectDialog;
    }

    public static RelativeLayout getPhotoContainer(EditImageActivity activity) {
        return activity.photoContainer;
    }

    public static AddFrameImageActivity getAddFrameActivity(EditImageActivity activity) {
        return activity.addFrameActivity;
    }

    public static ChangeSkyeNewDialog getChangeSkyDialog(EditImageActivity activity) {
        return activity.changeSkyDialog;
    }

    public static void resetEditor(EditImageActivity activity) {
        activity.resetEditor();
    }

    /**
     * Slides down the same eight panels that resetPanelsAlpha restores. If a panel is added or
     * removed, update both lists.
     */
    public static void hideAllPanels(EditImageActivity activity) {
        activity.slideDown(activity.adjustLayout);
        activity.slideDown(activity.overlayPanel);
        activity.slideDown(activity.effectPanel);
        activity.slideDown(activity.stickerPanel);
        activity.slideDown(activity.brushPanel);
        activity.slideDown(activity.textPanel);
        activity.slideDown(activity.cutoutLayout);
        activity.slideDown(activity.extraPanel);
    }

    /**
     * Resets every tool panel to full opacity, so a panel left faded by an animation shows again
     * when reopened.
     */
    public static void resetPanelsAlpha(EditImageActivity activity) {
        activity.adjustLayout.setAlpha(1.0F);
        activity.overlayPanel.setAlpha(1.0F);
        activity.effectPanel.setAlpha(1.0F);
        activity.stickerPanel.setAlpha(1.0F);
        activity.brushPanel.setAlpha(1.0F);
        activity.textPanel.setAlpha(1.0F);
        activity.cutoutLayout.setAlpha(1.0F);
        activity.extraPanel.setAlpha(1.0F);
    }

    public static void applyBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.applyBitmap(bitmap);
    }

    public static String getCachedPathOne(EditImageActivity activity) {
        return activity.cachedPathOne;
    }

    public static String getCachedPathTwo(EditImageActivity activity) {
        return activity.cachedPathTwo;
    }

    public static DialogColorize getColorizeDialog(EditImageActivity activity) {
        return activity.colorizeDialog;
    }

    public static ConstraintLayout getAdjustLayout(EditImageActivity activity) {
        return activity.adjustLayout;
    }

    public static ConstraintLayout getRootLayout(EditImageActivity activity) {
        return activity.rootLayout;
    }

    public static ConstraintLayout getStickerPanel(EditImageActivity activity) {
        return activity.stickerPanel;
    }

    public static ConstraintLayout getBottomContainer(EditImageActivity activity) {
        return activity.bottomContainer;
    }

    public static ConstraintLayout getBrushPanel(EditImageActivity activity) {
        return activity.brushPanel;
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

    public static DrawController getDrawController(EditImageActivity activity) {
        return activity.drawController;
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
        return activity.redoButton;
    }

    public static ImageView getUndoButton(EditImageActivity activity) {
        return activity.undoButton;
    }

    public static ImageView getCompareIcon(EditImageActivity activity) {
        return activity.compareIcon;
    }

    public static CutOutDialog getCutOutDialog(EditImageActivity activity) {
        return activity.cutOutDialog;
    }

    public static DialogPhotoToAICartoon getCartoonDialog(EditImageActivity activity) {
        return activity.cartoonDialog;
    }

    public static String getCartoonModelName(EditImageActivity activity) {
        return activity.cartoonModelName;
    }

    public static SyvaVexDialog getSyvaVexDialog(EditImageActivity activity) {
        return activity.syvaVexDialog;
    }

    public static ChangeBackgroundColor getChangeBackgroundColor(EditImageActivity activity) {
        return activity.changeBackgroundColor;
    }

    public static void commitEdit(EditImageActivity activity) {
        activity.commitEdit();
    }

    /**
     * Builds the overlay category list. List order is display order. Every entry uses the shared
     * overlay thumbnail, with true as the third argument and the same false Boolean as the fourth.
     * The result has 12 entries, counting "LensFlare" twice.
     */
    public final ArrayList<StickerPack> getOverlayStickerList() {
        ArrayList<StickerPack> list = new ArrayList<>();
        Boolean locked = Boolean.valueOf(false);
        list.add(new StickerPack("LensFlare", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("SunLight", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Light", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Smoke", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Asthetic", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Leaf", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("HeartSaedw", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Cloud", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("LensFlare", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("LightLeak", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Nilon", StickerIcons.overlayThumb, true, locked));
        list.add(new StickerPack("Scatch", StickerIcons.overlayThumb, true, locked));
        Log.e("sizeDataStickerTattoo", list.size() + "             s");
        return list;
    }

    /**
     * Builds the tattoo category list: 12 entries in display order, each with its own icon and the
     * same true and false arguments.
     */
    public final ArrayList<StickerPack> getTattooStickerList() {
        ArrayList<StickerPack> list = new ArrayList<>();
        Boolean locked = Boolean.valueOf(false);
        list.add(new StickerPack("anchor", StickerIcons.tattooAnchor, true, locked));
        list.add(new StickerPack("animal", StickerIcons.tattooAnimal, true, locked));
        list.add(new StickerPack("cross", StickerIcons.tattooCross, true, locked));
        list.add(new StickerPack("demonic", StickerIcons.tattooDemonic, true, locked));
        list.add(new StickerPack("dragons", StickerIcons.tattooDragons, true, locked));
        list.add(new StickerPack("flower", StickerIcons.tattooFlower, true, locked));
        list.add(new StickerPack("love", StickerIcons.tattooLove, true, locked));
        list.add(new StickerPack("men", StickerIcons.tattooMen, true, locked));
        list.add(new StickerPack("other", StickerIcons.tattooOther, true, locked));
        list.add(new StickerPack("pattern", StickerIcons.tattooPattern, true, locked));
        list.add(new StickerPack("phoenix", StickerIcons.tattooPhoenix, true, locked));
        list.add(new StickerPack("text", StickerIcons.tattooText, true, locked));
        Log.e("sizeDataStickerTattoo", list.size() + "             s");
        return list;
    }
}
