/*
 * Receives the position of the swatch tapped in ColorAdapter.
 */
package app.editor.portrait.module.feature.adapter.listener;

public interface ColorSelectListener {
    void onColorSelected(int position);
}
