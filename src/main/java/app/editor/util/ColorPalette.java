package app.editor.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The brush colours, as colour strings. */
public final class ColorPalette {
    private ColorPalette() {
    }

    /** A new list on every call, so a caller may add to it. */
    public static List<String> getColors() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0",
                "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B",
                "#FF9800", "#795548", "#9E9E9E"));
    }
}
