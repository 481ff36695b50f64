/*
 * Passes group 7 to SpiralItems, which appends twelve items to the list, with kinds cycling 2, 3,
 * 1.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 7. */
public class SpiralItems7 extends SpiralItems {
    public SpiralItems7(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 7);
    }
}
