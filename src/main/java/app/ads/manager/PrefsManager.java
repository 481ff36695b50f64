/*
 * Wraps one private SharedPreferences file behind a process-wide instance. init initializes
 * Firebase and creates the instance on its first call. get only returns what init stored, so it
 * yields null until init has run. Setters write with apply, which updates memory at once and
 * persists in the background, and put passes a boxed value to the matching typed setter.
 */
package app.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class PrefsManager {

    public static String prefsName = "hdphoto_editor_prf";

    public SharedPreferences prefs;


    public static PrefsManager instance;


    public PrefsManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }


    public static PrefsManager init(Context context) {

        // Runs on every init call, even when the instance already exists.
        FirebaseApp.initializeApp(context);

        // Only the first context is kept; later init calls return the existing instance and ignore
        // their context.
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public static PrefsManager get() {
        return instance;
    }

    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * defvalue is unboxed, so a null default throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defvalue) {
        return prefs.getBoolean(key, defvalue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defvalue) {
        return prefs.getInt(key, defvalue);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key, long defvalue) {
        return prefs.getLong(key, defvalue);
    }


    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defvalue) {
        return prefs.getString(key, defvalue);
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }


    /**
     * Null values are skipped, as are types with no setter such as Double, so those keys keep
     * their old value. Float can be written here, but this class has no matching getter.
     */
    public void put(String key, Object value) {
        if (value == null) {
            return;
        }

        if (value instanceof Boolean) {
            setBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            setString(key, (String) value);
        } else if (value instanceof Integer) {
            setInt(key, (Integer) value);
        } else if (value instanceof Long) {
            setLong(key, (Long) value);
        } else if (value instanceof Float) {
            setFloat(key, (Float) value);
        }


    }
}
