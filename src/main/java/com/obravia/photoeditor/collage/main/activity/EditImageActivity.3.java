package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.colorizer.activity.DialogColorize;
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

import app.ads.manager.AdManager;
import app.modules.analytics.event.log.EventLogger;
import app.modules.common.util.ColorUtils;
import app.image.FragmentUtils;
import app.modules.content.select.ItemSelectListener;
import app.modules.detect.sky.SkyDetector;
import app.modules.detect.sky.SkyDetectorCallback;
import app.modules.photo.editor.AttrIds;
import app.modules.photo.editor.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.modules.photo.editor.StickerController;
import app.editor.model.MagicBrush;
import app.modules.photo.editor.draw.DrawingView;
import app.modules.photo.editor.draw.EditorListener;
import app.res.BitmapUtils;
import app.modules.photo.editor.tools.effect.EffectSelectListener;
import app.sticker.ui.BrushAdapter;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorAdapter;
import app.sticker.ui.ColorSelectListener;
import app.modules.photo.editor.tools.paint.option.ToolListener;
import app.modules.photo.editor.tools.paint.text.TextSticker;
import app.modules.photo.editor.tools.sticker.StickerItem;
import app.modules.photo.editor.ui.dialog.RemoveAdsDialog;
import app.modules.photo.editor.ui.menu.MainToolsAdapter;
import app.modules.photo.editor.ui.menu.SubToolsAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Single-image editor screen. It opens each tool dialog and receives its result through the
 * listener interfaces it implements.
 */
