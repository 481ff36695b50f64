/*
 * Static helpers for the drip screens: dp to pixel conversion, bitmap loading from assets, bitmap
 * tinting, and saving and restoring a DialogState through ObjectPreferences.
 */
package app.drip.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public class DripUtils {

    /**
     * Uses the system display density and truncates: 10 dp at density 2.625 gives 26.25, returned
     * as 26.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int px = (int) (dp * density);

        return px;
    }

    /**
     * Returns null for a null path, for a missing or unreadable asset, or when BitmapFactory
     * cannot decode the data; try-with-resources closes the stream on every path.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetUrl) {
        if (assetUrl == null) {
            return null;
        }

        try (InputStream stream = context.getAssets().open(assetUrl)) {
            // Decode the bitmap from the app's assets
            return BitmapFactory.decodeStream(stream);

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Works on a mutable copy, so the original bitmap is left as it was. LightingColorFilter
     * scales each RGB channel by the tint's matching channel over 255; for example, red 200 under
     * a tint with red 128 becomes about 100.
     */
    public static Bitmap tintBitmap(Bitmap original, int tint) {
        Bitmap mutableBitmap = original.copy(original.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(tint, 1));

        // draw the copy onto itself through the tint filter
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(mutableBitmap, 0, 0, paint);
        return mutableBitmap;
    }

    // Save and load the current user's dialog information
    public static void saveDialogState(DialogState dialogState, Context context) {
        // The file name and key must match those in loadDialogState, or the saved state is not
        // found.
        ObjectPreferences pref = ObjectPreferences.open(context, "user_id_a", Context.MODE_PRIVATE);
        pref.putObject("current_user_dialog_info", dialogState);
        pref.save();
    }

    public static DialogState loadDialogState(Context context) {
        // Reads the same file and key that saveDialogState writes.
        ObjectPreferences preferences = ObjectPreferences.open(context, "user_id_a", Context.MODE_PRIVATE);
        DialogState state;
        state = preferences.getObject("current_user_dialog_info", DialogState.class);
        return state;
    }
}
