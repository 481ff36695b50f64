/*
 * Holds one 3D frame icon's path relative to the app's assets, as Shape3dAdapter loads it.
 */
package lib.photo.mirror.model;

public class Shape3dItem {
    public String iconUrl;

    public Shape3dItem(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
