/*
 * One test passes five save, delete and property prompts through turnedWhileShown. For each prompt
 * it gets a fresh host activity and shows the prompt there under the "prompt" tag, then idles.
 * ToolHost.assertClosedWhenTurned then turns the device and checks the prompt has closed. The
 * listeners are empty because the test checks only that each prompt closes on the turn.
 */
package com.obravia.libappglobal.base.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {
    /** Each prompt is shown as its caller shows it, then the device is turned. */
    static void turnedWhileShown(Function<AppCompatActivity, DialogFragment> prompt) {
        // Each prompt gets a new controller, so no earlier prompt is left under the same tag.
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        // The prompt is built with the same activity whose fragment manager shows it.
        prompt.apply(controller.get()).show(controller.get().getSupportFragmentManager(), "prompt");
        ToolHost.idle();
        ToolHost.assertClosedWhenTurned(controller, "prompt");
    }

    @Test
    public void thePromptsTurnedWithTheDeviceCloseInsteadOfCrashing() {
        turnedWhileShown(host -> new MakeBeautysDialogQuality(host, new MakeBeautysDialogQuality.QualityListener() {
            public void saveAsPng() {
            }

            public void saveAsJpg() {
            }
        }));
        turnedWhileShown(host -> {
            MakeBeautysDialogSavePhoto dialog = new MakeBeautysDialogSavePhoto(host);
            dialog.setListener(new MakeBeautysDialogSavePhoto.SavePhotoListener() {
                public void save() {
                }

                public void discard() {
                }
            });
            return dialog;
        });
        turnedWhileShown(host -> new MakeBeautysDialogSaveEraser(host, new MakeBeautysDialogSaveEraser.SaveEraserListener() {
            public void onOpenSavePhoto() {
            }

            public void onApplyEraser() {
            }
        }));
        turnedWhileShown(host -> new MakeBeautysDialogConfirmDelete(host, new MakeBeautysDialogConfirmDelete.ConfirmDeleteListener() {
            public void onDelete() {
            }

            public void onCancel() {
            }
        }));
        // A plain relative File; the test itself never creates it.
        turnedWhileShown(host -> new MakeBeautysDialogProperties(host, new File("photo.png")));
    }
}
