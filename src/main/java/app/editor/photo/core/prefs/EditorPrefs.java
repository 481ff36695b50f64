/*
 * Reads and writes flags and sizes in the private SharedPreferences file "editor_prefs". Each help
 * flag defaults to true, so its pop-up shows until a setter stores false. Writes use apply(),
 * which commits to disk asynchronously, so a read right after a write still sees the new value in
 * memory.
 */
package app.editor.photo.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether each help pop-up of the splash tool is still to be shown (true until dismissed once), and
 * the editor's stored bottom offset and keyboard height (pixels).
 */
public final class EditorPrefs {
    private EditorPrefs() {
    }

    static SharedPreferences prefs(Context context) {
        // Every method opens the same file, so values saved by one method are visible to the
        // others.
        return context.getSharedPreferences("editor_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isShowPinchZoom(Context context) {
        // The default of true means the pop-up shows until setShowPinchZoom(context, false) is
        // called.
        return prefs(context).getBoolean("show_pinch_zoom", true);
    }

    public static boolean isShowPinchZoomPro(Context context) {
        return prefs(context).getBoolean("show_pinch_zoom_pro", true);
    }

    public static boolean isShowDrawHelp(Context context) {
        return prefs(context).getBoolean("show_draw_help", true);
    }

    public static boolean isShowDrawHelpPro(Context context) {
        return prefs(context).getBoolean("show_draw_help_pro", true);
    }

    public static void setShowPinchZoom(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_pinch_zoom", show).apply();
    }

    public static void setShowPinchZoomPro(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_pinch_zoom_pro", show).apply();
    }

    public static void setShowDrawHelp(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_draw_help", show).apply();
    }

    public static void setShowDrawHelpPro(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_draw_help_pro", show).apply();
    }

    public static int getBottomOffset(Context context) {
        // Returns 0 until an offset has been saved.
        return prefs(context).getInt("bottom_offset", 0);
    }

    public static void saveBottomOffset(Context context, int offset) {
        prefs(context).edit().putInt("bottom_offset", offset).apply();
    }

    public static void saveKeyboardHeight(Context context, int height) {
        // Stored under "keyboard_height".
        prefs(context).edit().putInt("keyboard_height", height).apply();
    }
}
