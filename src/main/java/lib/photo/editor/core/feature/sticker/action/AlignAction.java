/*
 * Icon action that, when the finger lifts, asks the StickerView to align its current sticker;
 * press and move do nothing.
 */
package lib.photo.editor.core.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/** Centres the selected sticker across the photo. */
public class AlignAction implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.alignCurrentSticker();
    }
}
