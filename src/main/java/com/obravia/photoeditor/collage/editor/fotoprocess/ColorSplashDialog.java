package com.obravia.photoeditor.collage.editor.fotoprocess;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;

import app.ads.manager.AdManager;
import app.editor.filter.BitmapEffects;
import app.res.LayoutIds;

/**
 * Colour splash by brush: the photo turns grey and the brush brings its colour back. Save hands
 * the result to the activity as a splash result (the editor is a SplashDialog.OnSplashSavedListener).
 */
public class ColorSplashDialog extends MosaicDialog {
    public static ColorSplashDialog show(AppCompatActivity activity, Bitmap bitmap) {
        ColorSplashDialog dialog = new ColorSplashDialog();
        dialog.layoutId = LayoutIds.color_splash;
        dialog.effectBitmap = BitmapEffects.applyFilter(bitmap, "Mono");
        dialog.mosaicBitmap = bitmap;
        dialog.callback = result -> {
            if (activity instanceof SplashDialog.OnSplashSavedListener) {
                ((SplashDialog.OnSplashSavedListener) activity).onSplashSaved(result);
            }
        };
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), dialog, "ColorSplashDialog", 3);
        return dialog;
    }
}
