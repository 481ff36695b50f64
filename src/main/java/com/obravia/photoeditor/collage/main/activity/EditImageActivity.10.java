package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.doubleexposuremodule.activity.SyvaVexDialog;
import com.obravia.drip.activity.DripDialog;
import com.obravia.eraser.CutOutDialog;
import com.obravia.glitchimage.activity.PictureEffectActivity;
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
import com.obravia.tokuda.activity.RemoveProjectNew;
import com.xinlan.imageeditlibrary.SmootherDialog;

import app.ads.manager.AdManager;
import app.color.picker.ColorPickDialog;
import app.color.picker.EditHelper;
import app.common.widget.ItemSelectListener;
import app.editor.adapter.AdFeatureType;
import app.editor.adapter.EffectListener;
import app.editor.adapter.PickAdapter;
import app.editor.filter.BitmapEffects;
import app.editor.filter.FilterListener;
import app.editor.filter.FilterPreviewAdapter;
import app.editor.picker.AdRequestBuilder;
import app.editor.shape.ShapeListener;
import app.editor.sticker.DrawableSticker;
import app.editor.sticker.StickerAlignIcon;
import app.editor.toolbar.ToolListener;
import app.editor.util.BitmapUtils;
import app.editor.util.ImageUtils;
import app.editor.view.BitmapCopyUtils;
import app.editor.view.BitmapReadyListener;
import app.editor.view.EditorListener;
import app.image.FragmentUtils;
import app.model.ModelFiles;
import app.res.StickerAdapter;
import app.res.StringRes;
import app.sticker.ui.BrushSelectListener;
import app.sticker.ui.ColorSelectListener;
import app.support.SupportHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host screen for the photo editor. It implements the callbacks of each editing dialog. Bitmap
 * work runs in the inner AsyncTasks below, which show the loading indicator in onPreExecute and,
 * in most of them, hide it once the result is shown.
 */
