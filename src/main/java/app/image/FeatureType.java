package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared settings of the app's features: the policy preference key and where pictures are saved.
 */
public class FeatureType {
    public static String policyKey = "policy_agreed";
    // Save paths end with a separator: the file names are appended to them as they are.
    public static String defaultSavePath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicArt").getPath() + "/";
    public static String fallbackSavePath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PicArt").getPath() + "/";
    public static String savePath = defaultSavePath;

    /** The pictures the viewer pages through, handed over by the album. */
    public static ArrayList<String> sharedPaths;
    /** The pictures that the base home's album grid shows. */
    public static ArrayList<String> albumPaths;
    /** Prefix a listed path may carry before the file path itself. */
    public static String pathPrefix = "file://";
    /** Prefix of listed items that are not files. */
    public static String nonFilePrefix = "content://";
    /** The screen that shows a saved picture (extra "path") and shares it. */
    public static String resultActivityClass = "com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity";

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

    /** The colour that the context's theme gives the attribute, or 0 when the theme has none. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }

    /** Three thumbnails a row, with a small gap. */
    public static void configureGrid(Activity activity, GridView grid) {
        int gap = (int) (4 * activity.getResources().getDisplayMetrics().density);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
    }

    /** The resource a theme attribute of the context points at. */
    public static int getAttrResId(Context context, int attr) {
        return resolve(context, attr).resourceId;
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // An application context carries the platform's theme: the attribute is the app's.
            Resources.Theme theme = context.getResources().newTheme();
            theme.applyStyle(context.getApplicationInfo().theme, true);
            theme.resolveAttribute(attr, value, true);
        }
        return value;
    }
}
