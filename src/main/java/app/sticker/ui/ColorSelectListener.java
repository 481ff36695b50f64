/*
 * Callback the colour adapter calls with the tapped colour string.
 */
package app.sticker.ui;

public interface ColorSelectListener {
    void onColorSelected(String color);
}
