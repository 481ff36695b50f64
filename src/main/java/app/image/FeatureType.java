package app.image;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;

/**
 * Shared settings of the app's features: the policy preference key and where pictures are saved.
 */
public class FeatureType {
    public static String policyKey = "policy_agreed";
    public static String defaultSavePath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicArt").getPath();
    public static String fallbackSavePath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PicArt").getPath();
    public static String savePath = defaultSavePath;

    /** The colour that the context's theme gives the attribute, or 0 when the theme has none. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return 0;
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }
}
