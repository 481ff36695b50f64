/*
 * Mutable option record: the name is fixed at construction, while the integer value and the
 * selection flag can change through setters.
 */
package app.photo.editor.main.skye.model;

/** One option of the sky's advanced panel: its name and value. */
public class AdvanceOption {
    private final String name;
    private int value;
    /**
     * Not set by the constructor, so every new option starts unselected.
     */
    private boolean selected;

    public AdvanceOption(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
