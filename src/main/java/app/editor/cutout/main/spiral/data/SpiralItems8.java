/*
 * Passes group 8 to SpiralItems, which appends twelve items to the list, with kinds cycling 3, 1,
 * 2.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 8. */
public class SpiralItems8 extends SpiralItems {
    public SpiralItems8(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 8);
    }
}
