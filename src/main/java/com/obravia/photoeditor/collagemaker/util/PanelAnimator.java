/*
 * show makes the panel visible and slides it up from one screen height below into place. hide
 * slides it down by its own height, and after the same 300 ms the handler makes it GONE, so it
 * stays visible while it moves.
 */
package com.obravia.photoeditor.collagemaker.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

/** Slides the bottom panel up into view and back down out of it. */
public class PanelAnimator {
    static final long DURATION = 300;

    public static void show(Activity activity, View view, Handler handler) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation up = new TranslateAnimation(0, 0, activity.getResources().getDisplayMetrics().heightPixels, 0);
        up.setDuration(DURATION);
        view.startAnimation(up);
    }

    public static void hide(View view, Handler handler) {
        TranslateAnimation down = new TranslateAnimation(0, 0, 0, view.getHeight());
        down.setDuration(DURATION);
        view.startAnimation(down);
        handler.postDelayed(() -> view.setVisibility(View.GONE), DURATION);
    }
}
