/*
 * Holds two flags, both false until set, that DripUtils saves and loads as one object under a
 * fixed preferences key.
 */
package app.drip.util;

public class DialogState {

    public boolean shown = false;
    public boolean cached = false;
}
