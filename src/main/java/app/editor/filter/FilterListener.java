/*
 * Receives the name of the filter that was tapped in FilterPreviewAdapter.
 */
package app.editor.filter;

public interface FilterListener {
    void onFilterSelected(String name);
}
