package lib.photo.editor.core.feature.tools.stickerpack.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The tabs of the light-ray pager (the same strip as the sticker pager's). */
public class LightRayPagerAdapter extends StickerPagerAdapter {
    public LightRayPagerAdapter(ViewPager viewPager, Context context) {
        super(viewPager, context);
    }
}
