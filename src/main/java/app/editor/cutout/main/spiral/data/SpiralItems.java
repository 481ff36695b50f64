package app.editor.cutout.main.spiral.data;

import app.editor.cutout.main.spiral.model.SpiralContentItem;

import java.util.ArrayList;

/** The items of one spiral group, from the placeholder images bundled in assets/spiral. */
public class SpiralItems {
    public static final int KINDS = 3, PER_GROUP = 12;

    SpiralItems(ArrayList<SpiralContentItem> items, int group) {
        for (int i = 0; i < PER_GROUP; i++) {
            int kind = (group + i) % KINDS + 1;
            items.add(new SpiralContentItem("spiral/back" + kind + ".png", "spiral/front" + kind + ".png", thumbnail(kind - 1)));
        }
    }

    static String thumbnail(int kind) {
        return "spiral/front" + (kind + 1) + ".png";
    }
}
