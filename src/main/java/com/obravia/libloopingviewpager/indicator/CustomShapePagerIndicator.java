/*
 * Keeps a row of markers from the unselected delegate and, laid over it, one marker from the
 * highlighter delegate. The pager feeds scroll positions to onPageScrolled, which slides the
 * highlighter by one step per page. Both delegates must be set before updateIndicatorCounts, which
 * rebuilds the row and the highlighter. Each unselected marker needs layout params with a fixed
 * pixel width, which sets the step.
 */
package com.obravia.libloopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A row of page markers made by the unselected delegate, with the highlighter's marker over the
 * current page, moving along as the pager scrolls.
 */
public class CustomShapePagerIndicator extends FrameLayout {
    public interface ViewDelegate {
        View createView();
    }

    private final LinearLayout row;
    private ViewDelegate highlighterDelegate;
    private ViewDelegate unselectedDelegate;
    private View highlighter;
    /**
     * The distance in pixels from one marker to the next: a marker's width plus the gap.
     */
    private int step;

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHighlighterViewDelegate(ViewDelegate delegate) {
        highlighterDelegate = delegate;
    }

    public void setUnselectedViewDelegate(ViewDelegate delegate) {
        unselectedDelegate = delegate;
    }

    public void updateIndicatorCounts(int count) {
        row.removeAllViews();
        // Removing the old highlighter keeps repeated calls from stacking highlighters.
        if (highlighter != null) removeView(highlighter);
        // The gap is 4 dp in pixels and is placed to the right of each marker.
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View marker = unselectedDelegate.createView();
            // The delegate must return a view that already has layout params, and their width must
            // be in pixels for step to be right.
            ViewGroup.LayoutParams params = marker.getLayoutParams();
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(params.width, params.height);
            rowParams.rightMargin = gap;
            row.addView(marker, rowParams);
            // Set from each marker in turn, so the last marker's width wins; the markers are taken
            // to be the same width.
            step = params.width + gap;
        }
        highlighter = highlighterDelegate.createView();
        // It is added after the row, so it draws on top of the markers.
        addView(highlighter);
        // Puts the highlighter back on the first marker.
        onPageScrolled(0, 0f);
    }

    public void onPageScrolled(int position, float progress) {
        // For example, with a step of 35 px, page 1 scrolled halfway (progress 0.5) moves the
        // highlighter 52.5 px.
        if (highlighter != null) highlighter.setTranslationX((position + progress) * step);
    }
}
