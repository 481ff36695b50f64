package lib.photo.editor.core.feature.tools.stickerpack.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The tabs of the tattoo pager (the same strip as the sticker pager's). */
public class TattooPagerAdapter extends StickerPagerAdapter {
    public TattooPagerAdapter(ViewPager viewPager, Context context) {
        super(viewPager, context);
    }
}
