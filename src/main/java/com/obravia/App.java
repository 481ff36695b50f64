package com.obravia;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * Base Application of the app: keeps the screen density for the screens that size views by it.
 */
public class App extends Application {

    public static float density;
    /** The edited picture handed from the editor to the sky selection and back. */
    public static Bitmap editedBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        density = getResources().getDisplayMetrics().density;
    }
}
