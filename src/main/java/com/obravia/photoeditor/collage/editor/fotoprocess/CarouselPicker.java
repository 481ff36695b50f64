/*
 * A ViewPager that shows a strip of narrow pages, each holding an image or a color swatch. Callers
 * wrap their entries as PickerItem (DrawableItem or ColorItem), and PickerAdapter inflates one
 * view per item. A negative page margin set in onMeasure makes each page take only itemWidth dp,
 * so neighboring items show beside the current one. onMeasure also fixes the pager's height to its
 * tallest child.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.res.BitmapUtils;
import app.res.IdRes;
import app.res.LayoutIds;
import app.editor.util.DimenUtils;

import java.util.List;

public class CarouselPicker extends ViewPager {
    public Context context;
    public int itemWidth;

    /**
     * isDrawable decides which getter the adapter uses: getDrawable when true, getColor when
     * false.
     */
    static public interface PickerItem {
        public Drawable getDrawable();

        public Bitmap getBitmap2();

        public String getColor();

        public boolean isDrawable();
    }

    static public class DrawableItem implements PickerItem {
        public Drawable drawable;
        public Bitmap bitmap;

        public DrawableItem(Drawable drawable) {
            this.drawable = drawable;
            // The drawable must be a BitmapDrawable; any other type makes this cast throw
            // ClassCastException.
            this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Bitmap getBitmap2() {
            return bitmap;
        }

        @Override
        public String getColor() {
            return null;
        }

        @Override
        public boolean isDrawable() {
            return true;
        }
    }

    static public class ColorItem implements PickerItem {
        /**
         * This string goes to Color.parseColor, so it must be a form parseColor accepts, such as
         * "#RRGGBB". Otherwise instantiateItem throws IllegalArgumentException.
         */
        public String color;

        public ColorItem(String color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return null;
        }

        @Override
        public Bitmap getBitmap2() {
            return null;
        }

        @Override
        public String getColor() {
            return color;
        }

        @Override
        public boolean isDrawable() {
            return false;
        }
    }

    static public class PickerAdapter extends PagerAdapter {
        public List<PickerItem> items;
        public Context context;
        public int layoutRes;

        public PickerAdapter(Context context, List<PickerItem> items, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
            this.items = items;
            // 0 selects the default layout. Any layout used must contain views with the ids icon
            // and color.
            if (layoutRes == 0) {
                this.layoutRes = LayoutIds.carousel_picker;
            }
        }

        @Override
        public void destroyItem(ViewGroup collection,
                                int position, Object view) {
            // The object passed in is the view returned by instantiateItem, so removing it undoes
            // the addView there.
            collection.removeView((View) view);

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own view, so this identity check matches the object
            // instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and attached by container.addView below.
            View view = inflater.inflate(layoutRes, null);

            ImageView icon = (ImageView) view.findViewById(IdRes.icon);
            View colorView = (View) view.findViewById(IdRes.color);

            PickerItem item = items.get(position);

            // The icon is shown by default. An item that is neither a drawable nor a color keeps
            // the layout's default visibility and shows no image.
            icon.setVisibility(View.VISIBLE);
            if (item.isDrawable()) {
                icon.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.GONE);
                icon.setImageDrawable(item.getDrawable());

            } else if (item.getColor() != null) {
                icon.setVisibility(View.GONE);
                colorView.setVisibility(View.VISIBLE);
                colorView.setBackgroundColor(Color.parseColor(item.getColor()));
            }

            // The position is stored as the view's tag.
            view.setTag(position);

            container.addView(view);
            return view;
        }
    }

    public CarouselPicker(Context context) {
        this(context, null);
        this.context = context;
    }

    public CarouselPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Unclipped children let pages that lie outside the pager's own bounds still be drawn.
        this.setClipChildren(false);
        this.setFadingEdgeLength(0);

        // read attributes
        int[] attrsArray = {
                BitmapUtils.item_width
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray, 0, 0);
        // Item width in dp, read from the item_width attribute, with a default of 15 when the
        // attribute is absent.
        itemWidth = ta.getInt(0, 15);

        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure child views to get the maximum height
        int maxChildHeight = 0;

        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);

            // Each child gets the pager's width and an UNSPECIFIED height, so it reports its
            // natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }

        // setup real measured size
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY));

        // The margin is minus the pager width plus one item width, so each page starts one item
        // width after the previous one. Example: a width of 1080 px with itemWidth converting to
        // 45 px gives a margin of -1035 px, which fits 24 items across.
        this.setPageMargin(-this.getMeasuredWidth() + DimenUtils.dpToPx(context, itemWidth));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Keeping as many offscreen pages as there are items makes the pager create and hold a
        // view for every item, so the whole strip is drawn at once.
        this.setOffscreenPageLimit(adapter.getCount());
    }
}
