/*
 * Adds two drawable ids to the base aspect ratio: icon for the normal item and selectedIcon, drawn
 * when the item is selected.
 */
package crop.aspectratio;

public class AspectRatio extends app.ratio.model.AspectRatio {
    public int selectedIcon;
    public int icon;

    public AspectRatio(int aspectRatioX, int aspectRatioY, int icon, int selectedIcon) {
        super(aspectRatioX, aspectRatioY);
        this.selectedIcon = selectedIcon;
        this.icon = icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getIcon() {
        return icon;
    }
}
