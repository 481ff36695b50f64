/*
 * Applies typefaces to TextViews and lists the bundled fonts. A FontItem with an empty file path
 * is loaded by name from the assets fonts folder, and any other path is loaded from that file.
 */
package app.editor.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import app.res.font.FontItem;

import java.util.ArrayList;
import java.util.List;

public class FontUtils {
    /**
     * getFilePath must not be null because of the equals check. The asset branch needs the file
     * under assets/fonts, for example "fonts/36.ttf".
     */
    public static void applyFont(Context context, TextView textView, FontItem fontItem) {
        AssetManager mgr = context.getAssets();
        if (fontItem.getFilePath().equals("")) {
            textView.setTypeface(Typeface.createFromAsset(mgr, "fonts/" + fontItem.getFontName()));
        } else {
            Log.e("pathFontFile", fontItem.getFilePath() + "          s");

            textView.setTypeface(Typeface.createFromFile(fontItem.getFilePath()));
        }
    }

    /**
     * Builds a new list on every call, holding five font files in a fixed order, so a position in
     * the list always maps to the same font.
     */
    public static List<FontItem> getFonts() {
        List<FontItem> list = new ArrayList<>();
        list.add(new FontItem("36.ttf", "", ""));
        list.add(new FontItem("1.ttf", "", ""));
        list.add(new FontItem("7.ttf", "", ""));
        list.add(new FontItem("8.ttf", "", ""));
        list.add(new FontItem("14.ttf", "", ""));

        return list;
    }
}
