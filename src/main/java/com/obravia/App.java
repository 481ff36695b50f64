package com.obravia;

import android.app.Application;

/**
 * Base Application of the app: keeps the screen density for the screens that size views by it.
 */
public class App extends Application {

    public static float density;

    @Override
    public void onCreate() {
        super.onCreate();
        density = getResources().getDisplayMetrics().density;
    }
}
