package app.lib.language.util;

import android.content.Context;

import java.util.Locale;

/**
 * The language chosen in the settings, kept in the app's preferences as a code such as "en".
 */
public class LanguageHelper {
    private static final String PREFS = "language_prefs";
    private static final String KEY = "language";

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(String code) {
        Locale.setDefault(new Locale(code));
    }

    public static void saveLanguage(Context context, String code) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply();
    }
}
