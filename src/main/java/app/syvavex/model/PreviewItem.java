/*
 * Holds a full-size image path and a thumbnail path and turns them into bitmaps. loadInto delivers
 * the full image through a BitmapCallback and caches the result in the bitmap field. Paths
 * starting with http go through Glide asynchronously, and any other path is decoded synchronously
 * from the app's assets. getThumbnail decodes the thumbnail from assets on every call with no
 * caching; both asset reads go through decodeFromAssets, which returns null instead of throwing.
 */
package app.syvavex.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;

public class PreviewItem {
    public String path = null;

    public String thumbPath = null;

    public Bitmap bitmap;

    public PreviewItem(String str, String str2) {
        this.path = str;
        this.thumbPath = str2;
    }

    /**
     * If path is null, the callback is never called.
     */
    public void loadInto(final Context context, final BitmapCallback bitmapCallback) {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            bitmapCallback.onBitmapLoaded(bitmap2);
            return;
        }
        String str = this.path;
        if (str != null) {
            if (str.startsWith("http")) {
                Glide.with(context).asBitmap().load(this.path).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        PreviewItem.this.bitmap = bitmap;
                        bitmapCallback.onBitmapLoaded(bitmap);
                    }
                });
                return;
            }
            // A failed asset decode leaves bitmap null, so the callback receives null and the next
            // call tries the file again.
            if (this.bitmap == null) {
                this.bitmap = decodeFromAssets(context, this.path);
            }
            bitmapCallback.onBitmapLoaded(this.bitmap);
        }
    }

    public Bitmap getThumbnail(Context context) {
        return decodeFromAssets(context, this.thumbPath);
    }

    /**
     * Returns null for a null name, for a missing or unreadable asset, or for data BitmapFactory
     * cannot decode; try-with-resources closes the stream in every case.
     */
    public final Bitmap decodeFromAssets(Context context, String str) {
        if (str == null) {
            return null;
        }
        try (InputStream inputStream = context.getAssets().open(str)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException unused) {
            return null;
        }
    }
}
