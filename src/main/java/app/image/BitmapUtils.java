package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Returns the suggested sampled bitmap size the given parameters.
     *
     * @param uri          The input image file.
     * @param maxImageSize The maximum desired width or height in pixels.
     * @return The sample width and height in a point.
     */

    public static Point getSampledSize(File uri, int maxImageSize) {
        try {

            // Get original image dimensions.

            final BitmapFactory.Options decodeBoundsOptions = new BitmapFactory.Options();
            decodeBoundsOptions.inJustDecodeBounds = true;
            FileInputStream inputStream = new FileInputStream(uri);
            try {
                BitmapFactory.decodeStream(inputStream, null, decodeBoundsOptions);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            int sampledWidth = decodeBoundsOptions.outWidth;
            int sampledHeight = decodeBoundsOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = 1;

            // Keep scaling down the image size by half until the dimension is less than the max image
            // size parameter.
            while (Math.max(sampledWidth, sampledHeight) / 2 > maxImageSize) {
                sampledWidth /= 2;
                sampledHeight /= 2;
                scaleFactor *= 2;
            }

            // If the image is already smaller than the max image size, use original width/height and
            // sampleSize as 1. Otherwise, return the scaled down image size.
            if (scaleFactor == 1) {
                return new Point(-1, -1);
            } else {
                return new Point(sampledWidth, sampledHeight);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static Bitmap decodeSampledFile(final String uri, int maxImageSize) {
        final Bitmap[] resultBitmap = new Bitmap[1];

        // Get original image dimensions.
        final BitmapFactory.Options decodeBoundsOptions = new BitmapFactory.Options();
        decodeBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, decodeBoundsOptions);
        int sampledWidth = decodeBoundsOptions.outWidth;
        int sampledHeight = decodeBoundsOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = 1;

        // Keep scaling down the image size by half until the dimension is less than the max image
        // size parameter.
        while (Math.max(sampledWidth, sampledHeight) / 2 > maxImageSize) {
            sampledWidth /= 2;
            sampledHeight /= 2;
            scaleFactor *= 2;
        }

        // Decode the bitmap with inSampleSize set.
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = scaleFactor;

        resultBitmap[0] = BitmapFactory.decodeFile(uri, decodeOptions);
        if (resultBitmap[0] != null) {
            Log.e("decoded file height", String.valueOf(resultBitmap[0].getHeight()));
            Log.e("decoded file width", String.valueOf(resultBitmap[0].getWidth()));
        }


        return resultBitmap[0];
    }

    public static Bitmap decodeUprightBitmap(String uri, int maxImageSize) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(uri);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap currentImage = decodeSampledFile(uri, maxImageSize);
        if (currentImage == null) return null;
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(currentImage, 0, 0,
                    currentImage.getWidth(), currentImage.getHeight(), matrix, true);
            if (rotated != currentImage) {
                currentImage.recycle();
            }
            currentImage = rotated;
        }
        if (currentImage != null && Build.VERSION.SDK_INT < 13) {

            Bitmap _currentImage = currentImage.copy(Bitmap.Config.ARGB_8888, true);
            if (currentImage == _currentImage) {
                return _currentImage;
            }
            currentImage.recycle();
            return _currentImage;

        } else
            return currentImage;
    }
}
