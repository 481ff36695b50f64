/*
 * Called with the id of the spiral group that was picked, which is not necessarily its list
 * position.
 */
package app.editor.cutout.main.spiral.adapter.listener;

public interface CategoryListener {
    void onCategorySelected(int categoryId);
}
