/* Stand-in for Meta Audience Network's NativeAdBase (the real SDK is not served here):
 * only its MediaCacheFlag choices are used (by NativeAdsManager.loadAds). */
package com.facebook.ads;

public abstract class NativeAdBase {
    private NativeAdBase() {
    }

    public enum MediaCacheFlag {
        NONE,
        ALL
    }
}
