package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.manager.AdManager;
import app.editor.common.view.ItemSelectListener;
import app.res.StickerAdapter;
import app.editor.photo.core.feature.blend.adapter.BlendItemListener;
import app.editor.photo.core.feature.panel.AdFeatureType;
import app.editor.photo.core.feature.panel.FeaturePanel;
import app.editor.photo.core.feature.panel.ToolsPanel;
import app.editor.photo.core.listener.OnPhotoEditorListener;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.editor.photo.core.tools.brush.style.StyleSelectListener;
import app.editor.photo.core.tools.effect.BitmapEffects;
import app.editor.photo.core.tools.effect.EffectListener;
import app.editor.photo.core.tools.sticker.StickerAlignIcon;
import app.editor.util.BitmapUtils;
import app.editor.sticker.adapter.StickerCustomListAdapter;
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
import com.obravia.removeobjects.activity.TouchRetouchDialog;
import com.obravia.sketchpencil.cartoon.sketch.common.view.SketchDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity
        implements OnPhotoEditorListener,
        View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener,
        InstaDialog.InstaResultListener,
        SplashDialog.OnSplashSavedListener,
        BeautyDialog.BeautyResultListener,
        MosaicDialog.MosaicResultListener,
        ToolsPanel.OnToolSelectedListener,
        EffectListener,
        StyleSelectListener,
        SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback,
        ChangeSkyeNewDialog.SkyeResultListener,
        MotionEffectDialog.MotionResultListener,
        SyvaVexDialog.ExposureListener,
        AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener,
        MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback,
        MirrorImageDialog.SaveCallback,
        StickerAdapter.OnStickerSelectedListener,
        FilterDialogFragment.SaveListener,
        MakeDialogCheckRemoveAds.RewardListener,
        FeaturePanel.OnFeatureSelectedListener,
        PixelDialog.OnSaveListener,
        StickerCustomListAdapter.OnItemClickListener, SketchDialog.SketchResultListener, ItemSelectListener.Callback, MakeBeautysDialogDownload.DownloadListener,
        BlendItemListener {

    public PhotoEditorView photoEditorView;

    public ImageView backImageView;

    public TextEditorDialogFragment textEditorDialog;

    public ImageView cancelImage;

    public StickerAlignIcon alignStickerIcon;

    public ConstraintLayout adjustPanel;

    public RecyclerView effectRecyclerView;
    public RecyclerView effectRecycler;

    public RecyclerView blendRecyclerView;

    public ImageView adjustCloseImage;

    public ImageView backButton;

    /**
     * Builds the two mosaic previews off the main thread, then opens the mosaic dialog with them
     * once both are ready.
     */
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... params) {
            List<Bitmap> bitmaps = new ArrayList<>();
            // The order matters: index 0 must be the pixelated copy and index 1 the blurred copy,
            // because onPostExecute passes them to MosaicDialog.show in that order.
            bitmaps.add(BitmapEffects.createPixelBitmap(photoEditorView.getCurrentBitmap()));
            // Both previews are built from the bitmap the editor holds when this runs, so later
            // edits are not reflected in them.
            bitmaps.add(BitmapEffects.createBlurBitmap(photoEditorView.getCurrentBitmap(), 8.0F));
            return bitmaps;
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            // The loading indicator is hidden before the dialog opens so it does not stay over the
            // dialog.
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    // Saves the bitmap to a file and opens the retouch dialog on it.
    public class RetouchSaveTask extends AsyncTask<Void, String, String> {
        /**
         * May be null; a null bitmap is only logged in doInBackground and is still handed to
         * saveBitmap.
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

                // This writes the bitmap to a file so the retouch dialog can load it by path
                // rather than taking the bitmap directly.
                File folderCache = BitmapUtils.saveBitmap(bitmap, 0);

                return folderCache.getAbsolutePath();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Reached only when saving throws; onPostExecute still runs and opens the dialog.
            return "";
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String path) {
            // The dialog receives a file URI string, not a plain file path.
            String pathDetail = "file://" + path;
            Log.e("pathFileSave", path + "s");
            TouchRetouchDialog diaO = new TouchRetouchDialog(EditImageActivity.this, EditImageActivity.this, pathDetail);
            diaO.setOnRetouchSavedListener(new TouchRetouchDialog.OnRetouchSavedListener() {
                @Override
                public void onRetouchSaved(Bitmap bitmap, String path) {
                    // Replaces the editor image with the retouched result, then clears any blend
                    // mode.
                    photoEditorView.setImageSource(bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    try {
                        // Here path is the callback's own argument, which shadows the outer path.
                        // A failed delete is silently ignored.
                        File fdelete = new File(path);
                        if (fdelete.exists()) fdelete.delete();
                    } catch (Exception exception) {
                    }
                }
            });
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), diaO, TouchRetouchDialog.TAG, 3);
            // The loading indicator is hidden only after the dialog has been handed to AdManager.
            showLoading(false);
        }
    }
}
