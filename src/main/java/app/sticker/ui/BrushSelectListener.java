/*
 * Callback the brush adapter calls with the brush a user tapped.
 */
package app.sticker.ui;

import app.editor.model.MagicBrush;

public interface BrushSelectListener {
    void onBrushSelected(MagicBrush magicBrush);
}
