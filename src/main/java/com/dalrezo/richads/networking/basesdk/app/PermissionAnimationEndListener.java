/*
 * Runs when the welcome screen's intro fade sequence ends: it restarts the shimmer only if storage
 * permission is already granted, then hands off to showLaunchContent, which chooses between the
 * policy panel and the permission check.
 */
package com.dalrezo.richads.networking.basesdk.app;

import android.animation.Animator;

public class PermissionAnimationEndListener extends ScreenWellcome.AnimatorListenerAdapter {
        public final ScreenWellcome screen;

        public PermissionAnimationEndListener(ScreenWellcome screen2) {
            screen2.super();
            this.screen = screen2;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (ScreenWellcome.hasPermission(this.screen, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ScreenWellcome.getShimmerLayout(screen).startShimmer();
            }

            ScreenWellcome.showLaunchContent(this.screen);
        }
    }
