/*
 * Appends four fixed portrait gradients to the list it is given.
 */
package app.editor.portrait.module.feature.loader;

import android.content.Context;
import android.graphics.Color;

import app.editor.portrait.module.feature.model.ColorItem;

import java.util.ArrayList;

/** Fills the list with the portrait gradients. */
public class ColorItemLoader {
    /**
     * The list is not cleared first, so running the loader twice on one list adds the four
     * gradients again.
     */
    public ColorItemLoader(ArrayList<ColorItem> items, Context context) {
        items.add(new ColorItem(Color.rgb(255, 64, 129), Color.rgb(61, 90, 254), 0f, 255));
        items.add(new ColorItem(Color.rgb(255, 214, 0), Color.rgb(255, 109, 0), 0.2f, 230));
        items.add(new ColorItem(Color.rgb(0, 230, 118), Color.rgb(0, 176, 255), 0f, 200));
        items.add(new ColorItem(Color.WHITE, Color.rgb(158, 158, 158), 0.3f, 255));
    }
}
