/*
 * Loads a drawable resource through ContextCompat, using the context's theme where the platform
 * supports it.
 */
package app.drip.editor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {
    public static Drawable loadDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
