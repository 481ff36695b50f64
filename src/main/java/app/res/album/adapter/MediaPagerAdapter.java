/*
 * Gives a ViewPager one page per path, each an ImageView from the show-photo layout holding the
 * picture decoded at full size. instantiateItem adds the view and returns that same view as the
 * page's key, so isViewFromObject compares by identity and destroyItem removes it.
 */
package app.res.album.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.image.FeatureType;
import app.res.LayoutIds;

import java.util.ArrayList;

/** One page per picture path, the picture shown whole. */
public class MediaPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;

    public MediaPagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = (ImageView) activity.getLayoutInflater().inflate(LayoutIds.makebeautys_showphoto_item, container, false);
        // Every occurrence of FeatureType.pathPrefix is removed before decoding; with no options
        // the full resolution is decoded, and a null result leaves the page blank.
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position).replace(FeatureType.pathPrefix, "")));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
