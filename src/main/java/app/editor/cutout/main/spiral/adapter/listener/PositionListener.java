/*
 * Called with the list position of the spiral content that was picked, not an id.
 */
package app.editor.cutout.main.spiral.adapter.listener;

public interface PositionListener {
    void onPositionChanged(int position);
}
