/*
 * Callback object for the colorize dialog; its constructor accepts the target but keeps no
 * reference to it and adds no behavior.
 */
package com.obravia.photoeditor.collage.main.activity;

import com.obravia.colorizer.activity.DialogColorize;

public class ColorizeDialogListener implements DialogColorize.Callback {
   public ColorizeDialogListener(EditImageTarget colorizeDialog) {
   }
}
