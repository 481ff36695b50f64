package com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs, one per page of a ViewPager: the page shown is marked, and a tab
 * turns the pager to its page. A tab counts as current once the pager has scrolled past the
 * position threshold (a fraction of a page) towards it.
 */
public class RecyclerTabLayout extends RecyclerView {
    /** The tabs' adapter; it knows its pager and which tab is current. */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        public final ViewPager viewPager;
        public int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }

    public float positionThreshold = 0.6f;
    public Adapter<?> tabAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        tabAdapter = adapter;
        setAdapter(adapter);
        adapter.currentIndicatorPosition = adapter.viewPager.getCurrentItem();
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                select(offset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    void select(int position) {
        if (tabAdapter == null || tabAdapter.currentIndicatorPosition == position) return;
        tabAdapter.currentIndicatorPosition = position;
        tabAdapter.notifyDataSetChanged();
        scrollToPosition(position);
    }
}
