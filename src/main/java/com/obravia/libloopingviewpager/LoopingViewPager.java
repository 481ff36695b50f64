/*
 * Loops a ViewPager over a LoopingAdapter that sets a copy of the last page first and a copy of
 * the first page last. Once a scroll comes to rest on a copy, it jumps without animation to the
 * matching real page. realIndex turns adapter positions into 0-based real indices, which feed the
 * indicator progress and the 1-based page callback. A main-thread Handler advances one page every
 * INTERVAL while auto scroll is resumed.
 */
package com.obravia.libloopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obravia.libloopingviewpager.helper.LoopingAdapter;

/**
 * A ViewPager that loops: with an infinite LoopingAdapter the pages are [last, 1..n, first], and
 * reaching a copy jumps to its original. It turns the page by itself every few seconds while
 * auto scroll runs. Pages are reported 1..n.
 */
public class LoopingViewPager extends ViewPager {
    public interface PageScroll {
        void onPageChanged(int page);
    }

    public interface IndicatorProgress {
        void onProgress(int selectingPosition, float progress);
    }

    /**
     * The wait in milliseconds between automatic page turns.
     */
    static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Turns the page with animation, then posts itself again, so it repeats until it is removed.
     * It keeps reposting even when there is no adapter or only one page.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };
    private PageScroll pageScroll;
    private IndicatorProgress indicatorProgress;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // position is the adapter position, copies included; realIndex maps it to a real
                // page so the indicator never moves past the last page.
                if (indicatorProgress != null && getIndicatorCount() > 0) {
                    indicatorProgress.onProgress(realIndex(position), offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The +1 reports pages 1 to n rather than 0 to n-1.
                if (pageScroll != null) pageScroll.onPageChanged(realIndex(position) + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for the idle state, so the animated scroll finishes on the copy
                // before the swap. For example, with 3 real pages (5 in the adapter), resting at 4
                // jumps to 1, and resting at 0 jumps to 3.
                if (state != SCROLL_STATE_IDLE || !isInfinite()) return;
                int count = getIndicatorCount();
                if (getCurrentItem() == 0) {
                    setCurrentItem(count, false);
                } else if (getCurrentItem() == count + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    private boolean isInfinite() {
        return getAdapter() instanceof LoopingAdapter && ((LoopingAdapter) getAdapter()).isInfinite();
    }

    /**
     * Maps positions 1 to n to 0 to n-1, and the copies at 0 and n+1 to n-1 and 0. Adding count
     * keeps the result non-negative, because Java's % keeps the sign: with n 3, position 0 gives
     * (-1 % 3 + 3) % 3 = 2.
     */
    private int realIndex(int position) {
        int count = getIndicatorCount();
        if (!isInfinite() || count == 0) return position;
        return ((position - 1) % count + count) % count;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Starts on the first real page instead of the copy at position 0.
        if (isInfinite()) setCurrentItem(1, false);
    }

    /** Number of real pages, without the loop's copies. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        // getListCount leaves out the two copies, unlike getCount.
        if (adapter instanceof LoopingAdapter) return ((LoopingAdapter) adapter).getListCount();
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setCallBackScroll(PageScroll pageScroll) {
        this.pageScroll = pageScroll;
    }

    public void setOnIndicatorProgress(IndicatorProgress indicatorProgress) {
        this.indicatorProgress = indicatorProgress;
    }

    public void resumeAutoScroll() {
        // Removing first keeps repeated resumes from queuing two runners, which would turn pages
        // twice as often.
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, INTERVAL);
    }

    public void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runner once the view leaves the window, so it no longer turns pages of a
        // detached pager.
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }
}
