/*
 * Saves, captures and rescales bitmaps for the editor. saveBitmap writes into the folder given by
 * PrefsHelper.getSavePathPref. captureView draws a PuzzleView into a new bitmap whose height comes
 * from the requested width and the view's aspect ratio. scaleBitmap redraws a bitmap at a new size
 * and recycles the source.
 */
package app.editor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.PuzzleView;

import app.ads.config.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {
    /**
     * imageSaveMode 1 selects PNG, and any other value selects JPEG at quality 100. The name
     * follows the second-resolution yyyyMMdd_HHmmss pattern, so two saves in the same second reuse
     * one file. The path is built by joining strings, so the preference value must end with a
     * separator. Any exception returns null, and the stream is always closed in finally.
     */
    public static File saveBitmap(Bitmap bitmap, int imageSaveMode) {
        FileOutputStream fos = null;
        String extension = imageSaveMode == 1 ? ".png" : ".jpg";
        File fileDirectory = new File(PrefsHelper.getSavePathPref());
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        try {
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            File file = new File(PrefsHelper.getSavePathPref() + name + extension);
            file.createNewFile();
            fos = new FileOutputStream(file);

            bitmap.compress(imageSaveMode == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
        return null;
    }
    public static Bitmap captureView(PuzzleView PuzzleView, int width) {
        PuzzleView.prepareForCapture();
        PuzzleView.invalidate();
        // Keeps the view's aspect ratio, truncated to an int: a 1000x500 view captured at width
        // 2000 gives 2000 / 2.0 = 1000 rows.
        int r = (int) (width / (((float) PuzzleView.getWidth()) / PuzzleView.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(width, r, Bitmap.Config.ARGB_8888);
        PuzzleView.draw(new Canvas(bitmap));
        return bitmap;
    }
    /**
     * Scales x and y separately, so the aspect ratio is kept only if the new size matches it:
     * 400x200 to 200x200 gives scales of 0.5 and 1.0. The bitmap filter flag smooths the result.
     */
    public static Bitmap scaleBitmap(Bitmap oldBitmap, int newWidth, int newHeight) {
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float scaleX = (float) newWidth / oldBitmap.getWidth();
        float scaleY = (float) newHeight / oldBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, 0, 0);
        Canvas canvas = new Canvas(newBitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(oldBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The source is recycled here, so callers must not draw or read it afterwards.
        oldBitmap.recycle();
        return newBitmap;
    }
}
