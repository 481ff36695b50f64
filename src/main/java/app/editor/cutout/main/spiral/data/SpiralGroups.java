package app.editor.cutout.main.spiral.data;

import android.content.Context;

import app.editor.cutout.main.spiral.model.SpiralGroupItem;

import java.util.ArrayList;

/** Fills the list with the eleven spiral groups, ids 0 to 10. */
public class SpiralGroups {
    public SpiralGroups(ArrayList<SpiralGroupItem> groups, Context context) {
        for (int id = 0; id <= 10; id++) groups.add(new SpiralGroupItem(id, "Spiral " + (id + 1), SpiralItems.thumbnail(id % SpiralItems.KINDS)));
    }
}
