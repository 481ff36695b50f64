package app.editor.portrait.module.feature.loader;

import android.content.Context;

import app.editor.portrait.module.feature.model.PortraitItem;

import java.util.ArrayList;

/** Fills the list with the portrait catalogue (bundled placeholder images, several kinds repeated). */
public class PortraitItemLoader {
    public static final int COUNT = 12, KINDS = 3;

    public PortraitItemLoader(ArrayList<PortraitItem> items, Context context) {
        for (int i = 0; i < COUNT; i++) items.add(new PortraitItem("portrait/p" + (i % KINDS + 1) + ".png"));
    }
}
