package lib.photo.editor.core.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/** Mirrors the selected sticker left to right. */
public class FlipAction implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
