/*
 * Mutable record of one sky choice: the id is fixed at construction, while the path, the selection
 * flag and the three integer settings change through setters.
 */
package app.photo.editor.main.skye.model;

/** One sky of the list, with the feather, horizon and opacity chosen for it. */
public class SkyItem {
    /**
     * Final, so an item keeps its id even after every other field has been edited.
     */
    private final String id;
    private String path;
    private boolean selected;
    private int opacity;
    private int feather;
    private int horizon;

    /**
     * All six values are stored as passed, with no range or null checks, so any limits on opacity,
     * feather or horizon are up to the caller.
     */
    public SkyItem(String id, String path, boolean selected, int opacity, int feather, int horizon) {
        this.id = id;
        this.path = path;
        this.selected = selected;
        this.opacity = opacity;
        this.feather = feather;
        this.horizon = horizon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getFeather() {
        return feather;
    }

    public void setFeather(int feather) {
        this.feather = feather;
    }

    public int getHorizon() {
        return horizon;
    }

    public void setHorizon(int horizon) {
        this.horizon = horizon;
    }
}
