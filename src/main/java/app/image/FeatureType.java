package app.image;

import android.os.Environment;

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
}
