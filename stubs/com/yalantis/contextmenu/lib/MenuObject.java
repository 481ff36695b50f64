// Stand-in for Yalantis' Context-Menu library (not on Maven Central): one row, an icon and a title.
package com.yalantis.contextmenu.lib;

public class MenuObject {
    private final String title;
    private int resource;

    public MenuObject() {
        this("");
    }

    public MenuObject(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}
