package app.image;

import android.content.Context;
import android.content.Intent;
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

    /** The home's stories, one per feature; the order is the stories' order. */
    public enum Kind {SKY, SPIRAL, PORTRAIT, FILTER, SPLASH, DOUBLE, MOTION, BLUR, DRIP, MIRROR}

    /** Opens a mail app with the address, subject and text filled in. */
    public static void openFeedbackEmail(Context context, String to, String subject, String body) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.setType("message/rfc822");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The colour that the context's theme gives the attribute, or 0 when the theme has none.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }

    /**
     * The resource that the context's theme gives the attribute, or 0 when the theme has none.
     */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
