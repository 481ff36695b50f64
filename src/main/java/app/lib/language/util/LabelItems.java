package app.lib.language.util;

import app.model.LabelItem;
import app.ui.util.Language;
import app.ui.util.Languages;

/**
 * The languages of the settings spinner, in the order of Languages.getLanguages().
 */
public class LabelItems {
    public static LabelItem[] getAll() {
        Language[] languages = Languages.getLanguages();
        LabelItem[] items = new LabelItem[languages.length];
        for (int i = 0; i < languages.length; i++) {
            items[i] = new LabelItem(languages[i].name);
        }
        return items;
    }
}
