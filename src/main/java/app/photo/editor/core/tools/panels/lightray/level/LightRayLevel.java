package app.photo.editor.core.tools.panels.lightray.level;

/** The chosen size level of light-ray stickers (0 first); from level 5 on a ray is stretched over the whole photo. */
public class LightRayLevel {
    public int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
