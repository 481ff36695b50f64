/*
 * Receives the position of the portrait tapped in PortraitAdapter.
 */
package app.editor.portrait.module.feature.adapter.listener;

public interface PortraitSelectListener {
    void onPortraitSelected(int position);
}
