/*
 * Wraps one label string, which toString returns unchanged.
 */
package app.model;

public class LabelItem {

    public String label;

    public LabelItem(String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }

}
