package app.shared.photo.editor.util;

import android.content.Context;

import app.ads.config.PrefsHelper;

/** Layout tests of the editor. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Whether the editor's bars need no top gap: the gap (50 dp) keeps room for the banner ad, so
     * only premium and ad-free users go without it.
     */
    public static boolean hasNotch(Context context) {
        return PrefsHelper.isPremium() || PrefsHelper.isRemoveAds();
    }
}
