/*
 * Makes one FIT_CENTER ImageView per page. Only the size of items is used; the images come from
 * setImages. In infinite mode, getCount adds a copy at each end, and instantiateItem maps each
 * position back to a real index the same way LoopingViewPager does.
 */
package com.obravia.libloopingviewpager.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The tutorial's pages, one image each. When infinite, a copy of the last page comes first and a
 * copy of the first page last, so LoopingViewPager can wrap around.
 */
public class LoopingAdapter extends PagerAdapter {
    /** What the host of the pages is; it is told nothing yet. */
    public interface PageListener {
    }

    private final Context context;
    private final ArrayList<Integer> items;
    private final boolean infinite;
    /**
     * Stays empty until setImages, so pages show no image until then. Real pages beyond the third
     * stay blank.
     */
    private int[] images = new int[0];

    public LoopingAdapter(Context context, PageListener listener, ArrayList<Integer> items, boolean infinite) {
        this.context = context;
        this.items = items;
        this.infinite = infinite;
    }

    public void setImages(int image1, int image2, int image3) {
        images = new int[]{image1, image2, image3};
        // Together with POSITION_NONE in getItemPosition, this makes the pager rebuild every page,
        // so the new images appear.
        notifyDataSetChanged();
    }

    public boolean isInfinite() {
        return infinite;
    }

    public int getListCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        // The copies are added only when the list is not empty, so an empty list gives 0 pages and
        // instantiateItem never divides by a count of 0.
        return infinite && getListCount() > 0 ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int count = getListCount();
        // With 3 items, position 0 maps to 2 and position 4 maps to 0, so each copy shows the same
        // image as its original.
        int index = infinite ? ((position - 1) % count + count) % count : position;
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (index < images.length) image.setImageResource(images[index]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as changed, so the pager destroys and recreates all of them after
        // each data change.
        return POSITION_NONE;
    }
}
