/* Stand-in for Meta Audience Network's AudienceNetworkAds (the real SDK is not served here):
 * initialize() only marks the SDK as initialised for isInitialized(). */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
