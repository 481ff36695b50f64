/*
 * Passes group 6 to SpiralItems, which appends twelve items to the list, with kinds cycling 1, 2,
 * 3.
 */
package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** Appends the items of spiral group 6. */
public class SpiralItems6 extends SpiralItems {
    public SpiralItems6(ArrayList<SpiralContentItem> items, Context context) {
        super(items, 6);
    }
}
