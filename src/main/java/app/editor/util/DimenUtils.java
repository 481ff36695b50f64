/*
 * Converts dp values to pixels using the screen density.
 */
package app.editor.util;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
