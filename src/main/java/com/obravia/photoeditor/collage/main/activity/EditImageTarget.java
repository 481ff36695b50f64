/*
 * Receives the bitmap Glide loads for the editor and hands it to one feature, chosen by the
 * launching intent. onResourceReady first applies the bitmap to the host activity and fits the
 * preview. It then compares the TYPE_FEATURE extra against AdFeatureType ordinals in a fixed chain
 * and opens the matching dialog, panel or blend pipeline. Only the first match runs, and when none
 * matches, a shape-image extra is checked last. All state is read and written on the host
 * EditImageActivity through its static accessors and fields, and result listeners built here reach
 * the host through this target.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.colorizer.activity.DialogColorize;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.lib.shape.image.ShapesImage;
import com.obravia.photoeditor.collage.editor.fotoprocess.beauty.BeautyDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.crop.CropDialogFragment;
import com.obravia.photoeditor.collage.editor.fotoprocess.insta.InstaDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;
import com.obravia.removeobjects.activity.TouchRetouchDialog;
import com.obravia.tokuda.activity.RemoveProjectNew;

import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.editor.filter.BitmapEffects;
import app.editor.filter.FilterPreviewAdapter;
import app.editor.util.BitmapUtils;
import app.editor.util.DimenUtils;
import app.image.FragmentUtils;
import app.res.StringRes;
import app.shared.photo.editor.util.ScreenUtils;
import core.photo.collage.base.shape.ShapeImageModel;
import core.photo.model.ModelFiles;
import lib.photo.editor.core.overlay.list.AdFeatureType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditImageTarget extends CustomTarget<Bitmap> {
   /**
    * Activity that every branch reads and changes; the listeners created below reach it through
    * this public field.
    */
   public final EditImageActivity host;

   public EditImageTarget(EditImageActivity host) {
      this.host = host;
   }

   /**
    * Glide calls this when the load is cleared; nothing is released here, so the host keeps any
    * bitmap already applied.
    */
   @Override
   public void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      // Applied before any branch runs, so each feature starts with the host already holding the
      // loaded bitmap and a fitted preview.
      EditImageActivity.applyBitmap(this.host, resource);
      this.host.fitPreviewToScreen();
      // The extra is reread in every condition. A missing extra reads as 0 and so matches
      // whichever AdFeatureType has ordinal 0.
      if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.SKY.ordinal()) {
         // With no sky dialog yet, people segmentation runs first; once a dialog exists,
         // SkyChangeTask processes the new bitmap directly.
         if (EditImageActivity.getSkyDialog(this.host) == null) {
            this.host.runPeopleSegmentation(resource, AdFeatureType.SKY);
         } else {
            this.host.new SkyChangeTask(resource).execute();
         }
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.SPIRAL.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.SPIRAL, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.PORTRAIT.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.PORTRAIT, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.FILTER.ordinal()) {
         // The filter panel is prepared before any previews exist; the adapter is attached only
         // after the thumbnails are built.
         EditImageActivity.setBlendMode(this.host, AdFeatureType.FILTER);
         this.host.prepareFilterPanel();
         Bitmap thumbnail = null;

         try {
            // Scales and centre-crops the image to 150x150 as the source for every preview. On
            // failure thumbnail stays null and bitmapHistory keeps its old contents.
            thumbnail = ThumbnailUtils.extractThumbnail(resource, 150, 150);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if (thumbnail != null) {
            // getThumbnails yields one preview bitmap per effect, and these replace the host's
            // bitmapHistory, which the adapter below takes as its list.
            List<Bitmap> bitmapList = BitmapEffects.getThumbnails(thumbnail);
            this.host.bitmapHistory.clear();
            this.host.bitmapHistory.addAll(bitmapList);
         }

         try {
            // The panel, compare button and seek bar are shown only when at least one preview
            // exists, with intensity starting at 100. An exception in this block is only printed,
            // and one thrown before showLoading leaves loading visible.
            if (this.host.bitmapHistory != null && this.host.bitmapHistory.size() > 0) {
               this.host.blendRecyclerView.setAdapter(new FilterPreviewAdapter(this.host.bitmapHistory, this.host, this.host.getApplicationContext(), BitmapEffects.getBlendModes(), FilterPreviewAdapter.filterConfig));
               this.host.cutoutLayout.setVisibility(View.VISIBLE);
               this.host.compareFilter.setVisibility(View.VISIBLE);
               this.host.filterIntensitySeekBar.setProgress(100);
            }

            this.host.showLoading(false);
         } catch (Exception e) {
            e.printStackTrace();
         }

      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.SPLASH.ordinal()) {
         // Splash and blur both use SplashDialog.show3. Splash passes the grayscale copy as the
         // fourth argument with null as the third, plus true. Blur passes the blurred copy as the
         // third with null as the fourth, plus false.
         List bitmapList = new ArrayList();
         bitmapList.add(resource);
         bitmapList.add(BitmapEffects.grayscale(resource));
         SplashDialog.show3(this.host, (Bitmap)bitmapList.get(0), null, (Bitmap)bitmapList.get(1), this.host, true);
         this.host.showLoading(false);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.DOUBLE.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.DOUBLE, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.SKETCH_OUTLINE_IMAGE.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.SKETCH_OUTLINE_IMAGE, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.MOTION.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.MOTION, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.BLUR.ordinal()) {
         List bitmapList = new ArrayList();
         bitmapList.add(resource);
         // Blur radius 3 here, against 5 for INSTA and 8 for MOSAIC.
         bitmapList.add(BitmapEffects.blur(resource, 3.0F));
         SplashDialog.show3(this.host, (Bitmap)bitmapList.get(0), (Bitmap)bitmapList.get(1), null, this.host, false);
         this.host.showLoading(false);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.DRIP.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.DRIP, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.MIRROR.ordinal()) {
         Log.d("EditImageActivity_TAG", "onResourceReady: MIRROR");
         // Mirror is routed through onToolSelected, as REMOVE_BACKGROUND and CUT_OUT are, rather
         // than through applyBlendMode.
         this.host.onToolSelected(AdFeatureType.MIRROR);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.COLOR_SP.ordinal()) {
         // Only COLOR_SP makes the root layout visible before blending.
         EditImageActivity.getRootLayout(this.host).setVisibility(View.VISIBLE);
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.COLOR_SP, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.FRAMES.ordinal()) {
         // The frame dialog is stored on the host so getAddFrameActivity can return it; the loaded
         // bitmap is passed as both of its first two arguments.
         EditImageActivity.setAddFrameActivity(this.host, new AddFrameImageActivity(resource, resource, this.host, this.host));
         EditImageActivity.getAddFrameActivity(this.host).setCallback(this.host);
         FragmentUtils.showDialogIfAbsent(this.host.getSupportFragmentManager(), EditImageActivity.getAddFrameActivity(this.host), "AddFrameImageActivity");
         this.host.showLoading(false);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.BEAUTY.ordinal()) {
         BeautyDialog.show(this.host, resource, this.host);
         this.host.showLoading(false);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.TEXT.ordinal()) {
         (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            // Runs 500 ms later on the main looper, after onResourceReady has returned; the lambda
            // keeps resource alive until then. Text also sets the busy flag and opens the text
            // editor before showing its edit panel.
            EditImageActivity.setBlendMode(this.host, AdFeatureType.TEXT);
            this.host.photoEditorView.setImageSource(resource);
            EditImageActivity.setBusyFlag(this.host, true);
            this.host.slideDown(this.host.effectRecycler);
            this.host.slideUp(EditImageActivity.getTextPanel(this.host));
            this.host.photoEditorView.setEditable(false);
            EditImageActivity.getMainToolbar(this.host).setVisibility(View.INVISIBLE);
            this.host.openTextEditor();
            EditImageActivity.getTextEditPanel(this.host).setVisibility(View.VISIBLE);
         }, 500L);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.STICKER_TATTOO.ordinal()) {
         (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            // Unlike text and sticker, the tattoo branch never calls setImageSource and works with
            // the bitmap applied at the top.
            EditImageActivity.setBlendMode(this.host, AdFeatureType.STICKER_TATTOO);
            EditImageActivity.setAdjustingFlag(this.host, true);
            this.host.slideDown(this.host.effectRecycler);
            this.host.slideUp(EditImageActivity.getStickerTattooPanel(this.host));
            EditImageActivity.getStickerTattooPanel(this.host).setVisibility(View.VISIBLE);
            EditImageActivity.getMainToolbar(this.host).setVisibility(View.INVISIBLE);
            this.host.photoEditorView.setEditable(false);
            // No sticker is left selected when the panel opens.
            this.host.photoEditorView.setHandlingSticker(null);
         }, 500L);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.STICKER.ordinal()) {
         // The toast appears at once; the panel changes follow 500 ms later.
         Toast.makeText(this.host, "sticker", Toast.LENGTH_SHORT).show();
         (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            EditImageActivity.setBlendMode(this.host, AdFeatureType.STICKER);
            this.host.photoEditorView.setImageSource(resource);
            this.host.slideDown(this.host.effectRecycler);
            this.host.slideUp(EditImageActivity.getStickerPanel(this.host));
            EditImageActivity.getStickerPanel(this.host).setVisibility(View.VISIBLE);
            EditImageActivity.getMainToolbar(this.host).setVisibility(View.INVISIBLE);
            this.host.photoEditorView.setEditable(false);
            this.host.photoEditorView.setHandlingSticker(null);
         }, 500L);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.CROP.ordinal()) {
         // Crop and cartoon share CropDialogFragment and differ only in EffectType, NORMAL here
         // and CARTOON below.
         CropDialogFragment.newInstance(this.host, this.host, resource, CropDialogFragment.EffectType.NORMAL);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.INSTA.ordinal()) {
         // The radius-5 blur is passed together with the original image.
         Bitmap resourceSharp = BitmapEffects.blur(resource, 5.0F);
         InstaDialog.show(this.host, this.host, resource, resourceSharp);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.MOSAIC.ordinal()) {
         List bitmapList = new ArrayList();
         // Mosaic gets a copy of the image rather than resource itself, together with a radius-8
         // blur.
         bitmapList.add(BitmapEffects.copyBitmap(resource));
         bitmapList.add(BitmapEffects.blur(resource, 8.0F));
         MosaicDialog.show(this.host, (Bitmap)bitmapList.get(0), (Bitmap)bitmapList.get(1), this.host);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.BRUSH.ordinal()) {
         (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            // Brush mode sets the image, swaps the effect list for the brush panel, enables brush
            // drawing and sets both the brush and draw flags before the layout change below.
            EditImageActivity.setBlendMode(this.host, AdFeatureType.BRUSH);
            this.host.photoEditorView.setImageSource(resource);
            this.host.slideDown(this.host.effectRecycler);
            this.host.slideUp(EditImageActivity.getBrushPanel(this.host));
            EditImageActivity.setBrushFlag(this.host, true);
            EditImageActivity.getBrushPanel(this.host).setVisibility(View.VISIBLE);
            this.host.hideLoadingLayout();
            this.host.showEffectsTab();
            this.host.editorController.setBrushDrawingMode(true);
            EditImageActivity.setDrawFlag(this.host, true);
            // Pin the bottom bar between the brush overlay and the brush panel
            ConstraintSet set = new ConstraintSet();
            set.clone(EditImageActivity.getBrushOverlay(this.host));
            // Side codes follow ConstraintSet: 1 left, 2 right, 3 top, 4 bottom. Without a notch
            // the bar's top sits 50 dp below the overlay's top; with a notch it is flush.
            if (!ScreenUtils.hasNotch(this.host.getApplicationContext())) {
               set.connect(this.host.bottomBar.getId(), 3, EditImageActivity.getBrushOverlay(this.host).getId(), 3, DimenUtils.dpToPx(this.host.getApplicationContext(), 50));
            } else {
               set.connect(this.host.bottomBar.getId(), 3, EditImageActivity.getBrushOverlay(this.host).getId(), 3, 0);
            }

            set.connect(this.host.bottomBar.getId(), 1, EditImageActivity.getBrushOverlay(this.host).getId(), 1, 0);
            // The bar's bottom is tied to the top of the brush panel, so the bar ends where the
            // panel begins.
            set.connect(this.host.bottomBar.getId(), 4, EditImageActivity.getBrushPanel(this.host).getId(), 3, 0);
            set.connect(this.host.bottomBar.getId(), 2, EditImageActivity.getBrushOverlay(this.host).getId(), 2, 0);
            set.applyTo(EditImageActivity.getBrushOverlay(this.host));
            this.host.editorController.setDrawingType(1);
            // The preview is refitted after the constraints change its available area.
            this.host.fitPreviewToScreen();
         }, 500L);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.GLITCH.ordinal()) {
         // The dialog's result comes back through GlitchResultListener, which holds this target.
         PictureEffectActivity pictureEffectActivity = new PictureEffectActivity(this.host, this.host, resource);
         pictureEffectActivity.setOnEffectListener(new GlitchResultListener(this));
         AdManager.showDialogFragmentRandom(this.host, this.host.getSupportFragmentManager(), pictureEffectActivity, "glitchImage", 3);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.SKETCH.ordinal()) {
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.SKETCH, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.ART_IMAGE.ordinal()) {
         // The loaded bitmap is also stored in the static MainApp.splashBitmap before blending,
         // where any code reading that field can see it.
         MainApp.splashBitmap = resource;
         EditImageActivity.applyBlendMode(this.host, AdFeatureType.ART_IMAGE, resource);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.CARTOON_EFFECT.ordinal()) {
         CropDialogFragment.newInstance(this.host, this.host, resource, CropDialogFragment.EffectType.CARTOON);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.REMOVE_BACKGROUND.ordinal()) {
         this.host.onToolSelected(AdFeatureType.REMOVE_BACKGROUND);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.CUT_OUT.ordinal()) {
         this.host.onToolSelected(AdFeatureType.CUT_OUT);
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.REMOVE_OFJECT.ordinal()) {
         String uri;
         // Older Android versions with the loaded library use the file-based retouch dialog
         if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && PrefsHelper.isFindLibSuccess()) {
            File saved = BitmapUtils.saveBitmap(resource, 0);
            // When saving fails, loading is hidden and an error toast shown, and no dialog opens.
            if (saved == null) {
               this.host.showLoading(false);
               Toast.makeText(this.host, "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
               return;
            }
            uri = "file://" + saved;
            TouchRetouchDialog retouchDialog = new TouchRetouchDialog(this.host, this.host, uri);
            retouchDialog.setOnRetouchListener(new RetouchResultListener(this));
            FragmentUtils.showDialogIfAbsent(this.host.getSupportFragmentManager(), retouchDialog, "REMOVE_PROJECT");
            this.host.showLoading(false);
         } else {
            // Reached above Q, and also on Q or below when the library check fails;
            // RemoveProjectNew works on the bitmap itself and needs no file.
            Log.d("EditImageActivity_TAG", "onToolSelected: android > 11");
            RemoveProjectNew removeProjectNew = new RemoveProjectNew(resource, this.host, this.host);
            // On save the result is applied, the blend mode is reset to NONE and the sky dialog
            // cleared, the same reset GlitchResultListener performs.
            removeProjectNew.setSaveListener(resultBitmap -> {
               EditImageActivity.applyBitmap(this.host, resultBitmap);
               EditImageActivity.setBlendMode(this.host, AdFeatureType.NONE);
               EditImageActivity.setSkyDialog(this.host, (ChangeSkyeNewDialog)null);
            });
            AdManager.showDialogFragmentRandom(this.host, this.host.getSupportFragmentManager(), removeProjectNew, RemoveProjectNew.TAG, 3);
            this.host.showLoading(false);
         }
      } else if (this.host.getIntent().getIntExtra("TYPE_FEATURE", 0) == AdFeatureType.COLORIZE.ordinal()) {
         // When the policy flag is set, this load only hides the toolbars and clears the flag; no
         // dialog opens and the model files are not checked.
         if (PrefsHelper.isPolicyAgreed()) {
            EditImageActivity.hideToolbars(this.host);
            PrefsHelper.setPolicyAgreed(false);
         } else {
            // Loading stays visible until one of the posted blocks below hides it.
            this.host.showLoading(true);
            // Both model files must match their checksums before the colorize dialog opens
            EditImageActivity.setColorizeModelPath(this.host, ModelFiles.getModelDir(this.host) + File.separator + EditImageActivity.getColorizeModelProto());
            // A verifyFile result of 0 counts as a match. The weights file is checked only after
            // the proto file matches, so each failure leads to its own download: the proto to
            // continueWithDownloadingNeural1, the weights to continueWithDownloadingNeural2a.
            if (ModelFiles.verifyFile(EditImageActivity.getColorizeModelPath(this.host), "7229F469D24645A7F1E3C47C67E7BD15") == 0) {
               EditImageActivity.setColorizeWeightsPath(this.host, ModelFiles.getModelDir(this.host) + File.separator + EditImageActivity.getColorizeModelWeights());
               Log.e("asdfadfafeeadfe", EditImageActivity.getColorizeWeightsPath(this.host) + "              s");
               if (ModelFiles.verifyFile(EditImageActivity.getColorizeWeightsPath(this.host), "6EF9D30CEFD880BAABEB5E1847FB20BE") == 0) {
                  this.host.runOnUiThread(() -> {
                     this.host.showLoading(false);
                     // The dialog is stored on the host, gets a ColorizeDialogListener built from
                     // this target, and is shown under the tag dialogColorize.
                     EditImageActivity.setColorizeDialog(this.host, new DialogColorize(this.host, resource, this.host));
                     EditImageActivity.getColorizeDialog(this.host).setCallback(new ColorizeDialogListener(this));
                     FragmentUtils.showDialogIfAbsent(this.host.getSupportFragmentManager(), EditImageActivity.getColorizeDialog(this.host), "dialogColorize");
                  });
               } else {
                  this.host.runOnUiThread(() -> {
                     this.host.showLoading(false);
                     // A freeMBAvailable value above 300 offers the download; at 300 or below, the
                     // free_memory string is passed to applyFilterName.
                     if (this.host.freeMBAvailable() > 300) {
                        this.host.showDownloadDialog(this.host.getResources().getString(StringRes.downlaod_data_2_for_colorize), "continueWithDownloadingNeural2a");
                     } else {
                        EditImageActivity.applyFilterName(this.host, this.host.getResources().getString(StringRes.free_memory));
                     }

                  });
               }
            } else {
               this.host.runOnUiThread(() -> {
                  this.host.showLoading(false);
                  if (this.host.freeMBAvailable() > 300) {
                     this.host.showDownloadDialog(this.host.getResources().getString(StringRes.downlaod_data_for_colorize), "continueWithDownloadingNeural1");
                  } else {
                     EditImageActivity.applyFilterName(this.host, this.host.getResources().getString(StringRes.free_memory));
                  }

               });
            }
         }
      } else if (this.host.getIntent().getIntExtra("type_shape_image", 1) == 2) {
         // Reached only when no feature matched; the default of 1 means the shape path needs an
         // explicit value of 2. The serialized ShapeImageModel supplies the image URI and the mask
         // resource.
         ShapeImageModel shapeInfoModel = (ShapeImageModel)this.host.getIntent().getSerializableExtra("shape_bitmap");
         String uri = shapeInfoModel.getImageUri();
         int maskResourceId = shapeInfoModel.getShapeResId();
         ShapesImage shapesImage1 = new ShapesImage(this.host);
         // -1 is MATCH_PARENT for both width and height; each margin is 5 px.
         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
         layoutParams.setMargins(5, 5, 5, 5);
         shapesImage1.setLayoutParams(layoutParams);
         shapesImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
         shapesImage1.setImageURI(Uri.parse(uri));
         shapesImage1.setShapeDrawable(maskResourceId);
         // The shaped view is rendered into a bitmap, which becomes the editor image. It is never
         // attached, so it is measured and laid out here, square at the screen's width.
         int side = this.host.getResources().getDisplayMetrics().widthPixels;
         shapesImage1.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY));
         shapesImage1.layout(0, 0, side, side);
         // captureViewOf turns the laid-out view into the bitmap that becomes the editor image,
         // replacing the one applied at the top.
         this.host.photoEditorView.setImageSource(EditImageActivity.captureViewOf(this.host, shapesImage1));
         this.host.fitPreviewToScreen();
      }

   }
}
