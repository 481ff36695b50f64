/*
 * Passes group 5 to SpiralItems, which appends twelve items to the list, with kinds cycling 3, 1,
 * 2.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 5. */
public class SpiralItems5 extends SpiralItems {
    public SpiralItems5(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 5);
    }
}
