/*
 * This is the callback AdjustAdapter calls with the tapped item, after that item has become the
 * selected row.
 */
package app.photo.editor.core.tools.panels.adjust;

public interface AdjustListener {
    void onAdjustSelected(AdjustAdapter.AdjustItem item);
}
