/*
 * Icon action that, when the finger lifts, asks the StickerView to remove its current sticker;
 * press and move do nothing.
 */
package lib.photo.editor.core.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/** Deletes the selected sticker. */
public class RemoveAction implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
