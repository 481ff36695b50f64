package com.editor.collage.app.model;

/** A background of the background list: where its image is. */
public class BackgroundItem {
    private final String path;

    public BackgroundItem(String name, String thumb, String path, int type) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
