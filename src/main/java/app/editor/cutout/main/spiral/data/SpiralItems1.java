/*
 * Passes group 1 to SpiralItems, which appends twelve items to the list, with kinds cycling 2, 3,
 * 1.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 1. */
public class SpiralItems1 extends SpiralItems {
    public SpiralItems1(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 1);
    }
}
