package app.shared.init;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public class ContextInitializer {
    public static Context appContext;

    public ContextInitializer(Context context) {
        appContext = context.getApplicationContext();
    }
}
