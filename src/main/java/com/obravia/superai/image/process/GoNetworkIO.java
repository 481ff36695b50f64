package com.obravia.superai.image.process;

import android.app.Activity;
import android.graphics.Bitmap;

public class GoNetworkIO {
    /**
     * The result starts as a copy of original, so a mode other than 1, 2 or 3 returns the image
     * unchanged.
     */
    public static Bitmap removeByMode(int mode, Bitmap original, Bitmap mask){
        Bitmap resultBitmap = original.copy(original.getConfig(),false);
        if (mode == 1){
            GoNetworkIO.removePix(original, mask, resultBitmap);
        }else if (mode == 2){
            GoNetworkIO.removeOP(original, mask, resultBitmap);
        }else if(mode == 3){
            GoNetworkIO.removePM1(original, mask, resultBitmap);
        }
        return resultBitmap;
    }

    public static native void init(Activity act);
    public static native void removePix(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out);
    public static native void removeOP(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out);
    public static native void removePM1(Bitmap bitmap_in, Bitmap bitmap_mask, Bitmap bitmap_out);
    static {
        // A failed load is only logged, and the native methods then throw UnsatisfiedLinkError
        // when they are called.
        try {
            System.loadLibrary("gonetwork");
        }catch (Exception e){
            e.printStackTrace();
        }
        catch (Error e){
            e.printStackTrace();
        }
    }
}