public class EditImageActivity extends
        BaseActivity implements EditorListener,
        View.OnClickListener,
        CropDialogFragment.CropCallback,
        ColorSelectListener,
        BrushSelectListener,
        InstaDialog.InstaCallback,
        SplashDialog.OnSplashSavedListener,
        BeautyDialog.BeautyCallback,
        MosaicDialog.MosaicCallback,
        PickAdapter.PickListener,
        FilterListener,
        ShapeListener,
        SpiralDialog.SpiralResultListener,
        DripDialog.SaveCallback,
        ChangeSkyeNewDialog.SkyeResultListener,
        MotionEffectDialog.EffectCallback,
        SyvaVexDialog.ExposureListener,
        AddFrameImageActivity.FrameCallback,
        MakeBeautysDialogQuality.QualityListener,
        MakeBeautysDialogSavePhoto.SavePhotoListener,
        PortraitDialog.PortraitCallback,
        MirrorImageDialog.SaveCallback,
        StickerAdapter.StickerCallback,
        FilterDialogFragment.SaveListener,
        MakeDialogCheckRemoveAds.RewardListener,
        EffectListener.Callback,
        PixelDialog.OnSaveListener,
        ColorPickDialog.ColorPickListener,
        SketchDialog.SketchCallback,
        ItemSelectListener.Callback,
        MakeBeautysDialogDownload.DownloadListener,
        ToolListener.Callback {

    /**
     * Free-space threshold compared with getFreeSpaceMb() before the colorize download prompt is
     * offered.
     */
    private static final int STORAGE_DATA_REQ_SIZE = 300;
    /**
     * Key passed to showDownloadPrompt to identify the colorize model prompt.
     */
    private static final String DOWNLOAD_NEURAL_DIALOG_ONE = "continueWithDownloadingNeural1";

    public SeekBar filterIntensitySeekBar;
    public ImageView compareImage;
    public LinearLayout bottomPanel;
    public ConstraintLayout cutoutLayout;
    public StickerAdapter stickerAdapter;
    public EditHelper editHelper;
    public PhotoEditorView photoEditorView;
    public TextView titleText;
    public ImageView backImage;
    public RecyclerView blendRecyclerView;
    public SupportHelper supportHelper;
    public ImageView saveImage;
    public RecyclerView effectRecyclerView;
    public RecyclerView effectRecycler;
    public TextView progressText;
    public SeekBar intensitySeekBar;
    public ConstraintLayout overlayPanel;
    public ImageView closeImage;
    public Button actionButton;
    public ImageView stickerToolImage;
    public ChangeSkyeNewDialog changeSkyeDialog;
    public ImageView undoImage;
    public ImageView redoImage;
    public ImageView eraseImage;
    public ConstraintLayout rootLayout;
    public SeekBar brushSizeSeekBar;
    public StickerAlignIcon alignIcon;
    public SeekBar opacitySeekBar;
    public ConstraintLayout toolsLayout;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout brushLayout;
    public EditHelper stickerEditHelper;
    public ImageView doneImage;
    public ImageView compareFilterImage;
    public TextEditorDialogFragment.TextEditorListener textEditorListener;
    public ImageView bottomBarLeft;
    public TextEditorDialogFragment textEditorDialog;
    public int currentIndex = -1;
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public List<Bitmap> bitmapList = new ArrayList<>();
    public int pendingAction;

    // Tác vụ async để áp dụng bộ lọc GPU
    public class FilterResetTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap[] bitmapResult = {null};
            // getBitmapAsync hands the bitmap back through a listener, so doInBackground polls the
            // one-element array every 100 ms and returns only once the listener has stored a
            // non-null bitmap. The array exists because a local captured by the anonymous class
            // must be effectively final, but its slot can still be written.
            photoEditorView.getBitmapAsync(new BitmapReadyListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    bitmapResult[0] = bitmap;
                }
            });

            //Kiểm tra xem bitmap có null hay không
            while (bitmapResult[0] == null) {
                // Chờ cho đến khi bitmap được tạo
                try {
                    // An interrupted sleep is only logged. The loop goes on polling, so
                    // interruption does not end the wait.
                    Thread.sleep(100L); // Ngủ 100ms trước khi kiểm tra lại
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //Sau khi vòng lặp kết thúc, bitmap đã sẵn sàng, trả về giá trị
            return bitmapResult[0];
        }

        @Override
        public void onPostExecute(Bitmap blurredBitmap) {
            // Tải xong
            setEditedBitmap(EditImageActivity.this, blurredBitmap);
            // Runs after the edited bitmap has been replaced with the bitmap fetched in
            // doInBackground.
            photoEditorView.setFilterEffect("");
            showLoading(false);
        }
    }


    public class MotionEffectTask extends AsyncTask<Void, String, Void> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The bitmap reaches EditMotionImageActivity through the static MainApp.sharedBitmap,
            // not through the intent. It is assigned here in doInBackground, which finishes before
            // onPostExecute starts the activity, so the field is set before the new screen opens.
            MainApp.sharedBitmap = toMotionBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void result) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            // Loading is hidden only after the motion editor has been started.
            AdManager.startActivityWithAd(activity, intent);

            showLoading(false);
        }
    }

    // Dạng việc AsyncTask để vẽ View - capture lại
    public class CaptureCanvasTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            // The GL surface is hidden for the capture and shown again in onPostExecute. Any new
            // exit path from this task has to restore alpha 1 as well.
            photoEditorView.getGLSurfaceView().setAlpha(0f);
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Disabling the drawing cache drops any image cached from an earlier capture.
            // Re-enabling it makes getDrawingCache build a fresh one from the view's current
            // content.
            photoEditorView.setDrawingCacheEnabled(false);
            photoEditorView.setDrawingCacheEnabled(true);
            photoEditorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The drawing cache belongs to the view and is rebuilt or dropped whenever the cache
            // is toggled. The result passes through BitmapCopyUtils.copyBitmap before it becomes
            // the edited bitmap.
            return BitmapCopyUtils.copyBitmap(photoEditorView.getDrawingCache());
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setEditedBitmap(EditImageActivity.this, bitmap);
            // The capture covers the whole editor view, stickers included. They are cleared only
            // after the captured bitmap is set, so they are not drawn again over their own copy.
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1f);
            showLoading(false);
            // Preview fitting runs last, once the captured bitmap is set and the GL surface is
            // visible again.
            fitPreviewToScreen();

        }
    }

    /**
     * AsyncTask xử lý việc lưu ảnh và scan thư viện.
     * Lớp inner nào cũng giữ một reference đến đối tượng bên ngoài
     */
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public int saveFormat = 0;

        /**
         * saveFormat is passed unchanged to BitmapUtils.saveBitmap.
         */
        public SaveImageTask(int saveFormat) {
            this.saveFormat = saveFormat;
        }

        @Override
        public String doInBackground(Void... voids) {
            Bitmap finalBitmap = photoEditorView.getCurrentBitmap();
            File file = BitmapUtils.saveBitmap(finalBitmap, saveFormat);

            try {
                // scanFile runs asynchronously. The saved path is returned at once, without
                // waiting for onScanCompleted.
                MediaScannerConnection.scanFile(
                        getApplicationContext(),
                        new String[]{file.getAbsolutePath()}, null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                // Not implemented
                            }

                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                                onMediaScanned(s, uri);
                            }
                        }
                );

                // If saveBitmap returns null, file.getAbsolutePath() throws inside this try block.
                // That case also ends as a null path, and onPostExecute reports null as a failed
                // save.
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String path) {
            Log.d("EditImageActivity_TAG", "onPostExecute: " + path);
            showLoading(false);
            // A null path shows the failure toast. Any other path is passed as the "path" extra to
            // SaveAndShareActivity.
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(EditImageActivity.this, SaveAndShareActivity.class);
                intent.putExtra("path", path);
                AdManager.startActivityWithAd(EditImageActivity.this, intent);
            }
        }

        /**
         * Called from onScanCompleted with the scanned path and uri. It does nothing, so the
         * outcome of the scan has no effect on the save flow.
         */
        public void onMediaScanned(String s, Uri uri) {
            // Not implemented
        }
    }


    public class ExtractThumbnailsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            Bitmap smallBitmap = null;
            try {
               // The target size equals the source size, so this extraction keeps full resolution,
               // unlike the 150x150 previews in ExtractSmallThumbnailsTask. Any exception here,
               // including a null current bitmap, leaves smallBitmap null.
               smallBitmap = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), photoEditorView.getCurrentBitmap().getWidth(), photoEditorView.getCurrentBitmap().getHeight());
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Trích xuất các thumbnails từ Bitmap
            if (smallBitmap != null) {
                List<Bitmap> thumbnails = BitmapEffects.getThumbnails(smallBitmap);
                // Cập nhật bộ sưu tập bitmapHistory
                bitmapHistory.clear();
                bitmapHistory.addAll(thumbnails);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // The blend panel opens only when there are thumbnails. Otherwise the loading
                // indicator is simply hidden.
                if (bitmapHistory != null && bitmapHistory.size() > 0) {
                    blendRecyclerView.setAdapter(new FilterPreviewAdapter(bitmapHistory, EditImageActivity.this, EditImageActivity.this.getApplicationContext(), BitmapEffects.getBlendModes(), FilterPreviewAdapter.MODE_BLEND));
                    slideDown(effectRecycler);
                    slideUp(cutoutLayout);
                    cutoutLayout.setVisibility(View.VISIBLE);
                    compareFilterImage.setVisibility(View.VISIBLE);
                    filterIntensitySeekBar.setProgress(100);
                }
                showLoading(false);
            } catch(Exception e) {
            }

        }

    }

    public class ExtractSmallThumbnailsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Tạo Bitmap nhỏ từ ảnh chính
            Bitmap smallBitmap = null;
            try {
                // ThumbnailUtils center-crops and scales to 150x150, which keeps each effect
                // preview small.
                smallBitmap = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 150, 150);
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Trích xuất các thumbnails từ Bitmap nhỏ
            if (smallBitmap != null) {
                List<Bitmap> thumbnails = BitmapEffects.getSmallThumbnails(smallBitmap);
                // Cập nhật bộ sưu tập bitmapList
                bitmapList.clear();
                bitmapList.addAll(thumbnails);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            effectRecyclerView.setAdapter(new FilterPreviewAdapter(bitmapList, EditImageActivity.this, EditImageActivity.this.getApplicationContext(), Arrays.asList(BitmapEffects.EFFECTS), FilterPreviewAdapter.MODE_EFFECT));
            slideDown(effectRecycler);
            slideUp(overlayPanel);
            bottomBarLeft.setVisibility(View.VISIBLE);
            intensitySeekBar.setProgress(100);
            showLoading(false);
        }
    }

    public class InstaBlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }
        @Override
        public Bitmap doInBackground(Void... voids) {
            // InstaDialog receives both the current bitmap and this blur of radius 5.
            Bitmap blurredBitmap = BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 5.0F);
            return blurredBitmap;
        }

        @Override
        public void onPostExecute(Bitmap blurredBitmap) {
            // Tải xong
            showLoading(false);
            InstaDialog.show(EditImageActivity.this, EditImageActivity.this, photoEditorView.getCurrentBitmap(), blurredBitmap);
        }
    }

    public class SplashTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        public boolean useSecondVariant;

        public SplashTask(boolean useSecondVariant) {
            this.useSecondVariant = useSecondVariant;
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap = photoEditorView.getCurrentBitmap();
            ArrayList<Bitmap> results = new ArrayList<>();
            // Index 0 is always the unmodified bitmap. Index 1 is the grayscale copy when
            // useSecondVariant is set, and a blur of radius 3 otherwise.
            results.add(bitmap);
            if (useSecondVariant) {
                results.add(BitmapEffects.grayscale(bitmap));
            } else {
                results.add(BitmapEffects.blur(bitmap, 3.0F));
            }
            return results;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> results) {
            // The derived bitmap goes into the fourth argument for the grayscale variant and the
            // third for the blur variant. The other slot is null, and the last argument repeats
            // the flag.
            if (useSecondVariant) {
                SplashDialog.show(EditImageActivity.this, results.get(0), null, results.get(1), EditImageActivity.this, true);
            } else {
                SplashDialog.show(EditImageActivity.this, results.get(0), results.get(1), null, EditImageActivity.this, false);
            }
            showLoading(false);
        }

    }

    // Class sử dụng AsyncTask để chạy tác vụ nặng trong nền mà không chặn UI thread
    public class MosaicPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> bitmapList = new ArrayList<>();
            // Order matters: MosaicDialog receives index 0 as the pixelated bitmap and index 1 as
            // the blur of radius 8.
            bitmapList.add(BitmapEffects.pixelate(photoEditorView.getCurrentBitmap()));
            bitmapList.add(BitmapEffects.blur(photoEditorView.getCurrentBitmap(), 8.0F));
            return bitmapList;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmapList) {
            // Sau khi tải xong, hiển thị MosaicDialog với hình ảnh đã tạo
            showLoading(false);
            MosaicDialog.show(EditImageActivity.this, bitmapList.get(0), bitmapList.get(1), EditImageActivity.this);
        }
    }

    public class NeuralColorizeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {

            resolveModelFile(EditImageActivity.this, ModelFiles.getDataDirectory(EditImageActivity.this) + File.separator + getColorizeModelProto());
            // A result of 0 is treated as the model file matching the expected checksum, and then
            // the data files are verified. Any other value leads to the download prompt or the
            // free-memory message.
            final int colorizeModel = ModelFiles.compareMd5(getModelDirectory(EditImageActivity.this), "7229F469D24645A7F1E3C47C67E7BD15");

            if (colorizeModel == 0) {
                verifyDataFiles();
            } else {
                // Chạy trên UI thread để cập nhật UI
                runOnUiThread(() -> {
                    showLoading(false);
                    // The download prompt needs strictly more free space than
                    // STORAGE_DATA_REQ_SIZE. At exactly 300 the free-memory message is shown
                    // instead.
                    if(getFreeSpaceMb() > STORAGE_DATA_REQ_SIZE) {
                        showDownloadPrompt(EditImageActivity.this,getResources().getString(StringRes.downlaod_data_for_colorize), DOWNLOAD_NEURAL_DIALOG_ONE);
                    } else {
                        applyFilterName(EditImageActivity.this, getResources().getString(StringRes.free_memory));
                    }
                });
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    // ---------- Area setup: Pixel editor ---------- //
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
        public void onPostExecute(Bitmap bitmap) {
            // This task only reads the current bitmap. The pixel editing itself is done by
            // PixelImageTask, started here on the main thread.
            PixelImageTask filterApplyTask = new PixelImageTask(bitmap);
            filterApplyTask.execute();
        }
    }
    // ---------- Area setup: Tokuda editor ---------- //

    public class RemoveProjectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            RemoveProjectNew removeDialog = new RemoveProjectNew(bitmap, EditImageActivity.this, EditImageActivity.this);
            // The result replaces the edited bitmap, resets the blend mode to NONE and clears the
            // sky dialog. GlitchEffectTask and SmootherTask apply the same three steps.
            removeDialog.setSaveListener(removedBitmap -> {
                EditImageActivity.setEditedBitmap(EditImageActivity.this, removedBitmap);
                EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
            });
            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), removeDialog, "removeProjectNew");
            showLoading(false);
        }
    }


    // ---------- Area setup: Glitch editor ---------- //
    public class GlitchEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PictureEffectActivity pictureEffectActivity = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, bitmap);
            pictureEffectActivity.setCallback(new PictureEffectActivity.GlitchCallback() {
                @Override
                public void onEffectApplied(Bitmap bitmap) {
                    EditImageActivity.setEditedBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                }

                @Override
                public void onEffectCancelled() {
                }

            });

            FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), pictureEffectActivity, "glitchImage");
            showLoading(false);
        }
    }

    // ---------- Area setup: Cut Out ---------- //
    public class CutOutTask extends AsyncTask<Void, Void, Bitmap> {
        public int mode = 1;

        /**
         * mode is passed unchanged to CutOutDialog.
         */
        public CutOutTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The dialog is stored in the activity so that the callbacks and the show call below
            // reach the same instance. onCancel clears it again.
            setCutOutDialog(EditImageActivity.this, new CutOutDialog(EditImageActivity.this, EditImageActivity.this, bitmap, this.mode, EditImageActivity.getEditedBitmap(EditImageActivity.this)));
            EditImageActivity.getCutOutDialog(EditImageActivity.this).setCallback(new CutOutDialog.CutOutCallback() {
                @Override
                public void onCancel() {
                    setCutOutDialog(EditImageActivity.this, (CutOutDialog) null);
                }

                @Override
                public void onCutOutReady(Bitmap bitmap) {
                    // Xử lý kết quả tại đây
                    Bitmap cropedBitmap = ImageUtils.cropTransparency(bitmap);
                    setBlendMode(EditImageActivity.this, AdFeatureType.STICKER);
                    EditImageActivity.getOverlayLayout(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setBrushDrawingMode(false);
                    slideDown(effectRecycler);
                    slideUp(EditImageActivity.getBottomLayout(EditImageActivity.this));
                    //Thêm mới sticker vào viewPhoto
                    photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), cropedBitmap)));
                    slideDown(bottomPanel);
                    stickerToolImage.setVisibility(View.VISIBLE);
                    setSpecialFlag(EditImageActivity.this, true);
                }

                @Override
                public void onEraseReady(Bitmap bitmap) {
                    // Xử lý kết quả tại đây
                    Bitmap cropedBitmap = ImageUtils.cropTransparency(bitmap);
                    EditImageActivity.setEditedBitmap(EditImageActivity.this, cropedBitmap);
                    setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSpecialFlag(EditImageActivity.this, true);
                }

                @Override
                public void onAddImage() {
                    AdRequestBuilder.Builder requestBuilder = AdRequestBuilder.builder();
                    requestBuilder.setAdType(1);
                    requestBuilder.setCloseable(false);
                    requestBuilder.setSkippable(false);
                    requestBuilder.show(EditImageActivity.this, 233, 888);
                }
            });
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(),EditImageActivity.getCutOutDialog(EditImageActivity.this), CutOutDialog.mTAG, 3);
            showLoading(false);
        }

    }

    public class SmootherTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SmootherDialog smootherDialog = new SmootherDialog(EditImageActivity.this, EditImageActivity.this, bitmap);
            smootherDialog.a(new SmootherDialog.c_2() {
                @Override
                public void a(Bitmap bitmap) {
                    EditImageActivity.setEditedBitmap(EditImageActivity.this, bitmap);
                    EditImageActivity.setBlendMode(EditImageActivity.this, AdFeatureType.NONE);
                    EditImageActivity.setSkyDialog(EditImageActivity.this, (ChangeSkyeNewDialog) null);
                }

                // The second callback is empty, so closing the dialog this way leaves the edited
                // bitmap and blend mode unchanged.
                @Override
                public void a() {
                }
            });
            // Here loading is hidden before the dialog is shown, while CutOutTask shows its dialog
            // first and hides loading afterwards.
            showLoading(false);
            AdManager.showDialogFragmentRandom(activity, getSupportFragmentManager(), smootherDialog, SmootherDialog.J, 3);
        }

    }
}
