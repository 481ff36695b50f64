package com.obravia.removeobjects.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.tokuda.activity.RemoveProjectNew;

import java.io.FileOutputStream;

/**
 * The remove-object tool for a photo given as a file URI: RemoveProjectNew on the decoded photo.
 * Save writes the retouched photo over that file and hands the bitmap and the file's path back.
 */
public class TouchRetouchDialog extends RemoveProjectNew {
    public static String TAG = "TouchRetouchDialog";

    public interface OnRetouchListener {
        void onRetouchDone(Bitmap bitmap, String outputFile);
    }

    public String filePath;
    public OnRetouchListener retouchListener;

    public TouchRetouchDialog() {
    }

    public TouchRetouchDialog(AppCompatActivity activity, Context context, String fileUri) {
        super(decode(Uri.parse(fileUri).getPath()), activity, context);
        this.filePath = Uri.parse(fileUri).getPath();
        setSaveListener(this::writeResult);
    }

    public void setOnRetouchListener(OnRetouchListener listener) {
        this.retouchListener = listener;
    }

    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public void writeResult(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (retouchListener != null) retouchListener.onRetouchDone(bitmap, filePath);
    }
}
