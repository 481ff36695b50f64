package lib.photo.editor.core.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/** Asks the editor to edit the selected sticker (text stickers open the text editor). */
public class EditAction implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.editCurrentSticker();
    }
}
