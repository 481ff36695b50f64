package com.obravia.libstoryviewer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself a little at a time once started, until it leaves the window.
 * At the end of its content it goes back to the start, so the scrolling never ends.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (canScrollHorizontally(1) || canScrollVertically(1)) {
                scrollBy(2, 2);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, DELAY);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) return;
        running = true;
        postDelayed(poll, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
