/*
 * Static helpers that convert dp to pixels with the system display density and read a colour
 * resource through ContextCompat.
 */
package com.obravia.libloopingviewpager.helper;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public final class ViewUtils {
    public static int dpToPx(int dp) {
        // Uses the system density rather than any context's density; for example, 4 dp at density
        // 2.75 gives 11 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
