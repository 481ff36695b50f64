/*
 * Listener that createFadeIn attaches to each alpha animation; when the animation starts it makes
 * the target view visible, so a hidden view appears at alpha 0 and fades up.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.animation.Animator;
import android.view.View;

public class FadeInStartListener extends ScreenWellcome.AnimatorListenerAdapter {
        public final ScreenWellcome screen;
        public final View view;

        public FadeInStartListener(ScreenWellcome screen2, View view2) {
            screen2.super();
            this.screen = screen2;
            this.view = view2;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
