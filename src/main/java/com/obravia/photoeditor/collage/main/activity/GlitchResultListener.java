/*
 * Returns the glitch dialog's result to the editor through the EditImageTarget that created it,
 * reaching the activity via target.host. Cancelling changes nothing.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;

import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.photoeditor.collage.skye.activity.ChangeSkyeNewDialog;

import lib.photo.editor.core.overlay.list.AdFeatureType;

public class GlitchResultListener implements PictureEffectActivity.OnEffectListener {
   public final EditImageTarget target;

   public GlitchResultListener(EditImageTarget target) {
      this.target = target;
   }

   @Override
   public void onEffectCancelled() {
   }

   @Override
   public void onEffectApplied(Bitmap bitmap) {
      // The result is applied, then the blend mode is reset to NONE and the sky dialog cleared.
      EditImageActivity.applyBitmap(this.target.host, bitmap);
      EditImageActivity.setBlendMode(this.target.host, AdFeatureType.NONE);
      EditImageActivity.setSkyDialog(this.target.host, (ChangeSkyeNewDialog)null);
   }
}
