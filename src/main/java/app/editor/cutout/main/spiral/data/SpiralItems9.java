/*
 * Passes group 9 to SpiralItems, which appends twelve items to the list, with kinds cycling 1, 2,
 * 3.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 9. */
public class SpiralItems9 extends SpiralItems {
    public SpiralItems9(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 9);
    }
}
