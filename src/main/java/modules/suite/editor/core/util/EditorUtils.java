package modules.suite.editor.core.util;

import android.content.Context;

/** Keeps the application context and the editor's start mode for the editor's helpers. */
public final class EditorUtils {
    public static Context context;
    public static int mode;

    private EditorUtils() {
    }

    public static void init(Context appContext, int startMode) {
        context = appContext;
        mode = startMode;
    }
}
