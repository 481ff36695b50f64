package app.drip.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON in a SharedPreferences file. Puts are written by save().
 */
public class ObjectPreferences {
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private ObjectPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public static ObjectPreferences open(Context context, String name, int mode) {
        return new ObjectPreferences(context.getSharedPreferences(name, mode));
    }

    public void putObject(String key, Object value) {
        editor.putString(key, GSON.toJson(value));
    }

    public void save() {
        editor.commit();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