public class EditImageActivity extends BaseActivity implements EditorListener,
        View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener,
        InstaDialog.ResultListener,
        SplashDialog.OnSplashSavedListener,
        BeautyDialog.SaveListener,
        MosaicDialog.ResultListener,
        MainToolsAdapter.Listener,
        EffectSelectListener,
        ToolListener, SpiralDialog.SpiralResultListener, DripDialog.SaveCallback
        , ChangeSkyeNewDialog.SkyeResultListener, MotionEffectDialog.MotionEffectListener, SyvaVexDialog.ExposureListener, AddFrameImageActivity.FrameCallback, MakeBeautysDialogQuality.QualityListener, MakeBeautysDialogSavePhoto.SavePhotoListener, PortraitDialog.PortraitCallback, MirrorImageDialog.SaveCallback, StickerController.StickerListener, FilterDialogFragment.SaveListener, MakeDialogCheckRemoveAds.RewardListener, SubToolsAdapter.Listener, PixelDialog.OnSaveListener, SkyDetectorCallback.Listener, SketchDialog.Callback, ItemSelectListener.Listener, MakeBeautysDialogDownload.DownloadListener, RemoveAdsDialog.Listener {

    public ImageView eraseButton;
    public SeekBar eraseSizeSeekBar;
    public RelativeLayout previewContainer;
    public String cartoonModelName;
    public Bitmap cachedBitmap;
    public RecyclerView colorRecyclerView;
    public MainToolsAdapter mainToolsAdapter;
    public RecyclerView brushRecyclerView;
    public DrawingView drawingView;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout mainLayout;
    public RecyclerView toolsRecyclerView;
    public AddFrameImageActivity addFrameActivity;
    public ImageView backImageView;
    public RecyclerView filterRecyclerView;
    public ImageView saveImageView;
    public RecyclerView adjustRecyclerView;
    public RecyclerView subToolsRecyclerView;
    public ImageView undoButton;
    public TextView filterTabText;
    public ImageView bottomBarRight;
    public SeekBar intensitySeekBar;
    public ConstraintLayout toolsPanel;
    public ImageView closeImageView;
    public ConstraintLayout loadingLayout;
    public ImageView compareImageView;
    public ConstraintLayout brushPanel;
    public TextView effectsTabText;
    public TextView toolsTabText;
    public SeekBar brushSizeSeekBar;
    public SkyDetector drawDialog;
    public ImageView brushImageView;
    public GraphicOverlay graphicOverlay;
    public ImageView colorImageView;

    public int adjustType;

    /**
     * Blurs off the UI thread, then opens InstaDialog with both the unblurred current bitmap and
     * the blurred copy.
     */
    public class InstaBlurTask extends AsyncTask<Void, Bitmap, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // The blur strength here (5) is lighter than the 8 used for the mosaic preview.
            return BitmapUtils.blur(photoEditorView.getCurrentBitmap(), 5f);
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            showLoading(false);
            // The current bitmap is read again on the UI thread, so this is the image as it is
            // after the blur finished.
            InstaDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), bitmap);
        }
    }

    /**
     * Builds the two mosaic sources in a fixed order: index 0 is pixelated and index 1 is blurred.
     * MosaicDialog.show reads them by these positions.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> variants = new ArrayList<>();
            variants.add(BitmapUtils.pixelate(photoEditorView.getCurrentBitmap()));
            variants.add(BitmapUtils.blur(photoEditorView.getCurrentBitmap(), 8f));
            return variants;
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

    /**
     * Prepares the motion bitmap in the background and hands it over through the static
     * MainApp.splashBitmap, not through the Intent.
     */
    public class MotionEffectTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... v) {
            // This must be assigned before onPostExecute starts EditMotionImageActivity, which is
            // guaranteed because doInBackground finishes first.
            MainApp.splashBitmap = prepareMotionBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void v) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            AdManager.startActivityWithAd(activity, intent);
            // Loading is hidden only after the next activity has been requested, so the overlay
            // covers the hand-off.
            showLoading(false);
        }
    }

    public TextEditorDialogFragment.TextEditorListener textEditorListener;
    public TextEditorDialogFragment textEditorDialog;
    /**
     * Creates the text dialog and wires its listener. Each call replaces the previous dialog and
     * listener.
     */
    public void openTextEditor() {
        textEditorDialog = TextEditorDialogFragment.newInstance(this);
        textEditorListener = new TextEditorDialogFragment.TextEditorListener() {
            @Override
            public void onTextAdded(TextSticker text) {
                photoEditorView.addSticker(new StickerItem(getApplicationContext(), text));
                // After a text sticker is added, collapse the open overlay panel and hide the
                // sub-tool list.
                if (isPanelOpen(EditImageActivity.this)) {
                    slideUp(getOverlayPanel(EditImageActivity.this));
                    slideDown(subToolsRecyclerView);
                }
            }

            @Override
            public void onTextClosed() {
                // Closing the editor with no stickers on the photo is treated as leaving text
                // mode. If stickers exist, the close does nothing here.
                if (photoEditorView.getStickers().isEmpty()){
                    onBackPressed();
                    if (isPanelOpen(EditImageActivity.this)) {
                        slideUp(getOverlayPanel(EditImageActivity.this));
                        slideDown(subToolsRecyclerView);
                    }
                }

            }
        };
        textEditorDialog.setListener(textEditorListener);
    }

    /**
     * Tab index 2 in the drawing view. Colour list and brush size are shown, and the selection
     * resets to the first colour.
     */
    public void showToolsTab() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorRecyclerView.setVisibility(View.VISIBLE);
        ColorAdapter adapter = (ColorAdapter) colorRecyclerView.getAdapter();
        adapter.setSelectedPosition(0);
        colorRecyclerView.h(0);
        adapter.notifyDataSetChanged();

        eraseSizeSeekBar.setVisibility(View.GONE);
        brushRecyclerView.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableIds.erase);

        filterTabText.setBackgroundResource(0);
        filterTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        effectsTabText.setBackgroundResource(0);
        effectsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        toolsTabText.setBackgroundResource(DrawableIds.border_bottom);
        toolsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));

        drawingView.selectTab(2);
        drawingView.setExpanded(true);

        // The brush size resets to 20 on every tab switch, not only on the first.
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Tab index 1. This has the same control set as the tools tab and differs only in the
     * highlighted label and the selected tab.
     */
    public void showEffectsTab() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorRecyclerView.setVisibility(View.VISIBLE);

        colorRecyclerView.h(0);
        ColorAdapter adapter = (ColorAdapter) colorRecyclerView.getAdapter();
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();

        eraseSizeSeekBar.setVisibility(View.GONE);
        brushRecyclerView.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableIds.erase);

        filterTabText.setBackgroundResource(0);
        filterTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        effectsTabText.setBackgroundResource(DrawableIds.border_bottom);
        effectsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));

        toolsTabText.setBackgroundResource(0);
        toolsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        drawingView.selectTab(1);
        drawingView.setExpanded(true);

        brushSizeSeekBar.setProgress(20);
    }
    /**
     * This dialog cannot be closed by touching outside it. OK dismisses it and stops the sky
     * detector if one is set.
     */
    public final void showSkyCheckDialog() {
            Log.d("EditImageActivity_TAG", "showDialogCheckSky: ");
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutIds.dialog_check_sky);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            TextView tvOk = dialog.findViewById(IdRes.tv_ok);

            tvOk.setOnClickListener(v -> {
                dialog.dismiss();
                // drawDialog can still be null here, so it is checked before calling stop.
                SkyDetector detector = this.drawDialog;
                if (detector != null) {
                    detector.stop();
                }
            });

            dialog.show();
        }

        /**
         * Posted to the UI thread so callers on any thread can use it. Loading is hidden before
         * the colorize dialog is shown.
         */
        public final void showColorizeDialog() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showLoading(false);
                    setColorizeDialog(EditImageActivity.this,
                            new DialogColorize(EditImageActivity.this, photoEditorView.getCurrentBitmap(), EditImageActivity.this));
                    // The callback is empty, so no per-event handling is attached here.
                    getColorizeDialog(EditImageActivity.this).setCallback(new DialogColorize.Callback() {

                    });
                    FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), getColorizeDialog(EditImageActivity.this), "Fragment_colorize");
                }
            });
        }

        public final void showSavePhotoDialog() {
            MakeBeautysDialogSavePhoto dialog = new MakeBeautysDialogSavePhoto(this);
            dialog.setListener(this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialog, "DialogSavePhoto");
        }

        /**
         * A plain dialog whose only close action is its close text.
         */
        public final void showNoPeopleDialog() {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutIds.dialog_none_people);
            TextView tv = dialog.findViewById(IdRes.tv_close_dialog_people);
            tv.setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();
        }

        /**
         * Results arrive through RewardListener, which this activity implements.
         */
        public final void showRemoveAdsDialog() {
            MakeDialogCheckRemoveAds dialog = new MakeDialogCheckRemoveAds(this);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "TAG");
        }

        public final void showQualityDialog() {
            MakeBeautysDialogQuality dialog = new MakeBeautysDialogQuality(this, this);
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialog, "DialogQuality");
        }

        /**
         * Results arrive through RemoveAdsDialog.Listener, which this activity implements.
         */
        public final void showOptionsDialog() {
            RemoveAdsDialog dialog = new RemoveAdsDialog(this);
            dialog.setListener(this);
            dialog.show();
        }

    /**
     * Erase mode shows only the erase size bar, and no tab label is highlighted. The erase size
     * resets to 20.
     */
    public void showEraseTab() {
        brushSizeSeekBar.setVisibility(View.GONE);
        colorRecyclerView.setVisibility(View.GONE);
        eraseSizeSeekBar.setVisibility(View.VISIBLE);
        brushRecyclerView.setVisibility(View.GONE);

        effectsTabText.setBackgroundResource(0);
        effectsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        filterTabText.setBackgroundResource(0);
        filterTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        toolsTabText.setBackgroundResource(0);
        toolsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        eraseButton.setImageResource(DrawableIds.erase_selected);

        drawingView.reset();

        eraseSizeSeekBar.setProgress(20);
    }

    /**
     * Tab index 3 uses the brush list instead of colours. The drawing view starts with the first
     * loaded brush, matching adapter position 0, so loadBrushes must return at least one item.
     */
    public void showFilterTab() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorRecyclerView.setVisibility(View.GONE);
        eraseSizeSeekBar.setVisibility(View.GONE);
        brushRecyclerView.setVisibility(View.VISIBLE);

        eraseButton.setImageResource(DrawableIds.erase);

        filterTabText.setBackgroundResource(DrawableIds.border_bottom);
        filterTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorMainSelected));

        effectsTabText.setBackgroundResource(0);
        effectsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        toolsTabText.setBackgroundResource(0);
        toolsTabText.setTextColor(ColorUtils.getColor(this, AttrIds.colorTextTitle));

        drawingView.setItem((MagicBrush) BrushAdapter.loadBrushes(getApplicationContext()).get(0));
        drawingView.selectTab(3);
        drawingView.setExpanded(true);

        BrushAdapter adapter = (BrushAdapter) brushRecyclerView.getAdapter();
        adapter.setSelectedPosition(0);
        brushRecyclerView.h(0);
        adapter.notifyDataSetChanged();
    }

    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingOverlay() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void hideLoadingOverlay() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void fitPreviewToScreen() {
        // The cached bitmap is dropped on every re-fit, so anything reading it afterwards must
        // handle null.
        cachedBitmap = null;
        // The 300 ms delay means the container height and the render viewport are read only after
        // the delay, not at call time.
        photoEditorView.postDelayed(() -> {
            try {
                // Size the preview to the container while keeping the render viewport's aspect ratio
                Display display = getWindowManager().getDefaultDisplay();
                Point outSize = new Point();
                display.getSize(outSize);
                int widthScreen = outSize.x;
                int heightXemTruoc = previewContainer.getHeight();
                // If the viewport width is zero, the float division becomes infinite and the int
                // cast clamps it to Integer.MAX_VALUE, so the height-fitted branch is taken.
                float widthAnhCrop = photoEditorView.getGLSurfaceView().getRenderViewport().width;
                float heightAnhCrop = photoEditorView.getGLSurfaceView().getRenderViewport().height;
                // Worked example: a 1080 px screen and a 1000 x 1500 viewport give a height of
                // 1080 * 1500 / 1000 = 1620.
                int heightAnhSauKhiLayout = (int) (widthScreen * heightAnhCrop / widthAnhCrop);
                // If the full-width height fits the container, use full width and wrapped height.
                // Otherwise fit to the container height. With a 1400 px container, 1620 does not
                // fit, so the width becomes 1400 * 1000 / 1500 = 933.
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
                EventLogger.logEvent(cartoonModelName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try so the loading state is cleared even when measuring or
            // logging throws.
            showLoading(false);
        }, 300);
    }
    /**
     * Undo/redo history. currentIndex points at the shown entry, and -1 means the history is
     * empty.
     */
    public ArrayList<Bitmap> bitmapHistory2 = new ArrayList<>();
    public int currentIndex = -1;

    /**
     * Undo is highlighted only when there is an earlier entry, and redo only when there is a later
     * one. With 3 entries at index 2, undo is highlighted and redo is not. With 1 entry, neither
     * is.
     */
    public final void updateUndoRedoIcons() {
        if (bitmapHistory2.size() > 1 && currentIndex > 0) {
            undoButton.setColorFilter(ColorUtils.getColor(this, AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            undoButton.setColorFilter(ColorUtils.getColor(this, AttrIds.colorMain), PorterDuff.Mode.SRC_IN);
        }
        if (bitmapHistory2.size() > 1 && currentIndex < bitmapHistory2.size() - 1) {
            bottomBarRight.setColorFilter(ColorUtils.getColor(this, AttrIds.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            bottomBarRight.setColorFilter(ColorUtils.getColor(this, AttrIds.colorMain), PorterDuff.Mode.SRC_IN);
        }
        // Every history change also re-fits the preview and so clears cachedBitmap.
        fitPreviewToScreen();
    }

}
