package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;

import com.obravia.removeobjects.activity.TouchRetouchDialog;

import lib.photo.editor.core.overlay.list.AdFeatureType;

import java.io.File;

/**
 * Shows the retouched bitmap on the host and then removes the file the retouch dialog wrote.
 */
public class RetouchResultListener implements TouchRetouchDialog.OnRetouchListener {
   public final EditImageTarget target;

   public RetouchResultListener(EditImageTarget target) {
      this.target = target;
   }

   @Override
   public void onRetouchDone(Bitmap bitmap, String outputFile) {
      // The bitmap enters the editor's history, so a failed delete never affects what is
      // shown.
      EditImageActivity.applyBitmap(this.target.host, bitmap);
      EditImageActivity.setBlendMode(this.target.host, AdFeatureType.NONE);

      // The result file is no longer needed once the bitmap is shown
      try {
         (new File(outputFile)).delete();
      } catch (Exception e) {
      }

   }
}
