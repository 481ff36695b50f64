package core.photo.model;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Where the colorize model files are downloaded to, and the check that a file is whole. */
public final class ModelFiles {
    private ModelFiles() {
    }

    public static String getModelDir(Context context) {
        File dir = new File(context.getFilesDir(), "models");
        dir.mkdirs();
        return dir.getPath();
    }

    /** 0 when the file exists and its MD5 (hex, any case) is the one given; 1 otherwise. */
    public static int verifyFile(String path, String md5Hex) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(md5Hex) ? 0 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
