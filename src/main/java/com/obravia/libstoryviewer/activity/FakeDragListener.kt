/*
 * Ends a ViewPager fake drag once the animator driving it stops. On end or cancel it detaches the
 * animator's update listeners, finishes any drag still running and resets StoriesActivity's scroll
 * offset to 0, which lets animatePage run again.
 */
package com.obravia.libstoryviewer.activity

import android.animation.Animator
import android.animation.ValueAnimator
import kotlinx.android.synthetic.main.f7.*

internal class FakeDragListener(
    private val animator: ValueAnimator,
    private val activity: StoriesActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.removeAllUpdateListeners()
        if (activity.viewPager.isFakeDragging) {
            activity.viewPager.endFakeDrag()
        }
        StoriesActivity.setScrollOffset(activity, 0)
    }

    // Cancelling an Animator also calls onAnimationEnd afterwards, so this cleanup runs twice; the
    // isFakeDragging check keeps endFakeDrag to one call.
    override fun onAnimationCancel(animation: Animator) {
        animator.removeAllUpdateListeners()
        if (activity.viewPager.isFakeDragging) {
            activity.viewPager.endFakeDrag()
        }
        StoriesActivity.setScrollOffset(activity, 0)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
